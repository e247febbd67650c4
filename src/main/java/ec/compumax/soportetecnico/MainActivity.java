/*
 * Signs a staff member in with FirebaseAuth using e-mail and password, then reads their document
 * from the Firestore staff collection, keyed by the user's uid. The login button is disabled from
 * the start of sign-in until either step fails or the profile read completes, so a second tap
 * cannot start a parallel sign-in. A found document's fields are copied into the "Preferences"
 * store that other screens read, including rutaServidor, the base URL the order screen builds its
 * API client from; then the home screen opens and this one finishes. A user who signs in but has
 * no staff document gets a notice and stays on this screen.
 */
package ec.compumax.soportetecnico;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Sign-in: FirebaseAuth with e-mail and password, then the staff member's document in
 * personal_compumax fills the preferences that the other screens read.
 */
public class MainActivity extends AppCompatActivity {

    TextInputEditText txtusuario, txtcontra;
    MaterialButton btningresar;
    View aclogin;
    FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        auth = FirebaseAuth.getInstance();
        txtusuario = findViewById(R.id.txtusuario);
        txtcontra = findViewById(R.id.txtcontra);
        btningresar = findViewById(R.id.btningresar);
        aclogin = findViewById(R.id.aclogin);

        btningresar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The e-mail is trimmed but the password is not, so spaces in a password are kept.
                String usuario = txtusuario.getText().toString().trim();
                String contra = txtcontra.getText().toString();
                // Only the first empty field gets an error; sign-in starts only when both are
                // filled.
                if (usuario.isEmpty()) {
                    txtusuario.setError("Ingrese su correo");
                } else if (contra.isEmpty()) {
                    txtcontra.setError("Ingrese su contraseña");
                } else {
                    ingresar(usuario, contra);
                }
            }
        });
        findViewById(R.id.lblolvide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Olvide.class));
            }
        });
    }

    private void ingresar(String usuario, String contra) {
        // Re-enabled in the failure branch below or once the profile lookup completes.
        btningresar.setEnabled(false);
        auth.signInWithEmailAndPassword(usuario, contra).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    // The uid of the user just signed in keys the staff document.
                    cargarPersonal(auth.getCurrentUser().getUid());
                } else {
                    btningresar.setEnabled(true);
                    Snackbar.make(aclogin, "Usuario o contraseña incorrectos", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void cargarPersonal(String uid) {
        FirebaseFirestore.getInstance().collection("personal_compumax").document(uid).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // Re-enabled whatever the outcome, before the checks below.
                        btningresar.setEnabled(true);
                        // A failed read and a missing document are reported with the same message.
                        if (!task.isSuccessful() || !task.getResult().exists()) {
                            Snackbar.make(aclogin, "El usuario no pertenece al personal", Snackbar.LENGTH_SHORT).show();
                            return;
                        }
                        DocumentSnapshot personal = task.getResult();
                        SharedPreferences preferences = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                        // usuario is stored under both loginTecnico and tecnico; loginTecnico is
                        // the key the task and order screens read. apply writes to disk later, but
                        // the in-memory preferences already hold these values when the next screen
                        // opens.
                        preferences.edit()
                                .putString("loginTecnico", personal.getString("usuario"))
                                .putString("tecnico", personal.getString("usuario"))
                                .putString("nloginTecnico", personal.getString("npersonal"))
                                .putString("cargo", personal.getString("cargo"))
                                .putString("rutaServidor", personal.getString("rutaServidor"))
                                .apply();
                        startActivity(new Intent(MainActivity.this, PrincipalActivity.class));
                        // Finishing removes the sign-in screen from the back stack.
                        finish();
                    }
                });
    }
}
