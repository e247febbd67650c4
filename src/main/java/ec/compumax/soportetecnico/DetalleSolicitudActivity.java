/*
 * Displays a support request passed in full through the launching Intent: thirteen string extras,
 * each copied to its own label, with no network or database access.
 */
package ec.compumax.soportetecnico;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class DetalleSolicitudActivity extends AppCompatActivity {

    //Se declaran los TextView
    TextView lbl_identifica,lbl_nombre,lbl_direccion,lbl_referencia,lbl_telefono,
        lbl_fecha,lbl_solicitud,lbl_detalle,lbl_ruc,lbl_razon,lbl_direccionc,lbl_telefonoc,lbl_correo;
    //Se declaran las cadenas de datos.
    String identifica, nombre, direccion, referencia, telefono,
        fecha, solicitud, detalle, ruc, razon, direccionc, telefonoc,correo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_solicitud);
        // The up arrow enabled here is handled by onSupportNavigateUp.
        ActionBar ab=getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Detalle solicitud");

        lbl_identifica=findViewById(R.id.lbl_identifica);
        lbl_nombre=findViewById(R.id.lbl_nombre);
        lbl_direccion=findViewById(R.id.lbl_direccion);
        lbl_referencia=findViewById(R.id.lbl_referencia);
        lbl_telefono=findViewById(R.id.lbl_telefono);
        lbl_fecha=findViewById(R.id.lbl_fecha);
        lbl_solicitud=findViewById(R.id.lbl_solicitud);
        lbl_detalle=findViewById(R.id.lbl_detalle);
        lbl_ruc=findViewById(R.id.lbl_ruc);
        lbl_razon=findViewById(R.id.lbl_razon);
        lbl_direccionc=findViewById(R.id.lbl_direccionc);
        lbl_telefonoc=findViewById(R.id.lbl_telefonoc);
        lbl_correo=findViewById(R.id.lbl_correo);

        //Se extraen los datos del Intent.
        identifica = getIntent().getStringExtra("identifica");
        nombre = getIntent().getStringExtra("nombre");
        direccion = getIntent().getStringExtra("direccion");
        referencia = getIntent().getStringExtra("referencia");
        telefono = getIntent().getStringExtra("telefono");
        fecha = getIntent().getStringExtra("fecha");
        solicitud = getIntent().getStringExtra("solicitud");
        detalle= getIntent().getStringExtra("detalle");
        ruc= getIntent().getStringExtra("ruc");
        razon= getIntent().getStringExtra("razon");
        direccionc= getIntent().getStringExtra("direccionc");
        telefonoc= getIntent().getStringExtra("telefonoc");
        correo= getIntent().getStringExtra("correo");

        // The labels are filled once here; nothing updates them while the screen is open.
        lbl_identifica.setText(identifica);
        lbl_nombre.setText(nombre);
        lbl_direccion.setText(direccion);
        lbl_referencia.setText(referencia);
        lbl_telefono.setText(telefono);
        lbl_fecha.setText(fecha);
        lbl_solicitud.setText(solicitud);
        lbl_detalle.setText(detalle);
        lbl_ruc.setText(ruc);
        lbl_razon.setText(razon);
        lbl_direccionc.setText(direccionc);
        lbl_telefonoc.setText(telefonoc);
        lbl_correo.setText(correo);


    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like Back and closes the screen, returning to the previous activity in
        // the back stack.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
