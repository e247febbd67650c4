// Stand-in for Firebase's Android SDK (for tests and local runs here), not the real SDK.
package com.google.firebase.storage;

import android.app.Application;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** A file path in the Storage stand-in, e.g. "archivos/informe.pdf"; kept as FirebaseStorage.folder()/path. */
public class StorageReference {
    private final String path;   // segments joined by '/', "" for the root

    StorageReference(String path) {
        this.path = path;
    }

    /** A path below this one; "a/b" steps two levels. */
    public StorageReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (segment.equals(".") || segment.equals("..")) throw new IllegalArgumentException("Bad storage path: " + pathString);
            if (p.length() > 0) p.append('/');
            p.append(segment);
        }
        return new StorageReference(p.toString());
    }

    /** Copies the content at uri (file:// or content://) to this path, replacing any earlier file. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        try (InputStream in = open(uri)) {
            File f = file();
            f.getParentFile().mkdirs();
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            task.source.setException(e);
            return task;
        }
        task.source.setResult(new UploadTask.TaskSnapshot(this));
        return task;
    }

    /** A file:// URL of the stored copy; fails when nothing is stored here. */
    public Task<Uri> getDownloadUrl() {
        File f = file();
        if (!f.isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        return Tasks.forResult(Uri.fromFile(f));
    }

    /** Removes the stored copy; fails when nothing is stored here. */
    public Task<Void> delete() {
        File f = file();
        if (!f.isFile() || !f.delete()) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        return Tasks.forResult(null);
    }

    private File file() {
        if (path.isEmpty()) throw new IllegalArgumentException("The storage root is not a file: use child()");
        return new File(FirebaseStorage.folder(), path);
    }

    /** file:// (or a bare path) straight from disk; anything else through the app's ContentResolver. */
    private static InputStream open(Uri uri) throws Exception {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        InputStream in = app == null ? null : app.getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException("Cannot read " + uri);
        return in;
    }
}
