package ec.compumax.soportetecnico;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.Recycler.AdapterOrdenTecnico;
import ec.compumax.soportetecnico.Recycler.DataOrdenTecnico;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Ordenes;
import ec.compumax.soportetecnico.retrofit.Tecnico;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One service order: its data from the extras, its reports, the technician, and buttons that
 * change its state (2 en proceso, 3 terminado, 4 entregado), message the client, send a reminder
 * and share the order.
 */
public class OrdenTecnicoActivity extends AppCompatActivity {
    private static final String TAG = "OrdenTecnicoActivity";
    String BASE_URL;
    ApiInterface apiInterface;
    TextView lbl_orden, lbl_solicitud, lbl_nombre, lbl_telefono, lbl_fecha;
    RecyclerView rv_informe;
    FloatingActionButton btn_agregar;
    MaterialButton btn_proceso, btn_terminado, btn_entregado, btn_mensaje, btn_recordar;
    MaterialCardView cv_compartir;
    Spinner sp_tecnico;
    ArrayAdapter adapterT;
    AdapterOrdenTecnico adapterOrdenTecnico;
    ArrayList<String> loginArrayList = new ArrayList<>();
    private List<Tecnico> tecnicoList = new ArrayList<>();
    String idorden, ids, nombre, telefono, fecha, idtecnico, cedula, loginTecnico, login = "";
    int estado, servicio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orden_tecnico);

        SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        BASE_URL = prefs.getString("rutaServidor", "");
        loginTecnico = prefs.getString("loginTecnico", "");
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);

        // AdapterOrden sends ids, servicio, ntecnico and idtecnico; AdapterOrdenCliente sends
        // cedula instead.
        Intent intent = getIntent();
        idorden = intent.getStringExtra("idorden");
        ids = intent.getStringExtra("ids");
        estado = intent.getIntExtra("estado", 1);
        nombre = intent.getStringExtra("nombre");
        telefono = intent.getStringExtra("telefono");
        fecha = intent.getStringExtra("fecha");
        servicio = intent.getIntExtra("servicio", 0);
        idtecnico = intent.hasExtra("idtecnico") ? intent.getStringExtra("idtecnico") : loginTecnico;
        cedula = intent.getStringExtra("cedula");

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Orden de servicio");

        lbl_orden = findViewById(R.id.lbl_orden);
        lbl_solicitud = findViewById(R.id.lbl_solicitud);
        lbl_nombre = findViewById(R.id.lbl_nombre);
        lbl_telefono = findViewById(R.id.lbl_telefono);
        lbl_fecha = findViewById(R.id.lbl_fecha);
        rv_informe = findViewById(R.id.rv_informe);
        btn_agregar = findViewById(R.id.btn_agregar);
        btn_proceso = findViewById(R.id.btn_proceso);
        btn_terminado = findViewById(R.id.btn_terminado);
        btn_entregado = findViewById(R.id.btn_entregado);
        btn_mensaje = findViewById(R.id.btn_mensaje);
        btn_recordar = findViewById(R.id.btn_recordar);
        cv_compartir = findViewById(R.id.cv_compartir);
        sp_tecnico = findViewById(R.id.sp_tecnico);

        lbl_orden.setText(idorden);
        lbl_solicitud.setText(ids);
        lbl_nombre.setText(nombre);
        lbl_telefono.setText(telefono);
        lbl_fecha.setText(fecha);
        // Only the client's screen gives the client's cedula, which a message needs.
        if (cedula == null) {
            btn_mensaje.setVisibility(View.GONE);
        }

        rv_informe.setLayoutManager(new LinearLayoutManager(this));
        adapterT = new ArrayAdapter<Tecnico>(this, android.R.layout.simple_spinner_item, tecnicoList);
        cargarInformes();
        cargarTecnico();

        sp_tecnico.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                login = loginArrayList.get(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn_agregar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogoInforme();
            }
        });
        btn_proceso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actualizarEstado(2);
            }
        });
        btn_terminado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actualizarEstado(3);
            }
        });
        btn_entregado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actualizarEstado(4);
            }
        });
        btn_mensaje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogoMensaje();
            }
        });
        btn_recordar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarRecordatorio();
            }
        });
        cv_compartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent compartir = new Intent(Intent.ACTION_SEND);
                compartir.setType("text/plain");
                compartir.putExtra(Intent.EXTRA_TEXT, "Orden N° " + idorden + "\nCliente: " + nombre
                        + "\nTeléfono: " + telefono + "\nFecha de entrega: " + fecha);
                startActivity(Intent.createChooser(compartir, "Compartir orden"));
            }
        });
    }

    //carga los informes de la orden; el estado decide si se pueden editar o eliminar
    public void cargarInformes() {
        Call<List<DataOrdenTecnico>> call = apiInterface.getOrdenesTecnico(idorden);
        call.enqueue(new Callback<List<DataOrdenTecnico>>() {
            @Override
            public void onResponse(Call<List<DataOrdenTecnico>> call, Response<List<DataOrdenTecnico>> response) {
                if (response.isSuccessful()) {
                    adapterOrdenTecnico = new AdapterOrdenTecnico(response.body(), OrdenTecnicoActivity.this, estado);
                    rv_informe.setAdapter(adapterOrdenTecnico);
                }
            }
            @Override
            public void onFailure(Call<List<DataOrdenTecnico>> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    //carga los tecnicos en el spinner con el tecnico de la orden seleccionado
    public void cargarTecnico() {
        Call<List<Tecnico>> call = apiInterface.getTecnico();
        call.enqueue(new Callback<List<Tecnico>>() {
            @Override
            public void onResponse(Call<List<Tecnico>> call, Response<List<Tecnico>> response) {
                loginArrayList.clear();
                tecnicoList.clear();
                for (Tecnico tecnico : response.body()) {
                    loginArrayList.add(tecnico.getLogin());
                    tecnicoList.add(new Tecnico(tecnico.getName()));
                }
                adapterT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_tecnico.setAdapter(adapterT);
                if (loginArrayList.contains(idtecnico)) {
                    sp_tecnico.setSelection(loginArrayList.indexOf(idtecnico));
                }
            }
            @Override
            public void onFailure(Call<List<Tecnico>> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    //dialogo para agregar un informe a la orden
    private void dialogoInforme() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogo_informe);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextInputEditText txt_informe = dialog.findViewById(R.id.txt_informe);
        TextInputEditText txt_valor = dialog.findViewById(R.id.txt_valor);
        MaterialButton btn_guardar = dialog.findViewById(R.id.btn_guardar);
        MaterialButton btn_cancelar = dialog.findViewById(R.id.btn_cancelar);

        btn_guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String informe = txt_informe.getText().toString().trim();
                String valor = txt_valor.getText().toString().trim();
                if (!informe.isEmpty() && !valor.isEmpty()) {
                    insertarInforme(informe, valor);
                    dialog.dismiss();
                } else {
                    Toast.makeText(OrdenTecnicoActivity.this, "Hay campos vacios", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void insertarInforme(String informe, String valor) {
        Call<DataOrdenTecnico> call = apiInterface.insertInforme(idorden, loginTecnico, informe, valor);
        call.enqueue(new Callback<DataOrdenTecnico>() {
            @Override
            public void onResponse(Call<DataOrdenTecnico> call, Response<DataOrdenTecnico> response) {
                if (response.isSuccessful() && "1".equals(response.body().getRespuesta())) {
                    Toast.makeText(OrdenTecnicoActivity.this, "Informe guardado", Toast.LENGTH_SHORT).show();
                    cargarInformes();
                } else {
                    Toast.makeText(OrdenTecnicoActivity.this, "No se pudo guardar el informe", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<DataOrdenTecnico> call, Throwable t) {
                Toast.makeText(OrdenTecnicoActivity.this, "No se pudo guardar el informe", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    //cambia el estado de la orden y la asigna al tecnico seleccionado
    private void actualizarEstado(int nuevoEstado) {
        Call<DataOrdenTecnico> call = apiInterface.updateOrden(login, idorden, nuevoEstado);
        call.enqueue(new Callback<DataOrdenTecnico>() {
            @Override
            public void onResponse(Call<DataOrdenTecnico> call, Response<DataOrdenTecnico> response) {
                if (response.isSuccessful() && "1".equals(response.body().getRespuesta())) {
                    estado = nuevoEstado;
                    Toast.makeText(OrdenTecnicoActivity.this, "Estado actualizado", Toast.LENGTH_SHORT).show();
                    cargarInformes();
                } else {
                    Toast.makeText(OrdenTecnicoActivity.this, "No se pudo actualizar el estado", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<DataOrdenTecnico> call, Throwable t) {
                Toast.makeText(OrdenTecnicoActivity.this, "No se pudo actualizar el estado", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    //dialogo para escribir el mensaje al cliente
    private void dialogoMensaje() {
        final EditText txt_mensaje = new EditText(this);
        txt_mensaje.setHint("Mensaje");
        new AlertDialog.Builder(this)
                .setTitle("Mensaje al cliente")
                .setView(txt_mensaje)
                .setPositiveButton("Enviar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String mensaje = txt_mensaje.getText().toString().trim();
                        if (mensaje.isEmpty()) {
                            Toast.makeText(OrdenTecnicoActivity.this, "Escriba el mensaje", Toast.LENGTH_SHORT).show();
                        } else {
                            enviarMensaje(mensaje);
                        }
                    }
                })
                .setNegativeButton("Cancelar", null)
                .show();
    }

    private void enviarMensaje(String mensaje) {
        Call<DataOrdenTecnico> call = apiInterface.insertMensaje(loginTecnico, cedula, mensaje);
        call.enqueue(new Callback<DataOrdenTecnico>() {
            @Override
            public void onResponse(Call<DataOrdenTecnico> call, Response<DataOrdenTecnico> response) {
                if (response.isSuccessful() && "1".equals(response.body().getRespuesta())) {
                    Toast.makeText(OrdenTecnicoActivity.this, "Mensaje enviado", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(OrdenTecnicoActivity.this, "No se pudo enviar el mensaje", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<DataOrdenTecnico> call, Throwable t) {
                Toast.makeText(OrdenTecnicoActivity.this, "No se pudo enviar el mensaje", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    //envia un recordatorio de la orden a todos los dispositivos subscritos al servicio
    private void enviarRecordatorio() {
        Call<Ordenes> call = apiInterface.notificaTodos(servicio, "Recordatorio de la orden " + idorden + ": " + nombre);
        call.enqueue(new Callback<Ordenes>() {
            @Override
            public void onResponse(Call<Ordenes> call, Response<Ordenes> response) {
                if (response.isSuccessful() && "1".equals(response.body().getRespuesta())) {
                    Toast.makeText(OrdenTecnicoActivity.this, "Recordatorio enviado", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(OrdenTecnicoActivity.this, "No se pudo enviar el recordatorio", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<Ordenes> call, Throwable t) {
                Toast.makeText(OrdenTecnicoActivity.this, "No se pudo enviar el recordatorio", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
