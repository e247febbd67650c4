/*
 * Loads an existing task's fields from the launching intent into the form that TareaBaseActivity
 * provides, fetches the task's recorded files from the server, and saves the edit with
 * updateTarea. Each file the base class reports as uploaded is recorded under idtarea right away,
 * and the list is then reloaded, so the adapter shows the server's list rather than a local copy.
 * The archivo field is shared by archivoSubido and actualizarTarea: it starts as the intent's
 * value and takes the first upload's link only while empty. The save runs from the menu action and
 * closes the screen only when the server answers respuesta 1.
 */
package ec.compumax.soportetecnico;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.retrofit.AdapterTareasArchivos;
import ec.compumax.soportetecnico.retrofit.TareasArchivos;
import ec.compumax.soportetecnico.retrofit.TareasBase;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits a task opened from a list row. Saving sends tipoTarea as tipo, which moves the task on
 * (pending to in process, in process to finished). Files attached here are uploaded to Storage at
 * archivos/<name> and recorded at once under the task.
 */
public class EditarTareaActivity extends TareaBaseActivity {

    private static final String TAG = "EditarTareaActivity";
    TextInputEditText txt_observacion;
    /**
     * Link of the task's main file; null when the intent has no archivo extra, which
     * TextUtils.isEmpty in archivoSubido treats as empty.
     */
    String archivo;
    /**
     * tipoTarea is sent back unchanged as the update's tipo; imagenElimina is handed to the files
     * adapter as given, 0 when the intent lacks it.
     */
    int idtarea, tipoTarea, imagenElimina;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editar_tarea);
        // Called before the base-class views below are filled.
        iniciarTarea("Tarea");

        txt_observacion = findViewById(R.id.txt_observacion);

        // TareasDrawerActivity puts idtarea as a String, the other lists as an int.
        idtarea = Integer.parseInt(String.valueOf(getIntent().getExtras().get("idtarea")));
        tipoTarea = getIntent().getIntExtra("tipoTarea", 0);
        imagenElimina = getIntent().getIntExtra("imagenElimina", 0);
        archivo = getIntent().getStringExtra("archivo");
        txt_titulo.setText(getIntent().getStringExtra("titulo"));
        txt_detalle.setText(getIntent().getStringExtra("detalle"));
        txt_observacion.setText(getIntent().getStringExtra("observaciones"));
        lbl_fecha.setText(getIntent().getStringExtra("fecha"));

        // prioridad arrives as a double and is truncated to int, with 3 when the extra is absent.
        // The spinner index is prioridad - 1 clamped to 0..2: 1 gives index 0, 3 gives 2, while 0
        // gives 0 and 7 gives 2.
        int prioridad = (int) getIntent().getDoubleExtra("prioridad", 3);
        sp_prioridad.setSelection(Math.max(0, Math.min(2, prioridad - 1)));
        // Starts the asynchronous fetch of the task's recorded files.
        cargarArchivos();
    }

    public void cargarArchivos() {
        Call<List<TareasArchivos>> call = apiInterface.getTareasArchivos(idtarea);
        call.enqueue(new Callback<List<TareasArchivos>>() {
            @Override
            public void onResponse(Call<List<TareasArchivos>> call, Response<List<TareasArchivos>> response) {
                // Clearing before addAll keeps a reload from duplicating rows, since
                // agregarArchivo calls this after every insert.
                archivosList.clear();
                archivosList.addAll(response.body());
                // A new adapter is built on each reload instead of notifying the old one.
                rv_archivos.setAdapter(new AdapterTareasArchivos(archivosList, EditarTareaActivity.this, apiInterface, storage, imagenElimina));
                // The files header shows only when at least one file is recorded.
                ll_narchivo.setVisibility(archivosList.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<List<TareasArchivos>> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    /**
     * Records the uploaded file under the task at once; the first one also becomes the task's
     * archivo.
     */
    @Override
    void archivoSubido(String narchivo, String enlace) {
        // Only an upload into an empty archivo becomes the task's main link; later uploads are
        // only recorded as extra files. The link reaches the task itself on the next save, not
        // here.
        if (TextUtils.isEmpty(archivo)) archivo = enlace;
        agregarArchivo(narchivo, enlace);
    }

    private void agregarArchivo(String narchivo, String enlace) {
        Call<TareasArchivos> call = apiInterface.insertArchivo(idtarea, narchivo, enlace);
        call.enqueue(new Callback<TareasArchivos>() {
            @Override
            public void onResponse(Call<TareasArchivos> call, Response<TareasArchivos> response) {
                // Reloads on any response, successful or not, so the rows match what the server
                // holds.
                cargarArchivos();
            }

            @Override
            public void onFailure(Call<TareasArchivos> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                Toast.makeText(EditarTareaActivity.this, "No se pudo agregar el archivo", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_guardar) {
            actualizarTarea();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void actualizarTarea() {
        // Priority is sent as spinner index + 1 (index 0 to 2 gives 1 to 3), the reverse of the
        // mapping in onCreate; the text fields are trimmed.
        Call<TareasBase> call = apiInterface.updateTarea(idtarea, txt_observacion.getText().toString().trim(),
                txt_titulo.getText().toString().trim(), txt_detalle.getText().toString().trim(),
                sp_prioridad.getSelectedItemPosition() + 1, archivo, tipoTarea);
        call.enqueue(new Callback<TareasBase>() {
            @Override
            public void onResponse(Call<TareasBase> call, Response<TareasBase> response) {
                // A missing body counts as 0, so any answer other than respuesta 1 keeps the
                // screen open and shows the error.
                int value = response.body() != null ? response.body().getRespuesta() : 0;
                if (value == 1) {
                    Toast.makeText(EditarTareaActivity.this, "Tarea actualizada", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(EditarTareaActivity.this, "No se pudo actualizar la tarea", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TareasBase> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                Toast.makeText(EditarTareaActivity.this, "No se pudo actualizar la tarea", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
