package ec.compumax.soportetecnico;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import ec.compumax.soportetecnico.retrofit.AdapterTareasArchivos;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.TareasArchivos;
import ec.compumax.soportetecnico.retrofit.TareasBase;
import ec.compumax.soportetecnico.retrofit.Tecnico;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * New task. tipoTarea 0 is a task for oneself; 1 a task for the colleague chosen in sp_personal.
 * The files are uploaded to Storage at archivos/<name> as they are attached, and recorded with
 * insertArchivo under the new task's id once insertTarea has answered.
 */
public class NuevaTareaActivity extends AppCompatActivity {

    private static final String TAG = "NuevaTareaActivity";
    private static final int PICK_FILE_REQUEST = 1;
    TextInputEditText txt_titulo, txt_detalle;
    Spinner sp_prioridad, sp_personal;
    LinearLayout ll_asignar, ll_narchivo;
    TextView lbl_fecha, lbl_load;
    LottieAnimationView load_lottie;
    RecyclerView rv_archivos;
    MaterialButton btn_adjuntar;
    ApiInterface apiInterface;
    FirebaseStorage storage;
    AdapterTareasArchivos adapterArchivos;
    List<TareasArchivos> archivosList = new ArrayList<>();
    List<Tecnico> tecnicoList = new ArrayList<>();
    ArrayList<String> loginArrayList = new ArrayList<>();
    ArrayAdapter adapterT;
    String loginTecnico, BASE_URL;
    int tipoTarea, idtcategoria, idtcatasignada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nueva_tarea);

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Nueva tarea");

        tipoTarea = getIntent().getIntExtra("tipoTarea", 0);
        idtcategoria = getIntent().getIntExtra("idtcategoria", 0);
        idtcatasignada = getIntent().getIntExtra("idtcatasignada", 0);
        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        loginTecnico = prefs.getString("loginTecnico", "");
        BASE_URL = prefs.getString("rutaServidor", "");
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);
        storage = FirebaseStorage.getInstance();

        txt_titulo = findViewById(R.id.txt_titulo);
        txt_detalle = findViewById(R.id.txt_detalle);
        sp_prioridad = findViewById(R.id.sp_prioridad);
        sp_personal = findViewById(R.id.sp_personal);
        ll_asignar = findViewById(R.id.ll_asignar);
        ll_narchivo = findViewById(R.id.ll_narchivo);
        lbl_fecha = findViewById(R.id.lbl_fecha);
        lbl_load = findViewById(R.id.lbl_load);
        load_lottie = findViewById(R.id.load_lottie);
        rv_archivos = findViewById(R.id.rv_archivos);
        btn_adjuntar = findViewById(R.id.btn_adjuntar);

        lbl_fecha.setText(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        // Priority 1, 2 or 3, the values AdapterTareas colours.
        ArrayAdapter<String> adapterP = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"1", "2", "3"});
        adapterP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_prioridad.setAdapter(adapterP);

        rv_archivos.setLayoutManager(new LinearLayoutManager(this));
        // The files are not recorded yet, so their rows have no delete.
        adapterArchivos = new AdapterTareasArchivos(archivosList, this, apiInterface, storage, 1);
        rv_archivos.setAdapter(adapterArchivos);

        if (tipoTarea == 1) {
            ll_asignar.setVisibility(View.VISIBLE);
            adapterT = new ArrayAdapter<Tecnico>(this, android.R.layout.simple_spinner_item, tecnicoList);
            cargarTecnico();
        }

        btn_adjuntar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Seleccionar archivo"), PICK_FILE_REQUEST);
            }
        });
    }

    //para cargar la lista de los tecnicos en el spinner de personal
    public void cargarTecnico() {
        Call<List<Tecnico>> call = apiInterface.getTecnico();
        call.enqueue(new Callback<List<Tecnico>>() {
            @Override
            public void onResponse(Call<List<Tecnico>> call, Response<List<Tecnico>> response) {
                loginArrayList.clear();
                tecnicoList.clear();
                for (Tecnico tecnico : response.body()) {
                    loginArrayList.add(tecnico.getLogin());
                    tecnicoList.add(new Tecnico(tecnico.getName()));
                }
                adapterT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_personal.setAdapter(adapterT);
            }

            @Override
            public void onFailure(Call<List<Tecnico>> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            dialogoArchivo(data.getData());
        }
    }

    /**
     * Shows the picked file's name; Adjuntar uploads it.
     */
    public void dialogoArchivo(Uri filePath) {
        String narchivo = filePath.getLastPathSegment();
        Cursor cursor = getContentResolver().query(filePath, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) narchivo = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            cursor.close();
        }
        final String nombre = narchivo;

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogo_adjuntar_archivo);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView lbl_narchivo = dialog.findViewById(R.id.lbl_narchivo);
        MaterialButton btn_aceptar = dialog.findViewById(R.id.btn_aceptar);
        MaterialButton btn_cancelar = dialog.findViewById(R.id.btn_cancelar);
        lbl_narchivo.setText(nombre);

        btn_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        final StorageReference ref = storage.getReference().child("archivos/" + narchivo);
        UploadTask uploadTask = ref.putFile(file);
        uploadTask.continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
            @Override
            public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                if (!task.isSuccessful()) {
                    throw task.getException();
                }
                return ref.getDownloadUrl();
            }
        }).addOnCompleteListener(new OnCompleteListener<Uri>() {
            @Override
            public void onComplete(@NonNull Task<Uri> task) {
                ocultarCarga();
                if (task.isSuccessful()) {
                    TareasArchivos archivo = new TareasArchivos();
                    archivo.setNarchivo(narchivo);
                    archivo.setEnlace(task.getResult().toString());
                    archivosList.add(archivo);
                    adapterArchivos.notifyItemInserted(archivosList.size() - 1);
                    ll_narchivo.setVisibility(View.VISIBLE);
                } else {
                    Log.e(TAG, "onComplete: ", task.getException());
                    Toast.makeText(NuevaTareaActivity.this, "No se pudo subir el archivo", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tarea, menu);
        return super.onCreateOptionsMenu(menu);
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
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * The task belongs to login (oneself, or the colleague chosen) and is assigned by the signed-in
     * user; its archivo/narchivo are those of the first file attached.
     */
    private void guardarTarea(String titulo, String detalle) {
        String login = tipoTarea == 1 ? loginArrayList.get(sp_personal.getSelectedItemPosition()) : loginTecnico;
        int prioridad = sp_prioridad.getSelectedItemPosition() + 1;
        String archivo = archivosList.isEmpty() ? "" : archivosList.get(0).getEnlace();
        String narchivo = archivosList.isEmpty() ? "" : archivosList.get(0).getNarchivo();
        mostrarCarga("Guardando tarea...");
        Call<TareasBase> call = apiInterface.insertTarea(login, titulo, detalle, 0, archivo, narchivo,
                loginTecnico, prioridad, idtcategoria, idtcatasignada);
        call.enqueue(new Callback<TareasBase>() {
            @Override
            public void onResponse(Call<TareasBase> call, Response<TareasBase> response) {
                int idtarea = response.body() != null ? response.body().getIdtarea() : 0;
                if (idtarea > 0) {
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
                guardarArchivos(idtarea, i + 1);
            }

            @Override
            public void onFailure(Call<TareasArchivos> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                Toast.makeText(NuevaTareaActivity.this, "No se pudo guardar el archivo", Toast.LENGTH_SHORT).show();
                guardarArchivos(idtarea, i + 1);
            }
        });
    }

    private void mostrarCarga(String mensaje) {
        lbl_load.setText(mensaje);
        lbl_load.setVisibility(View.VISIBLE);
        load_lottie.setVisibility(View.VISIBLE);
    }

    private void ocultarCarga() {
        lbl_load.setVisibility(View.GONE);
        load_lottie.setVisibility(View.GONE);
    }
}
