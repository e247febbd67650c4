/*
 * Screen that only inflates the activity_adjuntar_archivo layout; it holds no state and starts no
 * loading.
 */
package ec.compumax.soportetecnico;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AdjuntarArchivoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjuntar_archivo);
    }
}
