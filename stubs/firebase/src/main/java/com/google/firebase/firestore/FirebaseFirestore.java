// Stand-in for Firebase's Android SDK (for tests and local runs here), not the real SDK.
package com.google.firebase.firestore;

/**
 * Entry point of the Firestore stand-in: an in-memory store, one per process, seeded from the
 * classpath resource /firebase-seed.json on first use. Writes apply at once; Task results and
 * snapshot events are delivered on the Android main thread.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    /** Cheap and safe in field initializers: the seed is read on the first query or write. */
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** A collection by path: "name", or "name/docId/sub" for a sub-collection. */
    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    /** Test hook: forgets every write and listener; the next use starts again from the seed. */
    public static void resetForTests() {
        Store.reset();
    }
}
