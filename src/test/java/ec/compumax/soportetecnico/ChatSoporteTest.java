/*
 * Exercises the support side of the chat under Robolectric: which categories a role sees, the
 * inbox built from the mensajes_compumax collection, and the chat screen. The chat screen is
 * checked for marking messages read, replying, attaching, deleting and playing voice notes.
 * Screens are driven mostly through the static helpers imported from ChatInternoTest. bandeja
 * supplies the extras every inbox and chat screen is opened with, and enviado reads back what a
 * screen wrote. Each test signs in with Pruebas.iniciarSesion first and then waits with
 * Pruebas.esperar for the lists to fill before asserting. Voice-note media info or failures are
 * registered with ShadowMediaPlayer before the chat is opened, so the adapter's player finds them
 * when it sets its data source.
 */
package ec.compumax.soportetecnico;

import static ec.compumax.soportetecnico.ChatInternoTest.abrir;
import static ec.compumax.soportetecnico.ChatInternoTest.adjuntar;
import static ec.compumax.soportetecnico.ChatInternoTest.archivo;
import static ec.compumax.soportetecnico.ChatInternoTest.cambiarA;
import static ec.compumax.soportetecnico.ChatInternoTest.datos;
import static ec.compumax.soportetecnico.ChatInternoTest.db;
import static ec.compumax.soportetecnico.ChatInternoTest.documentos;
import static ec.compumax.soportetecnico.ChatInternoTest.elegirDelMenu;
import static ec.compumax.soportetecnico.ChatInternoTest.escribir;
import static ec.compumax.soportetecnico.ChatInternoTest.fila;
import static ec.compumax.soportetecnico.ChatInternoTest.filas;
import static ec.compumax.soportetecnico.ChatInternoTest.hora;
import static ec.compumax.soportetecnico.ChatInternoTest.invertir;
import static ec.compumax.soportetecnico.ChatInternoTest.siguiente;
import static ec.compumax.soportetecnico.ChatInternoTest.texto;
import static ec.compumax.soportetecnico.ChatInternoTest.tocar;
import static ec.compumax.soportetecnico.ChatInternoTest.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Support chat through its screens against the Firebase stand-in's seeded customers. */
@RunWith(RobolectricTestRunner.class)
public class ChatSoporteTest {

    /**
     * JUnit gives each test a fresh directory here and deletes it afterwards; archivo creates the
     * audio and PDF files inside it.
     */
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    /**
     * The category id and the role in cargo are the extras the tests depend on; the role "Soporte"
     * is also what a reply is later stored with as sender. The "x" category name is never
     * asserted.
     */
    static Intent bandeja(String categoria) {
        return new Intent().putExtra("categoria", categoria).putExtra("ncategoria", "x").putExtra("cargo", "Soporte");
    }

    /**
     * Returns the first stored message whose mensaje field equals the text exactly. Throwing
     * AssertionError instead of returning null makes an unsaved message fail the test with its
     * text in the report.
     */
    static DocumentSnapshot enviado(String mensaje) {
        for (DocumentSnapshot d : documentos("mensajes_compumax")) {
            if (mensaje.equals(d.getString("mensaje"))) {
                return d;
            }
        }
        throw new AssertionError("no se guardó: " + mensaje);
    }

