// Stand-in for Firebase's Android SDK (for tests and local runs here), not the real SDK.
package com.google.firebase.firestore;

import java.util.Date;
import java.util.Map;

/**
 * A document as it was when read. Values come back as copies: whole numbers as Long, others as
 * Double, arrays as java.util.ArrayList, maps as java.util.HashMap, dates as java.util.Date.
 * A missing field gives null; a field of another type makes the typed getters throw, as in Firestore.
 */
public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;   // the store's map, never changed; null when missing

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** All fields, or null when the document does not exist. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) Store.copyOut(data);
    }

    public Object get(String field) {
        return data == null ? null : Store.copyOut(data.get(field));
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Date getDate(String field) {
        return typed(field, Date.class);
    }

    public Double getDouble(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.doubleValue();
    }

    public Long getLong(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.longValue();
    }

    private <T> T typed(String field, Class<T> type) {
        Object v = get(field);
        if (v == null || type.isInstance(v)) return type.cast(v);
        throw new RuntimeException("Field '" + field + "' is not a " + type.getName() + " (it is a " + v.getClass().getName() + ")");
    }
}
