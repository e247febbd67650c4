/*
 * Lists the logged-in technician's internal chats: one row per direct-message partner and one row
 * per active group, both kept live from Firestore. onStart starts a snapshot listener on every
 * direct message, newest first, and keeps only the newest message per partner; each of its
 * snapshots then restarts the group listener, which also decides whether to show the empty-state
 * animation. Each adapter's rows are built in step with parallel id, name and photo lists, so the
 * tap listeners can turn an adapter position into the ids to open. onStop removes both listeners.
 * Launch options 1 and 4 first mark messages as read, then open the direct or group chat screen at
 * once.
 */
package ec.compumax.soportetecnico;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import ec.compumax.soportetecnico.Recycler.AdapterMensajesInterno;
import ec.compumax.soportetecnico.Recycler.DataMensajes;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state is shared between onCreate's tap listeners and the two snapshot callbacks. The
 * callbacks rebuild the lists, and the tap listeners read them by adapter position.
 */
public class InternoActivity extends AppCompatActivity {

    RecyclerView rv_mensajes, rv_grupos;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Partner ids already turned into a row during the current snapshot, used to skip older
     * messages. It is seeded with an empty string, so it is one entry longer than the row lists
     * and is never read by position.
     */
    ArrayList<String> nombrearrayList = new ArrayList<>();
    /**
     * Partner id for each direct row, in the same order as dataMensajesList, so index equals
     * adapter position.
     */
    ArrayList<String> idusuarioarrayList = new ArrayList<>();
    /**
     * Partner display name for each direct row, aligned with idusuarioarrayList.
     */
    ArrayList<String> nusuarioarrayList = new ArrayList<>();
    /**
     * Group document id, name and photo for each group row, all three aligned with
     * dataMensajesListGrupo.
     */
    ArrayList<String> idgrupoarrayList = new ArrayList<>();
    ArrayList<String> ngrupoarrayList = new ArrayList<>();
    ArrayList<String> fotoArrayList = new ArrayList<>();
    List<DataMensajes> dataMensajesList;
    List<DataMensajes> dataMensajesListGrupo;
    AdapterMensajesInterno adapterMensajes;
    AdapterMensajesInterno adapterMensajesGrupo;
    /**
     * Both tap listeners write these two fields. Each listener reads them only inside the same
     * call that wrote them.
     */
    int RecyclerViewClickedItemPOS;
    View ChildView;
    /**
     * Launch mode from the intent, 0 when absent. Value 1 opens a direct chat with varUsuario,
     * value 4 opens group idgrupo, and any other value only shows the list.
     */
    int opcion;
    /**
     * loginTecnico is the logged-in technician's id and filters every query. nloginTecnico is the
     * display name written into a group message's visto array.
     */
    String loginTecnico, nloginTecnico, varUsuario, varNombre, idgrupo, fotoGrupo;
    private static final String TAG = "InternoActivity";
    FloatingActionButton btn_nuevomensaje;

    LottieAnimationView vacio_lottie;
    TextView lbl_vacio;
    /**
     * Handles for the direct-message and group listeners. onStop removes them, and mostrarGrupos
     * removes the old group one before adding a new one.
     */
    ListenerRegistration listenerRegistration, listenerGrupos;


