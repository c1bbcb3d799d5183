// Stand-in for the Firebase Realtime Database client's DataSnapshot: an immutable view of one
// node of the local JSON tree (children in key order, or in the query's order for a query result).
package com.google.firebase.database;

import java.lang.reflect.Constructor;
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
        if (type == Object.class) return (T) copy(v);
        if (type == String.class) {
            if (v instanceof Map) throw fail(v, type);
            return (T) String.valueOf(v); // a number or boolean becomes its text
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == int.class || type == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (type == long.class || type == Long.class) return (T) Long.valueOf(n.longValue());
            if (type == double.class || type == Double.class) return (T) Double.valueOf(n.doubleValue());
            if (type == float.class || type == Float.class) return (T) Float.valueOf(n.floatValue());
            if (type == short.class || type == Short.class) return (T) Short.valueOf(n.shortValue());
            if (type == byte.class || type == Byte.class) return (T) Byte.valueOf(n.byteValue());
            if (type.isInstance(v)) return (T) v; // Number
            throw fail(v, type);
        }
        if (v instanceof Boolean) {
            if (type == boolean.class || type == Boolean.class) return (T) v;
            throw fail(v, type);
        }
        if (v instanceof String) {
            if (type.isInstance(v)) return (T) v; // CharSequence etc.
            throw fail(v, type);
        }
        // v is a Map
        if (type.isAssignableFrom(LinkedHashMap.class)) return (T) copy(v);
        if (type.isPrimitive() || type.isInterface() || Number.class.isAssignableFrom(type)
                || type == Boolean.class) {
            throw fail(v, type);
        }
        T bean;
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            bean = c.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new DatabaseException("Class " + type.getName()
                    + " does not define a no-argument constructor: " + e);
        }
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
            String k = (String) e.getKey();
            Method setter = setter(type, "set" + k);
            if (setter == null) continue;
            Object arg = convert(e.getValue(), setter.getParameterTypes()[0]);
            try {
                setter.invoke(bean, arg);
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not call " + setter + ": " + ex);
            }
        }
        return bean;
    }

    private static Method setter(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == 1) return m;
        }
        return null;
    }

    private static DatabaseException fail(Object v, Class<?> type) {
        return new DatabaseException("Failed to convert value of type "
                + v.getClass().getName() + " to " + type.getName());
    }
}
