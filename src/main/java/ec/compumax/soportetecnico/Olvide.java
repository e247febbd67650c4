/*
 * Sends a Firebase password-reset email to the address typed in the field. The button click hides
 * the keyboard, shows the Lottie loader and checks the trimmed text. An empty value shows a field
 * error. Otherwise the text goes to restablecerPswd, whose completion listener hides the loader,
 * reports the result in a Snackbar and clears the field.
 */
package ec.compumax.soportetecnico;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

public class Olvide extends AppCompatActivity {

    MaterialButton btnverificanc;
    TextInputEditText txtusuariov;
    View cl_olvide;
    String urlCambia = "https://tienda.example/webservices/tecnico/cambiacontra.php";
    TextInputLayout inputUsuario;
    LottieAnimationView load_lottie;

    private static final String TAG = "Olvide";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_olvide);

        btnverificanc = findViewById(R.id.btnverificanc);
        txtusuariov = findViewById(R.id.txtusuariov);
        inputUsuario = findViewById(R.id.inputusuario);
        load_lottie = findViewById(R.id.load_lottie);
        cl_olvide = findViewById(R.id.cl_olvide);

        // Each tap starts a new reset request; the button is not disabled while one is pending.
        btnverificanc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first so the Snackbar shown later on cl_olvide is not
                // covered.
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(txtusuariov.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // The loader is shown before validation, so the empty branch must hide it again.
                load_lottie.setVisibility(View.VISIBLE);
                // Only the trimmed text is sent, so a field of spaces counts as empty.
                if (txtusuariov.getText().toString().trim().isEmpty()) {
                    inputUsuario.setError("Campo obligatorio");
                    load_lottie.setVisibility(View.GONE);
                } else {
                    String usuario = txtusuariov.getText().toString().trim();
                    restablecerPswd(usuario);
                }
            }
        });
    }

    /**
     * The typed value is passed to Firebase as the email address, and the result arrives on the
     * completion listener.
     */
    private void restablecerPswd(String emailAddress) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.sendPasswordResetEmail(emailAddress)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Both outcomes hide the loader and clear the field, so after any attempt
                        // the address must be typed again.
                        if (task.isSuccessful()) {
                            Log.e(TAG, "Email sent.");
                            load_lottie.setVisibility(View.GONE);
                            Snackbar.make(cl_olvide, "Mensaje enviado", Snackbar.LENGTH_SHORT).show();
                            txtusuariov.setText("");
                        } else {
                            // Any failure, such as an unknown address or no network, gets the same
                            // message; the cause in the Task is not shown.
                            load_lottie.setVisibility(View.GONE);
                            Snackbar.make(cl_olvide, "No se pudo enviar el mensaje", Snackbar.LENGTH_SHORT).show();
                            txtusuariov.setText("");
                        }
                    }
                });
    }
}
