package ec.compumax.soportetecnico;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Names a new group, gives it a photo and creates it with the colleagues chosen in
 * NuevoGrupoActivity plus the creator, who becomes its admin. Then the group's chat opens.
 */
public class CrearGrupoActivity extends AppCompatActivity {
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    FirebaseStorage storage = FirebaseStorage.getInstance();
    EditText txt_ngrupo;
    ImageView img_grupo;
    ProgressBar pb_cargar;
    MaterialButton btn_crear;
    ArrayList<String> usuarioGrupo, nusuarioGrupo;
    String loginTecnico;
    String urlFoto = "";
    int PICK_IMAGE_REQUEST = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crear_grupo);
        SharedPreferences preferences = getSharedPreferences("Preferences", MODE_PRIVATE);
        loginTecnico = preferences.getString("loginTecnico", "");
        usuarioGrupo = getIntent().getStringArrayListExtra("usuarioGrupo");
        nusuarioGrupo = getIntent().getStringArrayListExtra("nusuarioGrupo");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setSubtitle(TextUtils.join(", ", nusuarioGrupo));

        txt_ngrupo = findViewById(R.id.txt_ngrupo);
        img_grupo = findViewById(R.id.img_grupo);
        pb_cargar = findViewById(R.id.pb_cargar);
        btn_crear = findViewById(R.id.btn_crear);

        img_grupo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Seleccionar Imagen"), PICK_IMAGE_REQUEST);
            }
        });

        btn_crear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crearGrupo();
            }
        });
    }

    private void crearGrupo() {
        final String ngrupo = txt_ngrupo.getText().toString().trim();
        if (ngrupo.isEmpty()) {
            txt_ngrupo.setError("Ingrese el nombre del grupo");
            return;
        }
        ArrayList<String> participantes = new ArrayList<>(usuarioGrupo);
        participantes.add(loginTecnico);
        ArrayList<String> admin = new ArrayList<>();
        admin.add(loginTecnico);

        Map<String, Object> data = new HashMap<>();
        data.put("nombre", ngrupo);
        data.put("foto", urlFoto);
        data.put("participantes", participantes);
        data.put("admin", admin);
        data.put("activo", 1);
        btn_crear.setEnabled(false);
        db.collection("grupo_chat_compumax").add(data).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
            @Override
            public void onSuccess(DocumentReference documentReference) {
                Intent intent = new Intent(CrearGrupoActivity.this, ChatGrupoActivity.class);
                intent.putExtra("idgrupo", documentReference.getId());
                intent.putExtra("ngrupo", ngrupo);
                intent.putExtra("fotoGrupo", urlFoto);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            Glide.with(this).load(data.getData()).centerCrop().circleCrop()
                    .placeholder(R.drawable.grupo_icono).into(img_grupo);
            subirFoto(data.getData());
        }
    }

    /**
     * Uploads the photo under grupos/, as DetalleGrupoActivity does; urlFoto gets its link.
     */
    public void subirFoto(Uri file) {
        pb_cargar.setVisibility(View.VISIBLE);
        SimpleDateFormat fecha_hora = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        final StorageReference ref = storage.getReference().child("grupos/" + fecha_hora.format(new Date()));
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
                pb_cargar.setVisibility(View.GONE);
                urlFoto = task.isSuccessful() ? task.getResult().toString() : "";
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
