/*
 * Shows one category's tasks for the signed-in technician, split into three states that the user
 * picks with chips, and lets them open a task for editing or start a new one. The category id and
 * name come from intent extras. The technician login and server root come from the "Preferences"
 * shared preferences, which also remember the last chosen state under "clickEstado". A chip change
 * or onStart runs one of three loaders, which shows its own RecyclerView, hides the other two and
 * asks the Retrofit API for that state. Only the reply to the latest request rebuilds tareasList
 * for the adapter and the parallel lists that the tap listeners read by row position.
 */
package ec.compumax.soportetecnico;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.FirebaseFirestore;

import ec.compumax.soportetecnico.retrofit.AdapterTareas;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Tareas;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the toolbar's navigation click listener through onClick, so the activity passes
 * itself to setNavigationOnClickListener.
 */
public class TareasAsignadasActivity extends AppCompatActivity implements View.OnClickListener{
    MaterialToolbar actionbar;
    private static final String TAG = "TareasActivity";
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Rows handed to AdapterTareas. Each applied reply clears and refills this list and then wraps
     * it in a new adapter.
     */
    List<Tareas> tareasList = new ArrayList<>();
    ApiInterface apiInterface;
    /**
     * idtcategoria defaults to 0 when the extra is missing. It is passed to every load, where it
     * widens from int to the double parameter.
     */
    int idtcategoria, idtcatasignada;
    String ncategoria;
    /**
     * loginTecnico is sent as both first arguments of each request and is compared with every
     * pending task's asignar. BASE_URL feeds ApiClient. Both are empty strings when the
     * preferences do not hold them.
     */
    String loginTecnico, BASE_URL;
    TextView lbl_titulo, lbl_ptitulo, lbl_vacio;
    RecyclerView rv_tareas_pendientes, rv_tareas_proceso, rv_tareas_finalizadas;
    RecyclerView.Adapter recyclerViewadapter;
    LottieAnimationView vacio_lottie;
    FloatingActionButton btn_nuevo, btn_nuevo1, btn_nuevo2;
    LinearLayout ll_nuevo1, ll_nuevo2;
    Animation fromBottom, toBottom, rotateOpen, rotateClose;
    /**
     * True while the two secondary buttons are shown. Only showFABMenu and closeFABMenu change it.
     */
    boolean isFABOpen = false;
    Chip chip_enprocesoEstado, chip_pendienteEstado, chip_finalizadaEstado;
    ChipGroup chipGroup, chipGroupEstado;
    View cv_loading, cl_nuevatarea;
    CoordinatorLayout contentView;
    /**
     * Parallel lists: index i in each of them describes row i of the RecyclerView filled by the
     * last applied load. Every reply clears all eight together and appends to each once per task,
     * so their sizes always match tareasList and the tap listeners can index them by adapter
     * position.
     */
    ArrayList<String> tituloArrayList = new ArrayList<>();
    ArrayList<String> detalleArrayList = new ArrayList<>();
    ArrayList<Integer> idtareaArrayList = new ArrayList<>();
    ArrayList<String> archivoArrayList = new ArrayList<>();
    ArrayList<String> observacionesArrayList = new ArrayList<>();
    ArrayList<String> fechaArrayList = new ArrayList<>();
    ArrayList<Double> prioridadArrayList = new ArrayList<>();
    ArrayList<Integer> tipoTareaArrayList = new ArrayList<>();
    /**
     * Scratch values written by whichever of the three tap listeners handled the last tap.
     */
    View ChildView;
    int RecyclerViewClickedItemPOS;
    int tipoTarea;
    // The last load asked for. A reply to an earlier one (a chip the user has since left) is
    // ignored, so it cannot overwrite the lists of the chip now shown.
    Call<List<Tareas>> ultimaCarga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only wires views, listeners and the API client here. No load starts in onCreate; the
        // first request comes from onStart.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tareas_asignadas);
        actionbar = findViewById(R.id.topAppBar);
        actionbar.setNavigationOnClickListener(this);

        // Missing extras give 0 for the ids and null for ncategoria. The title TextViews then show
        // empty text.
        idtcategoria = getIntent().getIntExtra("idtcategoria", 0);
        idtcatasignada = getIntent().getIntExtra("idtcatasignada", 0);
        ncategoria = getIntent().getStringExtra("ncategoria");


        SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        loginTecnico = prefs.getString("loginTecnico", "");