    /**
     * Total of direct rows plus groups. Below 1, the empty-state animation and label are shown.
     */
    int vacio = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interno);


        // A screen without an action bar fails fast here instead of failing later in the title
        // calls.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Chat Interno");
        } else {
            throw new AssertionError();
        }
        // Both login values default to an empty string when nothing is stored, and that string is
        // then used as the id in every filter.
        SharedPreferences prefs = this.getSharedPreferences(
                "Preferences", MODE_PRIVATE);
        loginTecnico = prefs.getString("loginTecnico", "");
        nloginTecnico = prefs.getString("nloginTecnico", "");

        opcion=getIntent().getIntExtra("opcion",0);

        // These extras are read only in the opcion 1 and opcion 4 branches and may be null
        // otherwise.
        varUsuario = getIntent().getStringExtra("varUsuario");
        varNombre = getIntent().getStringExtra("varNombre");

        fotoGrupo = getIntent().getStringExtra("fotoGrupo");
        idgrupo = getIntent().getStringExtra("idgrupo");
        rv_mensajes = findViewById(R.id.rv_mensajes);
        rv_grupos = findViewById(R.id.rv_grupos);
        btn_nuevomensaje = findViewById(R.id.btn_nuevomensaje);
        vacio_lottie = findViewById(R.id.vacio_lottie);
        lbl_vacio = findViewById(R.id.lbl_vacio);
        dataMensajesList = new ArrayList<>();
        dataMensajesListGrupo = new ArrayList<>();
        // Each RecyclerView gets its own LinearLayoutManager, because one manager instance cannot
        // be attached to two views.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManagern = new LinearLayoutManager(this);
        rv_mensajes.setLayoutManager(linearLayoutManager);
        rv_grupos.setLayoutManager(linearLayoutManagern);

        Log.e(TAG, "onCreate: cargo "+loginTecnico );
        // In both shortcut branches the chat screen starts without waiting for the read-marking
        // query. The updates finish in the background, and this list stays underneath, so back
        // returns here.
        if (opcion==1){
            // Mark the messages from the given user as read before opening the chat
            db.collection("mensajes_interno_compumax").orderBy("fecha", Query.Direction.DESCENDING).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                    if (queryDocumentSnapshots != null) {
                        for (final QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                            if (doc.getString("receiver") != null && doc.getString("sender") != null) {

                                if (doc.getString("receiver").equals(loginTecnico) && doc.getString("sender").equals(varUsuario)) {
                                    String idmensaje = doc.getId();
                                    db.collection("mensajes_interno_compumax").document(idmensaje).update("estado", 1);
                                }
                            }

                        }
                    }
                }
            });

            // Both nombre and nreceiver carry the partner's display name to the chat screen.
            Intent intent = new Intent(InternoActivity.this, ChatInternoActivity.class);
            intent.putExtra("usuario", varUsuario);
            intent.putExtra("nombre", varNombre);
            intent.putExtra("nreceiver", varNombre);
            startActivity(intent);
        }else if (opcion==4){
            // Mark the group messages from others as seen before opening the group chat
            db.collection("grupo_chat_compumax").document(idgrupo).collection("mensajes").whereNotEqualTo("sender",loginTecnico).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                    if (queryDocumentSnapshots!=null){
                        for (QueryDocumentSnapshot doc : queryDocumentSnapshots){

                            db.collection("grupo_chat_compumax").document(idgrupo).collection("mensajes").document(doc.getId()).update("visto", FieldValue.arrayUnion(nloginTecnico));
                        }
                    }
                }
            });
            // This path passes only idgrupo and fotoGrupo, while the tap path below also passes
            // ngrupo.
            Intent intent = new Intent(InternoActivity.this, ChatGrupoActivity.class);
            intent.putExtra("idgrupo", idgrupo);
            intent.putExtra("fotoGrupo", fotoGrupo);
            startActivity(intent);
        }


        // Uses interception only to detect a tap. The detector returns true solely on the up event
        // of a single tap, so drags and scrolls never open a chat.
        rv_mensajes.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            final GestureDetector gestureDetector = new GestureDetector(InternoActivity.this, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });


            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {

                // The result is null when the touch lands outside every row, for example below the
                // last one, and then nothing happens.
                ChildView = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (ChildView != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Positions follow the adapter built from dataMensajesList, and the id and
                    // name lists were filled in the same order. Position 2 therefore gives the
                    // third partner's id and name.
                    RecyclerViewClickedItemPOS = Recyclerview.getChildAdapterPosition(ChildView);
                    final String usuario = idusuarioarrayList.get(RecyclerViewClickedItemPOS);
                    final String nombre = nusuarioarrayList.get(RecyclerViewClickedItemPOS);
                    // Repeats the read-marking done for opcion 1, but for the tapped partner,
                    // before opening that conversation.
                    db.collection("mensajes_interno_compumax").orderBy("fecha", Query.Direction.DESCENDING).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                            if (queryDocumentSnapshots != null) {
                                for (final QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                                    if (doc.getString("receiver") != null && doc.getString("sender") != null) {

                                        if (doc.getString("receiver").equals(loginTecnico) && doc.getString("sender").equals(usuario)) {
                                            String idmensaje = doc.getId();
                                            db.collection("mensajes_interno_compumax").document(idmensaje).update("estado", 1);
                                        }
                                    }

                                }
                            }
                        }
                    });


                    Intent intent = new Intent(InternoActivity.this, ChatInternoActivity.class);
                    intent.putExtra("usuario", usuario);
                    intent.putExtra("nombre", nombre);
                    intent.putExtra("nreceiver", nombre);
                    Log.e(TAG, "onInterceptTouchEvent: nombre pasa " + nombre);
                    startActivity(intent);


                }

                // Returning false never claims the gesture, so the RecyclerView keeps scrolling
                // normally even after a tap has opened a chat.
                return false;
            }

            // Never called, because onInterceptTouchEvent always returns false.
            @Override
            public void onTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });



        // The same tap detection as the direct list, but positions index the three group lists
        // filled by mostrarGrupos.
        rv_grupos.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            final GestureDetector gestureDetector = new GestureDetector(InternoActivity.this, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });


            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {

                ChildView = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (ChildView != null && gestureDetector.onTouchEvent(motionEvent)) {
                    RecyclerViewClickedItemPOS = Recyclerview.getChildAdapterPosition(ChildView);
                    // This local idgrupo shadows the field, so the callback below marks messages
                    // in the tapped group, not in the launch group.
                    final String idgrupo = idgrupoarrayList.get(RecyclerViewClickedItemPOS);
                    final String ngrupo = ngrupoarrayList.get(RecyclerViewClickedItemPOS);
                    final String foto = fotoArrayList.get(RecyclerViewClickedItemPOS);

                    // Adds my name to visto on every message in the tapped group that someone else
                    // sent, then opens the group chat with its id, name and photo.
                    db.collection("grupo_chat_compumax").document(idgrupo).collection("mensajes").whereNotEqualTo("sender",loginTecnico).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                            if (queryDocumentSnapshots!=null){
                                for (QueryDocumentSnapshot doc : queryDocumentSnapshots){

                                    db.collection("grupo_chat_compumax").document(idgrupo).collection("mensajes").document(doc.getId()).update("visto", FieldValue.arrayUnion(nloginTecnico));
                                }
                            }
                        }
                    });


                    Intent intent = new Intent(InternoActivity.this, ChatGrupoActivity.class);
                    intent.putExtra("idgrupo", idgrupo);
                    intent.putExtra("ngrupo", ngrupo);
                    intent.putExtra("fotoGrupo", foto);
                    startActivity(intent);

                }

                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });




        // Starting a new conversation goes through PersonalActivity, where a colleague is picked.
        btn_nuevomensaje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InternoActivity.this, PersonalActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Keeps the direct-message list live: every snapshot of the full message collection is reduced
     * to one row per person userid has talked with. Each snapshot also restarts the group
     * listener, so the empty-state check uses fresh row counts.
     */
    public void  mostrarMensajes(final String userid){
        listenerRegistration =db.collection("mensajes_interno_compumax").orderBy("fecha", Query.Direction.DESCENDING)
                .addSnapshotListener(InternoActivity.this, new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                        // On a listen error the previous rows stay on screen untouched.
                        if (e != null) {
                            Log.w("TAG", "Listen failed.", e);
                            return;
                        }
                        // Every snapshot carries the full result set, so all row lists are rebuilt
                        // from scratch instead of being patched.
                        nombrearrayList.clear();
                        dataMensajesList.clear();
                        nusuarioarrayList.clear();
                        idusuarioarrayList.clear();
                        vacio=0;

                        if (queryDocumentSnapshots != null) {
                            Log.e("TAG", "mensaje entro");
                            int cont;
                            int iv=0;
                            nombrearrayList.add("");
                            for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {

                                DataMensajes dataMensajes = new DataMensajes();
                                if (doc.getString("receiver") != null && doc.getString("sender") != null) {
                                    // Skips any message in which userid is neither sender nor
                                    // receiver. Only the else branch below builds rows.
                                    if (!doc.getString("receiver").equals(userid) && !doc.getString("sender").equals(userid)) {

                                    } else {
                                        String fusuario = doc.getString("sender");
                                        String freceptor = doc.getString("receiver");
                                        String mensajefinal = doc.getString("mensaje");


                                        // An incoming message makes the sender the partner and
                                        // shows the sender's name and stored estado, so an unread
                                        // message keeps its state.
                                        if (freceptor.equals(userid)) {
                                            String usuario = doc.getString("sender");
                                            Log.e("InternoActivity", "onEvent: useruario " + usuario);
                                            cont = 0;
                                            // A linear scan counting earlier rows for the same
                                            // partner. With messages newest first, such as A to
                                            // me, then me to A, then B to me, the second is
                                            // skipped because A already has a row.
                                            for (int i = 0; i < nombrearrayList.size(); i++) {
                                                if (nombrearrayList.get(i).equals(usuario)) {
                                                    cont++;
                                                    Log.e("InternoActivity", "onEvent: si contiene " + i);
                                                } else {
                                                    Log.e("InternoActivity", "onEvent: no contiene " + i);
                                                }
                                            }
                                            // Only the newest message per conversation partner is listed
                                            if (cont == 0) {
                                                nombrearrayList.add(usuario);
                                                dataMensajes.setNombre(doc.getString("nsender"));
                                                dataMensajes.setFecha(doc.getDate("fecha"));
                                                dataMensajes.setMensaje(mensajefinal);
                                                dataMensajes.setEstado(doc.getDouble("estado"));
                                                dataMensajes.setIdmensaje(usuario);
                                                idusuarioarrayList.add(usuario);
                                                nusuarioarrayList.add(doc.getString("nsender"));
                                                dataMensajesList.add(dataMensajes);


                                            }


                                        } else {
                                            String usuario = doc.getString("receiver");
                                            Log.e("InternoActivity", "onEvent: useruario " + usuario);
                                            cont = 0;
                                            for (int i = 0; i < nombrearrayList.size(); i++) {
                                                if (nombrearrayList.get(i).equals(usuario)) {
                                                    cont++;
                                                    Log.e("InternoActivity", "onEvent: si contiene " + i);
                                                } else {
                                                    Log.e("InternoActivity", "onEvent: no contiene " + i);
                                                }
                                            }
                                            if (cont == 0) {
                                                nombrearrayList.add(usuario);
                                                dataMensajes.setNombre(doc.getString("nreceiver"));
                                                dataMensajes.setFecha(doc.getDate("fecha"));
                                                dataMensajes.setMensaje(mensajefinal);
                                                dataMensajes.setIdmensaje(usuario);
                                                dataMensajes.setEstado(1.0);
                                                idusuarioarrayList.add(usuario);
                                                nusuarioarrayList.add(doc.getString("nreceiver"));
                                                dataMensajesList.add(dataMensajes);


                                            }


                                        }
                                        iv++;
                                    }

                                }

                            }
                            // Holds the raw document count only until mostrarGrupos recomputes
                            // vacio from the real row counts in its own callback.
                            if (queryDocumentSnapshots.size() > 0){
                                vacio=queryDocumentSnapshots.size();
                            }

                            // Called on every snapshot. mostrarGrupos replaces its earlier
                            // listener, so only one group listener is ever active.
                            mostrarGrupos(loginTecnico);


                            // Adapter mode 0 marks direct rows. A new adapter is set on each
                            // snapshot instead of notifying the old one.
                            adapterMensajes = new AdapterMensajesInterno(dataMensajesList, InternoActivity.this, 0,nloginTecnico,loginTecnico);
                            rv_mensajes.setAdapter(adapterMensajes);

                        } else {
                            // Even with no snapshot, groups are still loaded so the empty state
                            // can be decided.
                            Log.e("InternoActivity", "onEvent: no hay mensajes");
                            mostrarGrupos(loginTecnico);
                        }
                    }});



    }
    /**
     * Keeps the group list live for userid and computes the empty state from direct rows plus
     * groups. This listener is not tied to the activity, so its handle must be removed explicitly
     * here and in onStop.
     */
    public  void mostrarGrupos(final String userid){
        if (listenerGrupos!=null){
            listenerGrupos.remove();
        }
        // Matches groups whose participantes array contains userid and whose activo field equals
        // exactly 1.
        listenerGrupos = db.collection("grupo_chat_compumax").whereArrayContains("participantes",userid).whereEqualTo("activo", 1).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                if (error != null) {
                    Log.w("TAG", "Listen failed.", error);
                    return;
                }
                if (value != null) {

                    dataMensajesListGrupo.clear();
                    idgrupoarrayList.clear();
                    ngrupoarrayList.clear();
                    fotoArrayList.clear();
                    for (QueryDocumentSnapshot doc : value) {
                        DataMensajes dataMensajes = new DataMensajes();
                        // The fallback name keeps ngrupoarrayList the same length as the rows, so
                        // tap positions still line up.
                        if (doc.get("nombre") !=null){
                            dataMensajes.setNombre(doc.getString("nombre"));
                            ngrupoarrayList.add(doc.getString("nombre"));
                        }
                        else {
                            dataMensajes.setNombre("Desconocido");
                            ngrupoarrayList.add("Desconocido");
                        }

                        // A missing photo becomes an empty string for the same alignment reason,
                        // and the adapter receives an empty string instead of null.
                        if (doc.get("foto") !=null){

                            dataMensajes.setFotoGrupo(doc.getString("foto"));
                            fotoArrayList.add(doc.getString("foto"));
                        }
                        else {

                            dataMensajes.setFotoGrupo("");
                            fotoArrayList.add("");
                        }
                        dataMensajes.setIdmensaje(doc.getId());
                        idgrupoarrayList.add(doc.getId());


                        dataMensajesListGrupo.add(dataMensajes);
                    }
                    // Uses the direct rows from the latest message snapshot plus this snapshot's
                    // group count. For example, 0 rows and 0 groups give 0 and the animation
                    // shows, while 2 rows and 1 group give 3 and it hides.
                    vacio=dataMensajesList.size()+value.size();
                    Log.e("InternoActivity", "onEvent: valor de vacio "+vacio );
                    if (vacio<1){
                        Log.e("InternoActivity", "onEvent: esta vacio el chat");
                        vacio_lottie.setVisibility(View.VISIBLE);
                        vacio_lottie.playAnimation();
                        lbl_vacio.setVisibility(View.VISIBLE);
                    }else {
                        Log.e("InternoActivity", "onEvent: no esta vacio el chat "+vacio );
                        vacio_lottie.setVisibility(View.GONE);
                        vacio_lottie.cancelAnimation();
                        lbl_vacio.setVisibility(View.GONE);
                    }

                    // Adapter mode 1 marks group rows and uses the group photo set above.
                    adapterMensajesGrupo = new AdapterMensajesInterno(dataMensajesListGrupo, InternoActivity.this, 1,nloginTecnico,loginTecnico);
                    rv_grupos.setAdapter(adapterMensajesGrupo);

                }
            }
        });
    }

    /**
     * Builds the same direct list as mostrarMensajes, but without an activity scope or a stored
     * handle, and without refreshing groups or the empty state. The adapter is replaced only when
     * the snapshot has documents.
     */
    public void  nmostrarMensajes(final String userid){
        db.collection("mensajes_interno_compumax").orderBy("fecha", Query.Direction.DESCENDING).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w("TAG", "Listen failed.", e);
                    return;
                }
                nombrearrayList.clear();
                dataMensajesList.clear();
                nusuarioarrayList.clear();
                idusuarioarrayList.clear();

                if (!queryDocumentSnapshots.isEmpty()) {
                    Log.e("TAG", "mensaje entro");
                    int cont;
                    int iv=0;
                    nombrearrayList.add("");
                    for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {

                        DataMensajes dataMensajes=new DataMensajes();
                        if (doc.getString("receiver") != null && doc.getString("sender")!=null) {
                            if (!doc.getString("receiver").equals(userid) && !doc.getString("sender").equals(userid)) {

                            } else {
                                String fusuario = doc.getString("sender");
                                String freceptor=doc.getString("receiver");
                                String mensajefinal = doc.getString("mensaje");


                                // Incoming and outgoing messages are handled as in
                                // mostrarMensajes: the partner is the sender or the receiver, and
                                // outgoing rows get estado 1.0.
                                if (freceptor.equals(userid)) {
                                    String usuario = doc.getString("sender");
                                    Log.e("InternoActivity", "onEvent: useruario " + usuario);
                                    cont = 0;
                                    for (int i = 0; i < nombrearrayList.size(); i++) {
                                        if (nombrearrayList.get(i).equals(usuario)) {
                                            cont++;
                                            Log.e("InternoActivity", "onEvent: si contiene " + i);
                                        } else {
                                            Log.e("InternoActivity", "onEvent: no contiene " + i);
                                        }
                                    }
                                    if (cont == 0) {
                                        nombrearrayList.add(usuario);
                                        dataMensajes.setNombre(doc.getString("nsender"));
                                        dataMensajes.setFecha(doc.getDate("fecha"));
                                        dataMensajes.setMensaje(mensajefinal);
                                        dataMensajes.setEstado(doc.getDouble("estado"));
                                        dataMensajes.setIdmensaje(usuario);
                                        idusuarioarrayList.add(usuario);
                                        nusuarioarrayList.add(doc.getString("nsender"));
                                        dataMensajesList.add(dataMensajes);


                                    }


                                } else {
                                    String usuario = doc.getString("receiver");
                                    Log.e("InternoActivity", "onEvent: useruario " + usuario);
                                    cont = 0;
                                    for (int i = 0; i < nombrearrayList.size(); i++) {
                                        if (nombrearrayList.get(i).equals(usuario)) {
                                            cont++;
                                            Log.e("InternoActivity", "onEvent: si contiene " + i);
                                        } else {
                                            Log.e("InternoActivity", "onEvent: no contiene " + i);
                                        }
                                    }
                                    if (cont == 0) {
                                        nombrearrayList.add(usuario);
                                        dataMensajes.setNombre(doc.getString("nreceiver"));
                                        dataMensajes.setFecha(doc.getDate("fecha"));
                                        dataMensajes.setMensaje(mensajefinal);
                                        dataMensajes.setIdmensaje(usuario);
                                        dataMensajes.setEstado(1.0);
                                        idusuarioarrayList.add(usuario);
                                        nusuarioarrayList.add(doc.getString("nreceiver"));
                                        dataMensajesList.add(dataMensajes);


                                    }


                                }
                                iv++;
                            }

                        }

                    }


                    adapterMensajes = new AdapterMensajesInterno(dataMensajesList, InternoActivity.this, 0,nloginTecnico,loginTecnico);
                    rv_mensajes.setAdapter(adapterMensajes);
                }
            }
        });
    }

    /**
     * The action bar's up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Removes both listeners, so no snapshot rebuilds the adapters while another screen, such as
     * an open chat, is in front.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: se detuvo la actividad" );
        if (listenerRegistration!=null){
            listenerRegistration.remove();
        }
        if (listenerGrupos!=null){
            listenerGrupos.remove();
        }
    }

    /**
     * Re-registers the direct listener, and through it the group listener, on each start.
     * Returning from a chat therefore reloads both lists with fresh read states.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mostrarMensajes(loginTecnico);
    }
}
