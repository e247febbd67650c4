/*
 * Exercises the licence screens with Robolectric under jperez's session. It covers
 * LicenciasActivity's filters by type, client and days to expiry; NuevoLicenciaActivity's checks,
 * equipment list and chosen date; the paged client search; DetalleLicenciaActivity's added number;
 * and each screen when calls end in an error status. Every step waits through Pruebas.esperar on
 * asynchronous view state. Saved data is then read back either by SQL through fila or by opening
 * the screen again.
 */
package ec.compumax.soportetecnico;

import static ec.compumax.soportetecnico.PruebasClientes.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Licences: the filtered list, a new licence, a licence's detail and an added licence number, and
 * the screens when the server answers with an error status.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenciasTest {

    @Before
    public void sesion() {
        Pruebas.iniciarSesion("jperez");
    }

    @Test
    public void filtraPorTipoClienteYDiasParaCaducar() {
        LicenciasActivity a = Robolectric.buildActivity(LicenciasActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_licencias);
        Spinner tipo = a.findViewById(R.id.sp_licencias);
        // Three licence types load; index 2 is "Windows 11 Pro".
        Pruebas.esperar(() -> tipo.getCount() == 3);
        ((CheckBox) a.findViewById(R.id.cb_licencia)).setChecked(true);
        tipo.setSelection(2, false);
        Pruebas.esperar(() -> "Windows 11 Pro".equals(String.valueOf(tipo.getSelectedItem())));
        a.findViewById(R.id.btn_buscar).performClick();
        // With only the type filter on, two licences come back.
        Pruebas.esperar(() -> filas(rv) == 2);
        // The adapter's own text filter, given "andina", is expected to leave one of those two
        // rows.
        Pruebas.filtrar(rv.getAdapter(), "andina", 1);

        ((CheckBox) a.findViewById(R.id.cb_cliente)).setChecked(true);
        // The client filter together with the type filter leaves one licence.
        elegirCliente(a, "Andina");
        a.findViewById(R.id.btn_buscar).performClick();
        Pruebas.esperar(() -> filas(rv) == 1);

        // Expiring within 30 days: the licences bought 350 and 400 days ago, the older first
        ((CheckBox) a.findViewById(R.id.cb_licencia)).setChecked(false);
        ((CheckBox) a.findViewById(R.id.cb_cliente)).setChecked(false);
        ((CheckBox) a.findViewById(R.id.cb_caducidad)).setChecked(true);
        // Only the expiry filter is on now, with a 30-day window.
        escribir(a, R.id.txt_dias, "30");
        a.findViewById(R.id.btn_buscar).performClick();
        Pruebas.esperar(() -> filas(rv) == 2 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Antivirus ESET (1 año)", texto(rv, 0, R.id.lbl_licencia));
        assertEquals("Colegio San Gabriel del Valle", texto(rv, 0, R.id.lbl_cliente));
        assertEquals("HP ProDesk 400 G7", texto(rv, 0, R.id.lbl_equipo));
        // Tapping the first row opens DetalleLicenciaActivity with that licence's id in the
        // "idlicenciacliente" extra, read here from the next started intent.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detalle = shadowOf(a).getNextStartedActivity();
        assertEquals(DetalleLicenciaActivity.class.getName(), detalle.getComponent().getClassName());
        assertEquals("3", detalle.getStringExtra("idlicenciacliente"));
    }

    @Test
    public void nuevaLicenciaConEquipoDelClienteYFechaElegida() throws Exception {
        NuevoLicenciaActivity a = Robolectric.buildActivity(NuevoLicenciaActivity.class).setup().get();
        Spinner tipo = a.findViewById(R.id.sp_licencias);
        Spinner equipo = a.findViewById(R.id.sp_equipo);
        TextView nombre = a.findViewById(R.id.lbl_nombre);
        // Index 1 of the three types is "Microsoft Office 2021".
        Pruebas.esperar(() -> tipo.getCount() == 3);
        tipo.setSelection(1, false);
        Pruebas.esperar(() -> "Microsoft Office 2021".equals(String.valueOf(tipo.getSelectedItem())));
        // A save is tried after each field, so the message for each missing field shows in turn:
        // client, key, then equipment.
        guardar(a, "Ingrese el cliente");
        escribir(a, R.id.txt_cliente, "1790011111001");
        // Entering the RUC loads the client's name and its two items of equipment into sp_equipo.
        Pruebas.esperar(() -> "Distribuidora Andina S.A.".equals(nombre.getText().toString()) && equipo.getCount() == 2);
        guardar(a, "Ingrese la clave de licencia");
        escribir(a, R.id.txt_clave, "OFF21-XYZ");
        // Another client without equipment: the first client's equipment no longer counts
        escribir(a, R.id.txt_cliente, "1790044444001");
        // A second RUC replaces both the name and the equipment list, which is now empty, so the
        // save stops at the equipment check.
        Pruebas.esperar(() -> "Farmacias Salud Total".equals(nombre.getText().toString()) && equipo.getCount() == 0);
        guardar(a, "Seleccione un equipo");

        elegirCliente(a, "Torres");
        // Choosing another client through the search reloads the equipment spinner with that
        // client's laptop.
        Pruebas.esperar(() -> "Laptop Lenovo ThinkPad E14".equals(String.valueOf(equipo.getSelectedItem())));
        // A tap on a day reaches the screen's listener as the calendar reports it
        CalendarView calendario = a.findViewById(R.id.calendar_fecha);
        // The listener the activity registered is read from CalendarView's internal delegate, so
        // the call below reaches it just as a real tap would.
        CalendarView.OnDateChangeListener dia = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendario, "mDelegate"), "mOnDateChangeListener");
        // The month argument is zero-based, as in Calendar, so (2025, 2, 15) is 15 March and must
        // be saved as 2025-03-15.
        dia.onSelectedDayChange(calendario, 2025, 2, 15);
        shadowOf(a).clickMenuItem(R.id.action_guardar);
        Pruebas.esperar(a::isFinishing);
        assertEquals("Licencia guardada", ShadowToast.getTextOfLatestToast());
        // The newest licence for that RUC holds the type, equipment, date and key, joined with
        // spaces by CONCAT_WS.
        assertEquals("2 4 2025-03-15 OFF21-XYZ", fila("SELECT CONCAT_WS(' ', idlicencia, idequipo, fecha, clave)"
                + " FROM licencias_clientes WHERE ruc = ? ORDER BY idlicenciacliente DESC LIMIT 1", "1712345678"));
    }

    @Test
    public void nuevaBusquedaDeClienteEmpiezaEnSuPrimeraPagina() {
        NuevoLicenciaActivity a = Robolectric.buildActivity(NuevoLicenciaActivity.class).setup().get();
        a.findViewById(R.id.btn_cliente).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(R.id.rv_cliente);
        NestedScrollView nsv = d.findViewById(R.id.nsv_buscar_ruc);
        // The search dialog shows ten clients first; scrolling its NestedScrollView to the end
        // loads the last two, for twelve.
        Pruebas.esperar(() -> filas(rv) == 10);
        alFinal(nsv);
        Pruebas.esperar(() -> filas(rv) == 12);
        // Every client's name has an "a": the search has a second page as well
        ((SearchView) d.findViewById(R.id.txt_buscar)).setQuery("a", true);
        // A submitted query starts from its own first page: the list drops back to ten and reaches
        // twelve only after scrolling again.
        Pruebas.esperar(() -> filas(rv) == 10);
        alFinal(nsv);
        Pruebas.esperar(() -> filas(rv) == 12);
    }

    @Test
    public void detalleYNumeroDeLicenciaAnadido() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetalleLicenciaActivity.class)
                .putExtra("idlicenciacliente", "4");
        // Licence "4" is opened from an explicit intent, carrying the same extra a tap on the list
        // passes.
        DetalleLicenciaActivity a = Robolectric.buildActivity(DetalleLicenciaActivity.class, intent).setup().get();
        TextView licencia = a.findViewById(R.id.lbl_licencia);
        // The licence label joins the type and each key with "/".
        Pruebas.esperar(() -> "Windows 11 Pro/WX56Y-ZA78B".equals(licencia.getText().toString()));
        assertEquals("Ana Torres", ((TextView) a.findViewById(R.id.lbl_razon)).getText().toString());
        assertEquals("ThinkPad E14", ((TextView) a.findViewById(R.id.lbl_modelo)).getText().toString());

        boton(a.getWindow().getDecorView(), "Añadir licencia").performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Idling the main looper lets the dialog lay out, so getWidth returns its measured width
        // instead of zero.
        shadowOf(Looper.getMainLooper()).idle();
        // Wide enough to read: 280dp less the card's padding.
        assertTrue(d.findViewById(R.id.txt_licencia).getWidth() >= 248 * a.getResources().getDisplayMetrics().density);
        // With the field empty, accept only shows a toast and leaves the dialog open.
        d.findViewById(R.id.btn_aceptar).performClick();
        assertEquals("Campo licencia no puede estar vacío", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ((TextView) d.findViewById(R.id.txt_licencia)).setText("ZZ99-11");
        d.findViewById(R.id.btn_aceptar).performClick();
        assertFalse(d.isShowing());
        // The accepted number is appended to the label after another "/".
        Pruebas.esperar(() -> "Windows 11 Pro/WX56Y-ZA78B/ZZ99-11".equals(licencia.getText().toString()));
        // A second activity for the same licence shows all three parts too, so the number was
        // stored and not only drawn.
        DetalleLicenciaActivity otra = Robolectric.buildActivity(DetalleLicenciaActivity.class, intent).setup().get();
        TextView guardada = otra.findViewById(R.id.lbl_licencia);
        Pruebas.esperar(() -> "Windows 11 Pro/WX56Y-ZA78B/ZZ99-11".equals(guardada.getText().toString()));
    }

    @Test
    public void respuestasConErrorDejanCadaPantallaEnPie() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Appending "no-existe/" to the server route sends every call to paths that answer with an
        // error status.
        String ruta = prefs.getString("rutaServidor", "") + "no-existe/";
        // The save alone answered with an error status
        NuevoLicenciaActivity a = Robolectric.buildActivity(NuevoLicenciaActivity.class).setup().get();
        Spinner tipo = a.findViewById(R.id.sp_licencias);
        Pruebas.esperar(() -> tipo.getCount() == 3);
        tipo.setSelection(1, false);
        escribir(a, R.id.txt_cliente, "1790011111001");
        escribir(a, R.id.txt_clave, "OFF21-XYZ");
        Pruebas.esperar(() -> a.tipoLicencia > 0 && a.tipoEquipo > 0);
        // Only this activity's interface is swapped, and only after the type and equipment are
        // set, so loading works and the save alone fails.
        a.apiInterface = ApiClient.getApiClient(ruta).create(ApiInterface.class);
        shadowOf(a).clickMenuItem(R.id.action_guardar);
        Pruebas.esperar(() -> "No se pudo agregar la licencia".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // After the failed save, the progress dialog is gone and the screen stays open.
        assertFalse(a.dialog.isShowing());

        // Every call answered with an error status: empty lists, and the add fails with its message
        prefs.edit().putString("rutaServidor", ruta).commit();
        // The route was committed synchronously above, so this activity and every one after it
        // reads the failing route.
        LicenciasActivity l = Robolectric.buildActivity(LicenciasActivity.class).setup().get();
        Spinner tipos = l.findViewById(R.id.sp_licencias);
        Pruebas.esperar(() -> tipos.getAdapter() != null);
        // The spinner gets an adapter but no types, so an error answer ends in an empty list.
        assertEquals(0, tipos.getCount());

        NuevoLicenciaActivity n = Robolectric.buildActivity(NuevoLicenciaActivity.class).setup().get();
        Spinner tiposNueva = n.findViewById(R.id.sp_licencias);
        Spinner equipos = n.findViewById(R.id.sp_equipo);
        Pruebas.esperar(() -> tiposNueva.getAdapter() != null);
        escribir(n, R.id.txt_cliente, "1790011111001");
        // The equipment lookup also ends with an adapter and no rows.
        Pruebas.esperar(() -> equipos.getAdapter() != null);
        assertEquals(0, equipos.getCount());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetalleLicenciaActivity.class)
                .putExtra("idlicenciacliente", "4");
        DetalleLicenciaActivity d = Robolectric.buildActivity(DetalleLicenciaActivity.class, intent).setup().get();
        TextView licencia = d.findViewById(R.id.lbl_licencia);
        // The label's text is kept before the add, so the test can check that the failed add
        // leaves it unchanged.
        String antes = licencia.getText().toString();
        boton(d.getWindow().getDecorView(), "Añadir licencia").performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((TextView) dialogo.findViewById(R.id.txt_licencia)).setText("ZZ99-11");
        dialogo.findViewById(R.id.btn_aceptar).performClick();
        // The failing add shows "No se pudo guardar" and the label keeps its text.
        Pruebas.esperar(() -> "No se pudo guardar".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(antes, licencia.getText().toString());
    }
}
