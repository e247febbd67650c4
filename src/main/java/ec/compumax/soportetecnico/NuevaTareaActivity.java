/*
 * Builds a new task from the form in TareaBaseActivity and saves it in two server steps:
 * insertTarea creates the task and returns its id, then guardarArchivos records each attached file
 * under that id, one call at a time. Until then, uploads reported by the base class are only kept
 * in archivosList, and the first of them also becomes the task's own archivo and narchivo. When
 * tipoTarea is 1, ListaTecnicos fills the assignee spinner and loginArrayList, which is read by
 * spinner position. A loading label and animation show during the save; on success the screen
 * closes after the last file.
 */
package ec.compumax.soportetecnico;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import ec.compumax.soportetecnico.otros.ListaTecnicos;
import ec.compumax.soportetecnico.retrofit.AdapterTareasArchivos;
import ec.compumax.soportetecnico.retrofit.TareasArchivos;
import ec.compumax.soportetecnico.retrofit.TareasBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * New task. tipoTarea 0 is a task for oneself; 1 a task for the colleague chosen in sp_personal.
 * The files are uploaded to Storage at archivos/<name> as they are attached, and recorded with
 * insertArchivo under the new task's id once insertTarea has answered.
 */
public class NuevaTareaActivity extends TareaBaseActivity {

