// Stand-in for Firebase's Android SDK (for tests and local runs here), not the real SDK.
package com.google.firebase.firestore;

/** Receives snapshots on the main thread; error is null here (the stand-in never fails a listen). */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
