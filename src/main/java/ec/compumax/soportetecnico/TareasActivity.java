/*
 * Shows a technician's tasks for one category, fetched from a server through Retrofit, in four
 * lists: pending, in progress, finished and assigned. Status chips pick which list is loaded and
 * shown. The choice is stored in shared preferences, so onStart reloads the same status each time
 * the screen comes back. Each load fills tareasList for a new adapter, plus a set of parallel
 * lists indexed by row. The touch listeners read those lists to start EditarTareaActivity with the
 * tapped task, and only the request held in ultimaCarga may update them. A floating button menu
 * opens NuevaTareaActivity to create a task of one of two kinds.
 */
package ec.compumax.soportetecnico;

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
import retrofit2.Retrofit;

/**
 * The activity is its own click listener, and onCreate hands it to the toolbar as the navigation
 * listener, so the navigation icon lands in onClick at the bottom of the class.
 */
public class TareasActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "TareasActivity" ;
    MaterialToolbar actionbar;
    /**
     * loginTecnico and BASE_URL are read from shared preferences and fall back to an empty string.
     * ncategoria is the category name from the starting intent and fills both title labels. A
     * missing extra gives null, which TextView shows as empty text.
     */
    String loginTecnico,ncategoria,BASE_URL;
    /**
     * Category ids from the starting intent, 0 when the extra is absent. Both are forwarded
     * unchanged to NuevaTareaActivity, and idtcategoria also filters every task request.
     */
    int idtcategoria,idtcatasignada;
    TextView lbl_titulo,lbl_ptitulo,lbl_vacio;
    LinearLayout ll_nuevo1,ll_nuevo2;
    View cl_nuevatarea,cv_loading;
    FloatingActionButton btn_nuevo,btn_nuevo1,btn_nuevo2;
    /**
     * The four lists share one screen area. Each load method makes its own list visible and hides
     * the other three, so only one shows at a time, and all of them index the same parallel lists.
     */
    RecyclerView rv_tareas_pendientes,rv_tareas_proceso,rv_tareas_finalizadas,rv_tareas_asignadas;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    List<Tareas> tareasList = new ArrayList<>();
    /**
     * Replaced by a new AdapterTareas on every successful response. Every adapter is built over
     * the same tareasList instance.
     */
    RecyclerView.Adapter recyclerViewadapter;
    Chip chip_pendiente,chip_enproceso,chip_finalizada,chip_asignadasEstado,chip_pendienteEstado,chip_enprocesoEstado,chip_finalizadaEstado;
    ChipGroup chipGroup,chipGroupEstado;
    Animation rotateOpen,rotateClose,fromBottom,toBottom;
    /**
     * Tells whether the two secondary buttons are shown. clickNuevoTarea reads it to choose
     * between opening and closing the menu, and only showFABMenu and closeFABMenu change it.
     */
    boolean isFABOpen = false;
    CoordinatorLayout contentView;
    LottieAnimationView vacio_lottie;

    //Gesture detect Section
    View ChildView;
    /**
     * Adapter position of the last tapped row. It is shared by the four touch listeners and used
     * as the index into the parallel lists below.
     */
    int RecyclerViewClickedItemPOS;

    /**
     * Parallel lists: index i of each holds one field of the task in row i of the list last
     * loaded. Every load clears all eight and adds one entry to each per task in the reply, in the
     * same order as tareasList. A reply of three tasks therefore leaves eight lists of size three,
     * matching the adapter's three rows.
     */
    ArrayList<String> tituloArrayList = new ArrayList<>();
    ArrayList<String> detalleArrayList = new ArrayList<>();
    ArrayList<Integer> idtareaArrayList = new ArrayList<>();
    ArrayList<String> archivoArrayList= new ArrayList<>();
    ArrayList<String> observacionesArrayList = new ArrayList<String>();
    ArrayList<String> fechaArrayList = new ArrayList<>();
    /**
     * Priority is kept boxed here and unboxed to a double when a row is tapped, so it reaches
     * EditarTareaActivity as a double extra.
     */
    ArrayList<Double> prioridadArrayList = new ArrayList<>();
    /**
     * Per-row kind code sent as the "tipoTarea" extra. Pending rows get 1 or 2, in-progress rows
     * 4, finished rows 5 and assigned rows 3.
     */
    ArrayList<Integer> tipoTareaArrayList = new ArrayList<>();
    /**
     * Built in onCreate from the stored server address. Every load method issues its request
     * through it.
     */
    ApiInterface apiInterface;
    // The last load asked for. A reply to an earlier one (a tab the user has since left) is
    // ignored, so it cannot overwrite the lists of the tab now shown.
    Call<List<Tareas>> ultimaCarga;
    int tipoTarea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tareas);

        actionbar = findViewById(R.id.topAppBar);
        actionbar.setNavigationOnClickListener(this);
        // getIntExtra returns the given default, 0, when the starting intent lacks the key, so a
        // missing category id is sent to the server as 0.
        idtcategoria = getIntent().getIntExtra("idtcategoria",0);
        ncategoria = getIntent().getStringExtra("ncategoria");
        idtcatasignada = getIntent().getIntExtra("idtcatasignada",0);
        // The same "Preferences" file holds the login, the server address and clickEstado. The
        // status chips write clickEstado and onStart reads it.
        SharedPreferences prefs = getSharedPreferences("Preferences",MODE_PRIVATE);
        loginTecnico = prefs.getString("loginTecnico","");
        BASE_URL = prefs.getString("rutaServidor","");
        Retrofit retrofit = ApiClient.getApiClient(BASE_URL);
        apiInterface = retrofit.create(ApiInterface.class);
        // The four animations are loaded once here and reused each time showFABMenu or
        // closeFABMenu runs.
        toBottom = AnimationUtils.loadAnimation(this,R.anim.to_bottom_anim);
        fromBottom = AnimationUtils.loadAnimation(this,R.anim.from_bottom_anim);
        rotateOpen = AnimationUtils.loadAnimation(this,R.anim.rotate_open_anim);
        rotateClose = AnimationUtils.loadAnimation(this,R.anim.rotate_close_anim);

        lbl_titulo = findViewById(R.id.lbl_titulo);
        lbl_ptitulo = findViewById(R.id.lbl_ptitulo);
        lbl_vacio = findViewById(R.id.lbl_vacio);
        rv_tareas_pendientes = findViewById(R.id.rv_tareas_pendientes);
        rv_tareas_proceso = findViewById(R.id.rv_tareas_proceso);
        rv_tareas_finalizadas = findViewById(R.id.rv_tareas_finalizadas);
        rv_tareas_asignadas = findViewById(R.id.rv_tareas_asignadas);
        btn_nuevo = findViewById(R.id.btn_nuevo);
        btn_nuevo1 = findViewById(R.id.btn_nuevo1);
        btn_nuevo2 = findViewById(R.id.btn_nuevo2);
        ll_nuevo1 = findViewById(R.id.ll_nuevo1);
        ll_nuevo2 = findViewById(R.id.ll_nuevo2);
        chipGroup = findViewById(R.id.chipGroup);
        chip_enproceso = findViewById(R.id.chip_enproceso);
        chip_pendiente = findViewById(R.id.chip_pendiente);
        chip_finalizada = findViewById(R.id.chip_finalizada);

        chipGroupEstado = findViewById(R.id.chipGroupEstado);
        chip_enprocesoEstado = findViewById(R.id.chip_enprocesoEstado);
        chip_pendienteEstado = findViewById(R.id.chip_pendienteEstado);
        chip_finalizadaEstado = findViewById(R.id.chip_finalizadaEstado);
        chip_asignadasEstado = findViewById(R.id.chip_asignadasEstado);

        vacio_lottie = findViewById(R.id.vacio_lottie);
        cl_nuevatarea = findViewById(R.id.cl_nuevatarea);
        cv_loading = findViewById(R.id.cv_loading);
        contentView = findViewById(R.id.content);
        // Single selection lets each group hold at most one checked chip. The listeners below also
        // uncheck the other chips by hand, and their load calls hang on that.
        chipGroup.setSingleSelection(true);//solo 1 elemento selecionable
        chipGroupEstado.setSingleSelection(true);
        // This chip is checked before any listener is attached, so no load starts here. The first
        // load comes from onStart, which runs after onCreate.
        chip_pendienteEstado.setChecked(true);

        // Tells each RecyclerView that its own size does not depend on the adapter's contents, so
        // changing the rows does not force a layout of the parent.
        rv_tareas_pendientes.setHasFixedSize(true);
        rv_tareas_proceso.setHasFixedSize(true);
        rv_tareas_finalizadas.setHasFixedSize(true);
        rv_tareas_asignadas.setHasFixedSize(true);

        // A LayoutManager can be attached to only one RecyclerView at a time, so each list gets
        // its own instance.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        LinearLayoutManager linearLayoutManagerp = new LinearLayoutManager(getApplicationContext());
        LinearLayoutManager linearLayoutManagerf = new LinearLayoutManager(getApplicationContext());
        LinearLayoutManager linearLayoutManagera = new LinearLayoutManager(getApplicationContext());
        rv_tareas_pendientes.setLayoutManager(linearLayoutManager);
        rv_tareas_proceso.setLayoutManager(linearLayoutManagerp);
        rv_tareas_finalizadas.setLayoutManager(linearLayoutManagerf);
        rv_tareas_asignadas.setLayoutManager(linearLayoutManagera);

        lbl_titulo.setText(ncategoria);
        lbl_ptitulo.setText(ncategoria);
        //Comportamiento del toolbar
        AppBarLayout mAppBarLayout = findViewById(R.id.app_bar);
        // Shows the small title only while the app bar is fully collapsed. getTotalScrollRange is
        // read on the first callback and cached in scrollRange. Example: with a range of 300, an
        // offset of -300 sums to 0 and shows lbl_titulo. A later offset of -250 hides it, and
        // isShow stops the hide from repeating on each further scroll step.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    isShow = true;

                    lbl_titulo.setVisibility(View.VISIBLE);
                } else if (isShow) {
                    isShow = false;

                    lbl_titulo.setVisibility(View.INVISIBLE);
                }
            }
        });
        //Click recyclerview tareas
        rv_tareas_pendientes.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The listener returns true only from onSingleTapUp. onTouchEvent therefore reports
            // true for a completed single tap, while a press that turns into a scroll does not
            // open a row.
            GestureDetector gestureDetector = new GestureDetector(TareasActivity.this, new GestureDetector.SimpleOnGestureListener()
            {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e)
            {
                // Runs for every touch event reaching the list, before the list handles it. A
                // touch on empty space below the last row finds no child and is ignored.
                ChildView = rv.findChildViewUnder(e.getX(), e.getY());

                if(ChildView != null && gestureDetector.onTouchEvent(e))
                {

                    // The adapter position picks the row's entries from the parallel lists. Those
                    // hold the rows of whichever load last filled them, which is the list now
                    // visible.
                    RecyclerViewClickedItemPOS = rv.getChildAdapterPosition(ChildView);
                    String tit = tituloArrayList.get(RecyclerViewClickedItemPOS);
                    String detalle = detalleArrayList.get(RecyclerViewClickedItemPOS);
                    int idtarea = idtareaArrayList.get(RecyclerViewClickedItemPOS);
                    String archivo = archivoArrayList.get(RecyclerViewClickedItemPOS);
                    String observaciones = observacionesArrayList.get(RecyclerViewClickedItemPOS);
                    String fecha = fechaArrayList.get(RecyclerViewClickedItemPOS);
                    double prioridad = prioridadArrayList.get(RecyclerViewClickedItemPOS);
                    int tipoTarea = tipoTareaArrayList.get(RecyclerViewClickedItemPOS);

                            // Every field of the tapped task goes to EditarTareaActivity as an
                            // extra. tipoTarea carries the row's kind code, 1 or 2 for rows from
                            // the pending load.
                            Intent intent = new Intent(TareasActivity.this, EditarTareaActivity.class);
                            intent.putExtra("titulo",tit);
                            intent.putExtra("detalle",detalle);
                            intent.putExtra("fecha",fecha);
                            intent.putExtra("prioridad",prioridad);
                            intent.putExtra("idtarea",idtarea);
                            intent.putExtra("archivo",archivo);
                            intent.putExtra("tipoTarea",tipoTarea);
                            intent.putExtra("observaciones",observaciones);
                            startActivity(intent);

                }
                // Returning false leaves the gesture with the RecyclerView, so scrolling keeps
                // working and the tap is only observed.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent returns true, which this
            // listener never does.
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Same tap handling as the pending list, for rows filled by cargaTareasEnProceso with kind
        // code 4.
        rv_tareas_proceso.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(TareasActivity.this, new GestureDetector.SimpleOnGestureListener()
            {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e)
            {
                ChildView = rv.findChildViewUnder(e.getX(), e.getY());

                if(ChildView != null && gestureDetector.onTouchEvent(e))
                {
                    RecyclerViewClickedItemPOS = rv.getChildAdapterPosition(ChildView);
                    String tit = tituloArrayList.get(RecyclerViewClickedItemPOS);
                    String detalle = detalleArrayList.get(RecyclerViewClickedItemPOS);
                    int idtarea = idtareaArrayList.get(RecyclerViewClickedItemPOS);
                    String archivo = archivoArrayList.get(RecyclerViewClickedItemPOS);
                    String observaciones = observacionesArrayList.get(RecyclerViewClickedItemPOS);
                    String fecha = fechaArrayList.get(RecyclerViewClickedItemPOS);
                    double prioridad = prioridadArrayList.get(RecyclerViewClickedItemPOS);
                    int tipoTarea = tipoTareaArrayList.get(RecyclerViewClickedItemPOS);
                    Intent intent = new Intent(TareasActivity.this, EditarTareaActivity.class);
                    intent.putExtra("titulo",tit);
                    intent.putExtra("detalle",detalle);
                    intent.putExtra("fecha",fecha);
                    intent.putExtra("prioridad",prioridad);
                    intent.putExtra("idtarea",idtarea);
                    intent.putExtra("archivo",archivo);
                    intent.putExtra("tipoTarea",tipoTarea);
                    intent.putExtra("observaciones",observaciones);
                    startActivity(intent);

                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        //Click tarea finalizada
        rv_tareas_finalizadas.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Same tap handling for the finished list, whose rows carry kind code 5 from
            // cargaTareasFinalizadas.
            GestureDetector gestureDetector = new GestureDetector(TareasActivity.this, new GestureDetector.SimpleOnGestureListener()
            {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e)
            {
                ChildView = rv.findChildViewUnder(e.getX(), e.getY());

                if(ChildView != null && gestureDetector.onTouchEvent(e))
                {
                    RecyclerViewClickedItemPOS = rv.getChildAdapterPosition(ChildView);
                    String tit = tituloArrayList.get(RecyclerViewClickedItemPOS);
                    String detalle = detalleArrayList.get(RecyclerViewClickedItemPOS);
                    int idtarea = idtareaArrayList.get(RecyclerViewClickedItemPOS);
                    String archivo = archivoArrayList.get(RecyclerViewClickedItemPOS);
                    String observaciones = observacionesArrayList.get(RecyclerViewClickedItemPOS);
                    String fecha = fechaArrayList.get(RecyclerViewClickedItemPOS);
                    double prioridad = prioridadArrayList.get(RecyclerViewClickedItemPOS);
                    int tipoTarea = tipoTareaArrayList.get(RecyclerViewClickedItemPOS);
                    Intent intent = new Intent(TareasActivity.this, EditarTareaActivity.class);
                    intent.putExtra("titulo",tit);
                    intent.putExtra("detalle",detalle);
                    intent.putExtra("fecha",fecha);
                    intent.putExtra("prioridad",prioridad);
                    intent.putExtra("idtarea",idtarea);
                    intent.putExtra("archivo",archivo);
                    intent.putExtra("tipoTarea",tipoTarea);
                    intent.putExtra("observaciones",observaciones);
                    startActivity(intent);

                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        //Asignadas
        rv_tareas_asignadas.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Same tap handling for the assigned list. Both cargarTareasAsignadas and
            // cargarTareasAsignadasEstado fill it, with kind code 3 for every row.
            GestureDetector gestureDetector = new GestureDetector(TareasActivity.this, new GestureDetector.SimpleOnGestureListener()
            {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e)
            {
                ChildView = rv.findChildViewUnder(e.getX(), e.getY());

                if(ChildView != null && gestureDetector.onTouchEvent(e))
                {

                    RecyclerViewClickedItemPOS = rv.getChildAdapterPosition(ChildView);
                    String tit = tituloArrayList.get(RecyclerViewClickedItemPOS);
                    String detalle = detalleArrayList.get(RecyclerViewClickedItemPOS);
                    int idtarea = idtareaArrayList.get(RecyclerViewClickedItemPOS);
                    String archivo = archivoArrayList.get(RecyclerViewClickedItemPOS);
                    String observaciones = observacionesArrayList.get(RecyclerViewClickedItemPOS);
                    String fecha = fechaArrayList.get(RecyclerViewClickedItemPOS);
                    double prioridad = prioridadArrayList.get(RecyclerViewClickedItemPOS);
                    int tipoTarea = tipoTareaArrayList.get(RecyclerViewClickedItemPOS);

                    Intent intent = new Intent(TareasActivity.this, EditarTareaActivity.class);
                    intent.putExtra("titulo",tit);
                    intent.putExtra("detalle",detalle);
                    intent.putExtra("fecha",fecha);
                    intent.putExtra("prioridad",prioridad);
                    intent.putExtra("idtarea",idtarea);
                    intent.putExtra("archivo",archivo);
                    intent.putExtra("tipoTarea",tipoTarea);
                    intent.putExtra("observaciones",observaciones);
                    startActivity(intent);

                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });


        // Secondary buttons of the floating menu. Both open NuevaTareaActivity with the same two
        // category ids and differ only in the tipoTarea extra: 0 here, 1 for btn_nuevo2.
        btn_nuevo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TareasActivity.this, NuevaTareaActivity.class);
                intent.putExtra("tipoTarea",0);
                intent.putExtra("idtcategoria",idtcategoria);
                intent.putExtra("idtcatasignada",idtcatasignada);
                startActivity(intent);
            }
        });
        btn_nuevo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TareasActivity.this, NuevaTareaActivity.class);
                intent.putExtra("tipoTarea",1);
                intent.putExtra("idtcategoria",idtcategoria);
                intent.putExtra("idtcatasignada",idtcatasignada);
                startActivity(intent);
            }
        });



        //CHIPS
        chip_pendiente.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking this filter chip unchecks the other two and reloads assigned tasks with
                // status 0. Those two listeners then run with b false, find this chip checked and
                // load nothing. Unchecking the only checked chip leaves none checked and reloads
                // the unfiltered assigned list.
                if(b){
                    chip_enproceso.setChecked(false);
                    chip_finalizada.setChecked(false);
                    cargarTareasAsignadasEstado(loginTecnico, 0, idtcategoria);
                }else{
                    if(!chip_enproceso.isChecked() && !chip_finalizada.isChecked()){
                        cargarTareasAsignadas(loginTecnico, idtcategoria);
                    }
                }
            }
        });
        chip_enproceso.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same pattern with status 1. A switch from pending to in progress gives one
                // filtered load, because the pending listener sees this chip already checked.
                if(b){
                    chip_pendiente.setChecked(false);
                    chip_finalizada.setChecked(false);
                    cargarTareasAsignadasEstado(loginTecnico, 1, idtcategoria);
                }else{
                    if(!chip_pendiente.isChecked() && !chip_finalizada.isChecked()){
                        cargarTareasAsignadas(loginTecnico, idtcategoria);
                    }
                }
            }
        });
        chip_finalizada.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same pattern with status 2, checking the other two filter chips before falling
                // back to the unfiltered list.
                if(b){
                    chip_pendiente.setChecked(false);
                    chip_enproceso.setChecked(false);
                    cargarTareasAsignadasEstado(loginTecnico, 2, idtcategoria);
                }else{
                    if(!chip_enproceso.isChecked() && !chip_pendiente.isChecked()){
                        cargarTareasAsignadas(loginTecnico, idtcategoria);
                    }
                }
            }
        });
        //OPCIONES ELEGIR QUE MOSTRAR ESTADO TAREAS
        chip_pendienteEstado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Selecting a status shows the loading card and unchecks the other three status
                // chips, whose listeners ignore b false. It then loads that status and stores its
                // code. Only the pending view shows the new-task area cl_nuevatarea.
                if(b){
                    cv_loading.setVisibility(View.VISIBLE);
                    chip_enprocesoEstado.setChecked(false);
                    chip_finalizadaEstado.setChecked(false);
                    chip_asignadasEstado.setChecked(false);
                    cargaTareasPendientes(loginTecnico, idtcategoria);
                    cl_nuevatarea.setVisibility(View.VISIBLE);

                    SharedPreferences prefs = getSharedPreferences("Preferences",MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // Code 0 makes onStart check this chip again and reload pending tasks when the
                    // screen returns.
                    editor.putInt("clickEstado",0);
                    editor.apply();
                }
            }
        });
        chip_enprocesoEstado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Code 1 for in-progress tasks. The new-task area is hidden outside the pending
                // view.
                if(b){
                    cv_loading.setVisibility(View.VISIBLE);
                    chip_pendienteEstado.setChecked(false);
                    chip_finalizadaEstado.setChecked(false);
                    chip_asignadasEstado.setChecked(false);
                    cargaTareasEnProceso(loginTecnico, idtcategoria);
                    cl_nuevatarea.setVisibility(View.GONE);

                    SharedPreferences prefs = getSharedPreferences("Preferences",MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("clickEstado",1);
                    editor.apply();
                }
            }
        });
        chip_finalizadaEstado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Code 2 for finished tasks. onStart checks the three codes it knows, 0 to 2, in
                // that order.
                if(b){
                    cv_loading.setVisibility(View.VISIBLE);
                    chip_pendienteEstado.setChecked(false);
                    chip_enprocesoEstado.setChecked(false);
                    chip_asignadasEstado.setChecked(false);
                    cargaTareasFinalizadas(loginTecnico, idtcategoria);
                    cl_nuevatarea.setVisibility(View.GONE);

                    SharedPreferences prefs = getSharedPreferences("Preferences",MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("clickEstado",2);
                    editor.apply();
                }
            }
        });
        chip_asignadasEstado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The assigned view writes no clickEstado. When onStart runs, it checks the stored
                // status chip again, and that chip's listener unchecks this one and loads the
                // status list.
                if(b){
                    chip_pendienteEstado.setChecked(false);
                    chip_finalizadaEstado.setChecked(false);
                    chip_enprocesoEstado.setChecked(false);
                    // The assigned view shows no loading card, and the reply of a status tab left
                    // before it answered is ignored, so the card is hidden here.
                    cv_loading.setVisibility(View.GONE);
                    cargarTareasAsignadas(loginTecnico, idtcategoria);
                    // Unchecking the filter chips runs their listeners with b false. If one of
                    // them was checked, its listener starts a second cargarTareasAsignadas, which
                    // becomes ultimaCarga, so only that reply fills the list.
                    chip_enproceso.setChecked(false);
                    chip_pendiente.setChecked(false);
                    chip_finalizada.setChecked(false);
                    cl_nuevatarea.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("Preferences",MODE_PRIVATE);
        // Runs after onCreate and again whenever the activity returns to view, for example from
        // EditarTareaActivity or NuevaTareaActivity, so the stored status is fetched again each
        // time. A missing clickEstado reads as 0, pending, and any other value matches no branch
        // and loads nothing.
        int clickEstado = prefs.getInt("clickEstado",0);
        // If the chip is already checked, setChecked(true) does not call its listener, so the
        // direct call is the only load. If the state changes, the listener loads too, and the
        // direct call then replaces that request as ultimaCarga.
        if(clickEstado == 0){
            chip_pendienteEstado.setChecked(true);
            chip_enprocesoEstado.setChecked(false);
            chip_finalizadaEstado.setChecked(false);
            cargaTareasPendientes(loginTecnico, idtcategoria);
        }
        if(clickEstado == 1){
            chip_pendienteEstado.setChecked(false);
            chip_enprocesoEstado.setChecked(true);
            chip_finalizadaEstado.setChecked(false);
            cargaTareasEnProceso(loginTecnico, idtcategoria);
        }
        if(clickEstado == 2){
            chip_pendienteEstado.setChecked(false);
            chip_enprocesoEstado.setChecked(false);
            chip_finalizadaEstado.setChecked(true);
            cargaTareasFinalizadas(loginTecnico, idtcategoria);
        }


    }

    /**
     * Loads status 0 for this category into the pending list. idtcategoria arrives as a double, so
     * an int id of 7 is widened to 7.0 before it reaches getTareas.
     */
    private void cargaTareasPendientes(String idusuario, double idtcategoria) {
        rv_tareas_pendientes.setVisibility(View.VISIBLE);
        rv_tareas_finalizadas.setVisibility(View.GONE);
        rv_tareas_proceso.setVisibility(View.GONE);
        rv_tareas_asignadas.setVisibility(View.GONE);
        // The same Call object goes into the local variable and the field. onResponse compares the
        // call it was given with the field, which by then may hold a newer request.
        Call<List<Tareas>> call = ultimaCarga = apiInterface.getTareas(idusuario,idtcategoria,0);
        call.enqueue(new Callback<List<Tareas>>() {
            @Override
            public void onResponse(@NonNull Call<List<Tareas>> call, retrofit2.Response<List<Tareas>> response) {
                // Retrofit on Android delivers these callbacks on the main thread, so this check
                // and the view and list updates below never run at the same time as a chip
                // listener.
                if(call != ultimaCarga) return;
                Log.e(TAG, "onResponse: si entra" );
                // A null body, as with an unsuccessful HTTP status, only hides the loading card.
                // The previous rows, adapter and parallel lists stay as they were.
                if(response.body() == null){
                    cv_loading.setVisibility(View.GONE);
                    return;
                }
                tareasList.clear();
                lbl_vacio.setVisibility(View.GONE);
                vacio_lottie.setVisibility(View.GONE);
                // The filter chips belong to the assigned view only, so every status load hides
                // them.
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
                for(Tareas doc: response.body()){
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
                    // Rows whose asignar differs from the login get kind code 2 and keep the
                    // asignar and nasigna values. The technician's own rows get 1 and leave those
                    // fields unset.
                    if(!doc.getAsignar().equals(idusuario)){
                        tareas.setAsignar(doc.getAsignar());
                        tareas.setNasigna(doc.getNasigna());
                        tipoTareaArrayList.add(2); //asignadas
                    }else{
                        tipoTareaArrayList.add(1); //pendiente
                    }
                    tareas.setObservaciones(doc.getObservaciones());
                    observacionesArrayList.add(doc.getObservaciones());
                    tareas.setIdtarea(doc.getIdtarea());
                    idtareaArrayList.add(doc.getIdtarea());
                    tareasList.add(tareas);
                }
                // A new adapter is set on every response. From here the visible rows and the
                // parallel lists describe the same tasks again.
                recyclerViewadapter = new AdapterTareas(tareasList, TareasActivity.this);
                rv_tareas_pendientes.setAdapter(recyclerViewadapter);
                cv_loading.setVisibility(View.GONE);
                // An empty reply shows the empty label and animation, which were hidden at the
                // start of this response.
                if(tareasList.isEmpty()){
                    lbl_vacio.setVisibility(View.VISIBLE);
                    vacio_lottie.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<List<Tareas>> call, Throwable t) {
                // On a network or conversion failure the previous rows stay in place and only the
                // loading card is hidden.
                Log.e(TAG, "onFailure: ", t);
                cv_loading.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Same flow as cargaTareasPendientes, with status code 2 and the finished list. Every row gets
     * kind code 5, and nasigna is copied only for rows whose asignar differs from the login.
     */
    private void cargaTareasFinalizadas(String idusuario, double idtcategoria) {
        rv_tareas_pendientes.setVisibility(View.GONE);
        rv_tareas_finalizadas.setVisibility(View.VISIBLE);
        rv_tareas_proceso.setVisibility(View.GONE);
        rv_tareas_asignadas.setVisibility(View.GONE);
        Call<List<Tareas>> call = ultimaCarga = apiInterface.getTareas(idusuario,idtcategoria,2);
        call.enqueue(new Callback<List<Tareas>>() {
            @Override
            public void onResponse(@NonNull Call<List<Tareas>> call, retrofit2.Response<List<Tareas>> response) {
                if(call != ultimaCarga) return;
                Log.e(TAG, "onResponse: si entra finalizada" );
                if(response.body() == null){
                    cv_loading.setVisibility(View.GONE);
                    return;
                }
                tareasList.clear();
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
                for(Tareas doc: response.body()){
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
                    // The assigner's name is kept only for tasks whose asignar is not the
                    // logged-in technician.
                    if(!doc.getAsignar().equals(idusuario)){
                        tareas.setNasigna(doc.getNasigna());
                    }
                    tareas.setObservaciones(doc.getObservaciones());
                    observacionesArrayList.add(doc.getObservaciones());
                    tareas.setIdtarea(doc.getIdtarea());
                    idtareaArrayList.add(doc.getIdtarea());
                    tipoTareaArrayList.add(5);
                    tareasList.add(tareas);
                }
                Log.e(TAG, "onResponse: "+tareasList);
                recyclerViewadapter = new AdapterTareas(tareasList, TareasActivity.this);
                rv_tareas_finalizadas.setAdapter(recyclerViewadapter);
                cv_loading.setVisibility(View.GONE);
                if(tareasList.isEmpty()){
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
     * Same flow as cargaTareasPendientes, with status code 1 and the in-progress list. Every row
     * gets kind code 4.
     */
    private void cargaTareasEnProceso(String idusuario, double idtcategoria) {
        rv_tareas_pendientes.setVisibility(View.GONE);
        rv_tareas_finalizadas.setVisibility(View.GONE);
        rv_tareas_proceso.setVisibility(View.VISIBLE);
        rv_tareas_asignadas.setVisibility(View.GONE);
        Call<List<Tareas>> call = ultimaCarga = apiInterface.getTareas(idusuario,idtcategoria,1);
        call.enqueue(new Callback<List<Tareas>>() {
            @Override
            public void onResponse(@NonNull Call<List<Tareas>> call, retrofit2.Response<List<Tareas>> response) {
                if(call != ultimaCarga) return;
                Log.e(TAG, "onResponse: si entra" );
                if(response.body() == null){
                    cv_loading.setVisibility(View.GONE);
                    return;
                }
                tareasList.clear();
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
                for(Tareas doc: response.body()){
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
                    if(!doc.getAsignar().equals(idusuario)){
                        // Either branch leaves nasigna equal to what getNasigna returned, null
                        // included.
                        if(doc.getNasigna() != null){
                            tareas.setNasigna(doc.getNasigna());
                        }else {
                            tareas.setNasigna(null);
                        }
                    }
                    tareas.setObservaciones(doc.getObservaciones());
                    observacionesArrayList.add(doc.getObservaciones());
                    tipoTareaArrayList.add(4);
                    tareas.setIdtarea(doc.getIdtarea());
                    idtareaArrayList.add(doc.getIdtarea());
                    tareasList.add(tareas);
                }
                recyclerViewadapter = new AdapterTareas(tareasList, TareasActivity.this);
                rv_tareas_proceso.setAdapter(recyclerViewadapter);
                cv_loading.setVisibility(View.GONE);
                if(tareasList.isEmpty()){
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
     * Requests assigned tasks for this category through getTareasAsigna, passing the login as both
     * of its first two arguments, and shows the assigned list. Unlike the status loads, it never
     * touches the loading card or hides the filter chips. A null body or a failure leaves the
     * previous rows in place.
     */
    private void cargarTareasAsignadas(String idusuario, double idtcategoria) {
        rv_tareas_pendientes.setVisibility(View.GONE);
        rv_tareas_finalizadas.setVisibility(View.GONE);
        rv_tareas_proceso.setVisibility(View.GONE);
        rv_tareas_asignadas.setVisibility(View.VISIBLE);
        Call<List<Tareas>> call = ultimaCarga = apiInterface.getTareasAsigna(idusuario,idusuario,idtcategoria);
        call.enqueue(new Callback<List<Tareas>>() {
            @Override
            public void onResponse(@NonNull Call<List<Tareas>> call, retrofit2.Response<List<Tareas>> response) {
                if(call != ultimaCarga) return;
                Log.e(TAG, "onResponse: si entra" );
                if(response.body() == null) return;
                tareasList.clear();
                // The filter chips are shown only with the assigned list, and every status load
                // hides them again.
                chipGroup.setVisibility(View.VISIBLE);
                lbl_vacio.setVisibility(View.GONE);
                vacio_lottie.setVisibility(View.GONE);
                tareasList.clear();
                tituloArrayList.clear();
                detalleArrayList.clear();
                prioridadArrayList.clear();
                fechaArrayList.clear();
                idtareaArrayList.clear();
                archivoArrayList.clear();
                tipoTareaArrayList.clear();
                observacionesArrayList.clear();
                for(Tareas doc: response.body()){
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
                    // Here nasigna is filled from the reply's nusuario, and estado is copied too.
                    // The status loads leave estado unset.
                    tareas.setNasigna(doc.getNusuario());
                    tareas.setEstado(doc.getEstado());
                    tareas.setObservaciones(doc.getObservaciones());
                    observacionesArrayList.add(doc.getObservaciones());
                    idtareaArrayList.add(doc.getIdtarea());
                    tareas.setIdtarea(doc.getIdtarea());
                    tipoTareaArrayList.add(3); //asignadas
                    tareasList.add(tareas);
                }
                recyclerViewadapter = new AdapterTareas(tareasList, TareasActivity.this);
                rv_tareas_asignadas.setAdapter(recyclerViewadapter);

            }
            @Override
            public void onFailure(Call<List<Tareas>> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
            }
        });

    }
    /**
     * Reloads the assigned list filtered by estado, the 0, 1 or 2 of the filter chips widened to
     * double, through the four-argument getTareasAsigna. It changes no list visibility or chip
     * state. Its rows appear in rv_tareas_asignadas, which cargarTareasAsignadas made visible.
     */
    private void cargarTareasAsignadasEstado(String idusuario, double estado, double idtcategoria) {
        Call<List<Tareas>> call = ultimaCarga = apiInterface.getTareasAsigna(idusuario,idusuario,idtcategoria,estado);
        call.enqueue(new Callback<List<Tareas>>() {
            @Override
            public void onResponse(@NonNull Call<List<Tareas>> call, retrofit2.Response<List<Tareas>> response) {
                if(call != ultimaCarga) return;
                Log.e(TAG, "onResponse: si entra" );
                // As in the unfiltered load, a null body returns before any list is cleared, so
                // the rows already shown remain.
                if(response.body() == null) return;
                lbl_vacio.setVisibility(View.GONE);
                vacio_lottie.setVisibility(View.GONE);
                tareasList.clear();
                tituloArrayList.clear();
                detalleArrayList.clear();
                prioridadArrayList.clear();
                fechaArrayList.clear();
                idtareaArrayList.clear();
                archivoArrayList.clear();
                tipoTareaArrayList.clear();
                observacionesArrayList.clear();
                for(Tareas doc: response.body()){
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
                    tareas.setNasigna(doc.getNusuario());
                    tareas.setEstado(doc.getEstado());
                    tareas.setObservaciones(doc.getObservaciones());
                    observacionesArrayList.add(doc.getObservaciones());
                    idtareaArrayList.add(doc.getIdtarea());
                    // Rows keep kind code 3, the same as the unfiltered assigned list, so a tap
                    // sends the same kind code to EditarTareaActivity.
                    tipoTareaArrayList.add(3); //asignadas
                    tareasList.add(tareas);
                }
                recyclerViewadapter = new AdapterTareas(tareasList, TareasActivity.this);
                rv_tareas_asignadas.setAdapter(recyclerViewadapter);
            }
            @Override
            public void onFailure(Call<List<Tareas>> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
            }
        });

    }


    /**
     * Each call flips the floating menu between shown and hidden, depending on isFABOpen.
     */
    public void clickNuevoTarea(View view) {
        if(isFABOpen){
            closeFABMenu();
        }else {
            showFABMenu();
        }
    }

    /**
     * isFABOpen is set first, so the next click closes the menu. The two rows become visible and
     * slide in with fromBottom while the main button rotates with rotateOpen. The small buttons
     * are clickable only while the menu is open.
     */
    private void showFABMenu(){
        isFABOpen = true;
        Log.e(TAG, "showFABMenu: dio click mostrar "+isFABOpen );
        ll_nuevo1.setVisibility(View.VISIBLE);
        ll_nuevo2.setVisibility(View.VISIBLE);
        ll_nuevo1.startAnimation(fromBottom);
        ll_nuevo2.startAnimation(fromBottom);
        btn_nuevo.startAnimation(rotateOpen);
        btn_nuevo1.setClickable(true);
        btn_nuevo2.setClickable(true);
    }

    /**
     * Reverses showFABMenu. INVISIBLE rather than GONE keeps the two rows' space in the layout,
     * and setClickable(false) turns off taps on the small buttons while the menu is closed.
     */
    private void closeFABMenu(){
        isFABOpen = false;
        Log.e(TAG, "showFABMenu: dio click close "+isFABOpen );
        ll_nuevo1.setVisibility(View.INVISIBLE);
        ll_nuevo2.setVisibility(View.INVISIBLE);
        ll_nuevo1.startAnimation(toBottom);
        ll_nuevo2.startAnimation(toBottom);
        btn_nuevo.startAnimation(rotateClose);
        btn_nuevo1.setClickable(false);
        btn_nuevo2.setClickable(false);
    }

    /**
     * The activity is registered only as the toolbar's navigation listener, so any click delivered
     * here means going back.
     */
    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}
