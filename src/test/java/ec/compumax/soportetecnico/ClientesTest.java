/*
 * Drives the client screens under Robolectric: the paged list with its search and the hand-off to
 * the detail screen, and the detail screen's three collapsible sections. It also covers the
 * new-client form with its cascading spinners and save, and how the detail and form screens behave
 * when the server cannot be reached. Row counting, scrolling, typing, SQL lookups and server
 * shutdown come from PruebasClientes. Each test signs in as jperez first, and Pruebas.esperar
 * waits for asynchronous loads before each assertion.
 */
package ec.compumax.soportetecnico;

import static ec.compumax.soportetecnico.PruebasClientes.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Clients: the paged list and its search, a client's detail, a new client. */
@RunWith(RobolectricTestRunner.class)
public class ClientesTest {

    @Before
    public void sesion() {
        Pruebas.iniciarSesion("jperez");
    }

    @Test
    public void listaPaginadaBuscaYAbreElDetalle() {
        ClientesActivity a = Robolectric.buildActivity(ClientesActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_cliente);
        NestedScrollView nsv = a.findViewById(R.id.nsv_buscar_ruc);
        // The first page holds 10 clients; scrolling the NestedScrollView to its end loads the
        // next page, bringing the total to 12.
        Pruebas.esperar(() -> filas(rv) == 10);
        alFinal(nsv);
        Pruebas.esperar(() -> filas(rv) == 12);
        // A new search starts again at its first page, and scrolling asks for its second
        ((SearchView) a.findViewById(R.id.searchView)).setQuery("a", true);
        Pruebas.esperar(() -> filas(rv) == 10);
        alFinal(nsv);
        Pruebas.esperar(() -> filas(rv) == 12);
        ((SearchView) a.findViewById(R.id.searchView)).setQuery("Torres", true);
        Pruebas.esperar(() -> filas(rv) == 1);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detalle = shadowOf(a).getNextStartedActivity();
        assertEquals(ClientesDetalleActivity.class.getName(), detalle.getComponent().getClassName());
        assertEquals("1712345678", detalle.getStringExtra("ruc"));
        assertEquals("Ana Torres", detalle.getStringExtra("razon"));
        assertEquals("Calle Los Pinos E5-20", detalle.getStringExtra("direccion"));
        assertEquals("0991234567", detalle.getStringExtra("telefono"));
        assertEquals("ana.torres@correo.example", detalle.getStringExtra("correo"));
    }

