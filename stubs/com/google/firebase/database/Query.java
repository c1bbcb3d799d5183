// Stand-in for the Firebase Realtime Database client's Query: orders, filters and limits the
// children of one node of the local JSON tree and delivers the result later on the main thread;
// listeners added with addValueEventListener or addChildEventListener hear later writes until
// they are removed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    final String[] path;
    private final String orderByChild;   // null: children in key order
    private final Double startAt;        // null: no lower bound
    private final int limit;             // 0: no limit
    private final boolean limitLast;

    Query(FirebaseDatabase db, String[] path) {
        this(db, path, null, null, 0, false);
    }

    private Query(FirebaseDatabase db, String[] path, String orderByChild, Double startAt,
                  int limit, boolean limitLast) {
        this.db = db;
        this.path = path;
        this.orderByChild = orderByChild;
        this.startAt = startAt;
        this.limit = limit;
        this.limitLast = limitLast;
    }

    public Query orderByChild(String childName) {
        return new Query(db, path, childName, startAt, limit, limitLast);
    }

    public Query startAt(double value) {
        return new Query(db, path, orderByChild, value, limit, limitLast);
    }

    public Query limitToFirst(int limit) {
        return new Query(db, path, orderByChild, startAt, limit, false);
    }

    public Query limitToLast(int limit) {
        return new Query(db, path, orderByChild, startAt, limit, true);
    }

    /** Delivers the result later on the main thread, and again after each write that changes it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listeners.put(listener, this);
        post(() -> {
            if (db.listeners.get(listener) == this) listener.onDataChange(snapshot());
        });
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        post(() -> listener.onDataChange(snapshot()));
    }

    /**
     * Calls onChildAdded for each child in the query's order, later on the main thread, and for
     * each child that a write adds.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.listeners.put(listener, this);
        post(() -> {
            if (db.listeners.get(listener) == this) childrenAdded(listener, null);
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.listeners.remove(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.listeners.remove(listener);
    }

    /** onChildAdded for each child of the result that is not in before (a result, or null). */
    void childrenAdded(ChildEventListener listener, DataSnapshot before) {
        String previous = null;
        for (DataSnapshot child : snapshot().getChildren()) {
            if (before == null || before.child(child.getKey()).getValue() == null) listener.onChildAdded(child, previous);
            previous = child.getKey();
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The node at this path with its children ordered, filtered and limited by this query. */
    DataSnapshot snapshot() {
        Object node = db.root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        String key = path.length == 0 ? null : path[path.length - 1];
        if (!(node instanceof Map)) return new DataSnapshot(key, node);

        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            children.add(new java.util.AbstractMap.SimpleEntry<>((String) e.getKey(), e.getValue()));
        }
        if (orderByChild != null) {
            Comparator<Map.Entry<String, Object>> order = (a, b) -> {
                int c = compareValues(childValue(a.getValue()), childValue(b.getValue()));
                return c != 0 ? c : a.getKey().compareTo(b.getKey());
            };
            children.sort(order);
        }
        if (startAt != null) {
            List<Map.Entry<String, Object>> kept = new ArrayList<>();
            for (Map.Entry<String, Object> e : children) {
                Object ordered = orderByChild != null ? childValue(e.getValue()) : e.getKey();
                if (compareValues(ordered, startAt) >= 0) kept.add(e);
            }
            children = kept;
        }
        if (limit > 0 && children.size() > limit) {
            children = limitLast
                    ? children.subList(children.size() - limit, children.size())
                    : children.subList(0, limit);
        }
        if (children.isEmpty()) return new DataSnapshot(key, null);
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) result.put(e.getKey(), e.getValue());
        return new DataSnapshot(key, result);
    }

    /** The value of orderByChild under a child, or null; orderByChild may be a path like "a/b". */
    private Object childValue(Object child) {
        Object v = child;
        for (String key : DatabaseReference.split(orderByChild)) {
            v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
        }
        return v;
    }

    /** Order of values as the real client has it: null, false, true, numbers, strings, objects. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }
}
