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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits a task opened from a list row. Saving sends tipoTarea as tipo, which moves the task on
 * (pending to in process, in process to finished). Files attached here are uploaded to Storage at
 * archivos/<name> and recorded at once under the task.
 */
public class EditarTareaActivity extends AppCompatActivity {

    private static final String TAG = "EditarTareaActivity";
    private static final int PICK_FILE_REQUEST = 1;
    TextInputEditText txt_titulo, txt_detalle, txt_observacion;
    TextView lbl_fecha;
    Spinner sp_prioridad;
    LinearLayout ll_narchivo;
    RecyclerView rv_archivos;
    MaterialButton btn_adjuntar;
    ApiInterface apiInterface;
    FirebaseStorage storage;
    List<TareasArchivos> archivosList = new ArrayList<>();
    String BASE_URL, archivo;
    int idtarea, tipoTarea, imagenElimina;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editar_tarea);

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Tarea");

        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        BASE_URL = prefs.getString("rutaServidor", "");
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);
        storage = FirebaseStorage.getInstance();

        txt_titulo = findViewById(R.id.txt_titulo);
        txt_detalle = findViewById(R.id.txt_detalle);
        txt_observacion = findViewById(R.id.txt_observacion);
        lbl_fecha = findViewById(R.id.lbl_fecha);
        sp_prioridad = findViewById(R.id.sp_prioridad);
        ll_narchivo = findViewById(R.id.ll_narchivo);
        rv_archivos = findViewById(R.id.rv_archivos);
        btn_adjuntar = findViewById(R.id.btn_adjuntar);

        // TareasDrawerActivity puts idtarea as a String, the other lists as an int.
        idtarea = Integer.parseInt(String.valueOf(getIntent().getExtras().get("idtarea")));
        tipoTarea = getIntent().getIntExtra("tipoTarea", 0);
        imagenElimina = getIntent().getIntExtra("imagenElimina", 0);
        archivo = getIntent().getStringExtra("archivo");
        txt_titulo.setText(getIntent().getStringExtra("titulo"));
        txt_detalle.setText(getIntent().getStringExtra("detalle"));
        txt_observacion.setText(getIntent().getStringExtra("observaciones"));
        lbl_fecha.setText(getIntent().getStringExtra("fecha"));

        ArrayAdapter<String> adapterP = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"1", "2", "3"});
        adapterP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_prioridad.setAdapter(adapterP);
        int prioridad = (int) getIntent().getDoubleExtra("prioridad", 3);
        sp_prioridad.setSelection(Math.max(0, Math.min(2, prioridad - 1)));

        rv_archivos.setLayoutManager(new LinearLayoutManager(this));
        cargarArchivos();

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

    public void cargarArchivos() {
        Call<List<TareasArchivos>> call = apiInterface.getTareasArchivos(idtarea);
        call.enqueue(new Callback<List<TareasArchivos>>() {
            @Override
            public void onResponse(Call<List<TareasArchivos>> call, Response<List<TareasArchivos>> response) {
                archivosList.clear();
                archivosList.addAll(response.body());
                rv_archivos.setAdapter(new AdapterTareasArchivos(archivosList, EditarTareaActivity.this, apiInterface, storage, imagenElimina));
                ll_narchivo.setVisibility(archivosList.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<List<TareasArchivos>> call, Throwable t) {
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
                if (task.isSuccessful()) {
                    String enlace = task.getResult().toString();
                    if (TextUtils.isEmpty(archivo)) archivo = enlace;
                    agregarArchivo(narchivo, enlace);
                } else {
                    Log.e(TAG, "onComplete: ", task.getException());
                    Toast.makeText(EditarTareaActivity.this, "No se pudo subir el archivo", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void agregarArchivo(String narchivo, String enlace) {
        Call<TareasArchivos> call = apiInterface.insertArchivo(idtarea, narchivo, enlace);
        call.enqueue(new Callback<TareasArchivos>() {
            @Override
            public void onResponse(Call<TareasArchivos> call, Response<TareasArchivos> response) {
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tarea, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_guardar) {
            actualizarTarea();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void actualizarTarea() {
        Call<TareasBase> call = apiInterface.updateTarea(idtarea, txt_observacion.getText().toString().trim(),
                txt_titulo.getText().toString().trim(), txt_detalle.getText().toString().trim(),
                sp_prioridad.getSelectedItemPosition() + 1, archivo, tipoTarea);
        call.enqueue(new Callback<TareasBase>() {
            @Override
            public void onResponse(Call<TareasBase> call, Response<TareasBase> response) {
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
