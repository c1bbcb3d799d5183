// Stand-in for the Firebase Realtime Database client's DatabaseReference: a path in the local
// JSON tree; as a Query it reads the whole node with its children in key order.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase db, String[] path) {
        super(db, path);
    }

    public DatabaseReference child(String pathString) {
        String[] more = split(pathString);
        String[] all = Arrays.copyOf(path, path.length + more.length);
        System.arraycopy(more, 0, all, path.length, more.length);
        return new DatabaseReference(db, all);
    }

    /** Splits a '/'-separated path, skipping empty segments. */
    static String[] split(String pathString) {
        List<String> parts = new ArrayList<>();
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return parts.toArray(new String[0]);
    }
}
