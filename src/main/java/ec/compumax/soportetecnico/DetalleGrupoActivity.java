/*
 * Shows a chat group's details: the header photo and title, the member list, and, for
 * administrators, menu actions to add members or retire the group. Member data arrive as four
 * parallel string lists in the launching Intent; they are zipped into Personal objects in
 * personalList and handed to AdapterPersonalDetalle. Editing runs through a dialog. Tapping its
 * image opens a picker, onActivityResult shows the choice, and subirFoto uploads it to Firebase
 * Storage, keeping the download URL in urlFoto. Guardar then writes the name and URL to the
 * group's Firestore document through cambiarTitulo. The dialog must be open before subirFoto runs,
 * because the progress bar and Guardar button it uses are bound there.
 */
package ec.compumax.soportetecnico;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import ec.compumax.soportetecnico.retrofit.AdapterPersonalDetalle;
import ec.compumax.soportetecnico.retrofit.Personal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetalleGrupoActivity extends AppCompatActivity implements View.OnClickListener {

    MaterialToolbar materialToolbar;
    /**
     * Firestore handle used by both eliminarGrupo and cambiarTitulo; both write to the document
     * idgrupo in grupo_chat_compumax.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    int RecyclerViewClickedItemPOS;
    View ChildView;
    /**
     * Parallel lists: entry i of each of the four belongs to the same member. onCreate replaces
     * these initial empty lists with the ones from the Intent.
     */
    ArrayList<String> nparticipantesArrayList=new ArrayList<>();
    ArrayList<String> participantesArrayList=new ArrayList<>();
    ArrayList<String> cargoArrayList=new ArrayList<>();
    ArrayList<String> imagenArrayList=new ArrayList<>();
    /**
     * fotoGrupo and ngrupo start from the Intent and are replaced after a successful
     * cambiarTitulo, so later dialogs and the add-member Intent see the saved values.
     */
    String fotoGrupo,ngrupo,idgrupo;
    List<Personal> personalList;
    /**
     * 1 marks an administrator. Any other value, including the default 0 when the extra is absent,
     * hides the add and delete actions.
     */
    int esAdmin;
    RecyclerView rv_participantes;
    AdapterPersonalDetalle adapterPersonal;
    /**
     * Login of the current technician from SharedPreferences, passed to the member adapter
     * together with idgrupo.
     */
    String loginTecnico;
    //imagen del grupo y del dialogo de edicion
    ImageView img_grupo,img_grupoEdit;
    /**
     * Bound from the edit dialog in dialogoEditar, not from the activity layout. subirFoto uses
     * them, so it needs a dialog opened first.
     */
    ProgressBar progressBar;
    MaterialButton btn_guardar;

    //editar foto
    int PICK_IMAGE_REQUEST=111;
    FirebaseStorage storage=FirebaseStorage.getInstance();
    /**
     * Photo URL that Guardar sends. It starts as the group's current photo, so saving without
     * picking a new image keeps that photo.
     */
    String urlFoto="";
    Uri filePath;
    private static final String TAG = "DetalleGrupoActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_grupo);
        materialToolbar=findViewById(R.id.toolbar_detalle);
        setSupportActionBar(materialToolbar);
        materialToolbar.setNavigationOnClickListener(this);

        nparticipantesArrayList=getIntent().getStringArrayListExtra("nparticipantes");
        participantesArrayList=getIntent().getStringArrayListExtra("participantes");
        cargoArrayList=getIntent().getStringArrayListExtra("cargo");
        imagenArrayList=getIntent().getStringArrayListExtra("imagen");
        ngrupo=getIntent().getStringExtra("ngrupo");
        fotoGrupo=getIntent().getStringExtra("fotoGrupo");
        idgrupo=getIntent().getStringExtra("idgrupo");
        esAdmin=getIntent().getIntExtra("esAdmin",0);
        urlFoto=fotoGrupo;
        SharedPreferences sharedPreferences = getSharedPreferences("Preferences", MODE_PRIVATE);
        loginTecnico = sharedPreferences.getString("loginTecnico", "");//devuelve el valor guardado y si no existe devuelve vacío "".
        personalList=new ArrayList<>();
        getSupportActionBar().setTitle(ngrupo);
        rv_participantes=findViewById(R.id.rv_participantes);
        img_grupo=findViewById(R.id.img_grupo);

        // The list's size does not depend on its contents, which lets RecyclerView skip some
        // layout passes.
        rv_participantes.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        rv_participantes.setLayoutManager(linearLayoutManager);


        // The placeholder icon shows while the group photo loads.
        Glide.with(this).load(fotoGrupo).centerCrop()
                .placeholder(R.drawable.grupo_icono).into(img_grupo);


        mostrarParticipantes();
    }

    /**
     * Builds one Personal per index of nparticipantesArrayList, reading the same index from the
     * other three lists, so each of those must be at least as long. For example, two names with
     * two roles, two images and two users give two rows. The adapter receives personalList itself,
     * the same list onOptionsItemSelected later reads for the current members.
     */
    private void mostrarParticipantes() {

        for(int i=0;i<nparticipantesArrayList.size();i++){
            Personal personal=new Personal();
            personal.setNpersonal(nparticipantesArrayList.get(i));
            personal.setCargo(cargoArrayList.get(i));
            personal.setImagen(imagenArrayList.get(i));
            personal.setUsuario(participantesArrayList.get(i));
            personalList.add(personal);
        }

        adapterPersonal=new AdapterPersonalDetalle(personalList,this,idgrupo,loginTecnico);
        rv_participantes.setAdapter(adapterPersonal);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detalle_grupo,menu);

        MenuItem itemAnadir=menu.findItem(R.id.action_anadir);
        MenuItem itemEliminar=menu.findItem(R.id.action_eliminar);
        // Only the add and delete entries are hidden; edit stays available to every member.
        if (esAdmin!=1){
            itemAnadir.setVisible(false);
            itemEliminar.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        if(id==R.id.action_editar){
            // Opens the edit dialog prefilled with the current name, which is the saved one after
            // an earlier successful edit.
            dialogoEditar(ngrupo);
            return true;
        }
        if (id==R.id.action_anadir){
            Intent intent=new Intent(this,NuevoParticipanteActivity.class);
            // The current members: a removal in this visit has left personalList.
            ArrayList<String> participantes=new ArrayList<>();
            for(Personal personal: personalList) participantes.add(personal.getUsuario());
            intent.putStringArrayListExtra("participantes",participantes);
            intent.putExtra("idgrupo",idgrupo);
            intent.putExtra("ngrupo",ngrupo);
            intent.putExtra("fotoGrupo",fotoGrupo);
            startActivity(intent);
            return true;
        }
        if (id==R.id.action_eliminar){
            eliminarGrupo(idgrupo);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //Eliminar Grupo
    private void eliminarGrupo(String idgrupo) {
        // Retires the group by setting its activo field to 0; the document itself is kept. On
        // success the app returns to InternoActivity. On failure a toast shows and this screen
        // stays open.
        db.collection("grupo_chat_compumax").document(idgrupo).update("activo",0)
            .addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Toast.makeText(DetalleGrupoActivity.this, "Grupo eliminado", Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(DetalleGrupoActivity.this,InternoActivity.class);
                    //Elimina todos los historiales del top, es decir, despues de InternoActivity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Toast.makeText(DetalleGrupoActivity.this, "No se puede eliminar", Toast.LENGTH_SHORT).show();

                }
            });


    }

    //Editar grupo------------------------------------------------------------------------------------------
    public void dialogoEditar(String ngrupo) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable: Back and outside touches do not close it, so it ends only through
        // Guardar or Cancelar.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogo_editar_grupo);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //                                                    Inicialización de componentes del dialogo
        final TextView txt_ngrupo = dialog.findViewById(R.id.txt_ngrupo);
        txt_ngrupo.setText(ngrupo);
        // Kept in a field because onActivityResult, outside this method, draws the picked image
        // into it.
        img_grupoEdit = dialog.findViewById(R.id.img_grupo);
        progressBar=dialog.findViewById(R.id.pb_cargar);
        btn_guardar=dialog.findViewById(R.id.btn_guardar);
        MaterialButton btn_cancelar=dialog.findViewById(R.id.btn_cancelar);

        Glide.with(this).load(fotoGrupo).centerCrop().circleCrop()
                .placeholder(R.drawable.grupo_icono).into(img_grupoEdit);

        btn_guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // urlFoto holds the current URL or a new download URL. Guardar is disabled while an
                // upload runs, so the new URL is not missed.
                String ntitulo=txt_ngrupo.getText().toString().trim();
                cambiarTitulo(idgrupo,ntitulo,urlFoto);
                // The dialog closes at once; the toolbar and header change only when the Firestore
                // write succeeds.
                dialog.dismiss();
            }
        });

        btn_cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        img_grupoEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The chooser lets the user pick any app that returns an image; the result arrives
                // in onActivityResult tagged with PICK_IMAGE_REQUEST.
                startActivityForResult(Intent.createChooser(intent,"Seleccionar Imagen"), PICK_IMAGE_REQUEST);
            }
        });

        //                                      FIN DE INICIAR COMPONENTES DEL DIALOGO
        //                                          Mostrar dialogo (FINAL)
        dialog.show();
    }


    //-------------------------------------------------------------------------------------------------------------------------------
    //INTERFAZ PARA CAMBIAR EL TITULO DEL GRUPO
    private void cambiarTitulo(String idgrupo, String ntitulo,String foto) {
        //colleccion de bases, doc enlazar documento o todo el documento
        //xq a veces podemos cambiar solo ciertas caracteristicas de la BBDD

        Map<String, Object> data = new HashMap<>();
        // update changes just these two fields and keeps the rest of the document; it fails if the
        // document does not exist.
        data.put("nombre", ntitulo);
        data.put("foto", foto);

        db.collection("grupo_chat_compumax").document(idgrupo).update(data).
                addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "onSuccess: titulo cambiado" );
                // Local state follows the saved values only after the write succeeds, so the next
                // dialog and the add-member Intent carry the saved name and photo.
                materialToolbar.setTitle(ntitulo);
                ngrupo=ntitulo;
                fotoGrupo=foto;

                // An empty foto (a group without one) has length 0 and skips the reload, so the
                // header keeps its previous image.
                if (foto.length()>5){
                    Glide.with(DetalleGrupoActivity.this).load(foto).centerCrop().circleCrop()
                            .placeholder(R.drawable.usuario).into(img_grupo);
                }
                Log.e(TAG, "onSuccess: Valores que cambia "+foto +" --- "+ntitulo);
                Log.e(TAG, "onSuccess: titulo de toolbar "+materialToolbar.getTitle().toString());

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful picker result that carries a URI. A cancelled pick leaves
        // urlFoto and the dialog image unchanged.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            filePath = data.getData();
            // The preview updates before the upload starts, and Guardar stays disabled until the
            // upload finishes either way.
            Glide.with(this).load(filePath).centerCrop().circleCrop()
                    .placeholder(R.drawable.usuario).into(img_grupoEdit);
            subirFoto(filePath);
        }
    }

    public void subirFoto(Uri file){
        progressBar.setVisibility(View.VISIBLE);
        btn_guardar.setEnabled(false);

        // The object name under grupos/ is the current local time in this pattern, down to the
        // second.
        SimpleDateFormat fecha_hora=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");//Tipo de formato de fecha/hora.
        String fechaHora= fecha_hora.format(new Date());//Da la horaFecha al sistema
        final StorageReference storageRef = storage.getReference();

        final StorageReference ref = storageRef.child("grupos/"+fechaHora);
        UploadTask uploadTask = ref.putFile(file);

        // Rethrowing the upload's exception fails the chained task, so onComplete sees the upload
        // error. The download URL is requested only after a successful upload.
        uploadTask.continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
            @Override
            public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                if (!task.isSuccessful()) {
                    throw task.getException();
                }

                // Continue with the task to get the download URL
                return ref.getDownloadUrl();
            }

        }).addOnCompleteListener(new OnCompleteListener<Uri>() {
            @Override
            public void onComplete(@NonNull Task<Uri> task) {
                // Guardar is re-enabled on both outcomes, so saving is possible again whether or
                // not the upload worked.
                btn_guardar.setEnabled(true);
                if (task.isSuccessful()) {
                    Uri downloadUri = task.getResult();
                    urlFoto=downloadUri.toString();
                    Log.e(TAG, "onComplete: " + downloadUri.toString());
                    progressBar.setVisibility(View.GONE);

                } else {
                    progressBar.setVisibility(View.GONE);
                    // After a failed upload, a later Guardar keeps the group's current photo.
                    urlFoto=fotoGrupo;


                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The activity is the toolbar's navigation listener, so this handles the navigation icon
        // and acts like Back.
        onBackPressed();
    }
}
