/*
 * Drives the stock screen under Robolectric. A plain search lists every product, and a text filter
 * narrows the adapter. The stock-only box clears the "all" box and shortens the list, and a name
 * with no match shows the empty panel. A scan result delivered under ZXing's result extra cuts the
 * list to one product. The generate button then draws a code into img_salida from the product
 * field.
 */
package ec.compumax.soportetecnico;

import static ec.compumax.soportetecnico.PruebasClientes.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Stock: products searched with and without stock and filtered, a scanned code, a generated QR
 * code.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    @Test
    public void buscaEscaneaYGeneraCodigo() {
        Pruebas.iniciarSesion("cruiz");
        // setup() runs create, start and resume, so the screen is ready for clicks.
        StockActivity a = Robolectric.buildActivity(StockActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_productos);
        a.findViewById(R.id.btn_buscar).performClick();
        // Searches answer asynchronously, so esperar polls until the plain search shows six rows.
        Pruebas.esperar(() -> filas(rv) == 6);
        Pruebas.filtrar(rv.getAdapter(), "mouse", 1);
        ((CheckBox) a.findViewById(R.id.cb_stock)).setChecked(true);
        // Checking stock-only must leave cb_todos unchecked, so the two boxes exclude each other.
        assertEquals(false, ((CheckBox) a.findViewById(R.id.cb_todos)).isChecked());
        a.findViewById(R.id.btn_buscar).performClick();
        // The same search with stock-only set drops from six to four rows.
        Pruebas.esperar(() -> filas(rv) == 4);
        escribir(a, R.id.txt_producto, "Tóner");
        a.findViewById(R.id.btn_buscar).performClick();
        Pruebas.esperar(() -> a.findViewById(R.id.ll_vacio).getVisibility() == View.VISIBLE);

        // The scan comes back as ZXing's scanner hands it over
        a.findViewById(R.id.cv_codigoqr).performClick();
        // The click must start Capture for a result. The pending request is popped here so the
        // result can be routed back to it.
        Intent escaner = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Capture.class.getName(), escaner.getComponent().getClassName());
        shadowOf(a).receiveResult(escaner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "7501234500011"));
        // Also waits for the holder at position 0, because the row count can be reached before
        // that row is bound.
        Pruebas.esperar(() -> filas(rv) == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Mouse óptico USB - Percha A1", texto(rv, 0, R.id.lbl_nombre));
        assertEquals("25", texto(rv, 0, R.id.lbl_stock));
        assertEquals(View.GONE, a.findViewById(R.id.ll_vacio).getVisibility());

        escribir(a, R.id.txt_producto, "1001");
        a.findViewById(R.id.btn_generar).performClick();
        // Keeps the drawable so that identity can be compared after the next click.
        Drawable codigo = ((ImageView) a.findViewById(R.id.img_salida)).getDrawable();
        assertNotNull(codigo);
        // An empty field makes no code and leaves the last one
        escribir(a, R.id.txt_producto, "");
        a.findViewById(R.id.btn_generar).performClick();
        // assertSame demands the very same object, so the empty field did not replace the image.
        assertSame(codigo, ((ImageView) a.findViewById(R.id.img_salida)).getDrawable());
    }
}
