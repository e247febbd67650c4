/*
 * Lists every staff member except the logged-in user and opens a one-to-one chat when a row is
 * tapped. mostrarPersonal fills personalList for the adapter and, in the same loop, two parallel
 * lists of names and usuario values. A touch listener on the RecyclerView maps a tap to an adapter
 * position and reads the chat extras from those parallel lists, so the three lists must stay in
 * the same order. A separate group row opens the new-group screen.
 */
package ec.compumax.soportetecnico;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import ec.compumax.soportetecnico.retrofit.AdapterPersonal;
import ec.compumax.soportetecnico.retrofit.Personal;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends AppCompatActivity {
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    RecyclerView rv_personal;

    List<Personal> personalList;
    AdapterPersonal adapterPersonal;
    private static final String TAG = "InternoActivity";

    View ChildView;
    int RecyclerViewClickedItemPOS;

    /**
     * Appended in step with personalList, one entry per document, so an adapter position indexes
     * all three lists.
     */
    ArrayList<String> nombrearrayList = new ArrayList<>();
    ArrayList<String> idusuarioarrayList = new ArrayList<>();

    String loginTecnico;

    View ll_grupo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // The Up arrow is handled by onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        SharedPreferences getPref = this.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // The logged-in user is excluded from the query, so nobody can open a chat with
        // themselves.
        loginTecnico = getPref.getString("loginTecnico", "");

        rv_personal = findViewById(R.id.rv_personal);
        // This layout view works as the "new group" row.
        ll_grupo = findViewById(R.id.linearLayout5);

        personalList = new ArrayList<>();

        rv_personal.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PersonalActivity.this);
        rv_personal.setLayoutManager(linearLayoutManager);

        // Until this asynchronous query succeeds, the parallel lists are empty and taps find no
        // child view.
        mostrarPersonal(loginTecnico);


        // Taps are caught by intercepting touches on the RecyclerView, not by click listeners in
        // the adapter.
        rv_personal.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true only when a finger lifts after a tap, so scrolls and long
            // presses do not open a chat.
            GestureDetector gestureDetector = new GestureDetector(PersonalActivity.this, new GestureDetector.SimpleOnGestureListener() {

                //Return true when a tap occurs.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                ChildView = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // findChildViewUnder returns null for touches between or below rows, which skips
                // the lookup.
                if (ChildView != null && gestureDetector.onTouchEvent(motionEvent)) {

                    //get index of touch event
                    RecyclerViewClickedItemPOS = Recyclerview.getChildAdapterPosition(ChildView);

                    //usuario of the tapped personal
                    String usuario = idusuarioarrayList.get(RecyclerViewClickedItemPOS);

                    //pass nombre of personal
                    String nombre = nombrearrayList.get(RecyclerViewClickedItemPOS);

                    // The display name is sent twice, as "nombre" and "nreceiver", with the
                    // usuario as the chat partner.
                    Intent intent = new Intent(PersonalActivity.this, ChatInternoActivity.class);
                    intent.putExtra("usuario",usuario);
                    intent.putExtra("nombre",nombre);
                    intent.putExtra("nreceiver",nombre);
                    startActivity(intent);
                }

                // Returning false lets the touch keep flowing to the list for scrolling, even
                // after a chat has been started.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

        });

        // Opens group creation with no extras.
        ll_grupo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalActivity.this,NuevoGrupoActivity.class);
                startActivity(intent);
            }
        });
    }
    private void mostrarPersonal(String loginTecnico) {
        // The same query as the participant picker: everyone but the current user, ordered by
        // usuario and then npersonal.
        db.collection("personal_compumax").whereNotEqualTo("usuario", loginTecnico).orderBy("usuario").orderBy("npersonal").get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null) {
                            for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                                Personal personal = new Personal();

                                // A missing name still adds "" so the name list keeps one entry
                                // per document.
                                if (doc.get("npersonal") != null) {
                                    personal.setNpersonal(doc.getString("npersonal"));
                                    nombrearrayList.add(doc.getString("npersonal"));
                                } else {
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
                                } else {
                                    idusuarioarrayList.add(doc.getString(""));
                                }

                                // The document id, not the usuario field, is stored as idusuario
                                // on the Personal shown by the adapter.
                                personal.setIdusuario(doc.getId());

                                personalList.add(personal);
                            }

                            // Created once after the loop; the tap handler reads only the parallel
                            // lists, not the adapter.
                            adapterPersonal = new AdapterPersonal(personalList, PersonalActivity.this);
                            rv_personal.setAdapter(adapterPersonal);

                        }
                    }
                });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and returns to the previous screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