    private static final String TAG = "NuevaTareaActivity";
    Spinner sp_personal;
    LinearLayout ll_asignar;
    TextView lbl_load;
    LottieAnimationView load_lottie;
    AdapterTareasArchivos adapterArchivos;
    /**
     * Logins read by sp_personal's selected position, filled by ListaTecnicos.cargar.
     */
    ArrayList<String> loginArrayList = new ArrayList<>();
    String loginTecnico;
    /**
     * idtcategoria and idtcatasignada come from the intent, 0 when absent, and reach insertTarea
     * unchanged.
     */
    int tipoTarea, idtcategoria, idtcatasignada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nueva_tarea);
        iniciarTarea("Nueva tarea");

        tipoTarea = getIntent().getIntExtra("tipoTarea", 0);
        idtcategoria = getIntent().getIntExtra("idtcategoria", 0);
        idtcatasignada = getIntent().getIntExtra("idtcatasignada", 0);
        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        // The signed-in user's login saved at sign-in; it owns a type-0 task and is the assigner
        // of every task.
        loginTecnico = prefs.getString("loginTecnico", "");

        sp_personal = findViewById(R.id.sp_personal);
        ll_asignar = findViewById(R.id.ll_asignar);
        lbl_load = findViewById(R.id.lbl_load);
        load_lottie = findViewById(R.id.load_lottie);

        // Display only; this date is not sent with insertTarea.
        lbl_fecha.setText(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        // The files are not recorded yet, so their rows have no delete.
        adapterArchivos = new AdapterTareasArchivos(archivosList, this, apiInterface, storage, 1);
        rv_archivos.setAdapter(adapterArchivos);

        // Only type 1 shows and fills the assignee picker.
        if (tipoTarea == 1) {
            ll_asignar.setVisibility(View.VISIBLE);
            ListaTecnicos.cargar(this, apiInterface, sp_personal, loginArrayList, null);
        }
    }

    /**
     * Keeps the uploaded file in the list; guardarTarea records it.
     */
    @Override
    void archivoSubido(String narchivo, String enlace) {
        // Nothing is sent to the server here, because the task has no id yet.
        TareasArchivos archivo = new TareasArchivos();
        archivo.setNarchivo(narchivo);
        archivo.setEnlace(enlace);
        archivosList.add(archivo);
        // Notifies only the appended row, at the list's last index.
        adapterArchivos.notifyItemInserted(archivosList.size() - 1);
        ll_narchivo.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_guardar) {
            String titulo = txt_titulo.getText().toString().trim();
            String detalle = txt_detalle.getText().toString().trim();
            if (TextUtils.isEmpty(titulo)) {
                Toast.makeText(this, "Escribe el título de la tarea", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(detalle)) {
                Toast.makeText(this, "Escribe el detalle de la tarea", Toast.LENGTH_SHORT).show();
            } else if (tipoTarea == 1 && sp_personal.getSelectedItemPosition() < 0) {
                Toast.makeText(this, "Elige a quién asignar la tarea", Toast.LENGTH_SHORT).show();
            } else {
                guardarTarea(titulo, detalle);
            }
            // The save action is consumed even when validation fails.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The task belongs to login (oneself, or the colleague chosen) and is assigned by the signed-in
     * user; its archivo/narchivo are those of the first file attached.
     */
    private void guardarTarea(String titulo, String detalle) {
        // The same index is used on both lists, so the chosen row's login becomes the owner.
        String login = tipoTarea == 1 ? loginArrayList.get(sp_personal.getSelectedItemPosition()) : loginTecnico;
        // Spinner index 0 to 2 becomes priority 1 to 3.
        int prioridad = sp_prioridad.getSelectedItemPosition() + 1;
        // Empty strings, not null, are sent when no file was attached.
        String archivo = archivosList.isEmpty() ? "" : archivosList.get(0).getEnlace();
        String narchivo = archivosList.isEmpty() ? "" : archivosList.get(0).getNarchivo();
        mostrarCarga("Guardando tarea...");
        // Every file insert waits on this call, because the files need the id it returns.
        Call<TareasBase> call = apiInterface.insertTarea(login, titulo, detalle, 0, archivo, narchivo,
                loginTecnico, prioridad, idtcategoria, idtcatasignada);
        call.enqueue(new Callback<TareasBase>() {
            @Override
            public void onResponse(Call<TareasBase> call, Response<TareasBase> response) {
                // Only an id above 0 counts as created; a missing body or a 0 id hides the loading
                // view and keeps the form for another try.
                int idtarea = response.body() != null ? response.body().getIdtarea() : 0;
                if (idtarea > 0) {
                    // Starts the file chain at index 0; the loading view stays visible until the
                    // screen finishes.
                    guardarArchivos(idtarea, 0);
                } else {
                    ocultarCarga();
                    Toast.makeText(NuevaTareaActivity.this, "No se pudo guardar la tarea", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TareasBase> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                ocultarCarga();
                Toast.makeText(NuevaTareaActivity.this, "No se pudo guardar la tarea", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Records the files one after another from index i, then closes the screen.
     */
    private void guardarArchivos(int idtarea, int i) {
        // Reached after the last file, or at once when none were attached: with 2 files, calls run
        // for i = 0 and i = 1, and i = 2 ends here.
        if (i >= archivosList.size()) {
            Toast.makeText(this, "Tarea guardada", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        TareasArchivos archivo = archivosList.get(i);
        Call<TareasArchivos> call = apiInterface.insertArchivo(idtarea, archivo.getNarchivo(), archivo.getEnlace());
        call.enqueue(new Callback<TareasArchivos>() {
            @Override
            public void onResponse(Call<TareasArchivos> call, Response<TareasArchivos> response) {
                // The next index starts only after this answer, so inserts run in list order.
                guardarArchivos(idtarea, i + 1);
            }

            @Override
            public void onFailure(Call<TareasArchivos> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                Toast.makeText(NuevaTareaActivity.this, "No se pudo guardar el archivo", Toast.LENGTH_SHORT).show();
                // A failed file is skipped, not retried, and the chain goes on so the screen still
                // closes after the remaining files.
                guardarArchivos(idtarea, i + 1);
            }
        });
    }

    @Override
    void mostrarCarga(String mensaje) {
        // Uses this screen's own label and animation; ocultarCarga hides both again.
        lbl_load.setText(mensaje);
        lbl_load.setVisibility(View.VISIBLE);
        load_lottie.setVisibility(View.VISIBLE);
    }

    @Override
    void ocultarCarga() {
        lbl_load.setVisibility(View.GONE);
        load_lottie.setVisibility(View.GONE);
    }
}
