// Stand-in for Firebase's Android SDK (for tests and local runs here), not the real SDK.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Map;

/** A collection of the stand-in store, e.g. "mensajes_compumax" or "grupo_chat_compumax/ID/mensajes". */
public class CollectionReference extends Query {

    CollectionReference(String path) {
        super(path, new ArrayList<>(), new ArrayList<>());
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(path, id);
    }

    /** A reference with a new id; nothing is stored until set(). */
    public DocumentReference document() {
        return document(Store.get().newId());
    }

    /** Stores data under a new id; the Task gives its reference. */
    public Task<DocumentReference> add(Map<String, ?> data) {
        DocumentReference ref = document();
        Store.get().set(path, ref.getId(), data);
        return Tasks.forResult(ref);
    }
}
