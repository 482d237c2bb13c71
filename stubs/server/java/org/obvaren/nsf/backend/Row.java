/*
 * Part of the backend stand-in (see BackendServer): one record of its in-memory state, a JSON
 * object whose keys are the JSON keys the app reads. Values are strings, lists or rows.
 */
package org.obvaren.nsf.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Row extends LinkedHashMap<String, Object> {

    public Row() {
    }

    public Row(Map<String, ?> from) {
        super(from);
    }

    /** A row from key, value pairs. */
    public static Row of(Object... kv) {
        Row r = new Row();
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    /** The value as text, "" when absent; numbers without a fraction lose the ".0". */
    public String s(String key) {
        Object v = get(key);
        if (v == null) {
            return "";
        }
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return String.valueOf(v);
    }

    public double d(String key) {
        String s = s(key);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    public int i(String key) {
        return (int) d(key);
    }

    public boolean is(String key, String value) {
        return s(key).equals(value);
    }

    /** The list under key, created when absent. */
    @SuppressWarnings("unchecked")
    public <T> List<T> list(String key) {
        Object v = get(key);
        if (!(v instanceof List)) {
            v = new ArrayList<T>();
            put(key, v);
        }
        return (List<T>) v;
    }

    /** The object under key as a row, created when absent. */
    @SuppressWarnings("unchecked")
    public Row row(String key) {
        Object v = get(key);
        if (!(v instanceof Row)) {
            v = v instanceof Map ? new Row((Map<String, ?>) v) : new Row();
            put(key, v);
        }
        return (Row) v;
    }

    public Row set(String key, Object value) {
        put(key, value);
        return this;
    }

    /** A copy holding only the given keys (absent ones as ""). */
    public Row pick(String... keys) {
        Row r = new Row();
        for (String k : keys) {
            Object v = get(k);
            r.put(k, v == null ? "" : v instanceof Double ? s(k) : v);
        }
        return r;
    }
}
