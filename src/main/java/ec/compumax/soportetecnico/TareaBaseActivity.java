/*
 * Subclasses call iniciarTarea after setContentView; it reads the server route from the
 * "Preferences" file, builds the API interface, finds the shared views and sets btn_adjuntar to
 * open the picker. The pick returns through onActivityResult to dialogoArchivo, whose accept
 * button calls subirArchivo. subirArchivo wraps the Storage upload in mostrarCarga and
 * ocultarCarga, and on success passes the name and download link to archivoSubido.
 */
package ec.compumax.soportetecnico;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.storage.FirebaseStorage;

import ec.compumax.soportetecnico.otros.Archivos;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.TareasArchivos;

import java.util.ArrayList;
import java.util.List;

/**
 * What the new-task and edit-task screens share: title, detail, date, priority (1, 2 or 3, the
 * values AdapterTareas colours), the task's files, and attaching one: btn_adjuntar opens the
 * picker, dialogo_adjuntar_archivo shows the picked file's name and Adjuntar uploads it to Storage
 * at archivos/<name>. Each screen does its own with the uploaded file (archivoSubido).
 */
public abstract class TareaBaseActivity extends AppCompatActivity {
    private static final String TAG = "TareaBaseActivity";
    /**
     * Request code passed to Archivos.elegir and matched in onActivityResult; a subclass starting
     * other activities for a result needs a different code, or their results would open the attach
     * dialog.
     */
    private static final int PICK_FILE_REQUEST = 1;
    TextInputEditText txt_titulo, txt_detalle;
    TextView lbl_fecha;
    Spinner sp_prioridad;
    LinearLayout ll_narchivo;
    RecyclerView rv_archivos;
    MaterialButton btn_adjuntar;
    ApiInterface apiInterface;
    FirebaseStorage storage;
    List<TareasArchivos> archivosList = new ArrayList<>();
    /**
     * Null until iniciarTarea reads it from the preferences.
     */
    String BASE_URL;

    /**
     * The file narchivo is in Storage; enlace is its link.
     */
    abstract void archivoSubido(String narchivo, String enlace);

    /**
     * Called by each screen after setContentView.
     */
    void iniciarTarea(String titulo) {
        // The screen's theme must provide an action bar; otherwise ab is null and the next line
        // throws.
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(titulo);

        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        // The default "" is not a valid base URL, and ApiClient's Retrofit builder rejects it with
        // IllegalArgumentException, so rutaServidor must be saved before any task screen opens.
        BASE_URL = prefs.getString("rutaServidor", "");
        // ApiClient reuses its Retrofit instance while the base URL is unchanged, so screens share
        // one client.
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);
        storage = FirebaseStorage.getInstance();

        // Every subclass layout must contain all seven ids; a missing one leaves its field null,
        // and the calls below on sp_prioridad, rv_archivos or btn_adjuntar then throw.
        txt_titulo = findViewById(R.id.txt_titulo);
        txt_detalle = findViewById(R.id.txt_detalle);
        lbl_fecha = findViewById(R.id.lbl_fecha);
        sp_prioridad = findViewById(R.id.sp_prioridad);
        ll_narchivo = findViewById(R.id.ll_narchivo);
        rv_archivos = findViewById(R.id.rv_archivos);
        btn_adjuntar = findViewById(R.id.btn_adjuntar);

        // The items are the Strings "1", "2" and "3" in that order, so the priority is the
        // position plus one: choosing "3" gives position 2.
        ArrayAdapter<String> adapterP = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"1", "2", "3"});
        adapterP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_prioridad.setAdapter(adapterP);
        rv_archivos.setLayoutManager(new LinearLayoutManager(this));

        btn_adjuntar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Archivos.elegir(TareaBaseActivity.this, "*/*", "Seleccionar archivo", PICK_FILE_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back with RESULT_CANCELED, and a result may carry no Uri; both
        // are ignored, and no dialog opens.
        if (requestCode == PICK_FILE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            dialogoArchivo(data.getData());
        }
    }

    /**
     * Shows the picked file's name; Adjuntar uploads it.
     */
    public void dialogoArchivo(Uri filePath) {
        // Archivos.nombre uses the provider's display name and falls back to the Uri's last path
        // segment.
        final String nombre = Archivos.nombre(this, filePath);

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back or a tap outside cannot close it; only the two buttons do.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogo_adjuntar_archivo);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView lbl_narchivo = dialog.findViewById(R.id.lbl_narchivo);
        MaterialButton btn_aceptar = dialog.findViewById(R.id.btn_aceptar);
        MaterialButton btn_cancelar = dialog.findViewById(R.id.btn_cancelar);
        lbl_narchivo.setText(nombre);

        btn_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upload runs asynchronously and keeps going after the dismiss; its result
                // arrives through the listener in subirArchivo.
                subirArchivo(filePath, nombre);
                dialog.dismiss();
            }
        });
        btn_cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void subirArchivo(Uri file, String narchivo) {
        mostrarCarga("Subiendo archivo...");
        // The Storage path depends only on the file name, so two files with the same display name
        // go to the same reference, and the later upload replaces the earlier one's object.
        Archivos.subir(storage.getReference().child("archivos/" + narchivo), file, new OnCompleteListener<Uri>() {
            @Override
            public void onComplete(@NonNull Task<Uri> task) {
                // Runs before the branch, so the loader is hidden on failure as well as on
                // success.
                ocultarCarga();
                if (task.isSuccessful()) {
                    // The result is the download Uri that Archivos.subir asks for once putFile has
                    // succeeded.
                    archivoSubido(narchivo, task.getResult().toString());
                } else {
                    Log.e(TAG, "onComplete: ", task.getException());
                    Toast.makeText(TareaBaseActivity.this, "No se pudo subir el archivo", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The screen's loader, shown while a file uploads; the edit screen has none.
     */
    void mostrarCarga(String mensaje) {
    }

    /**
     * Does nothing by default; a subclass with a loader overrides it together with mostrarCarga.
     */
    void ocultarCarga() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tarea, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as Back, finishing this screen and returning to whichever screen opened it.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
