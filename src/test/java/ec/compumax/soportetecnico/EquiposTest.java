/*
 * Drives the equipment screens with Robolectric under a signed-in session. It covers
 * EquiposActivity's list filtered by type, by client or by both; NuevoEquipoActivity's field
 * checks, camera and gallery photo, and save; and both screens when the server fails. Data reaches
 * the screens asynchronously, so each step waits on view state through Pruebas.esperar before
 * checking it. A saved row is read back with an SQL query through fila.
 */
package ec.compumax.soportetecnico;

import static ec.compumax.soportetecnico.PruebasClientes.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Equipment: the filtered list and a new piece of equipment. */
@RunWith(RobolectricTestRunner.class)
public class EquiposTest {

    @Before
    public void sesion() {
        // Runs before each test, so every activity below is built with jperez's session already
        // started.
        Pruebas.iniciarSesion("jperez");
    }

    @Test
    public void filtraPorTipoPorClienteOAmbos() {
        EquiposActivity a = Robolectric.buildActivity(EquiposActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_equipos);
        Spinner tipo = a.findViewById(R.id.sp_tequipo);
        // The type spinner fills asynchronously; until it holds its four types, selecting position
        // 1 would have nothing to pick.
        Pruebas.esperar(() -> tipo.getCount() == 4);
        ((CheckBox) a.findViewById(R.id.cb_tequipo)).setChecked(true);
        // Passing false skips the selection animation; the wait after it confirms that position 1
        // is "Impresora" before the search uses it.
        tipo.setSelection(1, false);
        Pruebas.esperar(() -> "Impresora".equals(String.valueOf(tipo.getSelectedItem())));
        a.findViewById(R.id.btn_buscar).performClick();
        // With only the type filter on, two printers come back.
        Pruebas.esperar(() -> filas(rv) == 2);

        ((CheckBox) a.findViewById(R.id.cb_tequipo)).setChecked(false);
        ((CheckBox) a.findViewById(R.id.cb_cliente)).setChecked(true);
        // With only the client filter on, picking the client from the search writes its RUC into
        // txt_cliente, which the next line checks; the search then lists that client's two items,
        // with Dell first.
        elegirCliente(a, "Andina");
        assertEquals("1790011111001", ((EditText) a.findViewById(R.id.txt_cliente)).getText().toString());
        a.findViewById(R.id.btn_buscar).performClick();
        // The view-holder check keeps texto from reading a row that is not laid out yet.
        Pruebas.esperar(() -> filas(rv) == 2 && rv.findViewHolderForAdapterPosition(0) != null
                && "Dell".equals(texto(rv, 0, R.id.lbl_marca)));

        ((CheckBox) a.findViewById(R.id.cb_tequipo)).setChecked(true);
        // Both filters together narrow the list to Andina's single printer, whose labels are
        // checked below.
        a.findViewById(R.id.btn_buscar).performClick();
        Pruebas.esperar(() -> filas(rv) == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Distribuidora Andina S.A.", texto(rv, 0, R.id.lbl_cliente));
        assertEquals("Impresora L3250", texto(rv, 0, R.id.lbl_equipo));
        assertEquals("Multifunción de tinta continua, WiFi", texto(rv, 0, R.id.lbl_especificaciones));

        // A client that has no equipment shows the empty state
        ((EditText) a.findViewById(R.id.txt_cliente)).setText("1790044444001");
        a.findViewById(R.id.btn_buscar).performClick();
        // The search answers with no rows, so the empty-state layout shows and the loading layout
        // is hidden again.
        Pruebas.esperar(() -> a.findViewById(R.id.ll_vacio).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ll_cargando).getVisibility());
    }

