// Stand-in for Firebase's Android SDK (for tests and local runs here), not the real SDK.
package com.google.firebase.auth;

/** The result of a successful sign-in. */
public interface AuthResult {
    FirebaseUser getUser();
}
