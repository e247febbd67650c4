// Stand-in for Firebase's Android SDK (for tests and local runs here), not the real SDK.
package com.google.firebase.storage;

import java.io.File;

/**
 * Entry point of the Storage stand-in: uploaded files are copied into a local folder, the value
 * of the system property "firebase.storage.dir" (default: java.io.tmpdir/firebase-storage-standin),
 * and their download URLs are file:// URLs of those copies.
 */
public class FirebaseStorage {
    /** System property naming the folder that holds the uploaded files. */
    public static final String DIR_PROPERTY = "firebase.storage.dir";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The root; name files with child("folder/name"). */
    public StorageReference getReference() {
        return new StorageReference("");
    }

    static File folder() {
        String dir = System.getProperty(DIR_PROPERTY);
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "firebase-storage-standin");
    }
}
