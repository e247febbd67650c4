package ec.compumax.soportetecnico.otros;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

/**
 * Picking a file and uploading it to Storage, as the chat, group and task screens do.
 */
public class Archivos {

    /**
     * Opens the picker for files of tipo; the pick comes back to onActivityResult with requestCode.
     */
    public static void elegir(Activity activity, String tipo, String titulo, int requestCode) {
        Intent intent = new Intent();
        intent.setType(tipo);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(Intent.createChooser(intent, titulo), requestCode);
    }

    /**
     * The name the picker gives the file, or the last part of its path.
     */
    public static String nombre(Context context, Uri uri) {
        String nombre = uri.getLastPathSegment();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                nombre = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
            cursor.close();
        }
        return nombre;
    }

    /**
     * Uploads archivo to ref; listo gets its download link, or the upload's failure.
     */
    public static void subir(final StorageReference ref, Uri archivo, OnCompleteListener<Uri> listo) {
        ref.putFile(archivo).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
            @Override
            public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                if (!task.isSuccessful()) {
                    throw task.getException();
                }
                return ref.getDownloadUrl();
            }
        }).addOnCompleteListener(listo);
    }
}
