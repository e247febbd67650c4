package ec.compumax.soportetecnico;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import ec.compumax.soportetecnico.Recycler.AdapterMensajesChat;
import ec.compumax.soportetecnico.Recycler.DataMensajesChat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the chat screens share: the bar that sends a text, an image or a file (each shown first in
 * dialogo_cargar_archivo) and a voice note recorded in dialogo_grabar_audio. Attachments are
 * uploaded to Storage under chat/ and their link goes in the message under the field name
 * DataMensajesChat uses. Each screen saves the message in its own collection (guardarMensaje).
 */
public abstract class ChatBaseActivity extends AppCompatActivity {
    private static final String TAG = "ChatBaseActivity";
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    FirebaseStorage storage = FirebaseStorage.getInstance();
    RecyclerView rv_chat;
    EditText txt_mensaje;
    ImageButton btn_enviar;
    ImageView img_imagen, img_archivo;
    MaterialButton btn_audio;
    LottieAnimationView lottie_enviar;
    List<DataMensajesChat> dataMensajesChatList = new ArrayList<>();
    ListenerRegistration listenerRegistration;
    String loginTecnico, nloginTecnico;
    MediaRecorder mediaRecorder;
    MediaPlayer mediaPlayer;
    String rutaAudio;
    int PICK_IMAGE_REQUEST = 111;
    int PICK_FILE_REQUEST = 222;
    int MY_PERMISSIONS_REQUEST_AUDIO = 333;

    /**
     * Saves a message: datos already holds mensaje, fecha and the attachment, if any.
     */
    abstract void guardarMensaje(Map<String, Object> datos);