    @Test
    public void categoriesOfTheRoleOpenTheirInbox() {
        // cruiz sees Cotizaciones and Garantías. After switching to jperez with role Soporte, the
        // list becomes Garantías and Soporte técnico, so the categories shown depend on the
        // signed-in role.
        Pruebas.iniciarSesion("cruiz");
        CategoriasActivity ventas = abrir(CategoriasActivity.class, new Intent());
        RecyclerView rvVentas = ventas.findViewById(R.id.rv_categoria);
        Pruebas.esperar(() -> filas(rvVentas) == 2);
        assertEquals("Cotizaciones", texto(fila(rvVentas, 0), R.id.lbl_ncategoria));
        assertEquals("Garantías", texto(fila(rvVentas, 1), R.id.lbl_ncategoria));

        cambiarA("jperez", "Juan Pérez", "Soporte");
        CategoriasActivity soporte = abrir(CategoriasActivity.class, new Intent());
        RecyclerView rv = soporte.findViewById(R.id.rv_categoria);
        Pruebas.esperar(() -> filas(rv) == 2);
        assertEquals("Garantías", texto(fila(rv, 0), R.id.lbl_ncategoria));
        assertEquals("Soporte técnico", texto(fila(rv, 1), R.id.lbl_ncategoria));
        // Tapping the second row must open MensajesActivity carrying that category's id and the
        // role.
        tocar(rv, 1);
        Intent mensajes = siguiente(soporte);
        assertEquals(MensajesActivity.class.getName(), mensajes.getComponent().getClassName());
        assertEquals("catSoporte", mensajes.getStringExtra("categoria"));
        assertEquals("Soporte", mensajes.getStringExtra("cargo"));
    }

    @Test
    public void closedCategoriesScreenNoLongerFollowsTheCategories() {
        Pruebas.iniciarSesion("jperez");
        // Built through a controller rather than abrir so the test can take the screen through
        // pause, stop and destroy itself.
        ActivityController<CategoriasActivity> pantalla = Robolectric.buildActivity(CategoriasActivity.class, new Intent()).setup();
        Pruebas.esperar(() -> pantalla.get().dataCategoriaList.size() == 2);
        // Once destroyed, adding a Soporte category must leave the list at 2; a listener still
        // attached would grow it to 3.
        pantalla.pause().stop().destroy();
        db.collection("categoria_chat").document("catRedes").set(datos("ncategoria", "Redes", "imagen", "", "Soporte", 1));
        Pruebas.esperar(() -> true);
        assertEquals(2, pantalla.get().dataCategoriaList.size());
    }

    @Test
    public void inboxHasOneRowPerCustomerNewestFirstOrItsEmptyState() {
        Pruebas.iniciarSesion("jperez");
        MensajesActivity mensajes = abrir(MensajesActivity.class, bandeja("catSoporte"));
        RecyclerView rv = mensajes.findViewById(R.id.rv_mensajes);
        // Two rows, one per customer even when a customer has several messages, with the newest
        // conversation (Luis Mendoza) on top.
        Pruebas.esperar(() -> filas(rv) == 2);
        assertEquals("Luis Mendoza", texto(fila(rv, 0), R.id.lbl_nombre));
        View ana = fila(rv, 1);
        assertEquals("Ana Torres", texto(ana, R.id.lbl_nombre));
        assertEquals("Sí, ¿hasta qué hora atienden?", texto(ana, R.id.lbl_mensaje));
        assertEquals(View.VISIBLE, ana.findViewById(R.id.img_indicador).getVisibility());
        assertEquals(View.GONE, mensajes.findViewById(R.id.ll_vacio).getVisibility());
        // The chat is opened with the customer's id number in usuario and the display name in
        // nusuario.
        tocar(rv, 1);
        Intent chat = siguiente(mensajes);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("0102030405", chat.getStringExtra("usuario"));
        assertEquals("Ana Torres", chat.getStringExtra("nusuario"));
        assertEquals("catSoporte", chat.getStringExtra("categoria"));

        // No messages exist for catCotizaciones in this role, so only the empty-state view should
        // become visible.
        MensajesActivity vacia = abrir(MensajesActivity.class, bandeja("catCotizaciones"));
        Pruebas.esperar(() -> vacia.findViewById(R.id.ll_vacio).getVisibility() == View.VISIBLE);
    }

