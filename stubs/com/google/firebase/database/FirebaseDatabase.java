// Stand-in for the Firebase Realtime Database client: a read-only database over a JSON tree loaded
// from the file named by the system property "firebase.database.json" (no property: empty tree).
package com.google.firebase.database;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    /** System property naming the JSON file that holds the whole tree. */
    public static final String PROPERTY = "firebase.database.json";

    private static FirebaseDatabase cached;
    private static String cachedFile;

    /** The tree: TreeMap (children in key order), String, Long, Double or Boolean. Null if empty. */
    final Object root;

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

    private static Object load(String file) {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new DatabaseException("Cannot read " + PROPERTY + " file " + file + ": " + e);
        }
        Json p = new Json(text);
        p.space();
        Object tree = p.value();
        p.space();
        if (p.i != text.length()) throw p.error();
        return tree;
    }

    /**
     * Small JSON reader. Objects become TreeMaps in key order, arrays maps keyed "0", "1", ... (as
     * the database stores them); nulls and empty objects are left out, as the database keeps none.
     * Whole numbers become Long, others Double.
     */
    private static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        DatabaseException error() {
            return new DatabaseException("Bad JSON in " + PROPERTY + " file at offset " + i);
        }

        void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        char next() {
            if (i >= s.length()) throw error();
            return s.charAt(i++);
        }

        void expect(String word) {
            if (!s.startsWith(word, i)) throw error();
            i += word.length();
        }

        Object value() {
            space();
            if (i >= s.length()) throw error();
            char c = s.charAt(i);
            if (c == '{') return object();
            if (c == '[') return array();
            if (c == '"') return string();
            if (c == 't') { expect("true"); return Boolean.TRUE; }
            if (c == 'f') { expect("false"); return Boolean.FALSE; }
            if (c == 'n') { expect("null"); return null; }
            return number();
        }

        Object object() {
            Map<String, Object> map = new TreeMap<>();
            i++;
            space();
            if (i < s.length() && s.charAt(i) == '}') { i++; return null; }
            while (true) {
                space();
                if (i >= s.length() || s.charAt(i) != '"') throw error();
                String key = string();
                space();
                if (next() != ':') throw error();
                Object v = value();
                if (v != null) map.put(key, v);
                space();
                char c = next();
                if (c == '}') break;
                if (c != ',') throw error();
            }
            return map.isEmpty() ? null : map;
        }

        Object array() {
            ArrayList<Object> list = new ArrayList<>();
            i++;
            space();
            if (i < s.length() && s.charAt(i) == ']') { i++; return null; }
            while (true) {
                list.add(value());
                space();
                char c = next();
                if (c == ']') break;
                if (c != ',') throw error();
            }
            Map<String, Object> map = new TreeMap<>();
            for (int k = 0; k < list.size(); k++) {
                if (list.get(k) != null) map.put(String.valueOf(k), list.get(k));
            }
            return map.isEmpty() ? null : map;
        }

        String string() {
            StringBuilder b = new StringBuilder();
            i++;
            while (true) {
                char c = next();
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = next();
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u':
                        if (i + 4 > s.length()) throw error();
                        try {
                            b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        } catch (NumberFormatException ex) {
                            throw error();
                        }
                        i += 4;
                        break;
                    default: b.append(e); // \" \\ \/
                }
            }
        }

        Object number() {
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String t = s.substring(start, i);
            try {
                if (t.matches("-?\\d+")) {
                    try {
                        return Long.parseLong(t);
                    } catch (NumberFormatException tooBig) {
                        return Double.parseDouble(t);
                    }
                }
                double d = Double.parseDouble(t);
                if (d == Math.rint(d) && Math.abs(d) < 9.0e15) return (long) d;
                return d;
            } catch (NumberFormatException e) {
                i = start;
                throw error();
            }
        }
    }
}