    @Test
    public void detalleMuestraYOcultaOrdenesEquiposYLicencias() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientesDetalleActivity.class)
                .putExtra("ruc", "1790011111001").putExtra("razon", "Distribuidora Andina S.A.")
                .putExtra("direccion", "Av. Amazonas N24-15 y Colón").putExtra("telefono", "022501100")
                .putExtra("correo", "compras@andina.example");
        ClientesDetalleActivity a = Robolectric.buildActivity(ClientesDetalleActivity.class, intent).setup().get();
        assertEquals("Distribuidora Andina S.A.", ((TextView) a.findViewById(R.id.lbl_razon)).getText().toString());
        // Each entry holds the list, its show control, its hide control and the expected rows: 1
        // order, 2 devices, 2 licences. Every section starts hidden; showing it hides the show
        // control, and hiding it brings that control back.
        int[][] secciones = {
                {R.id.rv_ordenes, R.id.view_mostrar, R.id.view_ocultar, 1},
                {R.id.rv_equipos, R.id.view_mostrar_equipo, R.id.view_ocultar_equipo, 2},
                {R.id.rv_licencias, R.id.view_mostrar_licencia, R.id.view_ocultar_licencia, 2}};
        for (int[] s : secciones) {
            RecyclerView rv = a.findViewById(s[0]);
            // Waiting for the rows first makes the visibility checks run on a list that has
            // already loaded.
            Pruebas.esperar(() -> filas(rv) == s[3]);
            assertEquals(View.GONE, rv.getVisibility());
            a.findViewById(s[1]).performClick();
            assertEquals(View.VISIBLE, rv.getVisibility());
            assertEquals(View.GONE, a.findViewById(s[1]).getVisibility());
            a.findViewById(s[2]).performClick();
            assertEquals(View.GONE, rv.getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(s[1]).getVisibility());
        }
        RecyclerView equipos = a.findViewById(R.id.rv_equipos);
        a.findViewById(R.id.view_mostrar_equipo).performClick();
        // With the devices section shown again, waits until position 1 has a bound view before
        // reading the second device.
        Pruebas.esperar(() -> equipos.findViewHolderForAdapterPosition(1) != null);
        View epson = equipos.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Impresora L3250", ((TextView) epson.findViewById(R.id.lbl_equipo)).getText().toString());
        assertEquals("Epson", ((TextView) epson.findViewById(R.id.lbl_marca)).getText().toString());

        Pruebas.filtrar(((RecyclerView) a.findViewById(R.id.rv_ordenes)).getAdapter(), "teclado", 0);
    }

    @Test
    public void nuevoClienteCargaListasEnCascadaRevisaYGuarda() throws Exception {
        NuevoClienteActivity a = Robolectric.buildActivity(NuevoClienteActivity.class).setup().get();
        Spinner grupo = a.findViewById(R.id.sp_grupo);
        Spinner provincia = a.findViewById(R.id.sp_provincia);
        Spinner canton = a.findViewById(R.id.sp_canton);
        Spinner ciudad = a.findViewById(R.id.sp_ciudad);
        // Guayas comes first, and its first canton's cities follow without a touch
        Pruebas.esperar(() -> grupo.getCount() == 3 && "Guayaquil".equals(String.valueOf(ciudad.getSelectedItem())));
        // Passing false selects without animation. Choosing the second province reloads cantons
        // starting with Quito, whose first city is Cumbayá.
        provincia.setSelection(1, false);
        Pruebas.esperar(() -> "Cumbayá".equals(String.valueOf(ciudad.getSelectedItem())));
        assertEquals("Quito", String.valueOf(canton.getSelectedItem()));
        // The second canton has a single city, Sangolquí.
        canton.setSelection(1, false);
        Pruebas.esperar(() -> "Sangolquí".equals(String.valueOf(ciudad.getSelectedItem())));
        assertEquals(1, ciudad.getCount());
        grupo.setSelection(2, false);
        Pruebas.esperar(() -> "Instituciones".equals(String.valueOf(grupo.getSelectedItem())));

        escribir(a, R.id.txt_ruc, "1799999999001");
        escribir(a, R.id.txt_razon, "Escuela Los Andes");
        escribir(a, R.id.txt_direccion, "Av. Ilaló 100");
        escribir(a, R.id.txt_telefono, "022860000");
        a.findViewById(R.id.btn_guardar).performClick();
        assertEquals("Complete todos los campos", ShadowToast.getTextOfLatestToast());
        escribir(a, R.id.txt_correo, "info@losandes.example");
        a.findViewById(R.id.btn_guardar).performClick();
        Pruebas.esperar(a::isFinishing);
        assertEquals("Cliente insertado", ShadowToast.getTextOfLatestToast());
        // The saved row must carry the ids of the chosen group, province, canton and city, joined
        // by CONCAT_WS into one string for a single comparison.
        assertEquals("3 17 1705 170501", fila("SELECT CONCAT_WS(' ', idgrupo, idprovincia, idcanton, idciudad)"
                + " FROM clientes WHERE ruc = ?", "1799999999001"));
    }

    @Test
    public void conErrorDelServidorElDetalleYElNuevoClienteSiguenAbiertos() {
        // The server is shut down before either screen is built, so every load they start fails.
        sinServidor();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientesDetalleActivity.class)
                .putExtra("ruc", "1790011111001").putExtra("razon", "Distribuidora Andina S.A.");
        ClientesDetalleActivity d = Robolectric.buildActivity(ClientesDetalleActivity.class, intent).setup().get();
        NuevoClienteActivity a = Robolectric.buildActivity(NuevoClienteActivity.class).setup().get();
        esperarUnRato();
        for (int rv : new int[] {R.id.rv_ordenes, R.id.rv_equipos, R.id.rv_licencias}) {
            // None of the three detail lists gets data, and filas reports -1 for each.
            assertEquals(-1, filas(d.findViewById(rv)));
        }
        // Both spinners stay empty because their lists never load.
        assertEquals(0, ((Spinner) a.findViewById(R.id.sp_grupo)).getCount());
        assertEquals(0, ((Spinner) a.findViewById(R.id.sp_provincia)).getCount());
        escribir(a, R.id.txt_ruc, "1799999999001");
        escribir(a, R.id.txt_razon, "Escuela Los Andes");
        escribir(a, R.id.txt_direccion, "Av. Ilaló 100");
        escribir(a, R.id.txt_telefono, "022860000");
        escribir(a, R.id.txt_correo, "info@losandes.example");
        a.findViewById(R.id.btn_guardar).performClick();
        // A failed insert shows the error toast and must not close the form, so the typed data is
        // kept.
        Pruebas.esperar(() -> "No se pudo insertar el cliente".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
