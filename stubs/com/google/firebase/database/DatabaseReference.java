// Stand-in for the Firebase Realtime Database client's DatabaseReference: a path in the local
// JSON tree; as a Query it reads the whole node with its children in key order. setValue writes
// to the tree in memory, as the server does when its data changes.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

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

    /**
     * Puts the value (String, Long, Double or Boolean) at this path, then tells each listener
     * whose result it changed, later on the main thread.
     */
    public Task<Void> setValue(Object value) {
        Map<Object, DataSnapshot> before = new HashMap<>();
        db.listeners.forEach((listener, query) -> before.put(listener, query.snapshot()));
        db.write(path, value);
        db.listeners.forEach((listener, query) -> {
            DataSnapshot after = query.snapshot();
            if (Objects.equals(after.getValue(), before.get(listener).getValue())) return;
            post(() -> {
                if (db.listeners.get(listener) != query) return;
                if (listener instanceof ValueEventListener) ((ValueEventListener) listener).onDataChange(after);
                else query.childrenAdded((ChildEventListener) listener, before.get(listener));
            });
        });
        return Tasks.forResult(null);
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
