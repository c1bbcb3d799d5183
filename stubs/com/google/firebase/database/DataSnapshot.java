// Stand-in for the Firebase Realtime Database client's DataSnapshot: an immutable view of one
// node of the local JSON tree (children in key order, or in the query's order for a query result).
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value; // Map (iteration order = child order), String, Long, Double, Boolean or null

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The node's key; null for the root. */
    public String getKey() {
        return key;
    }

    /** String, Long, Double, Boolean, Map<String, Object> (a fresh copy) or null if missing. */
    public Object getValue() {
        return copy(value);
    }

    public DataSnapshot child(String path) {
        Object v = value;
        String last = key;
        for (String k : DatabaseReference.split(path)) {
            v = v instanceof Map ? ((Map<?, ?>) v).get(k) : null;
            last = k;
        }
        return new DataSnapshot(last, v);
    }

    public Iterable<DataSnapshot> getChildren() {
        if (!(value instanceof Map)) return Collections.emptyList();
        List<DataSnapshot> list = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            list.add(new DataSnapshot((String) e.getKey(), e.getValue()));
        }
        return Collections.unmodifiableList(list);
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /**
     * Converts the value to the class: for an object node a new bean made with its no-arg
     * constructor and filled through setters named "set" + key (e.g. setpostTitle); keys without
     * a setter are ignored. Null if the node is missing.
     */
    public <T> T getValue(Class<T> valueType) {
        return convert(value, valueType);
    }

    private static Object copy(Object v) {
        if (!(v instanceof Map)) return v;
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put((String) e.getKey(), copy(e.getValue()));
        return m;
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object v, Class<T> type) {
        if (v == null) return null;
        if (type == String.class && !(v instanceof Map)) return (T) String.valueOf(v); // a number becomes its text
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == int.class || type == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (type == long.class || type == Long.class) return (T) Long.valueOf(n.longValue());
            if (type == double.class || type == Double.class) return (T) Double.valueOf(n.doubleValue());
        }
        if (!(v instanceof Map)) {
            if (type.isInstance(v)) return (T) v;
            throw new DatabaseException("Failed to convert " + v + " to " + type.getName());
        }
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                Method setter = setter(type, "set" + e.getKey());
                if (setter != null) setter.invoke(bean, convert(e.getValue(), setter.getParameterTypes()[0]));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to convert a node to " + type.getName() + ": " + e);
        }
    }

    private static Method setter(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == 1) return m;
        }
        return null;
    }
}
