/*
 * The group id and name come from the intent. onStart refreshes the title from the group document
 * and listens to the group's mensajes subcollection ordered by fecha. Unlike the one-to-one
 * screens, no sender or receiver filter is applied, so each message in the subcollection is shown.
 * Sending uses the base enviarMensaje, which ends in guardarMensaje here and adds sender, nsender
 * and an empty visto list. The details menu item loads the group, then the whole of
 * personal_compumax, and builds parallel member lists for DetalleGrupoActivity.
 */
package ec.compumax.soportetecnico;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import ec.compumax.soportetecnico.Recycler.AdapterMensajesChatGrupo;

import java.util.ArrayList;
import java.util.Map;

/**
 * Chat of the group idgrupo, kept in grupo_chat_compumax/{idgrupo}/mensajes. Its menu opens the
 * group's details.
 */
public class ChatGrupoActivity extends ChatBaseActivity {
    private static final String TAG = "ChatGrupoActivity";
    /**
     * idgrupo is needed by every path built here. The title and the details screen use ngrupo.
     */
    String idgrupo, ngrupo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_grupo);
        idgrupo = getIntent().getStringExtra("idgrupo");
        ngrupo = getIntent().getStringExtra("ngrupo");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(ngrupo);
        iniciarChat();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The name is read again: a caller may not give it, and the group may have been renamed.
        db.collection("grupo_chat_compumax").document(idgrupo).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot grupo) {
                // If the document has no nombre, the title becomes null.
                ngrupo = grupo.getString("nombre");
                getSupportActionBar().setTitle(ngrupo);
            }
        });

        // The registration is kept in the inherited field, so the base onStop removes this
        // listener too.
        listenerRegistration = db.collection("grupo_chat_compumax").document(idgrupo).collection("mensajes").orderBy("fecha")
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        if (error != null) {
                            Log.w(TAG, "Listen failed.", error);
                            return;
                        }
                        // Each snapshot rebuilds the full list from every document of the
                        // subcollection.
                        dataMensajesChatList.clear();
                        for (QueryDocumentSnapshot doc : value) {
                            dataMensajesChatList.add(leerMensaje(doc));
                        }
                        // The group adapter is given the technician's login and name and the group
                        // id, instead of a collection name as in the one-to-one chats.
                        rv_chat.setAdapter(new AdapterMensajesChatGrupo(ChatGrupoActivity.this, dataMensajesChatList, loginTecnico, idgrupo, nloginTecnico));
                    }
                });
    }

    @Override
    void guardarMensaje(Map<String, Object> datos) {
        datos.put("sender", loginTecnico);
        datos.put("nsender", nloginTecnico);
        // visto starts as an empty list, which leerMensaje later reads back into vistoArrayList.
        datos.put("visto", new ArrayList<String>());
        // No receiver is stored, because each member reads the same subcollection.
        db.collection("grupo_chat_compumax").document(idgrupo).collection("mensajes").add(datos);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat_grupo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_detalle is handled here. Other items, such as Up, go to the base class.
        if (item.getItemId() == R.id.action_detalle) {
            abrirDetalle();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens DetalleGrupoActivity with the members' names, usuarios, cargos and photos as lists of
     * the same length, read from the group and personal_compumax.
     */
    private void abrirDetalle() {
        db.collection("grupo_chat_compumax").document(idgrupo).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(final DocumentSnapshot grupo) {
                // Both lists are read again from the group document, so the details show current
                // members and admins.
                final ArrayList<String> participantes = (ArrayList<String>) grupo.get("participantes");
                final ArrayList<String> admin = (ArrayList<String>) grupo.get("admin");
                // The whole personal collection is fetched and filtered on the device by
                // participantes.
                db.collection("personal_compumax").get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot personal) {
                        ArrayList<String> nparticipantesArrayList = new ArrayList<>();
                        ArrayList<String> participantesArrayList = new ArrayList<>();
                        ArrayList<String> cargoArrayList = new ArrayList<>();
                        ArrayList<String> imagenArrayList = new ArrayList<>();
                        // The four lists grow together, one entry for each matching personal
                        // document, in the collection's order. A participant with no personal
                        // document is left out, so the lists can be shorter than participantes.
                        for (QueryDocumentSnapshot doc : personal) {
                            if (participantes.contains(doc.getString("usuario"))) {
                                nparticipantesArrayList.add(doc.getString("npersonal"));
                                participantesArrayList.add(doc.getString("usuario"));
                                cargoArrayList.add(doc.getString("cargo"));
                                imagenArrayList.add(doc.getString("foto"));
                            }
                        }
                        String foto = grupo.getString("foto");
                        Intent intent = new Intent(ChatGrupoActivity.this, DetalleGrupoActivity.class);
                        intent.putStringArrayListExtra("nparticipantes", nparticipantesArrayList);
                        intent.putStringArrayListExtra("participantes", participantesArrayList);
                        intent.putStringArrayListExtra("cargo", cargoArrayList);
                        intent.putStringArrayListExtra("imagen", imagenArrayList);
                        intent.putExtra("ngrupo", grupo.getString("nombre"));
                        // A missing photo is sent as an empty string instead of null.
                        intent.putExtra("fotoGrupo", foto != null ? foto : "");
                        intent.putExtra("idgrupo", idgrupo);
                        // esAdmin is 1 when the signed-in login appears in admin. For example,
                        // with admin ["t01"] and loginTecnico "t01" it is 1, while a missing admin
                        // field gives 0.
                        intent.putExtra("esAdmin", admin != null && admin.contains(loginTecnico) ? 1 : 0);
                        startActivity(intent);
                    }
                });
            }
        });
    }
}