    @Test
    public void nuevoEquipoConFotoRevisaYGuarda() throws Exception {
        NuevoEquipoActivity a = Robolectric.buildActivity(NuevoEquipoActivity.class).setup().get();
        Spinner tipo = a.findViewById(R.id.sp_tequipo);
        Pruebas.esperar(() -> tipo.getCount() == 4);
        tipo.setSelection(2, false);
        Pruebas.esperar(() -> "Laptop".equals(String.valueOf(tipo.getSelectedItem())));
        // Fields are filled one at a time, and each guardar call names the message expected while
        // the next required field is still empty: RUC, then brand, then specifications.
        guardar(a, "Ingrese el RUC o cédula");
        escribir(a, R.id.txt_cedula, "1712345678");
        // Typing the cédula looks the client up; the name label showing "Ana Torres" marks that
        // lookup as done before the test goes on.
        Pruebas.esperar(() -> "Ana Torres".equals(((TextView) a.findViewById(R.id.lbl_nombre)).getText().toString()));
        guardar(a, "Ingrese la marca del equipo");
        escribir(a, R.id.txt_marca, "Asus");
        escribir(a, R.id.txt_modelo, "VivoBook 15");
        guardar(a, "Ingrese las especificaciones del equipo");
        escribir(a, R.id.txt_especificaciones, "Core i7, 16 GB RAM");

        // Camera: the permission is asked, asked again after a denial, then the thumbnail comes back
        boton(a.getWindow().getDecorView(), "Cámara").performClick();
        // The first tap must request CAMERA; the request is kept so the second tap can be shown to
        // make a new one.
        ShadowActivity.PermissionsRequest primera = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, primera.requestedPermissions[0]);
        a.onRequestPermissionsResult(a.MY_PERMISSIONS_REQUEST_CAMARA, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        // After a denial, with a rationale to show, the next tap asks again instead of giving up;
        // assertNotSame proves it is a fresh request, not the old one.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        boton(a.getWindow().getDecorView(), "Cámara").performClick();
        assertNotSame(primera, shadowOf(a).getLastRequestedPermission());
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // Once the permission is granted and the grant reported, the activity launches
        // ACTION_IMAGE_CAPTURE for a result.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(a.MY_PERMISSIONS_REQUEST_CAMARA, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent camara = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
        // The camera answer carries an 8x8 thumbnail in the "data" extra; once it is taken the
        // delete icon appears, and tapping that icon hides it again.
        shadowOf(a).receiveResult(camara, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_borrar).getVisibility());
        a.findViewById(R.id.img_borrar).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.img_borrar).getVisibility());

        // Gallery
        Uri imagen = Uri.parse("content://media/external/images/media/7");
        // An 8x8 PNG is registered under the content Uri so the content resolver can open it when
        // the gallery result comes back.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(a.getContentResolver()).registerInputStream(imagen, new ByteArrayInputStream(png.toByteArray()));
        boton(a.getWindow().getDecorView(), "Galería").performClick();
        Intent galeria = shadowOf(a).getNextStartedActivityForResult().intent;
        // The gallery is reached through a chooser intent; returning the Uri as the result's data
        // loads the image and shows the delete icon again.
        assertEquals(Intent.ACTION_CHOOSER, galeria.getAction());
        shadowOf(a).receiveResult(galeria, Activity.RESULT_OK, new Intent().setData(imagen));
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_borrar).getVisibility());

        shadowOf(a).clickMenuItem(R.id.action_guardar);
        Pruebas.esperar(a::isFinishing);
        assertEquals("Equipo guardado", ShadowToast.getTextOfLatestToast());
        // CONCAT_WS joins the columns with spaces: LEFT(nfoto, 4) gives "img_" and foto <> ''
        // gives 1, so the row shows the photo name's prefix and that photo data was stored.
        assertEquals("1 Asus VivoBook 15 img_ 1", fila("SELECT CONCAT_WS(' ', idtequipo, marca, modelo,"
                + " LEFT(nfoto, 4), foto <> '') FROM equipos WHERE ruc = ? ORDER BY idequipo DESC LIMIT 1", "1712345678"));
    }

    @Test
    public void conErrorDelServidorLasPantallasSiguenAbiertasYNoGuardan() {
        // With sinServidor called first, both activities start against a failing server; after
        // esperarUnRato their type spinners are still empty.
        sinServidor();
        EquiposActivity e = Robolectric.buildActivity(EquiposActivity.class).setup().get();
        NuevoEquipoActivity a = Robolectric.buildActivity(NuevoEquipoActivity.class).setup().get();
        esperarUnRato();
        assertEquals(0, ((Spinner) e.findViewById(R.id.sp_tequipo)).getCount());
        assertEquals(0, ((Spinner) a.findViewById(R.id.sp_tequipo)).getCount());
        e.findViewById(R.id.btn_buscar).performClick();
        // Searching against the failing server still ends in the empty state, with the loader
        // hidden.
        Pruebas.esperar(() -> e.findViewById(R.id.ll_vacio).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, e.findViewById(R.id.ll_cargando).getVisibility());

        // As if the type had been picked before the server failed
        a.tipoEquipo = 1;
        escribir(a, R.id.txt_cedula, "1712345678");
        escribir(a, R.id.txt_marca, "Asus");
        escribir(a, R.id.txt_modelo, "VivoBook 15");
        escribir(a, R.id.txt_especificaciones, "Core i7, 16 GB RAM");
        // The save fails: the "No se pudo guardar" toast shows, the progress dialog is dismissed
        // and the activity stays open for another try.
        shadowOf(a).clickMenuItem(R.id.action_guardar);
        Pruebas.esperar(() -> "No se pudo guardar".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.dialog.isShowing());
        assertFalse(a.isFinishing());
    }
}
