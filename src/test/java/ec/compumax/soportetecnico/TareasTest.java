/*
 * Exercises the tasks screens under Robolectric: categories, tasks split by state chips, tasks
 * given to and by the user, new tasks with files, editing with a change of state, and the drawer
 * variant. Before each test, iniciar points the storage directory property at a fresh temporary
 * folder and signs one technician in. Helpers build screens from the intents they start, read row
 * texts after forcing a layout, tap rows with touch events, and attach files through the content
 * resolver. Two helpers order the network against taps. lento holds one chosen request on a
 * semaphore. respondidas waits until an OkHttp dispatcher has no running calls without idling the
 * main looper, so a late answer can be made to arrive after a newer one.
 */
package ec.compumax.soportetecnico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.storage.FirebaseStorage;

import ec.compumax.soportetecnico.retrofit.AdapterTareas;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okio.Buffer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

/**
 * The tasks module through its screens against the stand-ins. Seed (jperez): categories 1 "Tareas
 * asignadas", 2 "Oficina", 3 "Clientes"; in Oficina his tasks 1 (pending), 2 (in process, with a
 * file), 3 (finished), and task 5 he gave mlopez; mlopez gave him tasks 6 (pending) and 7 (in process).
 */
@RunWith(RobolectricTestRunner.class)
public class TareasTest {

    /**
     * A new folder per test. It holds the storage directory and the source files for attachments.
     */
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    @Before
    public void iniciar() throws Exception {
        // Set before any screen opens, so the later file checks under archivos/ read this test's
        // own folder.
        System.setProperty(FirebaseStorage.DIR_PROPERTY, carpeta.newFolder("storage").getPath());
        Pruebas.iniciarSesion("jperez");
    }

