/*
 * Shows support chat categories in a two-column grid and opens the message screen for the one
 * tapped. onCreate reads the user's cargo from shared preferences and the launching intent's
 * extras. cargaCategorias then keeps a live Firestore listener that rebuilds the grid and the
 * parallel id and name lists on every snapshot. A touch listener maps each tap to those lists and
 * starts MensajesActivity, and when the intent carries opcion 3 the screen also starts
 * MensajesActivity at once with the category it was given. The listener registration is kept so
 * onDestroy can remove it.
 */
package ec.compumax.soportetecnico;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import ec.compumax.soportetecnico.Recycler.AdapterCategorias;
import ec.compumax.soportetecnico.Recycler.DataCategoria;

import java.util.ArrayList;
import java.util.List;

public class CategoriasActivity extends AppCompatActivity {
    private static final String TAG = "CategoriaActivity";
    RecyclerView rv_categoria;
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Items handed to AdapterCategorias; the list is cleared and refilled on each snapshot.
     */
    List<DataCategoria>dataCategoriaList=new ArrayList<>();
    FirebaseFirestore db=FirebaseFirestore.getInstance();
    /**
     * Mode taken from the launching intent; 3 makes onCreate open the chat immediately, and any
     * other value, including the default 0 when the extra is absent, just shows the grid.
     */
    int opcion;
    String cargo;
    String categoria;
    String usuarioSoporte;
    /**
     * Document ids in snapshot order, one per item in dataCategoriaList, so an adapter position
     * indexes straight into this list.
     */
    ArrayList<String> idcategoriArrayList =new ArrayList<>();
    /**
     * Category names, added only for documents whose ncategoria field is present.
     */
    ArrayList<String>ncategoriArrayList=new ArrayList<>();
    /**
     * Last child view found under a touch by the item touch listener.
     */
    View ChildView;
    /**
     * Adapter position of the last tapped item, used to index the id and name lists.
     */
    int RecyclerViewClickedItemPOS;
    String ncategoria;
    String nopcion;
    /**
     * Handle of the Firestore snapshot listener, set by cargaCategorias and removed in onDestroy.
     */
    ListenerRegistration registration;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorias);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // cargo decides which categories the query returns, because cargaCategorias uses it as the
        // name of the field to match.
        SharedPreferences preferences = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        cargo = preferences.getString("cargo", "");
        opcion=getIntent().getIntExtra("opcion",0);
        usuarioSoporte=getIntent().getStringExtra("usuario");
        categoria=getIntent().getStringExtra("idcategoria");
        ncategoria=getIntent().getStringExtra("ncategoria");
        rv_categoria=findViewById(R.id.rv_categoria);

        Configuration config = getResources().getConfiguration();
        // Both orientations get the same two-column grid.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rv_categoria.setLayoutManager(new GridLayoutManager(this, 2));
        }else if (config.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            rv_categoria.setLayoutManager(new GridLayoutManager(this, 2));
        }
        Log.e(TAG, "onCreate: opcion"+cargo );
        // The listener starts before taps are wired; items appear asynchronously when the first
        // snapshot arrives.
        cargaCategorias(cargo);
        rv_categoria.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true, so the detector reports true only on the up event that
            // completes a single tap, not on the down or move events of a scroll.
            GestureDetector gestureDetector =new GestureDetector(CategoriasActivity.this, new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }


            });
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Finds the item under the finger; null when the touch lands between or outside
                // items.
                ChildView=rv.findChildViewUnder(e.getX(), e.getY());

                // Only events over an item reach the detector, and the block runs only when that
                // event completes a tap.
                if (ChildView!=null && gestureDetector.onTouchEvent(e))
                {
                    RecyclerViewClickedItemPOS = rv.getChildAdapterPosition(ChildView);

                    String categoria = idcategoriArrayList.get(RecyclerViewClickedItemPOS);
                    String ncategoria = ncategoriArrayList.get(RecyclerViewClickedItemPOS);

                    /*
                    Enviamos la categoria de la pregunta seleccionada al activity mensajes
                     */

                    Intent intent=new Intent(CategoriasActivity.this,MensajesActivity.class);
                    intent.putExtra("categoria",categoria);
                    intent.putExtra("ncategoria",ncategoria);
                    intent.putExtra("cargo",cargo);
                    startActivity(intent);

                }
                // Returning false never claims the gesture, so the RecyclerView still scrolls and
                // its child views still receive their touches.
                return false;
            }
            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Runs after the listener and touch handler are set up, so going back from the chat lands
        // on a working grid.
        if (opcion==3){
            Intent intents=new Intent(CategoriasActivity.this,MensajesActivity.class);
            intents.putExtra("opcion",opcion);
            intents.putExtra("categoria",categoria);
            intents.putExtra("ncategoria",ncategoria);
            intents.putExtra("usuario",usuarioSoporte);
            intents.putExtra("cargo",cargo);
            startActivity(intents);
        }

    }
    public void cargaCategorias(String cargo){
        // Matches documents whose field named by cargo equals 1, sorted by ncategoria; for
        // example, a cargo of tecnico returns only categories where tecnico is 1.
        registration = db.collection("categoria_chat")
                .whereEqualTo(cargo,1)
                .orderBy("ncategoria")
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent( QuerySnapshot value,  FirebaseFirestoreException error) {
                        // value is null when the listener reports an error, and the grid then
                        // keeps its last content.
                        if (value!=null){
                            // All three lists are emptied first, so each snapshot replaces the
                            // data instead of appending to it.
                            dataCategoriaList.clear();
                            idcategoriArrayList.clear();
                            ncategoriArrayList.clear();
                            for (QueryDocumentSnapshot doc : value) {
                                DataCategoria dataCategoria = new DataCategoria();
                                // A missing name or image field leaves that DataCategoria property
                                // unset.
                                if (doc.get("ncategoria") != null) {
                                    ncategoriArrayList.add(doc.getString("ncategoria"));
                                    dataCategoria.setNcategoria(doc.getString("ncategoria"));

                                }
                                if (doc.get("imagen") != null) {
                                    dataCategoria.setImagen(doc.getString("imagen"));
                                }
                                // The id is added for every document, whether or not it has a name
                                // or image.
                                idcategoriArrayList.add(doc.getId());
                                dataCategoria.setIdcategoria(doc.getId());
                                dataCategoriaList.add(dataCategoria);



                            }
                            // A new adapter is built over the refilled list on every snapshot, so
                            // the grid redraws fully on each change.
                            recyclerViewadapter=new AdapterCategorias(dataCategoriaList,CategoriasActivity.this);

                            rv_categoria.setAdapter(recyclerViewadapter);

                        }
                    }
                });
    }
    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed finishes this screen, the same as the system back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list listens while the screen lives, so that it is current on return from a category.
        registration.remove();
    }
}
