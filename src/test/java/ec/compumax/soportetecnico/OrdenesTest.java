/*
 * Exercises service orders and requests through their screens with Robolectric. It covers
 * OrdenesActivity's state chips and search, the order dialog with its map and edit pages,
 * NuevaOrdenActivity with its client search and date picker, OrdenTecnicoActivity's reports and
 * state, EditarOrden, and SolicitudesActivity. Each test signs in as jperez and keeps its own
 * ApiInterface on the stored route, so it can read back what a screen saved. Failure cases either
 * point the stored route at failing paths through conError or stop the server with
 * Servidor.detener. Screen answers arrive asynchronously, so every check first waits on view state
 * or toast text.
 */
package ec.compumax.soportetecnico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.Gson;

import ec.compumax.soportetecnico.Recycler.AdapterOrdenTecnico;
import ec.compumax.soportetecnico.Recycler.DataOrden;
import ec.compumax.soportetecnico.Recycler.DataOrdenTecnico;
import ec.compumax.soportetecnico.Recycler.DataSolicitud;
import ec.compumax.soportetecnico.Recycler.RecyclerOrden;
import ec.compumax.soportetecnico.Recycler.RecyclerSolicitud;
import ec.compumax.soportetecnico.retrofit.AdapterOrden;
import ec.compumax.soportetecnico.retrofit.AdapterSolicitud;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Ordenes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import webservices.Servidor;

