package ec.compumax.soportetecnico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import webservices.Servidor;

/** What the tests share: fresh stand-ins, a signed-in staff member, waiting on the main looper. */
final class Pruebas {

    private Pruebas() {
    }

    /**
     * Resets the Firebase stand-in, restarts the web-service stand-in with its seed, and writes the
     * preferences as MainActivity does for the seeded staff member with that usuario (rutaServidor
     * being the stand-in's address).
     */
    static void iniciarSesion(String usuario) {
        FirebaseFirestore.resetForTests();
        FirebaseAuth.resetForTests();
        // A free port and a database of this checkout's own, so that two checkouts test side by side.
        System.setProperty("webservices.port", System.getProperty("webservices.port", "0"));
        System.setProperty("webservices.db.name", System.getProperty("webservices.db.name",
                "soportetecnico_" + new File("").getAbsoluteFile().getName().replaceAll("\\W", "_")));
        Servidor.detener();
        Servidor servidor;
        try {
            servidor = Servidor.iniciar();
        } catch (Exception e) {
            throw new AssertionError("el servidor de prueba no arrancó", e);
        }
        Task<QuerySnapshot> consulta = FirebaseFirestore.getInstance().collection("personal_compumax")
                .whereEqualTo("usuario", usuario).get();
        esperar(consulta::isComplete);
        DocumentSnapshot personal = consulta.getResult().getDocuments().get(0);
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit()
                .putString("loginTecnico", personal.getString("usuario"))
                .putString("tecnico", personal.getString("usuario"))
                .putString("nloginTecnico", personal.getString("npersonal"))
                .putString("cargo", personal.getString("cargo"))
                .putString("rutaServidor", servidor.url())
                .commit();
    }

    /** Idles the main looper until the condition holds; fails after 20 s. */
    static void esperar(BooleanSupplier condicion) {
        long fin = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condicion.getAsBoolean()) {
                return;
            }
            assertTrue("la condición no se cumplió a tiempo", System.currentTimeMillis() < fin);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the Snackbars shown so far run out, then forgets any that an earlier test left. Material's
     * SnackbarManager outlives each test while the looper messages that end its Snackbar do not, and
     * it holds a Snackbar queued behind another by a weak reference only, so that a garbage
     * collection can drop it unseen.
     */
    static void sinSnackbarPrevia() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Object gestor = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(Pruebas.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "getInstance");
        ReflectionHelpers.setField(gestor, "currentSnackbar", null);
        ReflectionHelpers.setField(gestor, "nextSnackbar", null);
    }

    /**
     * Filters the adapter. performFiltering, which a device runs on a worker thread, leaves the shown
     * rows alone; publishResults changes them (Robolectric runs both at once on this thread).
     */
    static void filtrar(RecyclerView.Adapter<?> adapter, String texto, int quedan) {
        int antes = adapter.getItemCount();
        Filter filtro = ((Filterable) adapter).getFilter();
        ReflectionHelpers.callInstanceMethod(filtro, "performFiltering", ClassParameter.from(CharSequence.class, texto));
        assertEquals(antes, adapter.getItemCount());
        filtro.filter(texto);
        assertEquals(quedan, adapter.getItemCount());
    }
}
