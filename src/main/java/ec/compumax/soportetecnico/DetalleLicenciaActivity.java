/*
 * Shows one license record fetched from the app's REST server and lets the user append an
 * additional license number to it. In onCreate, the server address saved in SharedPreferences
 * builds the Retrofit ApiInterface. That interface then requests the detail for the
 * idlicenciacliente extra, and the first record returned fills fourteen labels. The add dialog
 * checks the typed value and passes it to guardaLicencia, which calls updateLicencia. On a reply
 * of "1", the value is appended to the license label without reloading.
 */
package ec.compumax.soportetecnico;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Licencias;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetalleLicenciaActivity extends AppCompatActivity {

    TextView lbl_licencia,lbl_clave,lbl_fecha,lbl_fechac, lbl_detalle, lbl_razon, lbl_ruc,
            lbl_direccion,lbl_telefono, lbl_equipo,lbl_marca,lbl_modelo,lbl_especificaciones,lbl_observaciones;
    String idlicenciacliente;
    ApiInterface apiInterface;
    /**
     * Last body received from getDetalleLicencia; only its first element is displayed.
     */
    private List<Licencias> licenciasList;
    /**
     * Server root read from the preferences key rutaServidor; every call in this screen goes to
     * it.
     */
    String BASE_URL;

    private static final String TAG = "DetalleLicenciaActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_licencia);
        //Cargar ruta del servidor guardada (conexion con la opción de construir api cliente)
        SharedPreferences sharedPreferences = getSharedPreferences("Preferences", MODE_PRIVATE);
        BASE_URL = sharedPreferences.getString("rutaServidor", "");
        // Built before cargarLicencia runs, since that call and guardaLicencia both use
        // apiInterface.
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);


        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");


        // Identifies both the record to load and the one updateLicencia changes.
        idlicenciacliente=getIntent().getStringExtra("idlicenciacliente");

        lbl_licencia = findViewById(R.id.lbl_licencia);
        lbl_clave = findViewById(R.id.lbl_clave);
        lbl_fecha = findViewById(R.id.lbl_fecha);
        lbl_fechac = findViewById(R.id.lbl_fechac);
        lbl_detalle = findViewById(R.id.lbl_detalle);
        lbl_razon = findViewById(R.id.lbl_razon);
        lbl_ruc = findViewById(R.id.lbl_ruc);
        lbl_direccion = findViewById(R.id.lbl_direccion);
        lbl_telefono = findViewById(R.id.lbl_telefono);
        lbl_equipo = findViewById(R.id.lbl_equipo);
        lbl_marca = findViewById(R.id.lbl_marca);
        lbl_modelo = findViewById(R.id.lbl_modelo);
        lbl_especificaciones = findViewById(R.id.lbl_especificaciones);
        lbl_observaciones = findViewById(R.id.lbl_observaciones);

        // The labels must be bound before this call, because the response callback writes into
        // them.
        cargarLicencia(idlicenciacliente);


    }

    private void cargarLicencia(String idlicenciacliente) {

        //Parametros enviados a la api
        Call<List<Licencias>> call = apiInterface.getDetalleLicencia(idlicenciacliente);
        call.enqueue(new Callback<List<Licencias>>() {
            @Override
            public void onResponse(@NotNull Call<List<Licencias>> call, @NotNull Response<List<Licencias>> response) {
                // The body is read before the checks. A failed, null or empty reply leaves every
                // label with its layout text.
                licenciasList = response.body();
                Log.e(TAG, "onResponse: entro a carga licencia " );
                Log.e(TAG, "onResponse: licencias "+licenciasList );

                if(response.isSuccessful() && licenciasList != null && !licenciasList.isEmpty()) {


                    // Only the first record is shown when the server returns several.
                    Licencias licencias = licenciasList.get(0);
                    lbl_licencia.setText(licencias.getNlicencia());
                    lbl_clave.setText(licencias.getClave());
                    lbl_fecha.setText(licencias.getFechan());
                    lbl_fechac.setText(licencias.getFechac());
                    lbl_detalle.setText(licencias.getDetalle());
                    lbl_razon.setText(licencias.getRazonsocial());
                    lbl_ruc.setText(licencias.getRuc());
                    lbl_direccion.setText(licencias.getDireccion());
                    lbl_telefono.setText(licencias.getTelefono());
                    lbl_equipo.setText(licencias.getNtequipo());
                    lbl_marca.setText(licencias.getMarca());
                    lbl_modelo.setText(licencias.getModelo());
                    lbl_especificaciones.setText(licencias.getEspecificaciones());
                    lbl_observaciones.setText(licencias.getObservaciones());


                }
            }

            @Override
            public void onFailure(@NotNull Call<List<Licencias>> call, @NotNull Throwable t) {
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * The View argument is not read; every caller reaches the same dialog.
     */
    public void clickMas(View view) {
        dialogoAnadir();
    }

    public void dialogoAnadir() {

        final Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so it closes only through Aceptar or Cancelar.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogo_anadir_licencia);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextInputEditText txt_licencia=dialog.findViewById(R.id.txt_licencia);

        MaterialButton btnAceptar=dialog.findViewById(R.id.btn_aceptar);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               String nserie=txt_licencia.getText().toString().trim();

               // Values shorter than two characters after trimming are refused. A single character
               // gets the same empty-field message as a blank entry, and the dialog stays open for
               // another try.
               if(nserie.length()>1){
                   // The dialog closes before the request starts; the result shows only as a label
                   // change or a toast.
                   dialog.dismiss();
                   guardaLicencia(idlicenciacliente,nserie);
               }else{
                   Toast.makeText(DetalleLicenciaActivity.this, "Campo licencia no puede estar vacío", Toast.LENGTH_SHORT).show();
               }
            }
        });

        MaterialButton btnCancelar=dialog.findViewById(R.id.btn_cancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //---------------------------------------------------------------------------------o--------------------------------------------------------------------------
    //LLAMADA ASINCRONA
    //Guardar licencia adicional ------------------------------------------------------------------------------
    private void guardaLicencia(String idlicenciacliente,String nlicencia) {

        //Parametros enviados a la api
        Call<Licencias> call = apiInterface.updateLicencia(idlicenciacliente,nlicencia);
        call.enqueue(new Callback<Licencias>() {
            @Override
            public void onResponse(@NotNull Call<Licencias> call, @NotNull Response<Licencias> response) {

                Log.e(EditarTareaActivity.class.getSimpleName(), "Response " + response.toString());

                // A non-2xx reply counts as "0", so only a successful body whose respuesta is "1"
                // is treated as saved.
                String value = response.isSuccessful() ? response.body().getRespuesta() : "0";
                Log.e(TAG, "onResponse: valor devuelve "+value );

                if (value.equals("1")) {
                    String serie=lbl_licencia.getText().toString().trim();
                    // Appends locally: a label showing ABC with nlicencia XYZ becomes ABC/XYZ. The
                    // detail is not fetched again.
                    lbl_licencia.setText(serie+"/"+nlicencia);
                } else {
                    Toast.makeText(DetalleLicenciaActivity.this, "No se pudo guardar", Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "onResponse: "+value );
                }
            }

            @Override
            public void onFailure(@NotNull Call<Licencias> call, @NotNull Throwable t) {
                Log.e(TAG, "onFailure: ",t );
                Toast.makeText(DetalleLicenciaActivity.this, "No se pudo guardar", Toast.LENGTH_SHORT).show();
            }
        });

    }





}
