/*
 * Shows the conversations sent to the current user, one row per sender, and opens a chat when a
 * row is tapped. Each time the screen starts, mostrarMensajes registers a Firestore snapshot
 * listener on "mensajes_compumax", filtered by category and receiver. The listener rebuilds the
 * row list and the parallel sender-id and sender-name lists on every snapshot, then installs a
 * fresh AdapterMensajes. The touch listener maps a tapped row's adapter position back into those
 * parallel lists to build the ChatActivity intent. The listener is removed in onStop and
 * registered again in onStart.
 */
package ec.compumax.soportetecnico;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import ec.compumax.soportetecnico.Recycler.AdapterMensajes;
import ec.compumax.soportetecnico.Recycler.DataMensajes;

import java.util.ArrayList;
import java.util.List;

public class MensajesActivity extends AppCompatActivity {
    EditText txt_mensaje;
    ImageButton btn_enviar;
    RecyclerView rv_mensajes;
    View ll_vacio;
    List<DataMensajes> dataMensajesList;
    AdapterMensajes adapterMensajes;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Holds the most recent snapshot listener so onStop can detach it; each call to either loader
     * overwrites it.
     */
    private ListenerRegistration registration;
    String cargo;
    String categoria;
    String login;
    String usuarioSoporte;
    int opcion;
    private static final String TAG = "MensajesActivity";
    /**
     * Sender ids already listed in the current snapshot, seeded with an empty string, so its
     * indices run one ahead of the two lists below.
     */
    ArrayList<String> nombrearrayList = new ArrayList<>();
    /**
     * Sender ids in row order; index i belongs to adapter position i because both are appended in
     * the same step.
     */
    ArrayList<String> idusuarioarrayList = new ArrayList<>();
    ArrayList<String> nusuarioarrayList = new ArrayList<>();
    int RecyclerViewClickedItemPOS ;
    View ChildView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mensajes);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        cargo = getIntent().getStringExtra("cargo");
        categoria = getIntent().getStringExtra("categoria");
        usuarioSoporte = getIntent().getStringExtra("usuario");
        // Defaults to 0 when the extra is absent, which skips the direct jump to the chat below.
        opcion = getIntent().getIntExtra("opcion",0);

        rv_mensajes = findViewById(R.id.rv_mensajes);
        ll_vacio = findViewById(R.id.ll_vacio);
        dataMensajesList = new ArrayList<>();
        rv_mensajes.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_mensajes.setLayoutManager(linearLayoutManager);
        Log.e(TAG, "onCreate: cargo "+cargo );

        // Opens the chat with the sender of the tapped conversation
        rv_mensajes.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only a completed single tap makes onTouchEvent return true, so drags and scrolls
            // over a row open nothing.
            GestureDetector gestureDetector = new GestureDetector(MensajesActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {
                ChildView = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (ChildView != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The position indexes the parallel lists directly; it is valid only while
                    // those lists match the adapter built from the same snapshot.
                    RecyclerViewClickedItemPOS = Recyclerview.getChildAdapterPosition(ChildView);
                    String usuario = idusuarioarrayList.get(RecyclerViewClickedItemPOS);
                    String nusuario = nusuarioarrayList.get(RecyclerViewClickedItemPOS);
                    Intent intent = new Intent(MensajesActivity.this, ChatActivity.class);
                    intent.putExtra("usuario", usuario);
                    intent.putExtra("nusuario", nusuario);
                    intent.putExtra("cargo", cargo);
                    intent.putExtra("categoria", categoria);
                    startActivity(intent);
                }
                // Returning false leaves the gesture with the RecyclerView, so scrolling keeps
                // working even after a tap has been handled here.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Option 3 opens the support chat straight away; this activity stays underneath, so going
        // back returns to the conversation list.
        if(opcion==3){

            Intent intents = new Intent(MensajesActivity.this, ChatActivity.class);
            intents.putExtra("opcion", opcion);
            intents.putExtra("categoria", categoria);
            intents.putExtra("usuario", usuarioSoporte);
            intents.putExtra("cargo", cargo);
            startActivity(intents);
        }
    }

    /**
     * Same grouping as mostrarMensajes, but in ascending date order, so each sender's kept row is
     * their oldest message. Only the name and date are filled, and the sender-name list is neither
     * cleared nor filled. The activity-scoped listener is detached by Firestore when the activity
     * stops.
     */
    public void mostrarMensajesn(String userid, String categoria) {

        registration = db.collection("mensajes_compumax")
                .whereEqualTo("idcategoria", categoria)
                .whereEqualTo("receiver", userid)
                .orderBy("fecha")
                .addSnapshotListener(MensajesActivity.this, new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("TAG", "Listen failed.", e);
                            return;
                        }

                        // The lists are rebuilt from scratch on every snapshot, because each event
                        // carries the full query result and not just the changes.
                        nombrearrayList.clear();
                        dataMensajesList.clear();
                        idusuarioarrayList.clear();

                        // The snapshot is non-null here because the error case has already
                        // returned.
                        if (!queryDocumentSnapshots.isEmpty()) {
                            Log.e("TAG", "mensaje entro");
                            // Seed entry: a sender stored as an empty string matches it and
                            // therefore never gets a row.
                            nombrearrayList.add("");
                            for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                                DataMensajes dataMensajes = new DataMensajes();
                                if(doc.getString("receiver")!=null && doc.getString("sender")!=null){
                                    String user = doc.getString("sender");

                                    Log.e(TAG, "onEvent: useruario "+user );
                                    // Keep only the first message of each sender
                                    int cont=0;
                                    // Linear scan of the senders seen so far; only whether cont is
                                    // zero matters, not its value.
                                    for(int i=0;i<nombrearrayList.size();i++){
                                        if(nombrearrayList.get(i).equals(user)){
                                            cont=cont+1;
                                            Log.e(TAG, "onEvent: si contiene "+i );
                                        }else{
                                            Log.e(TAG, "onEvent: no contiene "+i );
                                        }
                                    }
                                    Log.e(TAG, "onEvent: nombes "+ nombrearrayList);

                                    if(cont==0){
                                        nombrearrayList.add(user);
                                        dataMensajes.setNombre(doc.getString("nombre"));
                                        dataMensajes.setFecha(doc.getDate("fecha"));
                                        idusuarioarrayList.add(user);
                                        dataMensajesList.add(dataMensajes);
                                    }
                                }

                            }
                            // A new adapter is created on every snapshot rather than notifying the
                            // existing one.
                            adapterMensajes = new AdapterMensajes(dataMensajesList, MensajesActivity.this);
                            rv_mensajes.setAdapter(adapterMensajes);
                        }
                    }
                });

    }

    /**
     * Descending date order makes the first document seen for each sender their newest one. For
     * example, if sender A has messages at 10:00 and 09:00, the 10:00 one arrives first and
     * becomes the row, and the 09:00 one is skipped by the duplicate check.
     */
    public void mostrarMensajes(String userid, String categoria){
        registration = db.collection("mensajes_compumax")
                .whereEqualTo("idcategoria",categoria)
                .whereEqualTo("receiver", userid)
                .orderBy("fecha", Query.Direction.DESCENDING)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("TAG", "Listen failed.", e);
                            // A failed listen shows the empty-state view in place of the list.
                            ll_vacio.setVisibility(View.VISIBLE);
                            return;
                        }

                        nombrearrayList.clear();
                        dataMensajesList.clear();
                        idusuarioarrayList.clear();
                        // Cleared together with the others so names stay aligned with row
                        // positions after each snapshot.
                        nusuarioarrayList.clear();

                        if (!queryDocumentSnapshots.isEmpty()) {
                            // Hides the empty-state view whenever at least one document matched,
                            // even if no document ends up as a row.
                            ll_vacio.setVisibility(View.GONE);
                            Log.e("TAG", "mensaje entro");
                            nombrearrayList.add("");
                            for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                                DataMensajes dataMensajes = new DataMensajes();
                                // Documents missing receiver or sender are skipped entirely and
                                // produce no row and no id entry.
                                if(doc.getString("receiver")!=null && doc.getString("sender")!=null){
                                    String user = doc.getString("sender");

                                    Log.e(TAG, "onEvent: useruario "+user );
                                    // Keep only the first message of each sender
                                    int cont=0;
                                    for(int i=0;i<nombrearrayList.size();i++){
                                        if(nombrearrayList.get(i).equals(user)){
                                            cont=cont+1;
                                            Log.e(TAG, "onEvent: si contiene "+i );
                                        }else{
                                            Log.e(TAG, "onEvent: no contiene "+i );
                                        }
                                    }
                                    Log.e(TAG, "onEvent: nombes "+ nombrearrayList);

                                    if(cont==0){
                                        nombrearrayList.add(user);
                                        dataMensajes.setNombre(doc.getString("nombre"));
                                        dataMensajes.setFecha(doc.getDate("fecha"));
                                        dataMensajes.setMensaje(doc.getString("mensaje"));
                                        // Firestore numbers come back as Double; the value is null
                                        // when the field is missing.
                                        dataMensajes.setEstado(doc.getDouble("estado"));
                                        idusuarioarrayList.add(user);
                                        // The name is stored alongside the id so the tap handler
                                        // can pass it to ChatActivity without another lookup.
                                        nusuarioarrayList.add(doc.getString("nombre"));
                                        dataMensajesList.add(dataMensajes);
                                    }
                                }

                            }
                            adapterMensajes = new AdapterMensajes(dataMensajesList, MensajesActivity.this);
                            rv_mensajes.setAdapter(adapterMensajes);
                        } else {
                            // An empty result only shows the placeholder; the adapter and
                            // RecyclerView are left untouched.
                            ll_vacio.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches the latest listener; the null check covers a stop before any listener was
        // registered.
        if (registration != null) registration.remove();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The "cargo" extra is used as the receiver id. Registering here and removing in onStop
        // keeps exactly one listener active while the screen is visible.
        mostrarMensajes(cargo, categoria);
    }
}