    @Test
    public void recycledInboxRowShowsOnlyItsOwnUnreadDot() {
        Pruebas.iniciarSesion("jperez");
        // Marking msg004 read before opening leaves exactly one unread row. invertir then reverses
        // the list so each view is rebound to the other row. Luis, now at position 1, must show no
        // dot while position 0 keeps its dot, so a bind that never sets the dot back to GONE fails
        // here.
        db.collection("mensajes_compumax").document("msg004").update("estado", 1);
        MensajesActivity mensajes = abrir(MensajesActivity.class, bandeja("catSoporte"));
        RecyclerView rv = mensajes.findViewById(R.id.rv_mensajes);
        Pruebas.esperar(() -> filas(rv) == 2);
        invertir(rv, mensajes.dataMensajesList);
        assertEquals("Luis Mendoza", texto(fila(rv, 1), R.id.lbl_nombre));
        assertEquals(View.GONE, visible(rv, 1, R.id.img_indicador));
        assertEquals(View.VISIBLE, visible(rv, 0, R.id.img_indicador));
    }

    @Test
    public void chatWithCustomerMarksReadRepliesDeletesAndPlaysAudio() throws Exception {
        Pruebas.iniciarSesion("jperez");
        // The document id comes from the URL's hash, so the two notes get distinct ids. Their
        // 10:00 and 11:00 times order them after the seeded messages, making them rows 3 and 4.
        String audio1 = archivo(carpeta, "a1.3gp").toString(), audio2 = archivo(carpeta, "a2.3gp").toString();
        for (String url : new String[]{audio1, audio2}) {
            db.collection("mensajes_compumax").document("msg" + url.hashCode()).set(datos("sender", "0102030405", "receiver", "Soporte",
                    "idcategoria", "catSoporte", "nombre", "Ana Torres", "nsender", "Ana Torres", "mensaje", "Nota de voz",
                    "audioAdjunto", url, "fecha", hora(url.equals(audio1) ? 10 : 11, 0), "estado", 0, "borrado", 0));
            // 60000 ms duration and 0 ms preparation delay, so these notes start as soon as they
            // are prepared.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        List<MediaPlayer> reproductores = new ArrayList<>();
        // Every player the code creates is collected so the test can inspect the most recent one.
        // EMULATE makes a call in the wrong state behave as it would on a device instead of
        // failing the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            reproductores.add(player);
        });

        ChatActivity chat = abrir(ChatActivity.class, bandeja("catSoporte").putExtra("usuario", "0102030405").putExtra("nusuario", "Ana Torres"));
        assertEquals("Ana Torres", chat.getSupportActionBar().getTitle());
        // Five rows: the customer's three seeded messages plus the two voice notes.
        Pruebas.esperar(() -> filas(chat.rv_chat) == 5);
        assertEquals("Ana Torres", texto(fila(chat.rv_chat, 0), R.id.lbl_nombre));
        assertNotNull(fila(chat.rv_chat, 0).findViewById(R.id.img_fotoizquierda));
        assertEquals("Buenos días, ¿puede traerla al local para revisarla?", texto(fila(chat.rv_chat, 1), R.id.lbl_mensaje));
        // Opening the chat must set estado to 1 on every message this customer sent.
        Pruebas.esperar(() -> documentos("mensajes_compumax").stream()
                .filter(d -> "0102030405".equals(d.getString("sender"))).allMatch(d -> d.getLong("estado") == 1));

        // Both voice notes play, one after the other, on the adapter's player.
        fila(chat.rv_chat, 3).findViewById(R.id.img_reproducir).performClick();
        // After the second click the newest player must be playing a2.3gp, so starting another
        // note switches the source rather than keeping the first.
        fila(chat.rv_chat, 4).findViewById(R.id.img_reproducir).performClick();
        MediaPlayer reproductor = reproductores.get(reproductores.size() - 1);
        Pruebas.esperar(reproductor::isPlaying);
        assertEquals(DataSource.toDataSource(audio2), shadowOf(reproductor).getDataSource());
        assertEquals(View.VISIBLE, fila(chat.rv_chat, 4).findViewById(R.id.img_pausa).getVisibility());

