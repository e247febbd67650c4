// Stand-in for Firebase's Android SDK (for tests and local runs here), not the real SDK.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A query on one collection of the stand-in store. Each where/orderBy returns a new Query.
 * As in Firestore: numbers compare by value, whereNotEqualTo and orderBy drop documents that
 * lack the field, and ties after the orderBy fields go by document id.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private static final int EQUAL = 0, NOT_EQUAL = 1, ARRAY_CONTAINS = 2;

    final String path;
    private final List<Object[]> filters;          // {field, op, normalized value}
    private final List<Object[]> orders;           // {field, descending}

    Query(String path, List<Object[]> filters, List<Object[]> orders) {
        this.path = path;
        this.filters = filters;
        this.orders = orders;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, EQUAL, value);
    }

    public Query whereNotEqualTo(String field, Object value) {
        return where(field, NOT_EQUAL, value);
    }

    public Query whereArrayContains(String field, Object value) {
        return where(field, ARRAY_CONTAINS, value);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> o = new ArrayList<>(orders);
        o.add(new Object[]{field, direction == Direction.DESCENDING});
        return new Query(path, filters, o);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(Store.snapshot(Store.get().run(this)));
    }

    /** Told at once (posted to the main thread) and again after every write that changes the result. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return Store.get().listen(this, listener);
    }

    /** Same as the plain one here: the caller removes it (as the code does in onStop). */
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(listener);
    }

    private Query where(String field, int op, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[]{field, op, Store.normalize(value)});
        return new Query(path, f, orders);
    }

    boolean matches(Map<String, Object> data) {
        for (Object[] f : filters) {
            String field = (String) f[0];
            Object value = data.get(field);
            boolean ok;
            switch ((Integer) f[1]) {
                case EQUAL: ok = data.containsKey(field) && Store.same(value, f[2]); break;
                case NOT_EQUAL: ok = data.containsKey(field) && !Store.same(value, f[2]); break;
                default:
                    ok = false;
                    if (value instanceof List) for (Object x : (List<?>) value) ok |= Store.same(x, f[2]);
            }
            if (!ok) return false;
        }
        for (Object[] o : orders) if (!data.containsKey((String) o[0])) return false;
        return true;
    }

    Comparator<Map.Entry<String, Map<String, Object>>> order() {
        return (a, b) -> {
            boolean descending = false;
            for (Object[] o : orders) {
                descending = (Boolean) o[1];
                int c = Store.compare(a.getValue().get((String) o[0]), b.getValue().get((String) o[0]));
                if (c != 0) return descending ? -c : c;
            }
            int c = a.getKey().compareTo(b.getKey());
            return descending ? -c : c;
        };
    }
}