/** Service orders and requests, through their screens against the web-service stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class OrdenesTest {

    private ApiInterface api;

    @Before
    public void iniciar() {
        Pruebas.iniciarSesion("jperez");
        // The route is read once per test; conError later changes the stored route but not this
        // interface, so tests can still read the server's data while the screens fail.
        api = ApiClient.getApiClient(prefs().getString("rutaServidor", "")).create(ApiInterface.class);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    /** From now on every call to the stand-in gets an error status (404) and no body; returns that route. */
    private static String conError() {
        String ruta = prefs().getString("rutaServidor", "") + "no-existe/";
        prefs().edit().putString("rutaServidor", ruta).commit();
        return ruta;
    }

    /** Rows of the given class from JSON, as the server would give them. */
    private static <T> List<T> datos(String json, Class<T[]> clase) {
        // Gson parses into an array; copying it into an ArrayList gives a growable list, since
        // Arrays.asList alone is fixed-size.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, clase)));
    }

    /** The row at that position, once the list has laid it out. */
    private static View fila(RecyclerView rv, int posicion) {
        // RecyclerView binds only rows near the screen, so the list scrolls to the position and
        // the wait lasts until its holder exists.
        rv.scrollToPosition(posicion);
        Pruebas.esperar(() -> rv.findViewHolderForAdapterPosition(posicion) != null);
        return rv.findViewHolderForAdapterPosition(posicion).itemView;
    }

    private static int filas(RecyclerView rv) {
        // Returning -1 tells "no adapter yet" apart from an adapter with no rows, so a wait for 0
        // rows cannot pass before a list arrives.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    private static void esperarToast(String texto) {
        Pruebas.esperar(() -> texto.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
        // Takes the intent the source activity started, checks its target class and builds that
        // activity from it, so the extras arrive as they do in the app.
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    private OrdenesActivity ordenes() {
        OrdenesActivity activity = Robolectric.buildActivity(OrdenesActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_orden);
        // Returns only once jperez's four orders have loaded.
        Pruebas.esperar(() -> filas(rv) == 4);
        return activity;
    }

    private static EditText editText(View vista) {
        // Searches the tree depth first and returns the first EditText, or null if there is none;
        // used where the field has no id to look up.
        if (vista instanceof EditText) return (EditText) vista;
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) vista).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void ordenesDelTecnicoPorEstadoYBusqueda() {
        OrdenesActivity activity = ordenes();
        RecyclerView rv = activity.findViewById(R.id.rv_orden);
        // Orders load with Andina first.
        assertEquals("Distribuidora Andina S.A.", texto(fila(rv, 0), R.id.lbl_nombre));

        // Each state chip reloads the list: one order in process, one delivered, then all four
        // again with the progress bar hidden.
        activity.findViewById(R.id.chip_enproceso).performClick();
        Pruebas.esperar(() -> filas(rv) == 1);
        assertEquals("Ana Torres", texto(fila(rv, 0), R.id.lbl_nombre));
        activity.findViewById(R.id.chip_entregado).performClick();
        Pruebas.esperar(() -> filas(rv) == 1 && "Luis Mendoza".equals(texto(fila(rv, 0), R.id.lbl_nombre)));
        activity.findViewById(R.id.chip_todos).performClick();
        Pruebas.esperar(() -> filas(rv) == 4);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        ((EditText) activity.findViewById(R.id.txt_buscaorden)).setText("virus");
        // Typing in the search box filters the loaded rows; "virus" matches one order.
        Pruebas.esperar(() -> filas(rv) == 1);
        assertEquals("Colegio San Gabriel del Valle", texto(fila(rv, 0), R.id.lbl_nombre));
    }

    @Test
    public void ordenesConElServidorFallando() {
        conError();
        OrdenesActivity activity = Robolectric.buildActivity(OrdenesActivity.class).setup().get();
        View progreso = activity.findViewById(R.id.progressBar);
        // With every call answering 404, the progress bar is hidden once the answer comes.
        Pruebas.esperar(() -> progreso.getVisibility() == View.GONE);
        // Typing before any list has arrived filters nothing.
        ((EditText) activity.findViewById(R.id.txt_buscaorden)).setText("virus");
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.rv_orden)).getAdapter());

        // With the server stopped, a chip tap shows the progress bar at once and hides it when the
        // call fails with the load-error toast; the all-orders chip goes through the same show and
        // hide.
        Servidor.detener();
        activity.findViewById(R.id.chip_pendiente).performClick();
        assertEquals(View.VISIBLE, progreso.getVisibility());
        Pruebas.esperar(() -> progreso.getVisibility() == View.GONE);
        assertEquals("No se pudieron cargar las órdenes", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.chip_todos).performClick();
        assertEquals(View.VISIBLE, progreso.getVisibility());
        Pruebas.esperar(() -> progreso.getVisibility() == View.GONE);
    }

    @Test
    public void filtrosCambianLasFilasEnElHiloPrincipal() throws Exception {
        Context contexto = RuntimeEnvironment.getApplication();
        // Each adapter is checked with Pruebas.filtrar: the order list's adapter, a requests
        // adapter built from the server's rows, and the two Recycler adapters built from the two
        // JSON rows below, each expected to keep one row.
        Pruebas.filtrar(((RecyclerView) ordenes().findViewById(R.id.rv_orden)).getAdapter(), "virus", 1);
        Pruebas.filtrar(new AdapterSolicitud(api.getSolicitudes().execute().body(), contexto), "servidor", 1);
        String filas = "[{\"detalle\":\"Virus en el equipo\",\"nombre\":\"Ana Torres\"},"
                + "{\"detalle\":\"Pantalla rota\",\"nombre\":\"Luis Mendoza\"}]";
        Pruebas.filtrar(new RecyclerOrden(datos(filas, DataOrden[].class), contexto), "virus", 1);
        // Lowercase "luis" is expected to match "Luis Mendoza".
        Pruebas.filtrar(new RecyclerSolicitud(datos(filas, DataSolicitud[].class), contexto), "luis", 1);
    }

    @Test
    public void dialogoDeLaOrdenAbreSuPagina() {
        OrdenesActivity activity = ordenes();
        // Row 1 is Ana Torres's order; its dialog shows the technician and hides the map button.
        fila(activity.findViewById(R.id.rv_orden), 1).performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertEquals("Ana Torres", texto(dialogo.getWindow().getDecorView(), R.id.lbl_nombre));
        assertEquals("Juan Pérez", texto(dialogo.getWindow().getDecorView(), R.id.lbl_ntecnico));
        assertEquals(View.GONE, dialogo.findViewById(R.id.btn_mapa).getVisibility());
        // The edit button closes the dialog and opens OrdenTecnicoActivity for order 2, whose two
        // reports and three technicians load with jperez's name selected.
        dialogo.findViewById(R.id.btn_editar).performClick();
        assertFalse(dialogo.isShowing());

        OrdenTecnicoActivity orden = siguiente(activity, OrdenTecnicoActivity.class);
        assertEquals("2", texto(orden.getWindow().getDecorView(), R.id.lbl_orden));
        assertEquals("Ana Torres", texto(orden.getWindow().getDecorView(), R.id.lbl_nombre));
        RecyclerView rv = orden.findViewById(R.id.rv_informe);
        Spinner tecnico = orden.findViewById(R.id.sp_tecnico);
        Pruebas.esperar(() -> filas(rv) == 2 && tecnico.getCount() == 3);
        assertEquals("Juan Pérez", tecnico.getSelectedItem().toString());
    }

    @Test
    public void mapaDeLaSolicitudDesdeElDialogo() {
        OrdenesActivity activity = ordenes();
        fila(activity.findViewById(R.id.rv_orden), 0).performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        // Row 0's order has a location, so its dialog shows the map button.
        assertEquals(View.VISIBLE, dialogo.findViewById(R.id.btn_mapa).getVisibility());
        dialogo.findViewById(R.id.btn_mapa).performClick();

        MapaSolicitud mapa = siguiente(activity, MapaSolicitud.class);
        // MapaSolicitud takes the coordinates as strings, shows the client's name as its bar title
        // and hosts a map fragment.
        assertEquals("-0.1807", mapa.lat);
        assertEquals("-78.4678", mapa.lon);
        assertEquals("Distribuidora Andina S.A.", mapa.getSupportActionBar().getTitle());
        assertTrue(mapa.getSupportFragmentManager()
                .findFragmentById(R.id.mapa_content) instanceof SupportMapFragment);

        // The same dialog of RecyclerOrden's rows.
        RecyclerView rv = activity.findViewById(R.id.rv_orden);
        // A single row with coordinates and a request id is enough for RecyclerOrden's dialog to
        // offer the map button.
        rv.setAdapter(new RecyclerOrden(datos("[{\"nombre\":\"Ana Torres\",\"latitud\":\"-2.1894\","
                + "\"longitud\":\"-79.8891\",\"solicitudid\":\"3\"}]", DataOrden[].class), activity));
        fila(rv, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_mapa).performClick();
        mapa = siguiente(activity, MapaSolicitud.class);
        assertEquals("-2.1894", mapa.lat);
        assertEquals("-79.8891", mapa.lon);
        assertEquals("Ana Torres", mapa.getSupportActionBar().getTitle());
    }

    @Test
    public void nuevaOrdenConClienteBuscadoYGuardada() throws Exception {
        NuevaOrdenActivity activity = Robolectric.buildActivity(NuevaOrdenActivity.class).setup().get();
        Spinner tecnico = activity.findViewById(R.id.sp_tecnico);
        Spinner equipo = activity.findViewById(R.id.sp_equipo);
        // The three technicians load, with the signed-in one selected.
        Pruebas.esperar(() -> tecnico.getCount() == 3);
        assertEquals("Juan Pérez", tecnico.getSelectedItem().toString());

        // With no client given, the save stops at the RUC message.
        PruebasClientes.guardar(activity, "Ingrese el RUC o cédula");

        EditText cedula = activity.findViewById(R.id.txt_cedula);
        cedula.setText("1712345678");
        // Typing a cédula looks the client up: the name field fills and the equipment spinner gets
        // that client's one item.
        Pruebas.esperar(() -> "Ana Torres".equals(texto(activity.getWindow().getDecorView(), R.id.txt_nombres))
                && equipo.getCount() == 1);

        // The search dialog: picking a client fills the field, which looks the client up.
        activity.findViewById(R.id.btn_cliente).performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        RecyclerView clientes = dialogo.findViewById(R.id.rv_cliente);
        // The first page of the search shows ten clients.
        Pruebas.esperar(() -> filas(clientes) == 10);
        // Wide enough to read: 280dp less the card's padding.
        assertTrue(dialogo.findViewById(R.id.txt_buscar).getWidth() >= 264 * activity.getResources().getDisplayMetrics().density);
        assertEquals("Distribuidora Andina S.A.", texto(fila(clientes, 4), R.id.lbl_razon));
        // Row 4 is Andina; tapping it closes the dialog, writes its RUC into the field and loads
        // its name and two items of equipment.
        fila(clientes, 4).performClick();
        assertFalse(dialogo.isShowing());
        assertEquals("1790011111001", cedula.getText().toString());
        Pruebas.esperar(() -> "Distribuidora Andina S.A.".equals(texto(activity.getWindow().getDecorView(), R.id.txt_nombres))
                && equipo.getCount() == 2);

        // With a client but no detail, the save stops at the detail message.
        PruebasClientes.guardar(activity, "Ingrese el Detalle");
        ((EditText) activity.findViewById(R.id.txt_detalle)).setText("Laptop Dell Latitude 5420");
        ((EditText) activity.findViewById(R.id.txt_problema)).setText("No carga la batería");
        shadowOf(activity).clickMenuItem(R.id.action_guardar);
        esperarToast("Orden guardada");
        assertTrue(activity.isFinishing());

        // jperez now has two orders in state "1", and the first one is the order just saved.
        List<Ordenes> pendientes = api.getOrdenesEstado("jperez", "1").execute().body();
        assertEquals(2, pendientes.size());
        assertEquals("No carga la batería", pendientes.get(0).getProblema_equipo());
    }

    @Test
    public void nuevaOrdenConErroresDelServidor() {
        NuevaOrdenActivity activity = Robolectric.buildActivity(NuevaOrdenActivity.class).setup().get();
        Spinner tecnico = activity.findViewById(R.id.sp_tecnico);
        Spinner equipo = activity.findViewById(R.id.sp_equipo);
        Pruebas.esperar(() -> tecnico.getCount() == 3);
        // The interface is swapped only after the technicians have loaded, so only the later calls
        // answer 404.
        activity.apiInterface = ApiClient.getApiClient(conError()).create(ApiInterface.class);

        // The client and its equipment are not found; the order is not saved.
        ((EditText) activity.findViewById(R.id.txt_cedula)).setText("1712345678");
        // A failed lookup shows "Cliente no registrado" and gives the equipment spinner an adapter
        // with no rows.
        Pruebas.esperar(() -> equipo.getAdapter() != null
                && "Cliente no registrado".equals(texto(activity.getWindow().getDecorView(), R.id.txt_nombres)));
        assertEquals(0, equipo.getCount());
        ((EditText) activity.findViewById(R.id.txt_direccion)).setText("Av. Amazonas N34-12");
        ((EditText) activity.findViewById(R.id.txt_telefono)).setText("0991234567");
        ((EditText) activity.findViewById(R.id.txt_detalle)).setText("Laptop Dell Latitude 5420");
        ((EditText) activity.findViewById(R.id.txt_problema)).setText("No carga la batería");
        // All other fields are filled by hand, yet the save still fails with its toast and the
        // screen stays open.
        shadowOf(activity).clickMenuItem(R.id.action_guardar);
        esperarToast("No se pudo agregar la orden");
        assertFalse(activity.isFinishing());

        // Nor are the technicians.
        activity.cargarTecnico();
        // Reloading the technicians through the failing interface empties the spinner.
        Pruebas.esperar(() -> tecnico.getCount() == 0);
    }

    @Test
    public void buscarClienteDeNuevoNoRepiteFilas() {
        NuevaOrdenActivity activity = Robolectric.buildActivity(NuevaOrdenActivity.class).setup().get();
        activity.findViewById(R.id.btn_cliente).performClick();
        Dialog primero = ShadowDialog.getLatestDialog();
        // The first dialog's ten rows load before it is cancelled.
        Pruebas.esperar(() -> filas(primero.findViewById(R.id.rv_cliente)) == 10);
        primero.findViewById(R.id.btn_cancelar).performClick();

        activity.findViewById(R.id.btn_cliente).performClick();
        Dialog segundo = ShadowDialog.getLatestDialog();
        RecyclerView clientes = segundo.findViewById(R.id.rv_cliente);
        // The wait only needs some rows; the second dialog must then hold exactly ten, not the
        // first dialog's rows added again.
        Pruebas.esperar(() -> filas(clientes) > 0);
        assertEquals(10, filas(clientes));
        // After the second page, a new search pages from its own first page.
        alFinal(segundo);
        Pruebas.esperar(() -> filas(clientes) == 12);
        ((SearchView) segundo.findViewById(R.id.txt_buscar)).setQuery("a", true);
        Pruebas.esperar(() -> filas(clientes) == 10);
        alFinal(segundo);
        Pruebas.esperar(() -> filas(clientes) == 12);
        ((SearchView) segundo.findViewById(R.id.txt_buscar)).setQuery("Andina", true);
        // A narrow query returns its single match.
        Pruebas.esperar(() -> filas(clientes) == 1);
    }

    /** Scrolls the client search from its top to its bottom, once its rows are laid out. */
    private static void alFinal(Dialog dialogo) {
        NestedScrollView nsv = dialogo.findViewById(R.id.nsv_buscar_ruc);
        // Scrolling needs a finished layout and content taller than the view; otherwise there is
        // nowhere to scroll.
        Pruebas.esperar(() -> !nsv.isLayoutRequested() && nsv.getChildAt(0).getHeight() > nsv.getHeight());
        // View.scrollTo reports a change only when the position moves, so going to the top first
        // makes the jump to the bottom a real scroll even if the view was already there.
        nsv.scrollTo(0, 0);
        nsv.scrollTo(0, nsv.getChildAt(0).getHeight());
    }

    @Test
    public void calendarioMuestraHoyYLoPoneEnLaFecha() {
        NuevaOrdenActivity activity = Robolectric.buildActivity(NuevaOrdenActivity.class).setup().get();
        activity.findViewById(R.id.btn_fechae).performClick();
        // The picker is shown as a fragment tagged "MATERIAL_DATE_PICKER", which appears only
        // after the click has been handled.
        Pruebas.esperar(() -> activity.getSupportFragmentManager().findFragmentByTag("MATERIAL_DATE_PICKER") != null);
        @SuppressWarnings("unchecked")
        MaterialDatePicker<Long> picker = (MaterialDatePicker<Long>)
                activity.getSupportFragmentManager().findFragmentByTag("MATERIAL_DATE_PICKER");
        // The picker opens on today, in UTC milliseconds.
        assertEquals(Long.valueOf(MaterialDatePicker.todayInUtcMilliseconds()), picker.getSelection());
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Confirming writes the date as yyyy-MM-dd, here today's date.
        assertEquals(formato.format(new Date()), texto(activity.getWindow().getDecorView(), R.id.lbl_fechae));
    }

    /** The extras AdapterOrdenCliente gives for order 2 (en proceso) of Ana Torres. */
    private OrdenTecnicoActivity ordenDeCliente() {
        // The extras pass estado as an int and every other value as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrdenTecnicoActivity.class)
                .putExtra("idorden", "2").putExtra("estado", 2).putExtra("nombre", "Ana Torres")
                .putExtra("telefono", "0991234567").putExtra("fecha", "2026-12-12").putExtra("cedula", "1712345678");
        OrdenTecnicoActivity activity = Robolectric.buildActivity(OrdenTecnicoActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_informe);
        // Returns only once the order's two reports and the three technicians have loaded.
        Pruebas.esperar(() -> filas(rv) == 2 && ((Spinner) activity.findViewById(R.id.sp_tecnico)).getCount() == 3);
        return activity;
    }

    /** Long-presses a report's row: its menu, or null when none opens. */
    private static PopupMenu menuDeInforme(View fila) {
        // The latest popup is read before and after the long press; if both are the same instance,
        // no new menu opened.
        PopupMenu antes = ShadowPopupMenu.getLatestPopupMenu();
        fila.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        return menu == antes ? null : menu;
    }

    @Test
    public void paginaDeLaOrdenInformesEstadoMensajeYRecordatorio() throws Exception {
        OrdenTecnicoActivity activity = ordenDeCliente();
        RecyclerView rv = activity.findViewById(R.id.rv_informe);

        // A new report is added at the end, at position 2 of three.
        activity.findViewById(R.id.btn_agregar).performClick();
        Dialog informe = ShadowDialog.getLatestDialog();
        ((EditText) informe.findViewById(R.id.txt_informe)).setText("Bisagra y cable cambiados");
        ((EditText) informe.findViewById(R.id.txt_valor)).setText("60");
        informe.findViewById(R.id.btn_guardar).performClick();
        Pruebas.esperar(() -> filas(rv) == 3);
        assertEquals("Bisagra y cable cambiados", texto(fila(rv, 2), R.id.lbl_informe));

        // The new report is edited to 65; then the first report is deleted, which moves the edited
        // row to position 1.
        menuDeInforme(fila(rv, 2)).getMenu().performIdentifierAction(R.id.editar, 0);
        Dialog editar = ShadowDialog.getLatestDialog();
        ((EditText) editar.findViewById(R.id.txt_valor)).setText("65");
        editar.findViewById(R.id.btn_guardar).performClick();
        esperarToast("Informe actualizado");
        menuDeInforme(fila(rv, 0)).getMenu().performIdentifierAction(R.id.eliminar, 0);
        esperarToast("Informe eliminado");
        // Redrawn after the delete, the edited row keeps its new value, and so does its next edit.
        assertEquals("65", texto(fila(rv, 1), R.id.lbl_valor));
        menuDeInforme(fila(rv, 1)).getMenu().performIdentifierAction(R.id.editar, 0);
        // The edit dialog also opens with the new value, so the row's data was updated and not
        // only its label.
        assertEquals("65", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txt_valor)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancelar).performClick();
        List<DataOrdenTecnico> informes = api.getOrdenesTecnico("2").execute().body();
        assertEquals(2, informes.size());
        // The server keeps two reports and returns the value with two decimals, 65.00.
        assertEquals("65.00", informes.get(1).getValor());

        // The order goes to María López as terminado; its reports can no longer be changed.
        ((Spinner) activity.findViewById(R.id.sp_tecnico)).setSelection(2);
        // Idling delivers the spinner's selection to its listener before the state change reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter is kept so the wait below can tell when the list has been rebuilt after the
        // change.
        RecyclerView.Adapter antes = rv.getAdapter();
        activity.findViewById(R.id.btn_terminado).performClick();
        esperarToast("Estado actualizado");
        Pruebas.esperar(() -> rv.getAdapter() != antes);
        // Once the order is terminado, a long press on a report opens no menu.
        assertEquals(null, menuDeInforme(fila(rv, 0)));
        // The order now appears among mlopez's orders in state "3".
        List<Ordenes> terminadas = api.getOrdenesEstado("mlopez", "3").execute().body();
        assertEquals("2", terminadas.get(0).getIdorden());

        activity.findViewById(R.id.btn_mensaje).performClick();
        AlertDialog mensaje = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message dialog's field has no id here, so editText finds it in the dialog's tree.
        editText(mensaje.getWindow().getDecorView()).setText("Su laptop está lista");
        mensaje.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperarToast("Mensaje enviado");
        activity.findViewById(R.id.btn_recordar).performClick();
        esperarToast("Recordatorio enviado");
    }

    @Test
    public void dosInformesEliminadosSeguidosQuitanLosSuyos() throws Exception {
        OrdenTecnicoActivity activity = ordenDeCliente();
        RecyclerView rv = activity.findViewById(R.id.rv_informe);
        // Both rows are taken before either delete, so the second delete acts on a row from the
        // list as first drawn.
        View primera = fila(rv, 0);
        View segunda = fila(rv, 1);
        // Both rows are deleted before the first answer redraws the list.
        int toasts = ShadowToast.shownToastCount();
        menuDeInforme(primera).getMenu().performIdentifierAction(R.id.eliminar, 0);
        menuDeInforme(segunda).getMenu().performIdentifierAction(R.id.eliminar, 0);
        // Both answers are in (a late one would reach the next test before its application exists).
        Pruebas.esperar(() -> ShadowToast.shownToastCount() == toasts + 2);
        // The server has no reports left, and the list shows none.
        assertTrue(api.getOrdenesTecnico("2").execute().body().isEmpty());
        assertEquals(0, filas(rv));
    }

    @Test
    public void informesConElServidorFallando() throws Exception {
        OrdenTecnicoActivity activity = ordenDeCliente();
        RecyclerView rv = activity.findViewById(R.id.rv_informe);
        // conError runs after the activity has loaded; api still uses the old route, so the
        // adapter below is filled from the server's rows.
        conError();
        // This adapter is given estado 2, so its rows keep their edit and delete menu.
        rv.setAdapter(new AdapterOrdenTecnico(api.getOrdenesTecnico("2").execute().body(), activity, 2));
        // An error status is told for the edit and the delete.
        menuDeInforme(fila(rv, 0)).getMenu().performIdentifierAction(R.id.editar, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_guardar).performClick();
        // The toast shows "Not Found", the HTTP reason phrase for a 404.
        esperarToast("Not Found");
        // The count taken before the delete lets the wait detect the new toast even though its
        // text matches the previous one.
        int toasts = ShadowToast.shownToastCount();
        menuDeInforme(fila(rv, 0)).getMenu().performIdentifierAction(R.id.eliminar, 0);
        Pruebas.esperar(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());

        // With no server at all, the deleted row leaves the screen as it leaves the list.
        Servidor.detener();
        menuDeInforme(fila(rv, 0)).getMenu().performIdentifierAction(R.id.eliminar, 0);
        Pruebas.esperar(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals(0, filas(rv));
        // rv.getChildCount() of 0 shows that the row's view is gone as well, not only the
        // adapter's item.
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void editarOrdenGuardaEstadoEInforme() throws Exception {
        OrdenesActivity activity = ordenes();
        RecyclerView rv = activity.findViewById(R.id.rv_orden);
        // dialogoDatosn leaves the order in the preferences and its edit button opens EditarOrden.
        Ordenes o = api.getOrdenes("jperez").execute().body().get(0);
        ((AdapterOrden) rv.getAdapter()).dialogoDatosn(o.getNtecnico(), o.getLatitud(), o.getLongitud(), o.getIdsolicitud(),
                o.getNombres(), o.getIdorden(), o.getTelefono(), o.getDireccion(), o.getFecha(), o.getFecha_entrega(),
                o.getDetalle_equipo(), o.getProblema_equipo(), o.getNestado());
        // The first of jperez's orders is order 1, so EditarOrden opens on it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_editar).performClick();
        EditarOrden editar = siguiente(activity, EditarOrden.class);
        assertEquals("1", texto(editar.getWindow().getDecorView(), R.id.lbl_orden));

        editar.findViewById(R.id.btn_guardar).performClick();
        // Saving right away shows "Hay campos vacios".
        assertEquals("Hay campos vacios", ShadowToast.getTextOfLatestToast());
        ((Spinner) editar.findViewById(R.id.sp_estado)).setSelection(2);
        // Idling delivers the state selection before the fields are filled and saved.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) editar.findViewById(R.id.txt_informe)).setText("Reparación terminada");
        ((EditText) editar.findViewById(R.id.txt_valor)).setText("80");
        editar.findViewById(R.id.btn_guardar).performClick();
        esperarToast("Orden actualizada");
        assertTrue(editar.isFinishing());
        // Order 1 moves to state "3", and its first report holds the new text.
        assertEquals("1", api.getOrdenesEstado("jperez", "3").execute().body().get(0).getIdorden());
        assertEquals("Reparación terminada", api.getOrdenesTecnico("1").execute().body().get(0).getInforme());
    }

    @Test
    public void solicitudesBuscadasRefrescadasYSuDetalle() {
        SolicitudesActivity activity = Robolectric.buildActivity(SolicitudesActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_solicitud);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl = activity.findViewById(R.id.srl_solicitud);
        // Three requests load and the refresh indicator stops.
        Pruebas.esperar(() -> filas(rv) == 3 && !srl.isRefreshing());

        ((EditText) activity.findViewById(R.id.txt_buscasolicitud)).setText("servidor");
        // The search "servidor" leaves one request.
        Pruebas.esperar(() -> filas(rv) == 1);
        RecyclerView.Adapter antes = rv.getAdapter();
        // onRefresh turns the indicator on at once, then sets a new adapter with all three
        // requests, so the search's filter does not carry over.
        activity.onRefresh();
        assertTrue(srl.isRefreshing());
        Pruebas.esperar(() -> rv.getAdapter() != antes && !srl.isRefreshing());
        assertEquals(3, filas(rv));

        // Row 1 opens DetalleSolicitudActivity with that request's client, type, company and
        // email.
        fila(rv, 1).performClick();
        DetalleSolicitudActivity detalle = siguiente(activity, DetalleSolicitudActivity.class);
        View raiz = detalle.getWindow().getDecorView();
        assertEquals("Ricardo Salas", texto(raiz, R.id.lbl_nombre));
        assertEquals("Mantenimiento", texto(raiz, R.id.lbl_solicitud));
        assertEquals("Importadora Costa Azul Cía. Ltda.", texto(raiz, R.id.lbl_razon));
        assertEquals("sistemas@costaazul.example", texto(raiz, R.id.lbl_correo));
    }

    @Test
    public void solicitudesConElServidorFallando() {
        conError();
        SolicitudesActivity errorHttp = Robolectric.buildActivity(SolicitudesActivity.class).setup().get();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl = errorHttp.findViewById(R.id.srl_solicitud);
        // With a 404 answer, both the refresh indicator and the progress bar stop.
        Pruebas.esperar(() -> !srl.isRefreshing());
        assertEquals(View.GONE, errorHttp.findViewById(R.id.progressBar).getVisibility());

        // With no server, the call fails outright: the indicator and progress bar stop and the
        // load-error toast shows.
        Servidor.detener();
        SolicitudesActivity sinServidor = Robolectric.buildActivity(SolicitudesActivity.class).setup().get();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresco = sinServidor.findViewById(R.id.srl_solicitud);
        Pruebas.esperar(() -> !refresco.isRefreshing());
        assertEquals(View.GONE, sinServidor.findViewById(R.id.progressBar).getVisibility());
        assertEquals("No se pudieron cargar las solicitudes", ShadowToast.getTextOfLatestToast());
    }
}