        escribir(chat, "La esperamos hasta las 18:00");
        adjuntar(chat, R.id.img_archivo, archivo(carpeta, "proforma.pdf"), "Proforma");
        // The reply and the attachment each add a row, taking the count from 5 to 7.
        Pruebas.esperar(() -> filas(chat.rv_chat) == 7);
        DocumentSnapshot respuesta = enviado("La esperamos hasta las 18:00");
        // The reply goes from the role to the customer in this category, with the signed-in
        // agent's name in both name fields and estado and borrado at 0.
        assertEquals(Arrays.asList("Soporte", "0102030405", "catSoporte", "Juan Pérez", "Juan Pérez", 0L, 0L),
                Arrays.asList(respuesta.getString("sender"), respuesta.getString("receiver"), respuesta.getString("idcategoria"),
                        respuesta.getString("nombre"), respuesta.getString("nsender"), respuesta.getLong("estado"), respuesta.getLong("borrado")));
        assertTrue(enviado("Proforma").getString("archivoAdjunto").startsWith("file:"));
        assertEquals("proforma.pdf", texto(fila(chat.rv_chat, 6), R.id.lbl_narchivo));

        // Row 5 is the text reply. Deleting it shows a toast, replaces its text with "Mensaje
        // borrado" and sets borrado to 1 in the stored document.
        fila(chat.rv_chat, 5).findViewById(R.id.img_opciones).performClick();
        elegirDelMenu(R.id.eliminar);
        assertEquals("Mensaje borrado", ShadowToast.getTextOfLatestToast());
        Pruebas.esperar(() -> "Mensaje borrado".equals(texto(fila(chat.rv_chat, 5), R.id.lbl_mensaje)));
        assertEquals(1L, (long) enviado("La esperamos hasta las 18:00").getLong("borrado"));
    }

    @Test
    public void voiceNoteLoadsWithoutHoldingTheScreenAndOneThatCannotLoadShowsPlayAgain() throws Exception {
        Pruebas.iniciarSesion("jperez");
        // The first takes 3 s to load; the second's file is gone.
        String lenta = archivo(carpeta, "lenta.3gp").toString(), perdida = carpeta.getRoot().toURI() + "perdida.3gp";
        for (String url : new String[]{lenta, perdida}) {
            db.collection("mensajes_compumax").document("msg" + url.hashCode()).set(datos("sender", "0102030405", "receiver", "Soporte",
                    "idcategoria", "catSoporte", "nombre", "Ana Torres", "mensaje", "Nota de voz", "audioAdjunto", url,
                    "fecha", hora(url.equals(lenta) ? 10 : 11, 0), "estado", 1, "borrado", 0));
        }
        // The 3000 ms preparation delay is what the timing checks below measure against.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(lenta), new ShadowMediaPlayer.MediaInfo(60000, 3000));
        // Setting this URI as a data source throws the IOException, simulating the missing file.
        ShadowMediaPlayer.addException(DataSource.toDataSource(perdida), new IOException("no existe"));
        List<MediaPlayer> reproductores = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // A call in a state that does not allow it fails the test.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            reproductores.add(player);
        });

        ChatActivity chat = abrir(ChatActivity.class, bandeja("catSoporte").putExtra("usuario", "0102030405").putExtra("nusuario", "Ana Torres"));
        Pruebas.esperar(() -> filas(chat.rv_chat) == 5);
        // The click must return in under 3000 ms of uptime, so preparing the slow note cannot
        // block the main thread.
        long antes = SystemClock.uptimeMillis();
        fila(chat.rv_chat, 3).findViewById(R.id.img_reproducir).performClick();
        assertTrue(SystemClock.uptimeMillis() - antes < 3000);
        MediaPlayer reproductor = reproductores.get(reproductores.size() - 1);
        // The note stays silent until the main looper is advanced the full 3 seconds, and only
        // then plays.
        assertFalse(reproductor.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(reproductor.isPlaying());

        // After the load failure this row must go back to showing play with pause hidden, so the
        // note can be tried again.
        View fila = fila(chat.rv_chat, 4);
        fila.findViewById(R.id.img_reproducir).performClick();
        Pruebas.esperar(() -> true);
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE),
                Arrays.asList(fila.findViewById(R.id.img_reproducir).getVisibility(), fila.findViewById(R.id.img_pausa).getVisibility()));
    }
}