        BASE_URL = prefs.getString("rutaServidor", "");
        // One Retrofit service is built per activity instance from the saved server root, and all
        // three loaders share it.
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);


        // Loaded once and reused on every open and close of the FAB menu.
        toBottom = AnimationUtils.loadAnimation(this, R.anim.to_bottom_anim);
        fromBottom = AnimationUtils.loadAnimation(this, R.anim.from_bottom_anim);
        rotateOpen = AnimationUtils.loadAnimation(this, R.anim.rotate_open_anim);
        rotateClose = AnimationUtils.loadAnimation(this, R.anim.rotate_close_anim);

        lbl_titulo = findViewById(R.id.lbl_titulo);
        lbl_ptitulo = findViewById(R.id.lbl_ptitulo);
        lbl_vacio = findViewById(R.id.lbl_vacio);
        rv_tareas_pendientes = findViewById(R.id.rv_tareas_pendientes);
        rv_tareas_proceso = findViewById(R.id.rv_tareas_proceso);
        rv_tareas_finalizadas = findViewById(R.id.rv_tareas_finalizadas);
        btn_nuevo = findViewById(R.id.btn_nuevo);
        btn_nuevo1 = findViewById(R.id.btn_nuevo1);
        btn_nuevo2 = findViewById(R.id.btn_nuevo2);
        ll_nuevo1 = findViewById(R.id.ll_nuevo1);
        ll_nuevo2 = findViewById(R.id.ll_nuevo2);
        chipGroup = findViewById(R.id.chipGroup);
        chipGroupEstado = findViewById(R.id.chipGroupEstado);
        chip_enprocesoEstado = findViewById(R.id.chip_enprocesoEstado);
        chip_pendienteEstado = findViewById(R.id.chip_pendienteEstado);
        chip_finalizadaEstado= findViewById(R.id.chip_finalizadaEstado);
        vacio_lottie = findViewById(R.id.vacio_lottie);
        cl_nuevatarea = findViewById(R.id.cl_nuevatarea);
        cv_loading = findViewById(R.id.cv_loading);
        contentView = findViewById(R.id.content);

        // The pending chip is checked before any chip listener is attached, so this line does not
        // start a load.
        chipGroup.setSingleSelection(true);
        chipGroupEstado.setSingleSelection(true);
        chip_pendienteEstado.setChecked(true);
        rv_tareas_pendientes.setHasFixedSize(true);
        rv_tareas_proceso.setHasFixedSize(true);
        rv_tareas_finalizadas.setHasFixedSize(true);
        // Each RecyclerView gets its own LinearLayoutManager, since a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        LinearLayoutManager linearLayoutManagerp = new LinearLayoutManager(getApplicationContext());
        LinearLayoutManager linearLayoutManagerf = new LinearLayoutManager(getApplicationContext());

        rv_tareas_pendientes.setLayoutManager(linearLayoutManager);
        rv_tareas_proceso.setLayoutManager(linearLayoutManagerp);
        rv_tareas_finalizadas.setLayoutManager(linearLayoutManagerf);
        lbl_titulo.setText(ncategoria);
        lbl_ptitulo.setText(ncategoria);

        AppBarLayout mAppBarLayout = findViewById(R.id.app_bar);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The range is read on the first callback, after the bar has been laid out; -1
                // marks it as not yet known. verticalOffset runs from 0 when expanded down to
                // minus the range when collapsed. For example, with a range of 300, an offset of
                // -300 sums to 0 and shows the title, and a later offset of -299 hides it once,
                // because isShow is true.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Show the title only while the app bar is fully collapsed
                if (scrollRange + verticalOffset == 0) {
                    isShow = true;
                    lbl_titulo.setVisibility(View.VISIBLE);
                } else if (isShow) {
                    isShow = false;
                    lbl_titulo.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Opens the tapped pending task in EditarTareaActivity.
        rv_tareas_pendientes.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true, so gestureDetector.onTouchEvent returns true only on the
            // up event of a single tap. Down, move and scroll events never open the editor.
            GestureDetector gestureDetector = new GestureDetector(TareasAsignadasActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Returns null when the touch falls between rows or below the last one, and then
                // nothing happens.
                ChildView = rv.findChildViewUnder(e.getX(), e.getY());
                if (ChildView != null && gestureDetector.onTouchEvent(e)) {
                    // The adapter position indexes the parallel lists. These hold the rows of the
                    // latest applied load, which is the load that fills this visible list.
                    RecyclerViewClickedItemPOS = rv.getChildAdapterPosition(ChildView);
                    String titulo = tituloArrayList.get(RecyclerViewClickedItemPOS);
                    String detalle = detalleArrayList.get(RecyclerViewClickedItemPOS);
                    int idtarea = idtareaArrayList.get(RecyclerViewClickedItemPOS);
                    String archivo = archivoArrayList.get(RecyclerViewClickedItemPOS);
                    String observaciones = observacionesArrayList.get(RecyclerViewClickedItemPOS);
                    String fecha = fechaArrayList.get(RecyclerViewClickedItemPOS);
                    double prioridad = prioridadArrayList.get(RecyclerViewClickedItemPOS);
                    int tipoT = tipoTareaArrayList.get(RecyclerViewClickedItemPOS);
                    // Every extra copies the row's stored values. tipoTarea carries the 1 or 2
                    // computed for that task during the pending load.
                    Intent intent = new Intent(TareasAsignadasActivity.this, EditarTareaActivity.class);
                    intent.putExtra("titulo", titulo);
                    intent.putExtra("detalle", detalle);
                    intent.putExtra("fecha", fecha);
                    intent.putExtra("prioridad", prioridad);
                    intent.putExtra("idtarea", idtarea);
                    intent.putExtra("archivo", archivo);
                    intent.putExtra("tipoTarea", tipoT);
                    intent.putExtra("observaciones", observaciones);
                    intent.putExtra("imagenElimina", 1);
                    startActivity(intent);
                }
                // Returning false leaves the gesture with the RecyclerView, so it keeps scrolling
                // normally while the tap still opens the editor.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }
        });

        // Same tap handling for the in-process list, whose rows all carry tipoTarea 4.
        rv_tareas_proceso.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(TareasAsignadasActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                ChildView = rv.findChildViewUnder(e.getX(), e.getY());
                if (ChildView != null && gestureDetector.onTouchEvent(e)) {
                    RecyclerViewClickedItemPOS = rv.getChildAdapterPosition(ChildView);
                    String titulo = tituloArrayList.get(RecyclerViewClickedItemPOS);
                    String detalle = detalleArrayList.get(RecyclerViewClickedItemPOS);
                    int idtarea = idtareaArrayList.get(RecyclerViewClickedItemPOS);
                    String archivo = archivoArrayList.get(RecyclerViewClickedItemPOS);
                    String observaciones = observacionesArrayList.get(RecyclerViewClickedItemPOS);
                    String fecha = fechaArrayList.get(RecyclerViewClickedItemPOS);
                    double prioridad = prioridadArrayList.get(RecyclerViewClickedItemPOS);
                    int tipoT = tipoTareaArrayList.get(RecyclerViewClickedItemPOS);
                    Intent intent = new Intent(TareasAsignadasActivity.this, EditarTareaActivity.class);
                    intent.putExtra("titulo", titulo);
                    intent.putExtra("detalle", detalle);
                    intent.putExtra("fecha", fecha);
                    intent.putExtra("prioridad", prioridad);
                    intent.putExtra("idtarea", idtarea);
                    intent.putExtra("archivo", archivo);
                    intent.putExtra("tipoTarea", tipoT);
                    intent.putExtra("observaciones", observaciones);
                    intent.putExtra("imagenElimina", 1);
                    startActivity(intent);
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }
        });

        // Same tap handling for the finished list, whose rows all carry tipoTarea 5.
        rv_tareas_finalizadas.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(TareasAsignadasActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                ChildView = rv.findChildViewUnder(e.getX(), e.getY());
                if (ChildView != null && gestureDetector.onTouchEvent(e)) {
                    RecyclerViewClickedItemPOS = rv.getChildAdapterPosition(ChildView);
                    String titulo = tituloArrayList.get(RecyclerViewClickedItemPOS);
                    String detalle = detalleArrayList.get(RecyclerViewClickedItemPOS);
                    int idtarea = idtareaArrayList.get(RecyclerViewClickedItemPOS);
                    String archivo = archivoArrayList.get(RecyclerViewClickedItemPOS);
                    String observaciones = observacionesArrayList.get(RecyclerViewClickedItemPOS);
                    String fecha = fechaArrayList.get(RecyclerViewClickedItemPOS);
                    double prioridad = prioridadArrayList.get(RecyclerViewClickedItemPOS);
                    int tipoT = tipoTareaArrayList.get(RecyclerViewClickedItemPOS);
                    Intent intent = new Intent(TareasAsignadasActivity.this, EditarTareaActivity.class);
                    intent.putExtra("titulo", titulo);
                    intent.putExtra("detalle", detalle);
                    intent.putExtra("fecha", fecha);
                    intent.putExtra("prioridad", prioridad);
                    intent.putExtra("idtarea", idtarea);
                    intent.putExtra("archivo", archivo);
                    intent.putExtra("tipoTarea", tipoT);
                    intent.putExtra("observaciones", observaciones);
                    intent.putExtra("imagenElimina", 1);
                    startActivity(intent);
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }
        });

        // Both secondary buttons open NuevaTareaActivity and differ only in the tipoTarea extra: 0
        // here, 1 for btn_nuevo2. The FAB menu is left as it is.
        btn_nuevo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TareasAsignadasActivity.this, NuevaTareaActivity.class);
                intent.putExtra("tipoTarea", 0);
                startActivity(intent);

            }
        });

        btn_nuevo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TareasAsignadasActivity.this, NuevaTareaActivity.class);
                intent.putExtra("tipoTarea", 1);
                startActivity(intent);
            }
        });

        // Fires on both check and uncheck, but only a check acts. It shows the spinner and
        // unchecks the other two chips, whose listeners then see false and do nothing. It loads
        // this state and stores 0 so that onStart can restore the same chip when the user comes
        // back.
        chip_pendienteEstado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cv_loading.setVisibility(View.VISIBLE);
                    chip_enprocesoEstado.setChecked(false);
                    chip_finalizadaEstado.setChecked(false);
                    cargaTareasPendientes(loginTecnico, idtcategoria);
                    cl_nuevatarea.setVisibility(View.GONE);
                    SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("clickEstado", 0);
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // a following onStart already reads the new value.
                    editor.apply();
                }
            }

        });


        // In-process chip. It follows the same steps as the pending one, with its own loader and
        // the stored value 1.
        chip_enprocesoEstado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cv_loading.setVisibility(View.VISIBLE);
                    chip_pendienteEstado.setChecked(false);
                    chip_finalizadaEstado.setChecked(false);
                    cargaTareasEnProceso(loginTecnico, idtcategoria);
                    cl_nuevatarea.setVisibility(View.GONE);
                    SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("clickEstado", 1);
                    editor.apply();
                }
            }

        });

        // Finished chip. It follows the same steps, with its own loader and the stored value 2.
        chip_finalizadaEstado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cv_loading.setVisibility(View.VISIBLE);
                    chip_pendienteEstado.setChecked(false);
                    chip_enprocesoEstado.setChecked(false);

                    cargaTareasFinalizadas(loginTecnico, idtcategoria);
                    cl_nuevatarea.setVisibility(View.GONE);
                    SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("clickEstado", 2);
                    editor.apply();
                }
            }

        });
    }

    @Override
    protected void onStart() {
        // Restores the saved state each time the activity becomes visible, including on return
        // from the edit or new-task screens, so the shown list is reloaded. If the chosen chip was
        // not yet checked, setChecked(true) fires its listener, which loads once, and the direct
        // call below loads again; ultimaCarga makes only the second reply count. If the chip was
        // already checked, as pending is after onCreate, no listener fires and only the direct
        // call loads. Stored values other than 0, 1 or 2 load nothing.
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        int clickEstado = prefs.getInt("clickEstado", 0);
        if (clickEstado == 0){
            chip_pendienteEstado.setChecked(true);
            chip_enprocesoEstado.setChecked(false);
            chip_finalizadaEstado.setChecked(false);
            cargaTareasPendientes(loginTecnico, idtcategoria);
        }
        if (clickEstado == 1){
            chip_pendienteEstado.setChecked(false);
            chip_enprocesoEstado.setChecked(true);
            chip_finalizadaEstado.setChecked(false);
            cargaTareasEnProceso(loginTecnico, idtcategoria);
        }
        if (clickEstado == 2){
            chip_pendienteEstado.setChecked(false);
            chip_enprocesoEstado.setChecked(false);
            chip_finalizadaEstado.setChecked(true);
            cargaTareasFinalizadas(loginTecnico, idtcategoria);
        }
    }

    /**
     * Requests state 0 and swaps visibility before the request, so the other two lists are hidden
     * even while the reply is pending.
     */
    private void cargaTareasPendientes(String loginTecnico, double idtcategoria) {
        rv_tareas_pendientes.setVisibility(View.VISIBLE);
        rv_tareas_finalizadas.setVisibility(View.GONE);
        rv_tareas_proceso.setVisibility(View.GONE);
        // The call is kept both locally and in ultimaCarga. The callback compares its own call
        // with ultimaCarga to tell whether a newer load has replaced it.
        Call<List<Tareas>> call = ultimaCarga = apiInterface.getTareasAsignadas(loginTecnico, loginTecnico, idtcategoria, 0);
        call.enqueue(new Callback<List<Tareas>>() {
            @Override
            public void onResponse(@NonNull Call<List<Tareas>> call, @NonNull Response<List<Tareas>> response) {
                // Retrofit on Android runs callbacks on the main thread, the same thread that
                // assigns ultimaCarga, so this check and the chip handlers cannot interleave.
                if (call != ultimaCarga) return;
                Log.e(TAG, "onResponse: si entra");
                // Retrofit leaves the body null for an unsuccessful HTTP response. In that case
                // only the spinner is hidden, and the previous lists and adapter stay in place.
                if (response.body() == null){
                    cv_loading.setVisibility(View.GONE);
                    return;
                }
                tareasList.clear();

                tipoTarea = 0;
                lbl_vacio.setVisibility(View.GONE);
                vacio_lottie.setVisibility(View.GONE);
                chipGroup.setVisibility(View.GONE);
                tareasList.clear();
                tituloArrayList.clear();
                detalleArrayList.clear();
                prioridadArrayList.clear();
                fechaArrayList.clear();
                idtareaArrayList.clear();
                archivoArrayList.clear();
                tipoTareaArrayList.clear();
                observacionesArrayList.clear();
                // Each task is copied into a fresh Tareas for the adapter while its fields are
                // appended to the parallel lists in the same order, which keeps row i aligned in
                // all of them.
                for (Tareas doc : response.body()){
                    Tareas tareas = new Tareas();

                    tareas.setTitulo(doc.getTitulo());
                    tituloArrayList.add(doc.getTitulo());

                    tareas.setDetalle(doc.getDetalle());
                    detalleArrayList.add(doc.getDetalle());

                    tareas.setPrioridad(doc.getPrioridad());
                    prioridadArrayList.add(doc.getPrioridad());

                    tareas.setFecha(doc.getFecha());
                    fechaArrayList.add(doc.getFecha());

                    tareas.setArchivo(doc.getArchivo());
                    archivoArrayList.add(doc.getArchivo());

                    tareas.setAsignar(doc.getAsignar());

                    tareas.setNasigna(doc.getNasigna());



                    // Pending rows get type 2 when asignar differs from the login and type 1 when
                    // it matches. For example, with login "x", a task whose asignar is "x" gets 1
                    // and one whose asignar is "y" gets 2.
                    if (!doc.getAsignar().equals(loginTecnico)){
                        tipoTareaArrayList.add(2);
                    }
                    else {
                        tipoTareaArrayList.add(1);
                    }

                    tareas.setObservaciones(doc.getObservaciones());
                    observacionesArrayList.add(doc.getObservaciones());

                    idtareaArrayList.add(doc.getIdtarea());
                    tareas.setIdtarea(doc.getIdtarea());

                    tareasList.add(tareas);
                }
                // A new adapter is built for each reply instead of notifying the old one. The
                // RecyclerView then rebinds from the refilled tareasList.
                recyclerViewadapter = new AdapterTareas(tareasList, TareasAsignadasActivity.this);
                rv_tareas_pendientes.setAdapter(recyclerViewadapter);
                cv_loading.setVisibility(View.GONE);
                if (tareasList.isEmpty()){
                    lbl_vacio.setVisibility(View.VISIBLE);
                    vacio_lottie.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<Tareas>> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                cv_loading.setVisibility(View.GONE);
            }
        });



    }

    /**
     * Requests state 2 and shows only the finished list. The reply handling matches the pending
     * loader apart from the fixed row type.
     */
    private void cargaTareasFinalizadas(String loginTecnico, double idtcategoria) {
        rv_tareas_pendientes.setVisibility(View.GONE);
        rv_tareas_finalizadas.setVisibility(View.VISIBLE);
        rv_tareas_proceso.setVisibility(View.GONE);
        Call<List<Tareas>> call = ultimaCarga = apiInterface.getTareasAsignadas(loginTecnico, loginTecnico, idtcategoria, 2);
        call.enqueue(new Callback<List<Tareas>>() {
            @Override
            public void onResponse(@NonNull Call<List<Tareas>> call, @NonNull Response<List<Tareas>> response) {
                // Drops replies to requests that a later chip change or onStart has superseded.
                if (call != ultimaCarga) return;
                Log.e(TAG, "onResponse: si entra tasigna fin");
                // An unsuccessful response gives a null body, so only the spinner is hidden.
                if (response.body() == null){
                    cv_loading.setVisibility(View.GONE);
                    return;
                }
                tareasList.clear();

                tipoTarea = 0;
                lbl_vacio.setVisibility(View.GONE);
                vacio_lottie.setVisibility(View.GONE);
                chipGroup.setVisibility(View.GONE);
                tareasList.clear();
                tituloArrayList.clear();
                detalleArrayList.clear();
                prioridadArrayList.clear();
                fechaArrayList.clear();
                idtareaArrayList.clear();
                archivoArrayList.clear();
                tipoTareaArrayList.clear();
                observacionesArrayList.clear();
                // Builds the adapter rows and the parallel lists in one pass, in reply order.
                for (Tareas doc : response.body()){
                    Tareas tareas = new Tareas();

                    tareas.setTitulo(doc.getTitulo());
                    tituloArrayList.add(doc.getTitulo());

                    tareas.setDetalle(doc.getDetalle());
                    detalleArrayList.add(doc.getDetalle());

                    tareas.setPrioridad(doc.getPrioridad());
                    prioridadArrayList.add(doc.getPrioridad());

                    tareas.setFecha(doc.getFecha());
                    fechaArrayList.add(doc.getFecha());

                    tareas.setArchivo(doc.getArchivo());
                    archivoArrayList.add(doc.getArchivo());

                    tareas.setAsignar(doc.getAsignar());
                    tareas.setNasigna(doc.getNasigna());

                    if (!doc.getAsignar().equals(loginTecnico)){

                        if (doc.getNasigna()!= null){
                            tareas.setNasigna(doc.getNasigna());
                        }else {
                            tareas.setNasigna(null);
                        }
                    }
                    tareas.setObservaciones(doc.getObservaciones());
                    observacionesArrayList.add(doc.getObservaciones());

                    // Every finished row is tagged 5, whatever its asignar value.
                    // EditarTareaActivity receives this value as tipoTarea.
                    tipoTareaArrayList.add(5);
                    idtareaArrayList.add(doc.getIdtarea());
                    tareas.setIdtarea(doc.getIdtarea());

                    tareasList.add(tareas);
                }
                // Attached to rv_tareas_finalizadas, the only list this loader made visible.
                recyclerViewadapter = new AdapterTareas(tareasList, TareasAsignadasActivity.this);
                rv_tareas_finalizadas.setAdapter(recyclerViewadapter);
                cv_loading.setVisibility(View.GONE);
                if (tareasList.isEmpty()){
                    lbl_vacio.setVisibility(View.VISIBLE);
                    vacio_lottie.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<Tareas>> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                cv_loading.setVisibility(View.GONE);
            }
        });



    }

    /**
     * Requests state 1 and shows only the in-process list. The reply handling matches the finished
     * loader.
     */
    private void cargaTareasEnProceso(String loginTecnico, double idtcategoria) {
        rv_tareas_pendientes.setVisibility(View.GONE);
        rv_tareas_finalizadas.setVisibility(View.GONE);
        rv_tareas_proceso.setVisibility(View.VISIBLE);
        Call<List<Tareas>> call = ultimaCarga = apiInterface.getTareasAsignadas(loginTecnico, loginTecnico, idtcategoria, 1);
        call.enqueue(new Callback<List<Tareas>>() {
            @Override
            public void onResponse(@NonNull Call<List<Tareas>> call, @NonNull Response<List<Tareas>> response) {
                // Applies the reply only if no newer load has started since this one.
                if (call != ultimaCarga) return;

                Log.e(TAG, "onResponse: si entra");
                // A null body stops here with the spinner hidden and the old rows kept.
                if (response.body() == null){
                    cv_loading.setVisibility(View.GONE);
                    return;
                }
                tareasList.clear();

                tipoTarea = 0;
                lbl_vacio.setVisibility(View.GONE);
                vacio_lottie.setVisibility(View.GONE);
                chipGroup.setVisibility(View.GONE);
                tareasList.clear();
                tituloArrayList.clear();
                detalleArrayList.clear();
                prioridadArrayList.clear();
                fechaArrayList.clear();
                idtareaArrayList.clear();
                archivoArrayList.clear();
                tipoTareaArrayList.clear();
                observacionesArrayList.clear();
                // One pass copies each task into the adapter rows and appends its fields to the
                // parallel lists.
                for (Tareas doc : response.body()){
                    Tareas tareas = new Tareas();

                    tareas.setTitulo(doc.getTitulo());
                    tituloArrayList.add(doc.getTitulo());

                    tareas.setDetalle(doc.getDetalle());
                    detalleArrayList.add(doc.getDetalle());

                    tareas.setPrioridad(doc.getPrioridad());
                    prioridadArrayList.add(doc.getPrioridad());

                    tareas.setFecha(doc.getFecha());
                    fechaArrayList.add(doc.getFecha());

                    tareas.setArchivo(doc.getArchivo());
                    archivoArrayList.add(doc.getArchivo());

                    tareas.setAsignar(doc.getAsignar());
                    tareas.setNasigna(doc.getNasigna());


                    if (!doc.getAsignar().equals(loginTecnico)){

                        if (doc.getNasigna()!= null){
                            tareas.setNasigna(doc.getNasigna());
                        }else {
                            tareas.setNasigna(null);
                        }
                    }
                    tareas.setObservaciones(doc.getObservaciones());
                    observacionesArrayList.add(doc.getObservaciones());

                    // Every in-process row is tagged 4, whatever its asignar value.
                    tipoTareaArrayList.add(4);
                    idtareaArrayList.add(doc.getIdtarea());
                    tareas.setIdtarea(doc.getIdtarea());

                    tareasList.add(tareas);
                }
                recyclerViewadapter = new AdapterTareas(tareasList, TareasAsignadasActivity.this);
                // Attached to rv_tareas_proceso, the list this loader made visible.
                rv_tareas_proceso.setAdapter(recyclerViewadapter);
                cv_loading.setVisibility(View.GONE);
                if (tareasList.isEmpty()){
                    lbl_vacio.setVisibility(View.VISIBLE);
                    vacio_lottie.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<Tareas>> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                cv_loading.setVisibility(View.GONE);
            }
        });



    }


    /**
     * Takes a View so that it fits a layout onClick handler. It opens or closes the secondary
     * buttons according to isFABOpen.
     */
    public void clickNuevoTarea(View view) {
        if (isFABOpen){
            closeFABMenu();
        }else {
            showFABMenu();
        }

    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * Makes the rows visible before animating them so that the entry animation is drawn. It then
     * rotates the main button and turns the two secondary buttons' click handling on.
     */
    private void showFABMenu(){
        isFABOpen=true;
        Log.e(TAG, "showFABMenu: dio click mostrar " + isFABOpen);
        ll_nuevo1.setVisibility(View.VISIBLE);
        ll_nuevo2.setVisibility(View.VISIBLE);
        ll_nuevo1.startAnimation(fromBottom);
        ll_nuevo2.startAnimation(fromBottom);
        btn_nuevo.startAnimation(rotateOpen);

        btn_nuevo1.setClickable(true);
        btn_nuevo2.setClickable(true);
    }

    /**
     * Sets INVISIBLE, which keeps the rows' layout space, and then plays the exit animation. A
     * parent still draws a child while it has a running animation. Both buttons stop accepting
     * clicks until the menu opens again.
     */
    private void closeFABMenu(){
        isFABOpen=false;
        Log.e(TAG, "showFABMenu: dio click close " + isFABOpen);
        ll_nuevo1.setVisibility(View.INVISIBLE);
        ll_nuevo2.setVisibility(View.INVISIBLE);
        ll_nuevo1.startAnimation(toBottom);
        ll_nuevo2.startAnimation(toBottom);
        btn_nuevo.startAnimation(rotateClose);

        btn_nuevo1.setClickable(false);
        btn_nuevo2.setClickable(false);
    }
}
