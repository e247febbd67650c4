// Stand-in for Firebase's Android SDK (for tests and local runs here), not the real SDK.
package com.google.firebase.auth;

/** A signed-in account of the stand-in. */
public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
