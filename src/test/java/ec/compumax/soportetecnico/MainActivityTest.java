/*
 * Signs in through MainActivity with Robolectric. A known account opens PrincipalActivity and
 * stores the technician's details in the "Preferences" file, while an empty or wrong password
 * leaves the user signed out. Firestore and Auth are reset and the activity is rebuilt before each
 * test.
 */
package ec.compumax.soportetecnico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Sign-in through MainActivity against the Firebase stand-in; running it alone starts the app. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void abrir() {
        // Both resets run before the activity is built, so each test starts from fresh Firestore
        // and Auth state.
        FirebaseFirestore.resetForTests();
        FirebaseAuth.resetForTests();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void ingresar(String correo, String contra) {
        ((EditText) activity.findViewById(R.id.txtusuario)).setText(correo);
        ((EditText) activity.findViewById(R.id.txtcontra)).setText(contra);
        activity.findViewById(R.id.btningresar).performClick();
    }

    @Test
    public void seededAccountSignsInAndOpensHome() {
        ingresar("jperez@compumax.ec", "clave123");
        ShadowActivity shadow = shadowOf(activity);
        // The sign-in answers asynchronously, so the test waits until an activity has started
        // before taking its intent.
        Pruebas.esperar(() -> shadow.peekNextStartedActivity() != null);
        Intent siguiente = shadow.getNextStartedActivity();
        assertEquals(PrincipalActivity.class.getName(), siguiente.getComponent().getClassName());
        SharedPreferences prefs = activity.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // The login is stored as the part of the address before "@", under both loginTecnico and
        // tecnico, together with the name, role and server route.
        assertEquals("jperez", prefs.getString("loginTecnico", ""));
        assertEquals("jperez", prefs.getString("tecnico", ""));
        assertEquals("Juan Pérez", prefs.getString("nloginTecnico", ""));
        assertEquals("Soporte", prefs.getString("cargo", ""));
        assertEquals("http://127.0.0.1:8089/", prefs.getString("rutaServidor", ""));
        // Building PrincipalActivity from that intent checks that it starts with the stored
        // preferences.
        Robolectric.buildActivity(PrincipalActivity.class, siguiente).setup();
    }

    @Test
    public void wrongPasswordOrEmptyFieldDoesNotGetIn() {
        ingresar("jperez@compumax.ec", "");
        // An empty password is caught on the field itself, as an error set on txtcontra.
        assertNotNull(((EditText) activity.findViewById(R.id.txtcontra)).getError());
        ingresar("jperez@compumax.ec", "otra");
        // Waits until the button is enabled before checking that no activity started and no user
        // is signed in.
        Pruebas.esperar(() -> activity.findViewById(R.id.btningresar).isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
