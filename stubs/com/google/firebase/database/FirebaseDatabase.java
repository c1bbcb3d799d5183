// Stand-in for the Firebase Realtime Database client: a database over a JSON tree loaded from
// the file named by the system property "firebase.database.json" (no property: empty tree);
// writes stay in memory.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    /** System property naming the JSON file that holds the whole tree. */
    public static final String PROPERTY = "firebase.database.json";

    private static FirebaseDatabase cached;
    private static String cachedFile;

    /** The tree: TreeMap (children in key order), String, Long, Double or Boolean. Null if empty. */
    Object root;

    /** Each listener heard until it is removed, with the query it listens to. */
    final Map<Object, Query> listeners = new LinkedHashMap<>();

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    /** The database of the file the property names now; reloaded when it names another file. */
    public static synchronized FirebaseDatabase getInstance() {
        String file = System.getProperty(PROPERTY);
        if (cached == null || !Objects.equals(file, cachedFile)) {
            cached = new FirebaseDatabase(file == null ? null : load(file));
            cachedFile = file;
        }
        return cached;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.split(path));
    }

    /** Sets the value at the path; each map on the way is copied, so earlier results keep theirs. */
    void write(String[] path, Object value) {
        root = with(root, path, 0, value);
    }

    @SuppressWarnings("unchecked")
    private static Object with(Object node, String[] path, int i, Object value) {
        if (i == path.length) return value;
        Map<String, Object> copy = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
        copy.put(path[i], with(copy.get(path[i]), path, i + 1, value));
        return copy;
    }

    private static Object load(String file) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            return tree(new JSONTokener(text).nextValue());
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Cannot read " + PROPERTY + " file " + file + ": " + e);
        }
    }

    /**
     * org.json value to the tree: objects become TreeMaps in key order, arrays maps keyed "0",
     * "1", ... (as the database stores them); nulls and empty objects are left out, as the database
     * keeps none. Integer/Long become Long, other numbers Double.
     */
    private static Object tree(Object v) throws JSONException {
        if (v instanceof Integer || v instanceof Long) return ((Number) v).longValue();
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v == JSONObject.NULL) return null;
        Map<String, Object> map = new TreeMap<>();
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String k = keys.next();
                Object child = tree(o.get(k));
                if (child != null) map.put(k, child);
            }
        } else if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int k = 0; k < a.length(); k++) {
                Object child = tree(a.get(k));
                if (child != null) map.put(String.valueOf(k), child);
            }
        } else {
            return v; // String or Boolean
        }
        return map.isEmpty() ? null : map;
    }
}
