// Stand-in for Firebase's Android SDK (for tests and local runs here), not the real SDK.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The in-memory database behind FirebaseFirestore: one per process, seeded from the classpath
 * resource /firebase-seed.json (its "firestore" object; the file's "_format" key describes it).
 * Documents are kept by collection path ("a" or "a/doc/sub") and id, in id order. A stored
 * document map is never changed in place: every write puts a new map, so snapshots can share it.
 * Stored values: null, String, Boolean, Long, Double, Date, ArrayList, LinkedHashMap.
 */
final class Store {
    static final String SEED = "/firebase-seed.json";
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private static Store current;

    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private long lastId;

    static synchronized Store get() {
        if (current == null) current = new Store();
        return current;
    }

    /** Drops every document and listener; the next use reloads the seed. */
    static synchronized void reset() {
        if (current != null) {
            synchronized (current) {
                for (Listener l : current.listeners) l.removed = true;
            }
        }
        current = null;
    }

    private Store() {
        InputStream in = Store.class.getResourceAsStream(SEED);
        if (in == null) {
            throw new IllegalStateException("Firestore stand-in: " + SEED + " is not on the classpath"
                    + " (it lives in stubs/firebase/src/main/resources)");
        }
        JsonObject root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> coll : root.getAsJsonObject("firestore").entrySet()) {
            TreeMap<String, Map<String, Object>> docs = docs(coll.getKey());
            for (Map.Entry<String, JsonElement> doc : coll.getValue().getAsJsonObject().entrySet()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) fromJson(doc.getValue());
                docs.put(doc.getKey(), data);
            }
        }
    }

    // ---- documents ----

    private TreeMap<String, Map<String, Object>> docs(String collection) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collection);
        if (docs == null) {
            docs = new TreeMap<>();
            collections.put(collection, docs);
        }
        return docs;
    }

    /** A new document id; ids sort in the order they were made. */
    synchronized String newId() {
        return String.format(Locale.ROOT, "auto%016d", ++lastId);
    }

    /** The stored map (do not change it), or null when there is no such document. */
    synchronized Map<String, Object> read(String collection, String id) {
        return docs(collection).get(id);
    }

    /** set(): the document becomes exactly data. */
    synchronized void set(String collection, String id, Map<String, ?> data) {
        write(collection, id, merge(null, data));
    }

    /** update(): changes the named fields; false when the document does not exist. */
    synchronized boolean update(String collection, String id, Map<String, ?> changes) {
        Map<String, Object> old = docs(collection).get(id);
        if (old == null) return false;
        write(collection, id, merge(old, changes));
        return true;
    }

    private static Map<String, Object> merge(Map<String, Object> old, Map<String, ?> changes) {
        Map<String, Object> out = old == null ? new LinkedHashMap<>() : new LinkedHashMap<>(old);
        for (Map.Entry<String, ?> e : changes.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof FieldValue ? ((FieldValue) v).apply(out.get(e.getKey())) : normalize(v));
        }
        return out;
    }

    private void write(String collection, String id, Map<String, Object> data) {
        docs(collection).put(id, data);
        for (Listener l : listeners) {
            if (l.removed || !l.query.path.equals(collection)) continue;
            List<Map.Entry<String, Map<String, Object>>> result = run(l.query);
            if (!result.equals(l.last)) {
                l.last = result;
                l.post(result);
            }
        }
    }

    // ---- queries and listeners ----

    /** The documents matching the query, in its order, as (id, data) pairs. */
    synchronized List<Map.Entry<String, Map<String, Object>>> run(Query query) {
        List<Map.Entry<String, Map<String, Object>>> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : docs(query.path).entrySet()) {
            if (query.matches(doc.getValue())) out.add(new AbstractMap.SimpleImmutableEntry<>(doc));
        }
        out.sort(query.order());
        return out;
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> target) {
        Listener l = new Listener(query, target);
        listeners.add(l);
        l.last = run(query);
        l.post(l.last);
        return l;
    }

    static QuerySnapshot snapshot(List<Map.Entry<String, Map<String, Object>>> result) {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : result) docs.add(new QueryDocumentSnapshot(e.getKey(), e.getValue()));
        return new QuerySnapshot(docs);
    }

    /** A snapshot listener: told at once and after each write that changes its query's result. */
    private final class Listener implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> target;
        List<Map.Entry<String, Map<String, Object>>> last;
        volatile boolean removed;

        Listener(Query query, EventListener<QuerySnapshot> target) {
            this.query = query;
            this.target = target;
        }

        void post(final List<Map.Entry<String, Map<String, Object>>> result) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!removed) target.onEvent(snapshot(result), null);
            });
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (Store.this) {
                listeners.remove(this);
            }
        }
    }

    // ---- values ----

    /** A caller's value as stored: whole numbers as Long, others as Double, lists as ArrayList. */
    static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long || v instanceof Double) return v;
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        if (v instanceof Date) return new Date(((Date) v).getTime());
        if (v instanceof Object[]) v = Arrays.asList((Object[]) v);
        if (v instanceof Collection) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) v) out.add(normalize(o));
            return out;
        }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            return out;
        }
        throw new IllegalArgumentException("Firestore stand-in cannot store a " + v.getClass().getName()
                + " (use String, Boolean, numbers, Date, List or Map)");
    }

    /** A stored value as handed to callers: a deep copy (lists as ArrayList, maps as HashMap). */
    static Object copyOut(Object v) {
        if (v instanceof Date) return new Date(((Date) v).getTime());
        if (v instanceof List) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(copyOut(o));
            return out;
        }
        if (v instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put((String) e.getKey(), copyOut(e.getValue()));
            return out;
        }
        return v;
    }

    /** Firestore equality: numbers by value (1 == 1L == 1.0), lists element by element. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            if (x.size() != y.size()) return false;
            for (int i = 0; i < x.size(); i++) if (!same(x.get(i), y.get(i))) return false;
            return true;
        }
        return Objects.equals(a, b);
    }

    /** Firestore order: null, booleans, numbers, dates, strings, lists, maps; then by value. */
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Date) return ((Date) a).compareTo((Date) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        if (a instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                int c = compare(x.get(i), y.get(i));
                if (c != 0) return c;
            }
            return Integer.compare(x.size(), y.size());
        }
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Date) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        return 6;
    }

    /** Seed JSON to stored values; {"$date": "yyyy-MM-ddTHH:mm:ss"} (local time) becomes a Date. */
    private static Object fromJson(JsonElement e) {
        if (e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            ArrayList<Object> out = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) out.add(fromJson(x));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("$date") && o.entrySet().size() == 1) {
                String text = o.get("$date").getAsString();
                try {
                    return new SimpleDateFormat(DATE_FORMAT, Locale.ROOT).parse(text);
                } catch (ParseException ex) {
                    throw new IllegalStateException("Firestore stand-in seed: bad $date " + text, ex);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : o.entrySet()) out.put(f.getKey(), fromJson(f.getValue()));
            return out;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String s = p.getAsString();
            return s.matches("-?\\d+") ? (Object) Long.valueOf(s) : (Object) Double.valueOf(s);
        }
        return p.getAsString();
    }
}
