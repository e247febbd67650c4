/*
 * Lists the other staff members from the Firestore collection "personal_compumax" so that a group
 * can be formed from them. The logged-in technician's user name, read from shared preferences, is
 * filtered out of the query. mostrarPersonal builds one Personal object per document and hands the
 * whole list, along with the continue button, to AdapterPersonalGrupo. It also fills
 * nombrearrayList and idusuarioarrayList in the same order, so a tapped row's adapter position
 * indexes all three lists. A touch listener on the RecyclerView turns single taps into that
 * position.
 */
package ec.compumax.soportetecnico;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import ec.compumax.soportetecnico.retrofit.AdapterPersonalGrupo;
import ec.compumax.soportetecnico.retrofit.Personal;

import java.util.ArrayList;
import java.util.List;

public class NuevoGrupoActivity extends AppCompatActivity {
    private static final String TAG = "NuevoGrupoActivity";

    AdapterPersonalGrupo adapterPersonal;
    FloatingActionButton btn_continuar;

    FirebaseFirestore db = FirebaseFirestore.getInstance();
    RecyclerView rv_personal;
    List<Personal> personalList;
    View ChildView;
    /**
     * Adapter position of the last tapped row, used as an index into the parallel lists below.
     */
    int RecyclerViewClickedItemPOS;
    String loginTecnico;
    /**
     * Each of these lists gets one entry per document, in query order; nombrearrayList and
     * idusuarioarrayList receive "" when a field is missing, so their indexes stay aligned with
     * personalList.
     */
    ArrayList<String> nombrearrayList = new ArrayList<>();
    ArrayList<String> idusuarioarrayList = new ArrayList<>();
    ArrayList<String> usuarioarrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuevo_grupo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences preferencias = getSharedPreferences("Preferences", MODE_PRIVATE);
        // Falls back to "" when nobody is stored as logged in, and that value is then what the
        // query excludes.
        loginTecnico = preferencias.getString("loginTecnico","");
        rv_personal = findViewById(R.id.rv_personal);
        btn_continuar = findViewById(R.id.btn_continuar);

        personalList =new ArrayList<>();
        rv_personal.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager (this);
        rv_personal.setLayoutManager(linearLayoutManager);
        // The query runs asynchronously, so the list stays empty until the success callback
        // attaches an adapter.
        mostrarPersonal(loginTecnico);

        rv_personal.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Consumes only single tap-ups, so onTouchEvent below returns true for the lifting
            // finger of a tap and false for scrolls and other gestures.
            GestureDetector gestureDetector = new GestureDetector(NuevoGrupoActivity.this,new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {
                // Row under the touch point; null when the touch lands on empty space, which skips
                // the lookup.
                ChildView = Recyclerview.findChildViewUnder(motionEvent.getX(),motionEvent.getY());

                if (ChildView != null && gestureDetector.onTouchEvent(motionEvent)){

                    // The position is valid for the parallel lists only because they were filled
                    // in the same order as the adapter's list.
                    RecyclerViewClickedItemPOS = Recyclerview.getChildAdapterPosition(ChildView);

                    String id = idusuarioarrayList.get(RecyclerViewClickedItemPOS);
                    String name = nombrearrayList.get(RecyclerViewClickedItemPOS);

                    // Returning false still lets the RecyclerView and the row handle the event, so
                    // the adapter's own click handling keeps working.
                    return false;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

    }

    private void mostrarPersonal(String loginTecnico) {
        // Firestore needs the first orderBy on the field used in the != filter, which is why
        // "usuario" is sorted before "npersonal"; documents without a "usuario" field are left out
        // by that filter.
        db.collection("personal_compumax")
                .whereNotEqualTo("usuario", loginTecnico)
                .orderBy("usuario")
                .orderBy("npersonal")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // A fresh adapter is built after the loop, so the list appears in a single
                        // step once all documents are read.
                        if (queryDocumentSnapshots != null){
                            for (QueryDocumentSnapshot doc:queryDocumentSnapshots){
                                Personal personal = new Personal();

                                // A missing name still adds an empty entry, so index i of
                                // nombrearrayList matches row i.
                                if (doc.get("npersonal") != null) {
                                    personal.setNpersonal(doc.getString("npersonal"));
                                    nombrearrayList.add(doc.getString("npersonal"));
                                }else {
                                    nombrearrayList.add("");
                                }
                                if (doc.get("foto") != null) {
                                    personal.setImagen(doc.getString("foto"));
                                }
                                if (doc.get("cargo") != null) {
                                    personal.setCargo(doc.getString("cargo"));
                                }
                                if (doc.get("usuario") != null) {
                                    idusuarioarrayList.add(doc.getString("usuario"));
                                    personal.setUsuario(doc.getString("usuario"));
                                }else {
                                    idusuarioarrayList.add("");
                                    personal.setUsuario("");
                                }
                                // The Firestore document id is kept as idusuario, separately from
                                // the "usuario" field.
                                personal.setIdusuario(doc.getId());

                                personalList.add(personal);
                            }
                            adapterPersonal = new AdapterPersonalGrupo(personalList,NuevoGrupoActivity.this,btn_continuar);

                            rv_personal.setAdapter(adapterPersonal);
                        }
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
