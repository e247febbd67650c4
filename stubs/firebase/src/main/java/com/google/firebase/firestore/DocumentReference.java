// Stand-in for Firebase's Android SDK (for tests and local runs here), not the real SDK.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/** One document of the stand-in store. Writes apply at once; their Tasks report on the main thread. */
public class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(collection + "/" + id + "/" + name);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, Store.get().read(collection, id)));
    }

    /** Replaces the whole document (creating it when missing). */
    public Task<Void> set(Map<String, ?> data) {
        Store.get().set(collection, id, data);
        return Tasks.forResult(null);
    }

    /** Changes only the given fields; fails with FirebaseFirestoreException (NOT_FOUND) when the document is missing. */
    public Task<Void> update(Map<String, Object> data) {
        if (Store.get().update(collection, id, data)) return Tasks.forResult(null);
        return Tasks.forException(new FirebaseFirestoreException(
                "NOT_FOUND: No document to update: " + collection + "/" + id, FirebaseFirestoreException.Code.NOT_FOUND));
    }

    /** update(field, value) or update(field, value, field2, value2, ...). */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) throw new IllegalArgumentException("update() needs field/value pairs");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        return update(data);
    }
}
