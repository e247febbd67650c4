// Stand-in for Firebase's Android SDK (for tests and local runs here), not the real SDK.
package com.google.firebase.firestore;

/** Stops a snapshot listener; events already posted but not yet run are dropped too. */
public interface ListenerRegistration {
    void remove();
}
