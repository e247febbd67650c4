/*
 * Reads the server address, the login and the order's idorden, ids and nombre from preferences,
 * builds the ApiInterface on that address, and shows the ids with today's date. The state spinner
 * keeps estado in step with its position. Guardar needs both informe and valor, and then
 * actualizarOrden sends the new state. Only when the server answers respuesta "1" does
 * insertarInforme add the report, and a second "1" shows a toast and leaves the screen. Any other
 * answer or a network failure stops the chain with a toast naming the step that failed.
 */
package ec.compumax.soportetecnico;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.Recycler.DataOrdenTecnico;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the order that the order dialog left in preferences (idorden, ids, nombre): sets its state
 * and adds a report with its value.
 */
public class EditarOrden extends AppCompatActivity {
    private static final String TAG = "EditarOrden";
    /**
     * All of these come from preferences and are empty strings when missing. BASE_URL is passed
     * straight to ApiClient.
     */
    String BASE_URL, loginTecnico, idorden, ids, nombre;
    ApiInterface apiInterface;
    TextView lbl_orden, lbl_solicitud;
    Spinner sp_estado;
    TextInputEditText txt_fecha, txt_informe, txt_valor;
    MaterialButton btn_guardar;
    // 1 pendiente, 2 en proceso, 3 terminado, 4 entregado: the spinner position plus one.
    int estado = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editar_orden);

        SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        BASE_URL = prefs.getString("rutaServidor", "");
        loginTecnico = prefs.getString("loginTecnico", "");
        idorden = prefs.getString("idorden", "");
        ids = prefs.getString("ids", "");
        nombre = prefs.getString("nombre", "");
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(nombre);

        lbl_orden = findViewById(R.id.lbl_orden);
        lbl_solicitud = findViewById(R.id.lbl_solicitud);
        sp_estado = findViewById(R.id.sp_estado);
        txt_fecha = findViewById(R.id.txt_fecha);
        txt_informe = findViewById(R.id.txt_informe);
        txt_valor = findViewById(R.id.txt_valor);
        btn_guardar = findViewById(R.id.btn_guardar);

        lbl_orden.setText(idorden);
        lbl_solicitud.setText(ids);
        // The server dates the report when it stores it.
        txt_fecha.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));

        // The order of these labels defines the state codes, because estado is the selected
        // position plus one.
        ArrayAdapter<String> adapterE = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[]{"Pendiente", "En proceso", "Terminado", "Entregado"});
        adapterE.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_estado.setAdapter(adapterE);
        sp_estado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, choosing "Terminado" at position 2 sets estado to 3.
                estado = position + 1;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn_guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String informe = txt_informe.getText().toString().trim();
                String valor = txt_valor.getText().toString().trim();
                // Both fields must be non-blank after trimming. valor is sent as typed text and is
                // not checked as a number here.
                if (informe.isEmpty() || valor.isEmpty()) {
                    Toast.makeText(EditarOrden.this, "Hay campos vacios", Toast.LENGTH_SHORT).show();
                } else {
                    actualizarOrden(informe, valor);
                }
            }
        });
    }

    //guarda el estado y despues el informe de la orden
    private void actualizarOrden(String informe, String valor) {
        // The state is saved first. The report is sent only from this call's success branch.
        Call<DataOrdenTecnico> call = apiInterface.updateOrden(loginTecnico, idorden, estado);
        call.enqueue(new Callback<DataOrdenTecnico>() {
            @Override
            public void onResponse(Call<DataOrdenTecnico> call, Response<DataOrdenTecnico> response) {
                // The call counts as done only with an HTTP success and a body whose respuesta is
                // "1". Anything else shows the failure toast.
                if (response.isSuccessful() && "1".equals(response.body().getRespuesta())) {
                    // If this second request fails, the state saved by the first request stays
                    // changed.
                    insertarInforme(informe, valor);
                } else {
                    Toast.makeText(EditarOrden.this, "No se pudo actualizar la orden", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<DataOrdenTecnico> call, Throwable t) {
                Toast.makeText(EditarOrden.this, "No se pudo actualizar la orden", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    private void insertarInforme(String informe, String valor) {
        Call<DataOrdenTecnico> call = apiInterface.insertInforme(idorden, loginTecnico, informe, valor);
        call.enqueue(new Callback<DataOrdenTecnico>() {
            @Override
            public void onResponse(Call<DataOrdenTecnico> call, Response<DataOrdenTecnico> response) {
                // The same "1" rule applies. On success the screen closes, and on failure it stays
                // open with the fields as typed.
                if (response.isSuccessful() && "1".equals(response.body().getRespuesta())) {
                    Toast.makeText(EditarOrden.this, "Orden actualizada", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                } else {
                    Toast.makeText(EditarOrden.this, "No se pudo guardar el informe", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<DataOrdenTecnico> call, Throwable t) {
                Toast.makeText(EditarOrden.this, "No se pudo guardar el informe", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow behaves like Back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
