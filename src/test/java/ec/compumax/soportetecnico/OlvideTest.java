/*
 * Checks Olvide's password reset. An empty or blank address sets "Campo obligatorio" on the
 * field's layout, and a known address ends with a "Mensaje enviado" snackbar.
 */
package ec.compumax.soportetecnico;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Password reset through Olvide against the Firebase stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlvideTest {

    @Test
    public void knownAddressIsSentAndEmptyFieldIsRequired() {
        Olvide activity = Robolectric.buildActivity(Olvide.class).setup().get();
        EditText correo = activity.findViewById(R.id.txtusuariov);
        activity.findViewById(R.id.btnverificanc).performClick();
        assertEquals("Campo obligatorio", ((TextInputLayout) activity.findViewById(R.id.inputusuario)).getError());
        // An address of three spaces gets the same error as an empty one.
        correo.setText("   ");
        activity.findViewById(R.id.btnverificanc).performClick();
        assertEquals("Campo obligatorio", ((TextInputLayout) activity.findViewById(R.id.inputusuario)).getError());

        correo.setText("mlopez@compumax.ec");
        // Called before the click, so the snackbar found afterward belongs to this send.
        Pruebas.sinSnackbarPrevia();
        activity.findViewById(R.id.btnverificanc).performClick();
        // The snackbar appears only after the asynchronous send, so the test waits for its text
        // view before reading it.
        Pruebas.esperar(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Mensaje enviado",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }
}
