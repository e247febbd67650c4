/*
 * Robolectric tests that drive the internal chat screens: the inbox, the colleague list,
 * one-to-one and group chats, group creation and details, and the full-screen image viewer. Each
 * test signs a user in with Pruebas.iniciarSesion, seeds Firestore documents in
 * mensajes_interno_compumax and grupo_chat_compumax (and its per-group mensajes subcollection),
 * then builds activities, taps their views and checks both the rows shown and the documents the
 * screens wrote back. cambiarA switches the signed-in user between screens by rewriting the
 * "Preferences" keys, so a later screen sees the other side of the same data. Asynchronous results
 * are always awaited through Pruebas.esperar conditions rather than asserted at once.
 */
package ec.compumax.soportetecnico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Internal chat through its screens against the Firebase stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatInternoTest {

    /**
     * Obtained once when the class loads; every seeding write and every documentos read in these
     * tests goes through this one instance.
     */
    static final FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so files made by
     * archivo exist only for the test that made them.
     */
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    // ---- helpers shared with ChatSoporteTest ----

    /** Signs in another seeded staff member without resetting the stand-ins. */
    static void cambiarA(String usuario, String nombre, String cargo) {
        // commit writes synchronously, so an activity built after this call finds the new login,
        // display name and cargo; screens already open keep whatever they read before.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit()
                .putString("loginTecnico", usuario).putString("nloginTecnico", nombre).putString("cargo", cargo).commit();
    }

    static <T extends Activity> T abrir(Class<T> clase, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be measured and clicked straight away.
        T activity = Robolectric.buildActivity(clase, intent).setup().get();
        // The condition holds at once, so this call adds only whatever Pruebas.esperar does before
        // it checks its condition.
        Pruebas.esperar(() -> true);
        return activity;
    }

    static Intent siguiente(Activity activity) {
        // Waits until the screen has recorded a started intent; getNextStartedActivity then
        // removes it, unlike peek, so each call returns a different intent, in the order they were
        // started.
        Pruebas.esperar(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static int filas(RecyclerView rv) {
        // Zero while the screen has not set an adapter yet, so a wait on a row count can begin
        // before the list is wired.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row at pos, laid out. */
    static View fila(RecyclerView rv, int pos) {
        // An exact 480 by 4000 pixel measure lets the layout manager lay out rows without a
        // window; findViewByPosition returns null for any position that does not fit in this
        // height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    /** The visibility of the view id in the row at pos. */
    static int visible(RecyclerView rv, int pos, int id) {
        // Throws NullPointerException if the row is not laid out or has no view with that id.
        return fila(rv, pos).findViewById(id).getVisibility();
    }

    /**
     * Turns round the list the rows show: each row keeps its holder and binds the other item, as
     * holders are recycled on scrolling.
     */
    static void invertir(RecyclerView rv, List<?> lista) {
        // The first layout makes sure holders exist and are bound to the current order before the
        // list changes.
        fila(rv, 0);
        // The list must be the same object the adapter reads, or the rebinding shows no change.
        Collections.reverse(lista);
        rv.getAdapter().notifyDataSetChanged();
        // Laying out again rebinds: with items A and B, the holder that showed A at position 0 now
        // binds B.
        fila(rv, 0);
    }

    /**
     * Turns the two rows round, then twice more before the reads of the first turn answer: the view
     * with that id stays shown on the second item only, and the first row names that other item.
     */
    static void soloElSuyoAlReciclar(RecyclerView rv, List<?> lista, int id, String otro) {
        // Starting from X at row 0 with the view shown and Y at row 1, one turn gives Y at row 0
        // and X at row 1, so the view is expected on row 1 only.
        invertir(rv, lista);
        // The visibility may depend on a read that answers later, hence the wait instead of a
        // direct assert.
        Pruebas.esperar(() -> visible(rv, 1, id) == View.VISIBLE);
        assertEquals(otro, texto(fila(rv, 0), R.id.lbl_nombre));
        // Row 0 now holds the other item, which must not keep the view its holder showed for X.
        assertEquals(View.GONE, visible(rv, 0, id));
        // Two more turns end in the same order as after the first, so the same checks must hold
        // even with answers from three bindings arriving in a row.
        invertir(rv, lista);
        invertir(rv, lista);
        Pruebas.esperar(() -> visible(rv, 1, id) == View.VISIBLE);
        assertEquals(View.GONE, visible(rv, 0, id));
    }

    static String texto(View vista, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    /** A tap on a row, as the lists' touch listeners see it. */
    static void tocar(RecyclerView rv, int pos) {
        View v = fila(rv, pos);
        // getLeft and getTop are in the RecyclerView's coordinates, so a 480-wide row at the top
        // gives x = 240 and y = half its height.
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The events go to the RecyclerView instead of performClick on the row, so item touch
        // listeners that intercept touches receive them.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down at the same point 50 ms later: a short tap, not a long press.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static List<DocumentSnapshot> documentos(String coleccion) {
        // Reads the whole collection, with no filter or explicit ordering.
        Task<QuerySnapshot> t = db.collection(coleccion).get();
        Pruebas.esperar(t::isComplete);
        // getResult throws if the task failed, so a failed read ends the test here.
        return t.getResult().getDocuments();
    }

    static Date hora(int h, int m) {
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based; only hour and minute change between calls, and
        // MILLISECOND keeps its current value, so the seeded messages differ and are ordered by
        // minute.
        c.set(2025, 5, 2, h, m, 0);
        return c.getTime();
    }

    static Map<String, Object> datos(Object... pares) {
        Map<String, Object> m = new HashMap<>();
        // Alternating key and value: datos("a", 1, "b", 2) maps a to 1 and b to 2; an odd count
        // throws ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a
        // repeated key keeps its last value.
        for (int i = 0; i < pares.length; i += 2) m.put((String) pares[i], pares[i + 1]);
        return m;
    }

    /** A file to pick, named nombre. */
    static Uri archivo(TemporaryFolder carpeta, String nombre) throws Exception {
        File f = new File(carpeta.getRoot(), nombre);
        // Three bytes are enough for the file to exist and be non-empty.
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        // A file: URI, which is why stored attachment and photo values are checked with
        // startsWith("file:").
        return Uri.fromFile(f);
    }

    /** Answers the picker the screen opened with uri. */
    static void elegir(Activity activity, Uri uri) {
        // Removes the recorded request; it must follow the click that launched the picker, and
        // pedido is null if none was launched.
        ShadowActivity.IntentForResult pedido = shadowOf(activity).getNextStartedActivityForResult();
        // Delivers RESULT_OK with the URI as the result data, matched to the request the screen
        // started.
        shadowOf(activity).receiveResult(pedido.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    static void escribir(ChatBaseActivity chat, String mensaje) {
        ((EditText) chat.findViewById(R.id.txt_mensaje)).setText(mensaje);
        // The text is set first so the send click finds the message in the field.
        chat.findViewById(R.id.btn_enviar).performClick();
    }

    /** Picks a file with the image or file icon and sends it from dialogo_cargar_archivo. */
    static void adjuntar(ChatBaseActivity chat, int icono, Uri uri, String mensaje) {
        chat.findViewById(icono).performClick();
        // Answering the picker is what opens the attachment dialog, so it must come before
        // getLatestDialog.
        elegir(chat, uri);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((EditText) dialogo.findViewById(R.id.txt_mensaje)).setText(mensaje);
        dialogo.findViewById(R.id.btn_enviar).performClick();
    }

    /** Chooses the menu item of the latest popup menu. */
    static void elegirDelMenu(int id) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's click listener directly with the item of that id, without showing the
        // popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
    }

    static Intent chatCon(String usuario, String nombre) {
        // The name goes under both "nombre" and "nreceiver".
        return new Intent().putExtra("usuario", usuario).putExtra("nombre", nombre).putExtra("nreceiver", nombre);
    }

    static Intent chatGrupo(String idgrupo) {
        // No "ngrupo" extra is set, so callers that need a title add it themselves or rely on the
        // screen reading it.
        return new Intent().putExtra("idgrupo", idgrupo).putExtra("fotoGrupo", "");
    }

    static void grupo(String id, List<String> participantes, List<String> admin) {
        // set replaces any earlier document with this id; every group made here is named Taller
        // and active.
        db.collection("grupo_chat_compumax").document(id).set(datos("nombre", "Taller", "foto", "",
                "participantes", participantes, "admin", admin, "activo", 1));
    }

    /** The details of group g1 (Juan, its admin, and María; photo foto), opened from its chat. */
    private static DetalleGrupoActivity detalle(String foto) {
        // g1 is seeded before the chat opens, so the chat reads this photo and membership.
        db.collection("grupo_chat_compumax").document("g1").set(datos("nombre", "Taller", "foto", foto,
                "participantes", Arrays.asList("jperez", "mlopez"), "admin", Arrays.asList("jperez"), "activo", 1));
        ChatGrupoActivity chat = abrir(ChatGrupoActivity.class, chatGrupo("g1"));
        // The details screen is started from the chat's menu, and siguiente hands its intent to
        // abrir.
        shadowOf(chat).clickMenuItem(R.id.action_detalle);
        return abrir(DetalleGrupoActivity.class, siguiente(chat));
    }

    // ---- tests ----

    @Test
    public void inboxListsNewestPerColleagueAndGroupsAndOpensChatMarkingRead() {
        Pruebas.iniciarSesion("cruiz");
        // m1 is Juan's earlier message, already read (estado 1); m2 is María's later reply to
        // Juan, unread (estado 0).
        db.collection("mensajes_interno_compumax").document("m1").set(datos("sender", "jperez", "nsender", "Juan Pérez",
                "receiver", "mlopez", "nreceiver", "María López", "mensaje", "Hola María", "fecha", hora(9, 0), "estado", 1));
        db.collection("mensajes_interno_compumax").document("m2").set(datos("sender", "mlopez", "nsender", "María López",
                "receiver", "jperez", "nreceiver", "Juan Pérez", "mensaje", "¿Vienes hoy?", "fecha", hora(9, 5), "estado", 0));
        db.collection("grupo_chat_compumax").document("g1").set(datos("nombre", "Taller", "foto", "",
                "participantes", Arrays.asList("mlopez", "jperez"), "admin", Arrays.asList("mlopez"), "activo", 1));
        // The group's only message has an empty visto list, so nobody has seen it.
        db.collection("grupo_chat_compumax/g1/mensajes").document("x1").set(datos("sender", "mlopez", "nsender", "María López",
                "mensaje", "Reunión", "fecha", hora(8, 0), "visto", Arrays.asList()));

        // Carlos has no conversation and no group: the empty state.
        InternoActivity vacio = abrir(InternoActivity.class, new Intent());
        // Carlos is neither sender nor receiver of any seeded message and belongs to no group.
        Pruebas.esperar(() -> vacio.lbl_vacio.getVisibility() == View.VISIBLE);
        assertEquals(0, filas(vacio.rv_mensajes));

        cambiarA("jperez", "Juan Pérez", "Soporte");
        InternoActivity interno = abrir(InternoActivity.class, new Intent());
        // Two messages between the same pair give one conversation row.
        Pruebas.esperar(() -> filas(interno.rv_mensajes) == 1 && filas(interno.rv_grupos) == 1);
        assertEquals(View.GONE, interno.lbl_vacio.getVisibility());
        View conversacion = fila(interno.rv_mensajes, 0);
        assertEquals("María López", texto(conversacion, R.id.lbl_nombre));
        // The row shows the 9:05 reply, not the 9:00 message.
        assertEquals("¿Vienes hoy?", texto(conversacion, R.id.lbl_mensaje));
        // The newest message is to Juan and unread, so the dot is expected.
        assertEquals(View.VISIBLE, conversacion.findViewById(R.id.img_indicador).getVisibility());
        View grupo = fila(interno.rv_grupos, 0);
        assertEquals("Taller", texto(grupo, R.id.lbl_nombre));
        // The group's dot may appear only after a later read answers, hence the wait.
        Pruebas.esperar(() -> grupo.findViewById(R.id.img_indicador).getVisibility() == View.VISIBLE);

        tocar(interno.rv_mensajes, 0);
        Intent chat = siguiente(interno);
        assertEquals(ChatInternoActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("mlopez", chat.getStringExtra("usuario"));
        assertEquals("María López", chat.getStringExtra("nreceiver"));
        // m2 was seeded with estado 0; opening the conversation from Juan's inbox is expected to
        // mark it 1.
        Pruebas.esperar(() -> documentos("mensajes_interno_compumax").get(1).getDouble("estado") == 1);

        tocar(interno.rv_grupos, 0);
        Intent chatGrupo = siguiente(interno);
        assertEquals("g1", chatGrupo.getStringExtra("idgrupo"));
        assertEquals("Taller", chatGrupo.getStringExtra("ngrupo"));
        // visto holds display names, not logins.
        Pruebas.esperar(() -> Arrays.asList("Juan Pérez").equals(documentos("grupo_chat_compumax/g1/mensajes").get(0).get("visto")));
    }

    @Test
    public void colleaguesListOpensAOneToOneChat() {
        Pruebas.iniciarSesion("jperez");
        PersonalActivity personal = abrir(PersonalActivity.class, new Intent());
        RecyclerView rv = personal.findViewById(R.id.rv_personal);
        // Juan is signed in and the rows are Carlos and María, so his own entry is expected to be
        // absent.
        Pruebas.esperar(() -> filas(rv) == 2);
        assertEquals("Carlos Ruiz", texto(fila(rv, 0), R.id.lbl_nombre));
        assertEquals("Ventas", texto(fila(rv, 0), R.id.lbl_cargo));
        // This layout opens the new-group screen.
        personal.findViewById(R.id.linearLayout5).performClick();
        assertEquals(NuevoGrupoActivity.class.getName(), siguiente(personal).getComponent().getClassName());

        tocar(rv, 1);
        // Row 1 is María's, so the intent opened by the tap carries her as the receiver.
        ChatInternoActivity chat = abrir(ChatInternoActivity.class, siguiente(personal));
        assertEquals("María López", chat.getSupportActionBar().getTitle());
        escribir(chat, "Hola María");
        Pruebas.esperar(() -> filas(chat.rv_chat) == 1);
        DocumentSnapshot m = documentos("mensajes_interno_compumax").get(0);
        // The six fields are compared as one list so a mismatch shows them all; estado reads back
        // as the Long 0L.
        assertEquals(Arrays.asList("jperez", "mlopez", "Juan Pérez", "María López", "Hola María", 0L),
                Arrays.asList(m.getString("sender"), m.getString("receiver"), m.getString("nsender"),
                        m.getString("nreceiver"), m.getString("mensaje"), m.getLong("estado")));
        assertNotNull(m.getDate("fecha"));
    }

    @Test
    public void oneToOneChatSendsTextImageFileAndVoiceNoteToTheOtherSideAndDeletes() throws Exception {
        Pruebas.iniciarSesion("jperez");
        ChatInternoActivity chat = abrir(ChatInternoActivity.class, chatCon("mlopez", "María López"));
        escribir(chat, "Hola");
        adjuntar(chat, R.id.img_imagen, archivo(carpeta, "foto.png"), "Mira");
        adjuntar(chat, R.id.img_archivo, archivo(carpeta, "informe.pdf"), "");
        // Granting before the click leaves the screen no permission request to wait on.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.btn_audio).performClick();
        Dialog audio = ShadowDialog.getLatestDialog();
        audio.findViewById(R.id.btn_grabar).performClick();
        audio.findViewById(R.id.btn_parar).performClick();
        // Robolectric's recorder writes no file: one is put where it was told to record.
        Files.write(new File(chat.rutaAudio).toPath(), new byte[]{4, 5, 6});
        audio.findViewById(R.id.btn_enviarAudio).performClick();
        // Four rows: the text, the image, the file and the voice note, in the order sent.
        Pruebas.esperar(() -> filas(chat.rv_chat) == 4);

        List<DocumentSnapshot> m = documentos("mensajes_interno_compumax");
        // The image is kept as the picked file's URI, and its caption goes in mensaje.
        assertTrue(m.get(1).getString("imgAdjunto").startsWith("file:"));
        assertEquals("Mira", m.get(1).getString("mensaje"));
        assertEquals("informe.pdf", m.get(2).getString("narchivoAdjunto"));
        // The voice note is stored under the file name the screen records to.
        assertTrue(m.get(3).getString("audioAdjunto").endsWith("nota_de_voz.3gp"));
        assertEquals(View.VISIBLE, fila(chat.rv_chat, 1).findViewById(R.id.img_adjunto).getVisibility());
        assertEquals("informe.pdf", texto(fila(chat.rv_chat, 2), R.id.lbl_narchivo));
        assertEquals(View.VISIBLE, fila(chat.rv_chat, 3).findViewById(R.id.ll_audio).getVisibility());
        // Juan's own rows lack the left-hand photo view altogether, so findViewById returns null.
        assertNull(fila(chat.rv_chat, 0).findViewById(R.id.img_fotoizquierda));

        // María sees them on the left, which marks them read in the internal collection.
        cambiarA("mlopez", "María López", "Soporte");
        // María opens the chat with Juan after switching, which makes his four messages hers to
        // read.
        ChatInternoActivity otro = abrir(ChatInternoActivity.class, chatCon("jperez", "Juan Pérez"));
        Pruebas.esperar(() -> filas(otro.rv_chat) == 4);
        assertNotNull(fila(otro.rv_chat, 0).findViewById(R.id.img_fotoizquierda));
        assertEquals("Hola", texto(fila(otro.rv_chat, 0), R.id.lbl_mensaje));
        // Every message to María must end with estado 1.
        Pruebas.esperar(() -> documentos("mensajes_interno_compumax").stream().allMatch(d -> d.getLong("estado") == 1));

        // Deletion goes through the row's options icon and its popup menu.
        fila(otro.rv_chat, 0).findViewById(R.id.img_opciones).performClick();
        elegirDelMenu(R.id.eliminar);
        assertEquals("Mensaje borrado", ShadowToast.getTextOfLatestToast());
        Pruebas.esperar(() -> "Mensaje borrado".equals(texto(fila(otro.rv_chat, 0), R.id.lbl_mensaje)));
        // The message stays in the collection with borrado set to 1; its row text is replaced
        // instead.
        assertEquals(1L, (long) documentos("mensajes_interno_compumax").get(0).getLong("borrado"));
    }

    @Test
    public void newGroupNeedsAMemberAndANameAndShowsInEachMembersInbox() throws Exception {
        Pruebas.iniciarSesion("jperez");
        NuevoGrupoActivity nuevo = abrir(NuevoGrupoActivity.class, new Intent());
        RecyclerView rv = nuevo.findViewById(R.id.rv_personal);
        Pruebas.esperar(() -> filas(rv) == 2);
        // Nothing is selected yet, so the toast must appear and no screen start.
        nuevo.findViewById(R.id.btn_continuar).performClick();
        assertEquals("Seleccione al menos un contacto", ShadowToast.getTextOfLatestToast());
        // Row 1 is María; a plain click selects her.
        fila(rv, 1).performClick();
        nuevo.findViewById(R.id.btn_continuar).performClick();
        Intent intent = siguiente(nuevo);
        // Only the selected display names are passed on; the creator is not among them.
        assertEquals(Arrays.asList("María López"), intent.getStringArrayListExtra("nusuarioGrupo"));

        CrearGrupoActivity crear = abrir(CrearGrupoActivity.class, intent);
        crear.findViewById(R.id.btn_crear).performClick();
        // An empty group name gives the field an error and starts no screen.
        assertNotNull(((EditText) crear.findViewById(R.id.txt_ngrupo)).getError());
        crear.findViewById(R.id.img_grupo).performClick();
        elegir(crear, archivo(carpeta, "grupo.png"));
        // pb_cargar going GONE marks the end of the photo upload, which must finish before
        // creating.
        Pruebas.esperar(() -> crear.findViewById(R.id.pb_cargar).getVisibility() == View.GONE);
        ((EditText) crear.findViewById(R.id.txt_ngrupo)).setText("Taller");
        crear.findViewById(R.id.btn_crear).performClick();
        Intent chat = siguiente(crear);
        assertEquals(ChatGrupoActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Taller", chat.getStringExtra("ngrupo"));
        DocumentSnapshot g = documentos("grupo_chat_compumax").get(0);
        assertEquals(g.getId(), chat.getStringExtra("idgrupo"));
        assertTrue(g.getString("foto").startsWith("file:"));
        // The chosen member comes first and the creator is added after; only the creator is admin.
        assertEquals(Arrays.asList("mlopez", "jperez"), g.get("participantes"));
        assertEquals(Arrays.asList("jperez"), g.get("admin"));
        assertEquals(1L, (long) g.getLong("activo"));

        // Each member, opening the inbox in turn, must see the new group.
        for (String[] miembro : new String[][]{{"jperez", "Juan Pérez"}, {"mlopez", "María López"}}) {
            cambiarA(miembro[0], miembro[1], "Soporte");
            InternoActivity interno = abrir(InternoActivity.class, new Intent());
            Pruebas.esperar(() -> filas(interno.rv_grupos) == 1);
            assertEquals("Taller", texto(fila(interno.rv_grupos, 0), R.id.lbl_nombre));
        }
    }

    @Test
    public void groupChatSendsAndListsWhoSawAMessage() {
        Pruebas.iniciarSesion("jperez");
        // Carlos is a member too, but he never opens the chat.
        grupo("g1", Arrays.asList("jperez", "mlopez", "cruiz"), Arrays.asList("jperez"));
        ChatGrupoActivity chat = abrir(ChatGrupoActivity.class, chatGrupo("g1").putExtra("ngrupo", "Taller"));
        escribir(chat, "Hola a todos");
        Pruebas.esperar(() -> filas(chat.rv_chat) == 1);
        DocumentSnapshot m = documentos("grupo_chat_compumax/g1/mensajes").get(0);
        assertEquals(Arrays.asList("jperez", "Juan Pérez", "Hola a todos"),
                Arrays.asList(m.getString("sender"), m.getString("nsender"), m.getString("mensaje")));

        // María opens it without ngrupo (InternoActivity's opcion 4): the title comes from the group.
        cambiarA("mlopez", "María López", "Soporte");
        ChatGrupoActivity otro = abrir(ChatGrupoActivity.class, chatGrupo("g1"));
        // The title and the row may arrive at different times, so both are awaited together.
        Pruebas.esperar(() -> "Taller".equals(otro.getSupportActionBar().getTitle()) && filas(otro.rv_chat) == 1);
        assertEquals("Juan Pérez", texto(fila(otro.rv_chat, 0), R.id.lbl_nombre));
        // Opening the chat records María as having seen the message.
        Pruebas.esperar(() -> Arrays.asList("María López").equals(documentos("grupo_chat_compumax/g1/mensajes").get(0).get("visto")));

        cambiarA("jperez", "Juan Pérez", "Soporte");
        ChatGrupoActivity mio = abrir(ChatGrupoActivity.class, chatGrupo("g1"));
        Pruebas.esperar(() -> filas(mio.rv_chat) == 1);
        // A long press on one's own message lists who has seen it.
        fila(mio.rv_chat, 0).performLongClick();
        AlertDialog visto = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, visto.getListView().getAdapter().getCount());
        // One entry: María saw it, Carlos did not.
        assertEquals("María López", visto.getListView().getAdapter().getItem(0).toString());
    }

    @Test
    public void groupDetailEditsAddsRemovesAndAppointsMembersAndDeletesTheGroup() throws Exception {
        Pruebas.iniciarSesion("jperez");
        grupo("g1", Arrays.asList("jperez", "mlopez"), Arrays.asList("jperez"));
        ChatGrupoActivity chat = abrir(ChatGrupoActivity.class, chatGrupo("g1"));
        shadowOf(chat).clickMenuItem(R.id.action_detalle);
        Intent intent = siguiente(chat);
        // The four lists are parallel, one entry per participant in the group's order.
        assertEquals(Arrays.asList("Juan Pérez", "María López"), intent.getStringArrayListExtra("nparticipantes"));
        assertEquals(Arrays.asList("jperez", "mlopez"), intent.getStringArrayListExtra("participantes"));
        assertEquals(Arrays.asList("Soporte", "Soporte"), intent.getStringArrayListExtra("cargo"));
        assertEquals(2, intent.getStringArrayListExtra("imagen").size());
        // Juan is in admin, so the details open with admin rights (1).
        assertEquals(1, intent.getIntExtra("esAdmin", 0));
        DetalleGrupoActivity detalle = abrir(DetalleGrupoActivity.class, intent);
        assertEquals("Taller", detalle.materialToolbar.getTitle());

        shadowOf(detalle).clickMenuItem(R.id.action_editar);
        Dialog editar = ShadowDialog.getLatestDialog();
        editar.findViewById(R.id.img_grupo).performClick();
        elegir(detalle, archivo(carpeta, "nueva.png"));
        // The upload must finish before saving, or the new photo would not be stored.
        Pruebas.esperar(() -> editar.findViewById(R.id.pb_cargar).getVisibility() == View.GONE);
        ((EditText) editar.findViewById(R.id.txt_ngrupo)).setText("Taller norte");
        editar.findViewById(R.id.btn_guardar).performClick();
        Pruebas.esperar(() -> "Taller norte".equals(detalle.materialToolbar.getTitle()));
        assertTrue(documentos("grupo_chat_compumax").get(0).getString("foto").startsWith("file:"));

        // The dialog opens again with the new name.
        shadowOf(detalle).clickMenuItem(R.id.action_editar);
        // The edit dialog reads the current name each time it opens.
        assertEquals("Taller norte", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txt_ngrupo)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancelar).performClick();

        // María is made admin, unmade, then removed, each from her row's long-press menu.
        RecyclerView miembros = detalle.findViewById(R.id.rv_participantes);
        // Waiting for the listener keeps the long press from landing on a row that has none yet.
        Pruebas.esperar(() -> fila(miembros, 1).hasOnLongClickListeners());
        fila(miembros, 1).performLongClick();
        elegirDelMenu(R.id.action_admin);
        Pruebas.esperar(() -> fila(miembros, 1).findViewById(R.id.btn_admin).getVisibility() == View.VISIBLE);
        // Making María admin adds her login after Juan's.
        assertEquals(Arrays.asList("jperez", "mlopez"), documentos("grupo_chat_compumax").get(0).get("admin"));
        fila(miembros, 1).performLongClick();
        elegirDelMenu(R.id.action_descartar);
        // Unmaking her removes only her login.
        Pruebas.esperar(() -> Arrays.asList("jperez").equals(documentos("grupo_chat_compumax").get(0).get("admin")));
        fila(miembros, 1).performLongClick();
        elegirDelMenu(R.id.action_eliminar);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The list drops her row as well as the document dropping her login.
        Pruebas.esperar(() -> filas(miembros) == 1);
        assertEquals(Arrays.asList("jperez"), documentos("grupo_chat_compumax").get(0).get("participantes"));

        // Carlos is added; María, removed in this visit, stays out.
        shadowOf(detalle).clickMenuItem(R.id.action_anadir);
        NuevoParticipanteActivity anadir = abrir(NuevoParticipanteActivity.class, siguiente(detalle));
        RecyclerView personal = anadir.findViewById(R.id.rv_personal);
        // Both colleagues are listed again, since María is no longer a member.
        Pruebas.esperar(() -> filas(personal) == 2);
        // María's cargo shows no in-group note, as she was removed earlier in this visit.
        assertEquals("Soporte", texto(fila(personal, 1), R.id.lbl_cargo));
        // Row 0 is Carlos.
        fila(personal, 0).performClick();
        anadir.findViewById(R.id.btn_continuar).performClick();
        assertEquals(ChatGrupoActivity.class.getName(), siguiente(anadir).getComponent().getClassName());
        // The added login goes after the remaining member.
        assertEquals(Arrays.asList("jperez", "cruiz"), documentos("grupo_chat_compumax").get(0).get("participantes"));

        shadowOf(detalle).clickMenuItem(R.id.action_eliminar);
        Intent interno = siguiente(detalle);
        assertEquals(InternoActivity.class.getName(), interno.getComponent().getClassName());
        assertEquals("Grupo eliminado", ShadowToast.getTextOfLatestToast());
        // Deleting keeps the document and sets activo to 0.
        assertEquals(0L, (long) documentos("grupo_chat_compumax").get(0).getLong("activo"));
    }

    @Test
    public void attachedImageOpensFullScreenAndZooms() throws Exception {
        Pruebas.iniciarSesion("jperez");
        String url = archivo(carpeta, "foto.png").toString();
        db.collection("mensajes_interno_compumax").document("m1").set(datos("sender", "mlopez", "receiver", "jperez",
                "mensaje", "", "imgAdjunto", url, "fecha", hora(9, 0), "estado", 0));
        ChatInternoActivity chat = abrir(ChatInternoActivity.class, chatCon("mlopez", "María López"));
        Pruebas.esperar(() -> filas(chat.rv_chat) == 1);
        fila(chat.rv_chat, 0).findViewById(R.id.img_adjunto).performClick();
        Intent intent = siguiente(chat);
        // The intent carries the image URI as stored.
        assertEquals(url, intent.getStringExtra("imagenAdjunto"));

        VerImagenActivity ver = abrir(VerImagenActivity.class, intent);
        long t = SystemClock.uptimeMillis();
        // First finger down at (200, 300).
        ver.dispatchTouchEvent(toque(t, MotionEvent.ACTION_DOWN, 200, 300));
        // Second finger at (300, 300): the action code carries pointer index 1 in its index bits,
        // 100 pixels from the first.
        ver.dispatchTouchEvent(toque(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 300, 300, 300));
        for (int i = 1; i <= 4; i++) {
            // The fingers spread 100 pixels per step, so the gap grows from 100 to 500, five times
            // the start.
            ver.dispatchTouchEvent(toque(t + 20 * i, MotionEvent.ACTION_MOVE, 200 - 50 * i, 300, 300 + 50 * i, 300));
        }
        // A fivefold spread must scale the image by more than 1.5.
        assertTrue(ver.img_adjunto.getScaleX() > 1.5f);
        // The zoom keeps its aspect ratio: equal scale on both axes.
        assertEquals(ver.img_adjunto.getScaleX(), ver.img_adjunto.getScaleY(), 0.001f);
    }

    @Test
    public void recycledInboxRowsShowOnlyTheirOwnUnreadDot() {
        Pruebas.iniciarSesion("jperez");
        grupo("g1", Arrays.asList("jperez", "mlopez"), Arrays.asList("mlopez"));
        db.collection("grupo_chat_compumax").document("g2").set(datos("nombre", "Ventas", "foto", "",
                "participantes", Arrays.asList("jperez", "cruiz"), "admin", Arrays.asList("cruiz"), "activo", 1));
        // Taller: Juan has seen María's first message, not her later one. Ventas: all seen.
        db.collection("grupo_chat_compumax/g1/mensajes").document("x1").set(datos("sender", "mlopez", "mensaje", "Hola",
                "fecha", hora(8, 0), "visto", Arrays.asList("Juan Pérez")));
        db.collection("grupo_chat_compumax/g1/mensajes").document("x2").set(datos("sender", "mlopez", "mensaje", "¿Vienen?",
                "fecha", hora(8, 5), "visto", Arrays.asList()));
        // Ventas' only message is seen, so it should show no dot.
        db.collection("grupo_chat_compumax/g2/mensajes").document("x3").set(datos("sender", "cruiz", "mensaje", "Listo",
                "fecha", hora(8, 0), "visto", Arrays.asList("Juan Pérez")));
        InternoActivity interno = abrir(InternoActivity.class, new Intent());
        RecyclerView rv = interno.rv_grupos;
        // Taller is at row 0 and shows the dot once its read answers.
        Pruebas.esperar(() -> filas(rv) == 2 && visible(rv, 0, R.id.img_indicador) == View.VISIBLE);

        // Each holder shows the other group.
        soloElSuyoAlReciclar(rv, interno.dataMensajesListGrupo, R.id.img_indicador, "Ventas");
    }

    @Test
    public void stoppedInboxFollowsNoGroupsUntilItStartsAgain() {
        Pruebas.iniciarSesion("jperez");
        grupo("g1", Arrays.asList("jperez", "mlopez"), Arrays.asList("mlopez"));
        ActivityController<InternoActivity> pantalla = Robolectric.buildActivity(InternoActivity.class, new Intent()).setup();
        Pruebas.esperar(() -> pantalla.get().dataMensajesListGrupo.size() == 1);
        // While the activity is stopped, changes to groups must not reach its list.
        pantalla.pause().stop();
        // g2 includes Juan, so a listening inbox would list it.
        grupo("g2", Arrays.asList("jperez", "cruiz"), Arrays.asList("cruiz"));
        Pruebas.esperar(() -> true);
        // Still one group, since the stopped screen ignored g2.
        assertEquals(1, pantalla.get().dataMensajesListGrupo.size());
        pantalla.restart().resume();
        // After restarting, the inbox picks up g2.
        Pruebas.esperar(() -> pantalla.get().dataMensajesListGrupo.size() == 2);
    }

    @Test
    public void contactSearchesChangeTheListOnlyOnTheMainThread() throws Exception {
        Pruebas.iniciarSesion("jperez");
        PersonalActivity personal = abrir(PersonalActivity.class, new Intent());
        NuevoGrupoActivity nuevo = abrir(NuevoGrupoActivity.class, new Intent());
        for (RecyclerView rv : new RecyclerView[]{personal.findViewById(R.id.rv_personal), nuevo.findViewById(R.id.rv_personal)}) {
            Pruebas.esperar(() -> filas(rv) == 2);
            // "mar" matches "María López" but not "Carlos Ruiz", so one row is expected to remain.
            Pruebas.filtrar(rv.getAdapter(), "mar", 1);
            assertEquals("María López", texto(fila(rv, 0), R.id.lbl_nombre));
        }
    }

    @Test
    public void recycledContactRowsShowAndToggleOnlyTheirOwnSelection() {
        Pruebas.iniciarSesion("jperez");
        NuevoGrupoActivity nuevo = abrir(NuevoGrupoActivity.class, new Intent());
        RecyclerView rv = nuevo.findViewById(R.id.rv_personal);
        Pruebas.esperar(() -> filas(rv) == 2);
        // Row 1 is María; the click selects her.
        fila(rv, 1).performClick();
        invertir(rv, nuevo.personalList);
        // After the turn María is at row 0, and her check must follow her.
        assertEquals(View.VISIBLE, visible(rv, 0, R.id.img_check));
        assertEquals(View.GONE, visible(rv, 1, R.id.img_check));
        // Row 1 is now Carlos; clicking selects him as well.
        fila(rv, 1).performClick();
        nuevo.findViewById(R.id.btn_continuar).performClick();
        // Both picked logins are passed on.
        assertEquals(Arrays.asList("mlopez", "cruiz"), siguiente(nuevo).getStringArrayListExtra("usuarioGrupo"));

        // Adding to a group that has María: Carlos is picked, then the rows change places.
        grupo("g1", Arrays.asList("jperez", "mlopez"), Arrays.asList("jperez"));
        NuevoParticipanteActivity anadir = abrir(NuevoParticipanteActivity.class, new Intent().putExtra("idgrupo", "g1")
                .putStringArrayListExtra("participantes", new ArrayList<>(Arrays.asList("jperez", "mlopez"))));
        RecyclerView personal = anadir.findViewById(R.id.rv_personal);
        Pruebas.esperar(() -> filas(personal) == 2);
        // Row 0 is Carlos, not yet a member; the click selects him.
        fila(personal, 0).performClick();
        invertir(personal, anadir.personalList);
        // María is already in g1, so her cargo carries the note and she shows no check.
        assertEquals("Soporte - Ya se encuentra en el grupo", texto(fila(personal, 0), R.id.lbl_cargo));
        assertEquals(View.GONE, visible(personal, 0, R.id.img_check));
        assertEquals("Ventas", texto(fila(personal, 1), R.id.lbl_cargo));
        assertEquals(View.VISIBLE, visible(personal, 1, R.id.img_check));
        // A click on a member must not select her.
        fila(personal, 0).performClick();
        // A second click on Carlos unselects him.
        fila(personal, 1).performClick();
        assertEquals(View.GONE, visible(personal, 1, R.id.img_check));
        anadir.findViewById(R.id.btn_continuar).performClick();
        // Neither click left anyone selected, so continuing is refused.
        assertEquals("Seleccione al menos un contacto", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recycledMemberRowsShowOnlyTheirOwnAdminBadge() {
        Pruebas.iniciarSesion("jperez");
        DetalleGrupoActivity detalle = detalle("");
        RecyclerView rv = detalle.findViewById(R.id.rv_participantes);
        // Row 0 is Juan, the only admin.
        Pruebas.esperar(() -> visible(rv, 0, R.id.btn_admin) == View.VISIBLE);

        // Juan's holder shows María.
        soloElSuyoAlReciclar(rv, detalle.personalList, R.id.btn_admin, "María López");
    }

    @Test
    public void groupPhotoWaitsForItsUploadAndIsKeptWhenOneFails() throws Exception {
        Pruebas.iniciarSesion("jperez");
        // The old photo is a file URI, so a change shows up as a different value.
        DetalleGrupoActivity detalle = detalle(archivo(carpeta, "vieja.png").toString());
        shadowOf(detalle).clickMenuItem(R.id.action_editar);
        Dialog editar = ShadowDialog.getLatestDialog();
        editar.findViewById(R.id.img_grupo).performClick();
        elegir(detalle, archivo(carpeta, "nueva.png"));
        // Save is disabled as soon as a new photo is picked, while its upload runs.
        assertFalse(editar.findViewById(R.id.btn_guardar).isEnabled());
        Pruebas.esperar(() -> editar.findViewById(R.id.btn_guardar).isEnabled());
        editar.findViewById(R.id.btn_guardar).performClick();
        // The stored photo changes to the uploaded one, which contains "grupos".
        Pruebas.esperar(() -> documentos("grupo_chat_compumax").get(0).getString("foto").contains("grupos"));
        String nueva = documentos("grupo_chat_compumax").get(0).getString("foto");

        // The next pick is gone before it uploads: renaming keeps the new photo.
        shadowOf(detalle).clickMenuItem(R.id.action_editar);
        Dialog otra = ShadowDialog.getLatestDialog();
        otra.findViewById(R.id.img_grupo).performClick();
        // The file was never created, so its upload cannot succeed.
        elegir(detalle, Uri.fromFile(new File(carpeta.getRoot(), "borrada.png")));
        // The progress bar ends even when the upload fails.
        Pruebas.esperar(() -> otra.findViewById(R.id.pb_cargar).getVisibility() == View.GONE);
        ((EditText) otra.findViewById(R.id.txt_ngrupo)).setText("Taller norte");
        otra.findViewById(R.id.btn_guardar).performClick();
        Pruebas.esperar(() -> "Taller norte".equals(detalle.materialToolbar.getTitle()));
        // The failed pick leaves the earlier uploaded photo stored.
        assertEquals(nueva, documentos("grupo_chat_compumax").get(0).getString("foto"));
    }

    @Test
    public void recycledChatRowsShowOnlyTheirOwnMessage() throws Exception {
        Pruebas.iniciarSesion("jperez");
        // One existing file serves as image, file and audio attachment alike.
        String url = archivo(carpeta, "nota.3gp").toString();
        // Juan's first message has everything and his second nothing; María's first has her name.
        db.collection("mensajes_interno_compumax").document("m1").set(datos("sender", "jperez", "receiver", "mlopez",
                "mensaje", "Todo", "imgAdjunto", url, "archivoAdjunto", url, "narchivoAdjunto", "nota.3gp", "audioAdjunto", url,
                "fecha", hora(9, 0), "estado", 1, "borrado", 1));
        db.collection("mensajes_interno_compumax").document("m2").set(datos("sender", "jperez", "receiver", "mlopez",
                "mensaje", "Hola", "fecha", hora(9, 1), "estado", 0, "borrado", 0));
        db.collection("mensajes_interno_compumax").document("m3").set(datos("sender", "mlopez", "receiver", "jperez",
                "nsender", "María López", "mensaje", "Hola Juan", "fecha", hora(9, 2), "estado", 1));
        db.collection("mensajes_interno_compumax").document("m4").set(datos("sender", "mlopez", "receiver", "jperez",
                "mensaje", "¿Y?", "fecha", hora(9, 3), "estado", 1));
        ChatInternoActivity chat = abrir(ChatInternoActivity.class, chatCon("mlopez", "María López"));
        Pruebas.esperar(() -> filas(chat.rv_chat) == 4);
        // Reversing puts m4 at row 0 and m2 at row 2, each bound by a holder that showed another
        // message before.
        invertir(chat.rv_chat, chat.dataMensajesChatList);
        // m4 has no nsender, so its name view must be hidden.
        assertEquals(View.GONE, visible(chat.rv_chat, 0, R.id.lbl_nombre));
        View hola = fila(chat.rv_chat, 2);
        TextView mensaje = hola.findViewById(R.id.lbl_mensaje);
        // m2 is plain and unread: visible normal text, no attachments, and no tint on its check.
        assertEquals(Arrays.asList("Hola", View.VISIBLE, Typeface.NORMAL, View.GONE, View.GONE, View.GONE, null),
                Arrays.asList(mensaje.getText().toString(), mensaje.getVisibility(), mensaje.getTypeface().getStyle(),
                        hola.findViewById(R.id.img_adjunto).getVisibility(), hola.findViewById(R.id.ll_archivo).getVisibility(),
                        hola.findViewById(R.id.ll_audio).getVisibility(), ((ImageView) hola.findViewById(R.id.img_check)).getColorFilter()));

        // In a group: an audio-only message opens its audio from the file row; a plain one keeps none of it.
        db.collection("grupo_chat_compumax/g1/mensajes").document("y1").set(datos("sender", "jperez", "nsender", "Juan Pérez",
                "mensaje", "Escuchen", "imgAdjunto", url, "audioAdjunto", url, "narchivoAdjunto", "nota.3gp",
                "fecha", hora(9, 0), "estado", 1, "visto", Arrays.asList("María López")));
        db.collection("grupo_chat_compumax/g1/mensajes").document("y2").set(datos("sender", "jperez", "nsender", "Juan Pérez",
                "mensaje", "Hola", "fecha", hora(9, 1)));
        grupo("g1", Arrays.asList("jperez", "mlopez"), Arrays.asList("jperez"));
        ChatGrupoActivity grupo = abrir(ChatGrupoActivity.class, chatGrupo("g1"));
        Pruebas.esperar(() -> filas(grupo.rv_chat) == 2);
        // y1 has audio but no archivoAdjunto; the file row opens the audio URI.
        fila(grupo.rv_chat, 0).findViewById(R.id.ll_archivo).performClick();
        assertEquals(Uri.parse(url), siguiente(grupo).getData());
        invertir(grupo.rv_chat, grupo.dataMensajesChatList);
        View plano = fila(grupo.rv_chat, 0);
        // y2 has no attachments and no visto: no image, no file row, no tint, no long press.
        assertEquals(Arrays.asList(View.GONE, View.GONE, null, false),
                Arrays.asList(plano.findViewById(R.id.img_adjunto).getVisibility(), plano.findViewById(R.id.ll_archivo).getVisibility(),
                        ((ImageView) plano.findViewById(R.id.img_check)).getColorFilter(), plano.hasOnLongClickListeners()));
    }

    /** A touch event with one pointer per x, y pair. */
    static MotionEvent toque(long t, int accion, float... xy) {
        // One pointer per x, y pair; an odd trailing value is dropped.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] punteros = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coordenadas = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            punteros[i] = new MotionEvent.PointerProperties();
            // Pointer ids match their indices, so index 1 in the action refers to id 1.
            punteros[i].id = i;
            punteros[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coordenadas[i] = new MotionEvent.PointerCoords();
            coordenadas[i].x = xy[2 * i];
            coordenadas[i].y = xy[2 * i + 1];
            coordenadas[i].pressure = 1;
            coordenadas[i].size = 1;
        }
        // Arguments after the coordinates: meta state 0, button state 0, x and y precision 1,
        // device 0, edge flags 0, touchscreen source, flags 0.
        return MotionEvent.obtain(t, t, accion, n, punteros, coordenadas, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}
