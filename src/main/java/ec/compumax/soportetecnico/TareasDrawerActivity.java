/*
 * Shows a technician's task lists in four RecyclerViews (pending, in process, finished, assigned)
 * inside a navigation-drawer screen with a collapsing app bar. onCreate binds every view first,
 * then wires the drawer, the list layouts, the title-on-collapse behaviour, the row taps, the
 * new-task buttons and the status chips. A tap on a row in any list reads that row's fields from
 * the shared parallel lists at the tapped adapter position and opens EditarTareaActivity with them
 * as extras. The two mini buttons open NuevaTareaActivity with a tipoTarea extra, and isFABOpen
 * keeps clickNuevoTarea, showFABMenu and closeFABMenu in step. Choosing a drawer item changes the
 * headings and shows or hides the new-task area, while sliding the drawer shrinks and shifts the
 * main content.
 */
package ec.compumax.soportetecnico;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;

import ec.compumax.soportetecnico.retrofit.Tareas;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TareasDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Log tag used by showFABMenu and closeFABMenu.
     */
    private static final String TAG = "TareasActivity";
    TextView lbl_titulo, lbl_ptitulo, lbl_vacio;
    RecyclerView rv_tareas_pendientes, rv_tareas_asignadas;
    FloatingActionButton btn_nuevo, btn_nuevo1, btn_nuevo2;
    Chip chip_enproceso, chip_pendiente, chip_finalizada;
    RecyclerView.Adapter recyclerViewadapter;
    Animation toBottom, fromBottom, rotateOpen, rotateClose;
    MaterialToolbar actionbar;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    View cl_nuevatarea;
    /**
     * Both fields are written by all four touch listeners just before the parallel lists are read,
     * so they always hold whatever the most recent tap produced, no matter which list it came
     * from.
     */
    View ChildView;
    int RecyclerViewClickedItemPOS, tipoTarea;
    String loginTecnico;
    List<Tareas> tareasList = new ArrayList<>();
    LinearLayout ll_nuevo1, ll_nuevo2;
    ChipGroup chipGroup;
    /**
     * True while the two mini buttons are shown; clickNuevoTarea reads it to choose between
     * opening and closing, and only showFABMenu and closeFABMenu change it.
     */
    boolean isFABOpen = false;
    LottieAnimationView vacio_lottie;
    /**
     * Parallel lists: index i of every list describes the same task, and a row tap at adapter
     * position i reads all nine at i. They must therefore have the same length and the same order
     * as the rows of the tapped RecyclerView, or the wrong task is opened or get throws
     * IndexOutOfBoundsException.
     */
    ArrayList<String> tituloArrayList = new ArrayList<>();
    ArrayList<String> detalleArrayList = new ArrayList<>();
    ArrayList<String> idtareaArrayList = new ArrayList<>();
    ArrayList<String> narchivoArrayList = new ArrayList<>();
    ArrayList<String> archivoArrayList = new ArrayList<>();
    ArrayList<String> observacionesArrayList = new ArrayList<>();
    ArrayList<Date> fechaArrayList = new ArrayList<>();
    ArrayList<Double> prioridadArrayList = new ArrayList<>();
    ArrayList<Integer> tipoTareaArrayList = new ArrayList<>();
    CoordinatorLayout contentView;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    RecyclerView rv_tareas_proceso, rv_tareas_finalizadas;

    /**
     * Smallest scale the content reaches when the drawer is fully open; with 0.7 the content
     * shrinks by up to 30 percent while the drawer slides in.
     */
    float END_SCALE = 0.7f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tareas_drawer);

        actionbar = findViewById(R.id.topAppBar);
        // Technician login read from the private "Preferences" shared-preferences file.
        loginTecnico = getSharedPreferences("Preferences", MODE_PRIVATE).getString("loginTecnico", "");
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
        vacio_lottie = findViewById(R.id.vacio_lottie);
        cl_nuevatarea = findViewById(R.id.cl_nuevatarea);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        contentView = findViewById(R.id.content);

        // The chip group lets at most one chip be checked at a time; the chip listeners below also
        // uncheck the other two chips by hand.
        chipGroup.setSingleSelection(true);

        // Must run after drawerLayout, navigationView, contentView and actionbar are assigned
        // above, because it uses them straight away to attach listeners.
        navigationDrawer();

        // Tells each RecyclerView that adapter content changes do not alter its own size, so it
        // can skip re-measuring itself on item updates.
        rv_tareas_pendientes.setHasFixedSize(true);
        rv_tareas_proceso.setHasFixedSize(true);
        rv_tareas_finalizadas.setHasFixedSize(true);
        rv_tareas_asignadas.setHasFixedSize(true);
        // One LinearLayoutManager per RecyclerView, because RecyclerView refuses a layout manager
        // that is already attached to another RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        LinearLayoutManager linearLayoutManagerp = new LinearLayoutManager(getApplicationContext());
        LinearLayoutManager linearLayoutManagerf = new LinearLayoutManager(getApplicationContext());
        LinearLayoutManager linearLayoutManagera = new LinearLayoutManager(getApplicationContext());
        rv_tareas_pendientes.setLayoutManager(linearLayoutManager);
        rv_tareas_proceso.setLayoutManager(linearLayoutManagerp);
        rv_tareas_finalizadas.setLayoutManager(linearLayoutManagerf);
        rv_tareas_asignadas.setLayoutManager(linearLayoutManagera);

        //Cambiar texto del TopAppBar con offset de Scroll
        AppBarLayout mAppBarLayout = findViewById(R.id.app_bar);
        // Shows the small title only when the app bar is fully collapsed and hides it again as
        // soon as it starts to expand.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read once, on the first callback, and reused for every
                // later offset.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 (expanded) down to minus the scroll range, so the sum
                // is 0 only when fully collapsed; with a range of 300, offset -300 shows the title
                // and offset -299 hides it.
                if (scrollRange + verticalOffset == 0) {
                    isShow = true;
                    lbl_titulo.setVisibility(View.VISIBLE);
                } else if (isShow) {
                    isShow = false;
                    lbl_titulo.setVisibility(View.INVISIBLE);
                }
            }
        });

        //******** Recycler pendientes ********/
        rv_tareas_pendientes.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true only for
            // the up event that ends a single tap; down, move and fling events return false, so
            // scrolling the list never opens a task.
            GestureDetector gestureDetector = new GestureDetector(TareasDrawerActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            // Called for every touch event on the list before the RecyclerView handles it, which
            // is where taps are detected here.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Finds the row under the touch point; touches on empty space give null and are
                // ignored.
                ChildView = rv.findChildViewUnder(e.getX(), e.getY());
                if (ChildView != null && gestureDetector.onTouchEvent(e)) {
                    // Adapter position of the tapped row in this RecyclerView, used as the index
                    // into all the parallel lists.
                    RecyclerViewClickedItemPOS = rv.getChildAdapterPosition(ChildView);
                    String titulo, detalle, archivo, narchivo, idtarea, observaciones;
                    titulo = tituloArrayList.get(RecyclerViewClickedItemPOS);
                    detalle = detalleArrayList.get(RecyclerViewClickedItemPOS);
                    idtarea = idtareaArrayList.get(RecyclerViewClickedItemPOS);
                    archivo = archivoArrayList.get(RecyclerViewClickedItemPOS);
                    narchivo = narchivoArrayList.get(RecyclerViewClickedItemPOS);
                    observaciones = observacionesArrayList.get(RecyclerViewClickedItemPOS);
                    Date fecha;
                    String nfecha;
                    fecha = fechaArrayList.get(RecyclerViewClickedItemPOS);
                    double prioridad = prioridadArrayList.get(RecyclerViewClickedItemPOS);
                    int tipoT = tipoTareaArrayList.get(RecyclerViewClickedItemPOS);
                    // Turns the Date into day-month-year text with two-digit day and month and a
                    // four-digit year, separated by hyphens, using the device's default locale and
                    // time zone; the editor receives this string, not the Date.
                    SimpleDateFormat fecha_hora = new SimpleDateFormat("dd-MM-yyyy");
                    nfecha = fecha_hora.format(fecha);
                    // Sends every field of the tapped task to EditarTareaActivity under fixed
                    // keys: prioridad as a double, tipoTarea as an int, the rest as strings.
                    Intent intent = new Intent(TareasDrawerActivity.this, EditarTareaActivity.class);
                    intent.putExtra("titulo", titulo);
                    intent.putExtra("detalle", detalle);
                    intent.putExtra("fecha", nfecha);
                    intent.putExtra("prioridad", prioridad);
                    intent.putExtra("idtarea", idtarea);
                    intent.putExtra("narchivo", narchivo);
                    intent.putExtra("archivo", archivo);
                    intent.putExtra("tipoTarea", tipoT);
                    intent.putExtra("observaciones", observaciones);
                    startActivity(intent);
                }
                // Always returns false so the RecyclerView keeps receiving the gesture and can
                // still scroll; the tap is handled here as a side effect.
                return false;
            }

            // Never called with work to do, because onInterceptTouchEvent never claims the
            // gesture.
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }
        });
        //******** Recycler proceso *********/
        rv_tareas_proceso.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Same tap handling as the pending list: a completed single tap on a row opens the
            // editor with the fields read from the shared parallel lists at that row's position.
            GestureDetector gestureDetector = new GestureDetector(TareasDrawerActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                ChildView = rv.findChildViewUnder(e.getX(), e.getY());
                if (ChildView != null && gestureDetector.onTouchEvent(e)) {
                    // The position comes from this list's adapter but indexes the same shared
                    // lists as the other three recyclers.
                    RecyclerViewClickedItemPOS = rv.getChildAdapterPosition(ChildView);
                    String titulo, detalle, archivo, narchivo, idtarea, observaciones;
                    titulo = tituloArrayList.get(RecyclerViewClickedItemPOS);
                    detalle = detalleArrayList.get(RecyclerViewClickedItemPOS);
                    idtarea = idtareaArrayList.get(RecyclerViewClickedItemPOS);
                    archivo = archivoArrayList.get(RecyclerViewClickedItemPOS);
                    narchivo = narchivoArrayList.get(RecyclerViewClickedItemPOS);
                    observaciones = observacionesArrayList.get(RecyclerViewClickedItemPOS);
                    Date fecha;
                    String nfecha;
                    fecha = fechaArrayList.get(RecyclerViewClickedItemPOS);
                    double prioridad = prioridadArrayList.get(RecyclerViewClickedItemPOS);
                    int tipoT = tipoTareaArrayList.get(RecyclerViewClickedItemPOS);
                    SimpleDateFormat fecha_hora = new SimpleDateFormat("dd-MM-yyyy");
                    nfecha = fecha_hora.format(fecha);
                    Intent intent = new Intent(TareasDrawerActivity.this, EditarTareaActivity.class);
                    intent.putExtra("titulo", titulo);
                    intent.putExtra("detalle", detalle);
                    intent.putExtra("fecha", nfecha);
                    intent.putExtra("prioridad", prioridad);
                    intent.putExtra("idtarea", idtarea);
                    intent.putExtra("narchivo", narchivo);
                    intent.putExtra("archivo", archivo);
                    intent.putExtra("tipoTarea", tipoT);
                    intent.putExtra("observaciones", observaciones);
                    startActivity(intent);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }
        });
        //******** Recycler Finalizadas *********/
        rv_tareas_finalizadas.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Same tap handling as the pending list, applied to the finished tasks list.
            GestureDetector gestureDetector = new GestureDetector(TareasDrawerActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                ChildView = rv.findChildViewUnder(e.getX(), e.getY());
                if (ChildView != null && gestureDetector.onTouchEvent(e)) {
                    // As in the other lists, this position indexes the shared parallel lists.
                    RecyclerViewClickedItemPOS = rv.getChildAdapterPosition(ChildView);
                    String titulo, detalle, archivo, narchivo, idtarea, observaciones;
                    titulo = tituloArrayList.get(RecyclerViewClickedItemPOS);
                    detalle = detalleArrayList.get(RecyclerViewClickedItemPOS);
                    idtarea = idtareaArrayList.get(RecyclerViewClickedItemPOS);
                    archivo = archivoArrayList.get(RecyclerViewClickedItemPOS);
                    narchivo = narchivoArrayList.get(RecyclerViewClickedItemPOS);
                    observaciones = observacionesArrayList.get(RecyclerViewClickedItemPOS);
                    Date fecha;
                    String nfecha;
                    fecha = fechaArrayList.get(RecyclerViewClickedItemPOS);
                    double prioridad = prioridadArrayList.get(RecyclerViewClickedItemPOS);
                    int tipoT = tipoTareaArrayList.get(RecyclerViewClickedItemPOS);
                    SimpleDateFormat fecha_hora = new SimpleDateFormat("dd-MM-yyyy");
                    nfecha = fecha_hora.format(fecha);
                    Intent intent = new Intent(TareasDrawerActivity.this, EditarTareaActivity.class);
                    intent.putExtra("titulo", titulo);
                    intent.putExtra("detalle", detalle);
                    intent.putExtra("fecha", nfecha);
                    intent.putExtra("prioridad", prioridad);
                    intent.putExtra("idtarea", idtarea);
                    intent.putExtra("narchivo", narchivo);
                    intent.putExtra("archivo", archivo);
                    intent.putExtra("tipoTarea", tipoT);
                    intent.putExtra("observaciones", observaciones);
                    startActivity(intent);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }
        });
        //******** Recycler Asignadas *********/
        rv_tareas_asignadas.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Same tap handling as the pending list, applied to the assigned tasks list.
            GestureDetector gestureDetector = new GestureDetector(TareasDrawerActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                ChildView = rv.findChildViewUnder(e.getX(), e.getY());
                if (ChildView != null && gestureDetector.onTouchEvent(e)) {
                    // As in the other lists, this position indexes the shared parallel lists.
                    RecyclerViewClickedItemPOS = rv.getChildAdapterPosition(ChildView);
                    String titulo, detalle, archivo, narchivo, idtarea, observaciones;
                    titulo = tituloArrayList.get(RecyclerViewClickedItemPOS);
                    detalle = detalleArrayList.get(RecyclerViewClickedItemPOS);
                    idtarea = idtareaArrayList.get(RecyclerViewClickedItemPOS);
                    archivo = archivoArrayList.get(RecyclerViewClickedItemPOS);
                    narchivo = narchivoArrayList.get(RecyclerViewClickedItemPOS);
                    observaciones = observacionesArrayList.get(RecyclerViewClickedItemPOS);
                    Date fecha;
                    String nfecha;
                    fecha = fechaArrayList.get(RecyclerViewClickedItemPOS);
                    double prioridad = prioridadArrayList.get(RecyclerViewClickedItemPOS);
                    int tipoT = tipoTareaArrayList.get(RecyclerViewClickedItemPOS);
                    SimpleDateFormat fecha_hora = new SimpleDateFormat("dd-MM-yyyy");
                    nfecha = fecha_hora.format(fecha);
                    Intent intent = new Intent(TareasDrawerActivity.this, EditarTareaActivity.class);
                    intent.putExtra("titulo", titulo);
                    intent.putExtra("detalle", detalle);
                    intent.putExtra("fecha", nfecha);
                    intent.putExtra("prioridad", prioridad);
                    intent.putExtra("idtarea", idtarea);
                    intent.putExtra("narchivo", narchivo);
                    intent.putExtra("archivo", archivo);
                    intent.putExtra("tipoTarea", tipoT);
                    intent.putExtra("observaciones", observaciones);
                    startActivity(intent);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }
        });


        // Opens NuevaTareaActivity with tipoTarea 0; the second mini button below differs only by
        // passing 1.
        btn_nuevo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TareasDrawerActivity.this, NuevaTareaActivity.class);
                intent.putExtra("tipoTarea", 0);
                startActivity(intent);
            }
        });
        // Same as the first mini button but passes tipoTarea 1.
        btn_nuevo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TareasDrawerActivity.this, NuevaTareaActivity.class);
                intent.putExtra("tipoTarea", 1);
                startActivity(intent);
            }
        });
        //******** Chip Pendientes ********/
        chip_pendiente.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When this chip becomes checked, the other two are unchecked, so at most one
                // status chip stays checked.
                if (b) {
                    chip_enproceso.setChecked(false);
                    chip_finalizada.setChecked(false);
                } else {
                    if (chip_enproceso.isChecked()) {
                    } else if (chip_finalizada.isChecked()) {
                    } else {
                    }
                }
            }
        });
        //******** Chip Proceso ********/
        chip_enproceso.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking the in-process chip unchecks pending and finished; each
                // setChecked(false) fires those chips' own listeners with b false.
                if (b) {
                    chip_pendiente.setChecked(false);
                    chip_finalizada.setChecked(false);
                } else {
                    if (chip_pendiente.isChecked()) {
                    } else if (chip_finalizada.isChecked()) {
                    } else {
                    }
                }
            }

        });
        //******** Chip Finalizada ********/
        chip_finalizada.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking the finished chip unchecks pending and in-process, keeping at most one
                // status chip checked.
                if (b) {
                    chip_pendiente.setChecked(false);
                    chip_enproceso.setChecked(false);
                } else {
                    if (chip_enproceso.isChecked()) {
                    } else if (chip_pendiente.isChecked()) {
                    } else {
                    }
                }
            }

        });
    }

    /**
     * Wires the drawer: this activity becomes the menu listener, pending tasks start as the
     * checked item, the toolbar icon toggles the drawer, and the slide animation is installed
     * last.
     */
    private void navigationDrawer() {
        //Navigation Drawer
        navigationView.bringToFront();
        // Brought to front so the drawer is drawn above the scaled content and receives touches;
        // menu taps then arrive in onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the pending-tasks item as selected at start-up, matching the screen's initial
        // state.
        navigationView.setCheckedItem(R.id.tarea_pendientes);

        // The toolbar's navigation icon opens the drawer if it is hidden and closes it if any part
        // of it is visible.
        actionbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        animateNavigationDrawer();
    }

    /**
     * Installs the scrim colour and a slide listener that scales and shifts the main content as
     * the drawer moves.
     */
    private void animateNavigationDrawer() {
        // Colour laid over the content behind the open drawer.
        drawerLayout.setScrimColor(getResources().getColor(R.color.colorPrimaryDark));
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // slideOffset runs from 0 (closed) to 1 (open); with END_SCALE 0.7 and slideOffset
                // 0.5, diffScaledOffset is 0.15 and the content is scaled to 0.85 on both axes.
                final float diffScaledOffset = slideOffset * (1 - END_SCALE);
                final float offsetScale = 1 - diffScaledOffset;
                contentView.setScaleX(offsetScale);
                contentView.setScaleY(offsetScale);

                // Scaling keeps the view's centre fixed, so the left edge moves inward by width
                // times diffScaledOffset over 2; subtracting that keeps the scaled content's left
                // edge on the drawer's edge. For a drawer 800 wide, content 1000 wide and
                // slideOffset 0.5: 400 minus 75 gives a translation of 325.
                final float xOffset = drawerView.getWidth() * slideOffset;
                final float xOffsetDiff = contentView.getWidth() * diffScaledOffset / 2;
                final float xTranslation = xOffset - xOffsetDiff;
                contentView.setTranslationX(xTranslation);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes a visible drawer first; only when the drawer is hidden does it leave the
        // screen.
        if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Takes a View so it can act as a click handler; it toggles the mini-button menu according to
     * isFABOpen.
     */
    public void clickNuevoTarea(View view) {
        if (isFABOpen) {
            closeFABMenu();
        } else {
            showFABMenu();
        }
    }

    /**
     * Shows both mini-button rows with the rise animation, rotates the main button and makes the
     * mini buttons clickable.
     */
    private void showFABMenu() {
        isFABOpen = true;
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
     * Reverse of showFABMenu: rows become INVISIBLE, so they keep their layout space, the drop and
     * rotate-back animations play, and the mini buttons stop taking clicks.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        Log.e(TAG, "showFABMenu: dio click close " + isFABOpen);
        ll_nuevo1.setVisibility(View.INVISIBLE);
        ll_nuevo2.setVisibility(View.INVISIBLE);
        ll_nuevo1.startAnimation(toBottom);
        ll_nuevo2.startAnimation(toBottom);
        btn_nuevo.startAnimation(rotateClose);
        btn_nuevo1.setClickable(false);
        btn_nuevo2.setClickable(false);
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each drawer item sets both the expanded and the collapsed heading to the same text, then
        // closes the drawer; only pending tasks shows the new-task area.
        switch (item.getItemId()) {
            case R.id.tarea_pendientes:
                lbl_titulo.setText("Tareas Pendientes");
                lbl_ptitulo.setText("Tareas Pendientes");
                cl_nuevatarea.setVisibility(View.VISIBLE);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.tarea_asignadas:
                lbl_titulo.setText("Tareas Asignadas");
                lbl_ptitulo.setText("Tareas Asignadas");
                // Only the assigned view clears all three status chips; the other items leave the
                // chip state as it was.
                chip_enproceso.setChecked(false);
                chip_pendiente.setChecked(false);
                chip_finalizada.setChecked(false);
                cl_nuevatarea.setVisibility(View.GONE);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.tarea_enproceso:
                lbl_titulo.setText("Tareas En Proceso");
                lbl_ptitulo.setText("Tareas En Proceso");
                cl_nuevatarea.setVisibility(View.GONE);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.tareas_finalizadas:
                lbl_titulo.setText("Tareas Finalizadas");
                lbl_ptitulo.setText("Tareas Finalizadas");
                cl_nuevatarea.setVisibility(View.GONE);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
        }
        // Returning true marks the tapped item as selected in the drawer, even for ids not listed
        // in the switch.
        return true;
    }


}
