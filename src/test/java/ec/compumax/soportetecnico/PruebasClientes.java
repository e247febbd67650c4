package ec.compumax.soportetecnico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests of clients, equipment, licences and stock share: the screens' views, and the rows
 * in the web-service stand-in's database.
 */
final class PruebasClientes {

    private PruebasClientes() {
    }

    static int filas(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Scrolls the list to its top and then to its bottom, as a finger does to ask for more. */
    static void alFinal(NestedScrollView nsv) {
        Pruebas.esperar(() -> !nsv.isLayoutRequested());
        nsv.scrollTo(0, 0);
        nsv.scrollTo(0, nsv.getChildAt(0).getMeasuredHeight() - nsv.getMeasuredHeight());
    }

    static void escribir(Activity a, int id, String texto) {
        ((EditText) a.findViewById(id)).setText(texto);
    }

    /** The first column of the first row, read from the web-service stand-in's database. */
    static String fila(String sql, String valor) throws Exception {
        String url = "jdbc:mariadb://" + ajuste("host", "127.0.0.1") + ":" + ajuste("port", "3306") + "/"
                + ajuste("name", "soportetecnico");
        try (Connection c = DriverManager.getConnection(url, ajuste("user", "root"), ajuste("password", ""));
             PreparedStatement s = c.prepareStatement(sql)) {
            s.setString(1, valor);
            try (ResultSet r = s.executeQuery()) {
                assertTrue(r.next());
                return r.getString(1);
            }
        }
    }

    private static String ajuste(String nombre, String porDefecto) {
        String v = System.getProperty("webservices.db." + nombre);
        if (v == null || v.isEmpty()) v = System.getenv("WEBSERVICES_DB_" + nombre.toUpperCase());
        return v == null || v.isEmpty() ? porDefecto : v;
    }

    /** Taps Guardar in the action bar and waits for this message in the newest Snackbar. */
    static void guardar(Activity a, String mensaje) {
        Pruebas.sinSnackbarPrevia();
        shadowOf(a).clickMenuItem(R.id.action_guardar);
        Pruebas.esperar(() -> mensaje.equals(snackbar(a.getWindow().getDecorView(), null)));
    }

    /** The text of the last Snackbar in the tree (a new one is added after the old). */
    static String snackbar(View v, String ultimo) {
        if (v.getId() == com.google.android.material.R.id.snackbar_text) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ultimo = snackbar(((ViewGroup) v).getChildAt(i), ultimo);
            }
        }
        return ultimo;
    }

    /** The button that shows this text. */
    static View boton(View v, String texto) {
        if (v instanceof TextView && texto.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View b = boton(((ViewGroup) v).getChildAt(i), texto);
                if (b != null) return b;
            }
        }
        return null;
    }

    /**
     * Opens the client search through the screen's button, searches the word and taps the only
     * row; a reopened dialog starts again with the first page alone.
     */
    static void elegirCliente(Activity a, String palabra) {
        a.findViewById(R.id.btn_cliente).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(R.id.rv_cliente);
        Pruebas.esperar(() -> filas(rv) == 10);
        ((SearchView) d.findViewById(R.id.txt_buscar)).setQuery(palabra, true);
        Pruebas.esperar(() -> filas(rv) == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(d.isShowing());
        a.findViewById(R.id.btn_cliente).performClick();
        Dialog otro = ShadowDialog.getLatestDialog();
        RecyclerView rv2 = otro.findViewById(R.id.rv_cliente);
        Pruebas.esperar(() -> filas(rv2) >= 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, filas(rv2));
        otro.findViewById(R.id.btn_cancelar).performClick();
        assertFalse(otro.isShowing());
    }

    static String texto(RecyclerView rv, int fila, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(fila).itemView.findViewById(id)).getText().toString();
    }

    /** Points the app at a path the stand-in doesn't serve, so every call gets 404 and no body. */
    static void sinServidor() {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        p.edit().putString("rutaServidor", p.getString("rutaServidor", "") + "no-existe/").commit();
    }

    /** Idles the main looper for a second and a half, so the server's answers are taken in. */
    static void esperarUnRato() {
        long fin = System.currentTimeMillis() + 1500;
        Pruebas.esperar(() -> System.currentTimeMillis() > fin);
    }
}
