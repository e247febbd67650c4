/*
 * Lists the other staff members so participants can be added to a group. onCreate reads the
 * logged-in user from preferences and the group's id, name, photo and current participant list
 * from the Intent, then calls mostrarPersonal. mostrarPersonal runs one Firestore query and builds
 * one Personal per document. Once all results are in, it creates the adapter and hands it the
 * continue button and the group extras, so selection and moving on happen inside
 * AdapterPersonalParticipante rather than in this activity.
 */
package ec.compumax.soportetecnico;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import ec.compumax.soportetecnico.retrofit.AdapterPersonalParticipante;
import ec.compumax.soportetecnico.retrofit.Personal;

import java.util.ArrayList;
import java.util.List;

public class NuevoParticipanteActivity extends AppCompatActivity {
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    RecyclerView rv_personal;

    List<Personal> personalList;
    AdapterPersonalParticipante adapterPersonal;
    private static final String TAG = "NuevoParticipanteActivity";

    View ChildView;
    int RecyclerViewClickedItemPOS;

    /**
     * Name and usuario lists gain one entry per result document, "" when the field is missing, so
     * each index lines up with personalList and the adapter position.
     */
    ArrayList<String> nombrearrayList = new ArrayList<>();
    ArrayList<String> idusuarioarrayList = new ArrayList<>();
    ArrayList<String> usuarioarrayList = new ArrayList<>();
    ArrayList<String> participantesArrayList = new ArrayList<>();

    /**
     * Filled once in onCreate and read later by the query callback, so they must be set before
     * mostrarPersonal runs.
     */
    String loginTecnico, idgrupo, ngrupo, fotoGrupo;
    ExtendedFloatingActionButton btn_continuar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuevo_participante);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Añadir Participantes");

        // An empty login means no preference was saved; the not-equal filter then compares against
        // "".
        SharedPreferences getPref = this.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        loginTecnico = getPref.getString("loginTecnico", "");

        // Replaces the field's empty list and is null when the caller sends no "participantes"
        // extra; the adapter receives whatever this returns.
        participantesArrayList = getIntent().getStringArrayListExtra("participantes");
        idgrupo = getIntent().getStringExtra("idgrupo");
        ngrupo = getIntent().getStringExtra("ngrupo");
        fotoGrupo = getIntent().getStringExtra("fotoGrupo");

        rv_personal = findViewById(R.id.rv_personal);
        btn_continuar = findViewById(R.id.btn_continuar);

        // Created before the query starts because the success callback only appends to it and
        // never re-creates it.
        personalList = new ArrayList<>();

        rv_personal.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NuevoParticipanteActivity.this);
        rv_personal.setLayoutManager(linearLayoutManager);

        // Called once per onCreate; the lists are only ever appended to, so a second call would
        // add duplicate rows.
        mostrarPersonal(loginTecnico);

    }

    private void mostrarPersonal(String loginTecnico) {
        // Excludes the logged-in user and sorts by usuario, the filtered field, then by npersonal;
        // the adapter is built only in the success listener, so a failed query leaves the list
        // blank.
        db.collection("personal_compumax").whereNotEqualTo("usuario", loginTecnico).orderBy("usuario").orderBy("npersonal").get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null) {
                            for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                                Personal personal = new Personal();

                                // Missing fields are checked with get() before getString(), so a
                                // document without npersonal gives a Personal with no name but
                                // still takes its slot.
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

                                // Unlike foto and cargo, a missing usuario is set to "" instead of
                                // being left unset.
                                if (doc.get("usuario") != null) {
                                    idusuarioarrayList.add(doc.getString("usuario"));
                                    personal.setUsuario(doc.getString("usuario"));
                                } else {
                                    idusuarioarrayList.add("");
                                    personal.setUsuario("");
                                }
                                // The Firestore document id is stored as the idusuario, which is
                                // separate from the usuario field.
                                personal.setIdusuario(doc.getId());
                                personalList.add(personal);
                            }

                            // The adapter is built only after the loop, so the screen stays empty
                            // until every document has been processed.
                            adapterPersonal = new AdapterPersonalParticipante(personalList, NuevoParticipanteActivity.this, btn_continuar, participantesArrayList, idgrupo, ngrupo, fotoGrupo);
                            rv_personal.setAdapter(adapterPersonal);

                        }
                    }
                });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed finishes this screen, which makes the Up arrow act the same as Back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
