// Stand-in for Firebase's Android SDK (for tests and local runs here), not the real SDK.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * E-mail and password sign-in against the "accounts" of the classpath resource
 * /firebase-seed.json (the same file that seeds the Firestore stand-in). Task results are
 * delivered on the Android main thread. Nothing is sent: a password reset only checks the address.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private List<Account> accounts;
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Succeeds for a seeded account with that password; fails with an Exception otherwise. */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email, "email");
        checkNotEmpty(password, "password");
        Account a = find(email);
        if (a == null) return Tasks.forException(new Exception("There is no user record corresponding to this identifier."));
        if (!a.password.equals(password)) return Tasks.forException(new Exception("The password is invalid."));
        final FirebaseUser user = new FirebaseUser(a.uid, a.email);
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    /** The signed-in user, or null. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Succeeds for a seeded account's address; fails with an Exception for any other. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        checkNotEmpty(email, "email");
        if (find(email) == null) return Tasks.forException(new Exception("There is no user record corresponding to this identifier."));
        return Tasks.forResult(null);
    }

    /** Test hook: signs out. */
    public static void resetForTests() {
        INSTANCE.signOut();
    }

    private Account find(String email) {
        if (accounts == null) {
            InputStream in = FirebaseAuth.class.getResourceAsStream("/firebase-seed.json");
            if (in == null) throw new IllegalStateException("FirebaseAuth stand-in: /firebase-seed.json is not on the classpath");
            accounts = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class).accounts;
        }
        for (Account a : accounts) if (a.email.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    /** As the real SDK, an empty argument is a programming error, not a failed Task. */
    private static void checkNotEmpty(String value, String name) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null: " + name);
    }

    private static final class Seed {
        List<Account> accounts;
    }

    private static final class Account {
        String email;
        String password;
        String uid;
    }
}