    @Test
    public void categoriasSeListanSeCreanYAbrenSuPantalla() {
        // Overrides iniciar's login with a user who has no categories yet.
        Pruebas.iniciarSesion("cruiz");
        TareasCategoriasActivity activity = Robolectric.buildActivity(TareasCategoriasActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_tareas_categorias);
        // cruiz has none: his "Tareas asignadas" is created and listed.
        Pruebas.esperar(() -> textos(rv, R.id.lbl_ntcategoria).contains("Tareas asignadas"));
        assertEquals(View.GONE, activity.findViewById(R.id.cv_loading).getVisibility());

        // The button is found by its label anywhere in the window tree, since the test has no id
        // for it.
        conTexto(activity.getWindow().getDecorView(), "Nueva categoría").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_aceptar).performClick();
        // An empty name is refused with a toast and the dialog stays open, so the same dialog is
        // filled in next.
        assertEquals("Asigna un nombre a la categoría", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.txt_ncategoria)).setText("Bodega");
        ((RadioButton) dialog.findViewById(R.id.rb_tres)).setChecked(true);
        dialog.findViewById(R.id.btn_aceptar).performClick();
        // An exact ordered list proves the new category was appended after the assigned one and
        // nothing else appeared.
        Pruebas.esperar(() -> textos(rv, R.id.lbl_ntcategoria).equals(List.of("Tareas asignadas", "Bodega")));

        ShadowActivity shadow = shadowOf(activity);
        fila(rv, R.id.lbl_ntcategoria, "Bodega").performClick();
        // Started intents are popped in order, so each click's intent is read before the next
        // click.
        Intent normal = shadow.getNextStartedActivity();
        assertEquals(TareasActivity.class.getName(), normal.getComponent().getClassName());
        assertEquals("Bodega", normal.getStringExtra("ncategoria"));
        fila(rv, R.id.lbl_ntcategoria, "Tareas asignadas").performClick();
        Intent asignadas = shadow.getNextStartedActivity();
        assertEquals(TareasAsignadasActivity.class.getName(), asignadas.getComponent().getClassName());
        // The ordinary category carries the assigned category's id as idtcatasignada. The defaults
        // 0 and -1 differ, so the assert fails if both extras are missing.
        assertEquals(asignadas.getIntExtra("idtcategoria", 0), normal.getIntExtra("idtcatasignada", -1));
    }

    @Test
    public void tareasDeUnaCategoriaPorEstadoYLasQueAsigne() {
        TareasActivity activity = abrirOficina().get();
        Pruebas.esperar(() -> titulos(activity, R.id.rv_tareas_pendientes).equals(List.of("Revisar inventario de repuestos")));
        // Each state chip shows its own RecyclerView. In process hides the pending list and the
        // new-task panel.
        activity.findViewById(R.id.chip_enprocesoEstado).performClick();
        Pruebas.esperar(() -> titulos(activity, R.id.rv_tareas_proceso).equals(List.of("Actualizar antivirus de recepción")));
        assertEquals(View.GONE, activity.findViewById(R.id.rv_tareas_pendientes).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_nuevatarea).getVisibility());
        activity.findViewById(R.id.chip_finalizadaEstado).performClick();
        Pruebas.esperar(() -> titulos(activity, R.id.rv_tareas_finalizadas).equals(List.of("Respaldar servidor de facturación")));

        activity.findViewById(R.id.chip_asignadasEstado).performClick();
        // Rows on the assigned tab append " - Pendiente" to the title, and lbl_asignar holds the
        // assignee.
        Pruebas.esperar(() -> titulos(activity, R.id.rv_tareas_asignadas).equals(List.of("Instalar impresora en el colegio - Pendiente")));
        assertEquals(List.of("María López"), textos(activity.findViewById(R.id.rv_tareas_asignadas), R.id.lbl_asignar));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chipGroup).getVisibility());
        // The first tap on chip_finalizada leaves no finished task. A second tap on the same chip
        // brings back the one task.
        activity.findViewById(R.id.chip_finalizada).performClick();
        Pruebas.esperar(() -> titulos(activity, R.id.rv_tareas_asignadas).isEmpty());
        activity.findViewById(R.id.chip_finalizada).performClick();
        Pruebas.esperar(() -> titulos(activity, R.id.rv_tareas_asignadas).size() == 1);
        assertEquals(List.of("María López"), textos(activity.findViewById(R.id.rv_tareas_asignadas), R.id.lbl_asignar));
    }

    @Test
    public void tareasQueMeAsignaronPorEstado() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TareasAsignadasActivity.class)
                .putExtra("idtcategoria", 1).putExtra("idtcatasignada", 1).putExtra("ncategoria", "Tareas asignadas");
        TareasAsignadasActivity activity = Robolectric.buildActivity(TareasAsignadasActivity.class, intent).setup().get();
        Pruebas.esperar(() -> titulos(activity, R.id.rv_tareas_pendientes).equals(List.of("Diagnosticar laptop ThinkPad")));
        assertEquals("María López", textos(activity.findViewById(R.id.rv_tareas_pendientes), R.id.lbl_asignar).get(0));
        activity.findViewById(R.id.chip_enprocesoEstado).performClick();
        Pruebas.esperar(() -> titulos(activity, R.id.rv_tareas_proceso).equals(List.of("Configurar correo de Farmacias Salud Total")));
        activity.findViewById(R.id.chip_finalizadaEstado).performClick();
        // A state with no tasks shows lbl_vacio.
        Pruebas.esperar(() -> activity.findViewById(R.id.lbl_vacio).getVisibility() == View.VISIBLE);
        assertTrue(titulos(activity, R.id.rv_tareas_finalizadas).isEmpty());
    }

    @Test
    public void respuestaTardiaDeOtraPestanaNoCambiaLaLista() throws Exception {
        // A tap on "asignadas" whose answer comes after that of "en proceso", tapped next.
        TareasActivity tareas = abrirOficina().get();
        Pruebas.esperar(() -> titulos(tareas, R.id.rv_tareas_pendientes).size() == 1);
        // With no permits, the held request blocks until release.
        Semaphore soltar = new Semaphore(0);
        Retrofit lento = lento(tareas.BASE_URL, soltar, "cargar_tareas_asigna.php");
        // Replacing the field sends every later call of the screen through the slow client.
        tareas.apiInterface = lento.create(ApiInterface.class);
        tareas.findViewById(R.id.chip_asignadasEstado).performClick();
        tareas.findViewById(R.id.chip_enprocesoEstado).performClick();
        // The newer tap's answer is shown while the older request is still held.
        Pruebas.esperar(() -> titulos(tareas, R.id.rv_tareas_proceso).equals(List.of("Actualizar antivirus de recepción")));
        // The held request is released and its answer is posted; only then does the main looper
        // run it, after the newer answer.
        soltar.release();
        respondidas(lento);
        shadowOf(Looper.getMainLooper()).idle();
        // The stale answer must not bring back the assigned tab's chip group.
        assertEquals(View.GONE, tareas.findViewById(R.id.chipGroup).getVisibility());
        // Tapping the row still opens that task, so the list data matches the rows shown.
        tocar(tareas.findViewById(R.id.rv_tareas_proceso), "Actualizar antivirus de recepción");
        assertEquals("Actualizar antivirus de recepción", shadowOf(tareas).getNextStartedActivity().getStringExtra("titulo"));

        // The same with "finalizadas" (none) answering after "en proceso" in the assigned category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TareasAsignadasActivity.class)
                .putExtra("idtcategoria", 1).putExtra("idtcatasignada", 1).putExtra("ncategoria", "Tareas asignadas");
        TareasAsignadasActivity asignadas = Robolectric.buildActivity(TareasAsignadasActivity.class, intent).setup().get();
        // The first load must have answered before the client is swapped, so that it cannot be the
        // held request.
        Pruebas.esperar(() -> asignadas.findViewById(R.id.cv_loading).getVisibility() == View.GONE);
        // Holds the first request carrying estado=2, the one the finalizadas tap sends.
        Retrofit otroLento = lento(asignadas.BASE_URL, soltar, "estado=2");
        asignadas.apiInterface = otroLento.create(ApiInterface.class);
        asignadas.findViewById(R.id.chip_finalizadaEstado).performClick();
        asignadas.findViewById(R.id.chip_enprocesoEstado).performClick();
        Pruebas.esperar(() -> titulos(asignadas, R.id.rv_tareas_proceso).equals(List.of("Configurar correo de Farmacias Salud Total")));
        soltar.release();
        respondidas(otroLento);
        shadowOf(Looper.getMainLooper()).idle();
        // The late empty answer must not show the empty label over the in-process list.
        assertEquals(View.GONE, asignadas.findViewById(R.id.lbl_vacio).getVisibility());
        tocar(asignadas.findViewById(R.id.rv_tareas_proceso), "Configurar correo de Farmacias Salud Total");
        assertEquals("Configurar correo de Farmacias Salud Total", shadowOf(asignadas).getNextStartedActivity().getStringExtra("titulo"));
    }

    @Test
    public void servidorConErrorNoCierraLasListasDeTareas() throws Exception {
        TareasActivity tareas = abrirOficina().get();
        tareas.findViewById(R.id.chip_asignadasEstado).performClick();
        Pruebas.esperar(() -> tareas.findViewById(R.id.chipGroup).getVisibility() == View.VISIBLE);
        // From here the web service answers each request with an error status (404) and no list.
        Retrofit conError = ApiClient.getApiClient(tareas.BASE_URL + "no-existe/");
        tareas.apiInterface = conError.create(ApiInterface.class);
        // For each chip, the failed answer must still hide the loading card.
        for (int chip : new int[]{R.id.chip_pendiente, R.id.chip_pendienteEstado, R.id.chip_enprocesoEstado,
                R.id.chip_finalizadaEstado, R.id.chip_asignadasEstado}) {
            tareas.findViewById(chip).performClick();
            // Waits for the call to end, then idles the looper so the error callback has run
            // before the assert.
            respondidas(conError);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, tareas.findViewById(R.id.cv_loading).getVisibility());
        }

        // commit writes synchronously, so the broken server path is stored before the next screen
        // is built with it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .edit().putString("rutaServidor", tareas.BASE_URL + "no-existe/").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TareasAsignadasActivity.class)
                .putExtra("idtcategoria", 1).putExtra("idtcatasignada", 1).putExtra("ncategoria", "Tareas asignadas");
        TareasAsignadasActivity asignadas = Robolectric.buildActivity(TareasAsignadasActivity.class, intent).setup().get();
        // The value 0 stands for the first load, which needs no click.
        for (int chip : new int[]{0, R.id.chip_enprocesoEstado, R.id.chip_finalizadaEstado}) {
            if (chip != 0) asignadas.findViewById(chip).performClick();
            respondidas(conError);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, asignadas.findViewById(R.id.cv_loading).getVisibility());
        }
    }

    @Test
    public void filtroDeTareasPorEstado() throws Exception {
        TareasActivity tareas = abrirOficina().get();
        tareas.findViewById(R.id.chip_asignadasEstado).performClick();
        Pruebas.esperar(() -> titulos(tareas, R.id.rv_tareas_asignadas).size() == 1);
        AdapterTareas adapter = (AdapterTareas) ((RecyclerView) tareas.findViewById(R.id.rv_tareas_asignadas)).getAdapter();
        Pruebas.filtrar(adapter, "1", 0);
        // An empty filter shows every task again.
        adapter.getFilter().filter("");
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void nuevaTareaPropiaYAsignadaConArchivo() throws Exception {
        ActivityController<TareasActivity> lista = abrirOficina();
        TareasActivity tareas = lista.get();
        // btn_nuevo opens the choice. btn_nuevo1 makes an own task, without the assignee section.
        tareas.findViewById(R.id.btn_nuevo).performClick();
        tareas.findViewById(R.id.btn_nuevo1).performClick();
        NuevaTareaActivity propia = abrirSiguiente(tareas, NuevaTareaActivity.class);
        assertEquals(View.GONE, propia.findViewById(R.id.ll_asignar).getVisibility());
        // Saving checks the title first and then the detail. Each missing field gives a toast and
        // leaves the screen open.
        shadowOf(propia).clickMenuItem(R.id.action_guardar);
        assertEquals("Escribe el título de la tarea", ShadowToast.getTextOfLatestToast());
        ((EditText) propia.findViewById(R.id.txt_titulo)).setText("Cambiar pasta térmica");
        shadowOf(propia).clickMenuItem(R.id.action_guardar);
        assertEquals("Escribe el detalle de la tarea", ShadowToast.getTextOfLatestToast());
        ((EditText) propia.findViewById(R.id.txt_detalle)).setText("Equipo de caja");
        adjuntar(propia, "manual.pdf");
        shadowOf(propia).clickMenuItem(R.id.action_guardar);
        // A successful save finishes the screen.
        Pruebas.esperar(propia::isFinishing);

        tareas.findViewById(R.id.btn_nuevo2).performClick();
        NuevaTareaActivity asignada = abrirSiguiente(tareas, NuevaTareaActivity.class);
        assertEquals(View.VISIBLE, asignada.findViewById(R.id.ll_asignar).getVisibility());
        Spinner personal = asignada.findViewById(R.id.sp_personal);
        // The spinner fills asynchronously. The assignee is chosen by display text rather than by
        // position.
        Pruebas.esperar(() -> personal.getCount() == 3);
        for (int i = 0; i < personal.getCount(); i++) {
            if (personal.getItemAtPosition(i).toString().equals("María López")) personal.setSelection(i);
        }
        ((EditText) asignada.findViewById(R.id.txt_titulo)).setText("Revisar red del colegio");
        ((EditText) asignada.findViewById(R.id.txt_detalle)).setText("Cables del laboratorio");
        adjuntar(asignada, "plano.png");
        shadowOf(asignada).clickMenuItem(R.id.action_guardar);
        Pruebas.esperar(asignada::isFinishing);

        // Back on the list: my own task is pending here, the other is among those I assigned.
        lista.pause().stop().restart().start().resume();
        Pruebas.esperar(() -> titulos(tareas, R.id.rv_tareas_pendientes).contains("Cambiar pasta térmica"));
        RecyclerView pendientes = tareas.findViewById(R.id.rv_tareas_pendientes);
        // img_archivo shows on a task that has a file.
        assertEquals(View.VISIBLE, fila(pendientes, R.id.lbl_titulo, "Cambiar pasta térmica").findViewById(R.id.img_archivo).getVisibility());
        tareas.findViewById(R.id.chip_asignadasEstado).performClick();
        Pruebas.esperar(() -> titulos(tareas, R.id.rv_tareas_asignadas).contains("Revisar red del colegio - Pendiente"));

        // mlopez finds it in her "Tareas asignadas" (category 4), with its file.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .edit().putString("loginTecnico", "mlopez").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TareasAsignadasActivity.class)
                .putExtra("idtcategoria", 4).putExtra("idtcatasignada", 4).putExtra("ncategoria", "Tareas asignadas");
        TareasAsignadasActivity suyas = Robolectric.buildActivity(TareasAsignadasActivity.class, intent).setup().get();
        Pruebas.esperar(() -> titulos(suyas, R.id.rv_tareas_pendientes).contains("Revisar red del colegio"));
        tocar(suyas.findViewById(R.id.rv_tareas_pendientes), "Revisar red del colegio");
        EditarTareaActivity editor = abrirSiguiente(suyas, EditarTareaActivity.class);
        Pruebas.esperar(() -> textos(editor.findViewById(R.id.rv_archivos), R.id.lbl_narchivo).equals(List.of("plano.png")));
        RecyclerView archivos = editor.findViewById(R.id.rv_archivos);
        // The assignee sees the file without a delete icon.
        assertEquals(View.GONE, archivos.getChildAt(0).findViewById(R.id.img_eliminar).getVisibility());
        // The attachment was copied under archivos/ in the storage folder.
        assertTrue(new File(System.getProperty(FirebaseStorage.DIR_PROPERTY), "archivos/plano.png").isFile());
    }

    @Test
    public void editarTareaConSusArchivosYPasarlaDeEstado() throws Exception {
        TareasActivity tareas = abrirOficina().get();
        tareas.findViewById(R.id.chip_enprocesoEstado).performClick();
        Pruebas.esperar(() -> titulos(tareas, R.id.rv_tareas_proceso).size() == 1);
        tocar(tareas.findViewById(R.id.rv_tareas_proceso), "Actualizar antivirus de recepción");
        EditarTareaActivity editor = abrirSiguiente(tareas, EditarTareaActivity.class);
        // The editor opens prefilled with the task's observation and with priority at index 1.
        assertEquals("Licencia comprada", ((EditText) editor.findViewById(R.id.txt_observacion)).getText().toString());
        assertEquals(1, ((Spinner) editor.findViewById(R.id.sp_prioridad)).getSelectedItemPosition());
        RecyclerView archivos = editor.findViewById(R.id.rv_archivos);
        Pruebas.esperar(() -> textos(archivos, R.id.lbl_narchivo).equals(List.of("guia_antivirus.pdf")));

        adjuntar(editor, "licencia.txt");
        adjuntar(editor, "acta.txt");
        // New files are appended in order after the existing one.
        Pruebas.esperar(() -> textos(archivos, R.id.lbl_narchivo).equals(List.of("guia_antivirus.pdf", "licencia.txt", "acta.txt")));
        File guardado = new File(System.getProperty(FirebaseStorage.DIR_PROPERTY), "archivos/licencia.txt");
        File acta = new File(System.getProperty(FirebaseStorage.DIR_PROPERTY), "archivos/acta.txt");
        assertTrue(guardado.isFile());
        ImageView eliminar = fila(archivos, R.id.lbl_narchivo, "licencia.txt").findViewById(R.id.img_eliminar);
        ImageView eliminarActa = fila(archivos, R.id.lbl_narchivo, "acta.txt").findViewById(R.id.img_eliminar);
        // The delete icon's drawable must be a GradientDrawable tinted with color uno, or the cast
        // fails.
        assertEquals(editor.getColor(R.color.uno), ((GradientDrawable) eliminar.getDrawable()).getColor().getDefaultColor());
        // The second row is deleted before the first deletion's answer has run.
        eliminar.performClick();
        // respondidas does not run the main looper, so the first deletion's answer stays queued
        // when the second click happens.
        respondidas(ApiClient.getApiClient(tareas.BASE_URL));
        eliminarActa.performClick();
        Pruebas.esperar(() -> textos(archivos, R.id.lbl_narchivo).equals(List.of("guia_antivirus.pdf")));
        // Both rows disappear, and both files are removed from storage.
        Pruebas.esperar(() -> !guardado.exists() && !acta.exists());

        ((EditText) editor.findViewById(R.id.txt_observacion)).setText("Instalado");
        shadowOf(editor).clickMenuItem(R.id.action_guardar);
        Pruebas.esperar(editor::isFinishing);
        // In process (tipo 4) moves on to finished.
        tareas.findViewById(R.id.chip_finalizadaEstado).performClick();
        Pruebas.esperar(() -> titulos(tareas, R.id.rv_tareas_finalizadas).contains("Actualizar antivirus de recepción"));
        tareas.findViewById(R.id.chip_enprocesoEstado).performClick();
        // In process is empty afterwards, so the task moved rather than being copied.
        Pruebas.esperar(() -> tareas.findViewById(R.id.lbl_vacio).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cajonCambiaTitulosYAbreNuevaTarea() {
        TareasDrawerActivity activity = Robolectric.buildActivity(TareasDrawerActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ViewGroup toolbar = activity.findViewById(R.id.topAppBar);
        // The navigation button is found by its type, since it has no id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // The drawer only moves as frames are drawn, so it is animated until it is open.
        animar(activity.getWindow().getDecorView(), () -> drawer.isDrawerOpen(Gravity.START));
        NavigationView nav = activity.findViewById(R.id.navigation_view);
        nav.getMenu().performIdentifierAction(R.id.tarea_enproceso, 0);
        // Each menu item sets its title and the visibility of the new-task panel. Choosing an item
        // also closes the drawer.
        assertEquals("Tareas En Proceso", ((TextView) activity.findViewById(R.id.lbl_ptitulo)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_nuevatarea).getVisibility());
        nav.getMenu().performIdentifierAction(R.id.tarea_pendientes, 0);
        assertEquals("Tareas Pendientes", ((TextView) activity.findViewById(R.id.lbl_titulo)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_nuevatarea).getVisibility());
        animar(activity.getWindow().getDecorView(), () -> !drawer.isDrawerVisible(Gravity.START));

        activity.findViewById(R.id.btn_nuevo).performClick();
        // btn_nuevo reveals the second option, ll_nuevo2.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_nuevo2).getVisibility());
        activity.findViewById(R.id.btn_nuevo2).performClick();
        NuevaTareaActivity nueva = abrirSiguiente(activity, NuevaTareaActivity.class);
        assertEquals(View.VISIBLE, nueva.findViewById(R.id.ll_asignar).getVisibility());
    }

    /** Draws frames 20 ms apart (the drawer slides as it is drawn) until the condition holds. */
    private static void animar(View ventana, BooleanSupplier condicion) {
        // A window-sized bitmap gives draw() a canvas to paint each frame on.
        Canvas canvas = new Canvas(Bitmap.createBitmap(ventana.getWidth(), ventana.getHeight(), Bitmap.Config.ARGB_8888));
        // The loop is capped at 100 frames, 2 s of looper time, and then the assert reports a
        // failure instead of looping forever.
        for (int i = 0; i < 100 && !condicion.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            ventana.draw(canvas);
        }
        assertTrue(condicion.getAsBoolean());
    }

    /**
     * The web service as ApiClient reaches it, except that the first request whose address and form
     * hold retenida waits for soltar: a slow answer.
     */
    private static Retrofit lento(String ruta, Semaphore soltar, String retenida) {
        // Only the first matching request is held; later matches go through at once.
        AtomicBoolean primera = new AtomicBoolean(true);
        OkHttpClient cliente = new OkHttpClient.Builder().addInterceptor(cadena -> {
            Buffer formulario = new Buffer();
            // Copies the form body so that fields such as estado=2 can match as well as the URL.
            // The request itself is still sent unchanged.
            cadena.request().body().writeTo(formulario);
            if ((cadena.request().url() + "?" + formulario.readUtf8()).contains(retenida)
                    && primera.getAndSet(false)) soltar.acquireUninterruptibly();
            return cadena.proceed(cadena.request());
        }).build();
        // newBuilder keeps ApiClient's base URL and converters, and only the HTTP client is
        // replaced.
        return ApiClient.getApiClient(ruta).newBuilder().client(cliente).build();
    }

    /** Waits, without running the main looper, until every request of the client has its answer posted. */
    private static void respondidas(Retrofit retrofit) throws InterruptedException {
        Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        // Polls for up to 1000 × 20 ms, that is 20 s.
        for (int i = 0; i < 1000 && dispatcher.runningCallsCount() > 0; i++) Thread.sleep(20);
        assertEquals(0, dispatcher.runningCallsCount());
    }

    private static ActivityController<TareasActivity> abrirOficina() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TareasActivity.class)
                .putExtra("idtcategoria", 2).putExtra("idtcatasignada", 1).putExtra("ncategoria", "Oficina");
        return Robolectric.buildActivity(TareasActivity.class, intent).setup();
    }

    /** Starts the screen the activity just asked for, with the intent it gave. */
    private static <T extends Activity> T abrirSiguiente(Activity activity, Class<T> clase) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    /** Picks a new file through btn_adjuntar, accepts it in the dialog and waits for its row. */
    private void adjuntar(Activity activity, String nombre) throws Exception {
        // A real file in the temporary folder supplies the bytes behind the content link.
        File guardado = new File(carpeta.getRoot(), nombre);
        Files.write(guardado.toPath(), ("contenido de " + nombre).getBytes());
        // As a picker answers: a content:// link, read through a file descriptor.
        Uri archivo = Uri.parse("content://ec.compumax.soportetecnico.pruebas/" + nombre);
        // Registers the stream under that URI, so the screen reads the file when it opens the
        // link.
        shadowOf(activity.getContentResolver()).registerInputStream(archivo,
                new ParcelFileDescriptor.AutoCloseInputStream(ParcelFileDescriptor.open(guardado, ParcelFileDescriptor.MODE_READ_ONLY)));
        activity.findViewById(R.id.btn_adjuntar).performClick();
        ShadowActivity.IntentForResult pedido = shadowOf(activity).getNextStartedActivityForResult();
        // btn_adjuntar starts a chooser that wraps the GET_CONTENT request in EXTRA_INTENT.
        Intent elegir = pedido.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, elegir.getAction());
        // The result goes to the chooser's intent, with the link as its data.
        shadowOf(activity).receiveResult(pedido.intent, Activity.RESULT_OK, new Intent().setData(archivo));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog must show the file's name before it is accepted.
        assertEquals(nombre, ((TextView) dialog.findViewById(R.id.lbl_narchivo)).getText().toString());
        dialog.findViewById(R.id.btn_aceptar).performClick();
        Pruebas.esperar(() -> textos(activity.findViewById(R.id.rv_archivos), R.id.lbl_narchivo).contains(nombre));
    }

    private static List<String> titulos(Activity activity, int rv) {
        return textos(activity.findViewById(rv), R.id.lbl_titulo);
    }

    /** The texts of one view in each row that the list shows. */
    private static List<String> textos(RecyclerView rv, int id) {
        // A fixed 480×2000 layout makes the RecyclerView create its children. Only rows that fit
        // are read, not every adapter item.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        List<String> textos = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            textos.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return textos;
    }

    private static View fila(RecyclerView rv, int id, String texto) {
        int i = textos(rv, id).indexOf(texto);
        // The assertion message is the text that was searched for.
        assertFalse(texto, i < 0);
        // A text's index is its child index, since textos walks the children in the same order.
        return rv.getChildAt(i);
    }

    /** A finger's tap on the row, which the lists' touch listeners turn into opening the editor. */
    private static void tocar(RecyclerView rv, String titulo) {
        View fila = fila(rv, R.id.lbl_titulo, titulo);
        // The point lies 5 px inside the row's corner, in RecyclerView coordinates, because
        // getLeft and getTop are relative to the parent.
        float x = fila.getLeft() + 5, y = fila.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        // A down and an up 20 ms later at the same point make a tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null if
     * there is none.
     */
    private static View conTexto(View vista, String texto) {
        if (vista instanceof TextView && texto.equals(((TextView) vista).getText().toString())) return vista;
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                View v = conTexto(((ViewGroup) vista).getChildAt(i), texto);
                if (v != null) return v;
            }
        }
        return null;
    }
}