    /**
     * Called by each screen after setContentView.
     */
    void iniciarChat() {
        SharedPreferences preferences = getSharedPreferences("Preferences", MODE_PRIVATE);
        loginTecnico = preferences.getString("loginTecnico", "");
        nloginTecnico = preferences.getString("nloginTecnico", "");
        rutaAudio = getCacheDir() + File.separator + "nota_de_voz.3gp";

        rv_chat = findViewById(R.id.rv_chat);
        txt_mensaje = findViewById(R.id.txt_mensaje);
        btn_enviar = findViewById(R.id.btn_enviar);
        img_imagen = findViewById(R.id.img_imagen);
        img_archivo = findViewById(R.id.img_archivo);
        btn_audio = findViewById(R.id.btn_audio);
        lottie_enviar = findViewById(R.id.lottie_enviar);

        // The newest message is at the bottom, so the list starts from the end.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setStackFromEnd(true);
        rv_chat.setLayoutManager(linearLayoutManager);

        btn_enviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mensaje = txt_mensaje.getText().toString().trim();
                if (!mensaje.isEmpty()) {
                    txt_mensaje.setText("");
                    enviarMensaje(mensaje, null, null, null);
                }
            }
        });

        img_imagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elegirArchivo("image/*", "Seleccionar Imagen", PICK_IMAGE_REQUEST);
            }
        });

        img_archivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elegirArchivo("*/*", "Seleccionar Archivo", PICK_FILE_REQUEST);
            }
        });

        btn_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(ChatBaseActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ChatBaseActivity.this, new String[]{Manifest.permission.RECORD_AUDIO},
                            MY_PERMISSIONS_REQUEST_AUDIO);
                } else {
                    dialogoGrabarAudio();
                }
            }
        });
    }

    /**
     * Keeps on screen the messages of query exchanged between yo and otro. AdapterMensajesChat
     * marks them read and deletes them in coleccion.
     */
    void mostrarConversacion(Query query, final String coleccion, final String yo, final String otro) {
        listenerRegistration = query.addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                if (error != null) {
                    Log.w(TAG, "Listen failed.", error);
                    return;
                }
                dataMensajesChatList.clear();
                for (QueryDocumentSnapshot doc : value) {
                    String sender = doc.getString("sender");
                    String receiver = doc.getString("receiver");
                    if ((yo.equals(sender) && otro.equals(receiver)) || (otro.equals(sender) && yo.equals(receiver))) {
                        dataMensajesChatList.add(leerMensaje(doc));
                    }
                }
                rv_chat.setAdapter(new AdapterMensajesChat(ChatBaseActivity.this, dataMensajesChatList, yo, coleccion));
            }
        });
    }

    /**
     * A message document as the chat adapters read it.
     */
    DataMensajesChat leerMensaje(QueryDocumentSnapshot doc) {
        DataMensajesChat dataMensajesChat = new DataMensajesChat(doc.getString("sender"), doc.getString("receiver"), doc.getString("mensaje"), null);
        dataMensajesChat.setIdMensaje(doc.getId());
        dataMensajesChat.setNsender(doc.getString("nsender"));
        dataMensajesChat.setTiempo(doc.getDate("fecha"));
        dataMensajesChat.setEstado(doc.getDouble("estado"));
        dataMensajesChat.setBorrado(doc.getDouble("borrado"));
        dataMensajesChat.setImgAdjunto(doc.getString("imgAdjunto"));
        dataMensajesChat.setArchivoAdjunto(doc.getString("archivoAdjunto"));
        dataMensajesChat.setNarchivoAdjunto(doc.getString("narchivoAdjunto"));
        dataMensajesChat.setAudioAdjunto(doc.getString("audioAdjunto"));
        dataMensajesChat.setVistoArrayList((ArrayList<String>) doc.get("visto"));
        return dataMensajesChat;
    }

    /**
     * Sends mensaje; with an archivo, it is uploaded first and its link saved under campo.
     */
    void enviarMensaje(String mensaje, final String campo, Uri archivo, final String narchivo) {
        final Map<String, Object> datos = new HashMap<>();
        datos.put("mensaje", mensaje);
        datos.put("fecha", new Date());
        if (archivo == null) {
            guardarMensaje(datos);
            return;
        }

        lottie_enviar.setVisibility(View.VISIBLE);
        lottie_enviar.playAnimation();
        SimpleDateFormat fecha_hora = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        final StorageReference ref = storage.getReference().child("chat/" + fecha_hora.format(new Date()) + "_" + narchivo);
        ref.putFile(archivo).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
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
                lottie_enviar.cancelAnimation();
                lottie_enviar.setVisibility(View.GONE);
                if (task.isSuccessful()) {
                    datos.put(campo, task.getResult().toString());
                    datos.put("narchivoAdjunto", narchivo);
                    guardarMensaje(datos);
                } else {
                    Toast.makeText(ChatBaseActivity.this, "No se pudo enviar el archivo", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    void elegirArchivo(String tipo, String titulo, int requestCode) {
        Intent intent = new Intent();
        intent.setType(tipo);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, titulo), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            if (requestCode == PICK_IMAGE_REQUEST) {
                dialogoCargarArchivo(data.getData(), "imgAdjunto");
            } else if (requestCode == PICK_FILE_REQUEST) {
                dialogoCargarArchivo(data.getData(), "archivoAdjunto");
            }
        }
    }

    /**
     * Shows the picked image or file with a box for a message, and sends it on Enviar.
     */
    public void dialogoCargarArchivo(final Uri uri, final String campo) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogo_cargar_archivo);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView img_imagen = dialog.findViewById(R.id.img_imagen);
        LinearLayout ll_archivo = dialog.findViewById(R.id.ll_archivo);
        TextView lbl_narchivo = dialog.findViewById(R.id.lbl_narchivo);
        final EditText txt_mensaje = dialog.findViewById(R.id.txt_mensaje);
        MaterialButton btn_enviar = dialog.findViewById(R.id.btn_enviar);
        MaterialButton btn_cancelar = dialog.findViewById(R.id.btn_cancelar);

        final String narchivo = nombreArchivo(uri);
        if (campo.equals("imgAdjunto")) {
            img_imagen.setVisibility(View.VISIBLE);
            Glide.with(this).load(uri).centerCrop().into(img_imagen);
        } else {
            ll_archivo.setVisibility(View.VISIBLE);
            lbl_narchivo.setText(narchivo);
        }

        btn_enviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarMensaje(txt_mensaje.getText().toString().trim(), campo, uri, narchivo);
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

    /**
     * The name the picker gives the file, or the last part of its path.
     */
    String nombreArchivo(Uri uri) {
        String nombre = uri.getLastPathSegment();
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                nombre = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
            cursor.close();
        }
        return nombre;
    }

    /**
     * Records a voice note to rutaAudio (Grabar, Parar), plays it back (Escuchar) and sends it.
     */
    public void dialogoGrabarAudio() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogo_grabar_audio);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final MaterialButton btn_grabar = dialog.findViewById(R.id.btn_grabar);
        final MaterialButton btn_parar = dialog.findViewById(R.id.btn_parar);
        final MaterialButton btn_reproducir = dialog.findViewById(R.id.btn_reproducir);
        final ImageButton btn_enviarAudio = dialog.findViewById(R.id.btn_enviarAudio);
        final LottieAnimationView lottie_audio = dialog.findViewById(R.id.lottie_audio);

        btn_grabar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                mediaRecorder.setOutputFile(rutaAudio);
                try {
                    mediaRecorder.prepare();
                } catch (IOException e) {
                    Log.e(TAG, "dialogoGrabarAudio: ", e);
                }
                mediaRecorder.start();
                lottie_audio.playAnimation();
                btn_grabar.setEnabled(false);
                btn_parar.setEnabled(true);
                btn_reproducir.setEnabled(false);
                btn_enviarAudio.setEnabled(false);
            }
        });

        btn_parar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pararGrabacion();
                lottie_audio.cancelAnimation();
                btn_grabar.setEnabled(true);
                btn_parar.setEnabled(false);
                btn_reproducir.setEnabled(true);
                btn_enviarAudio.setEnabled(true);
            }
        });

        btn_reproducir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(rutaAudio);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    Log.e(TAG, "dialogoGrabarAudio: ", e);
                }
            }
        });

        btn_enviarAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarMensaje("Nota de voz", "audioAdjunto", Uri.fromFile(new File(rutaAudio)), "nota_de_voz.3gp");
                dialog.dismiss();
            }
        });

        // Closing the dialog while recording stops the recorder.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                pararGrabacion();
            }
        });
        dialog.show();
    }

    void pararGrabacion() {
        if (mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_AUDIO && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialogoGrabarAudio();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
