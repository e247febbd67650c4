/*
 * Form for registering a software license for a client, backed by a REST server whose base URL
 * comes from shared preferences. The license-type and equipment spinners show lists filled by
 * asynchronous Retrofit calls, and their ids are kept at matching positions in idlicenciaArrayList
 * and idequipoArrayList. Selecting an item parses its id into tipoLicencia or tipoEquipo; both
 * stay 0 until a valid choice is made, and saving is blocked until then. Typing a 10- or 13-digit
 * client id looks up the client's name and equipment, and a paged search dialog can fill that
 * field instead. The save menu action validates the form, shows a progress dialog and posts the
 * license together with the chosen calendar date.
 */
package ec.compumax.soportetecnico;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.retrofit.AdapterClientes;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Equipos;
import ec.compumax.soportetecnico.retrofit.Licencias;
import ec.compumax.soportetecnico.retrofit.TLicencias;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NuevoLicenciaActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private static final String TAG = "NuevoLicenciaActivity";

    TextView lbl_nombre;
    Spinner sp_licencias, sp_equipo;
    /**
     * These lists are the backing data of the adapters below and of the search results, so filling
     * or clearing them changes what is shown.
     */
    private List<TLicencias> tLicenciasList = new ArrayList<>();
    private List<Licencias> clientesList = new ArrayList<>();
    private List<Equipos> equiposList = new ArrayList<>();
    /**
     * ArrayAdapter shows each item through its toString form.
     */
    ArrayAdapter adapter;
    ArrayAdapter adapterE;
    /**
     * 0 means nothing is selected; validarFormulario rejects anything below 1.
     */
    int tipoLicencia = 0;
    int tipoEquipo = 0;
    /**
     * fecha holds the year-month-day text that is sent to the server; fechaver holds the same day
     * in day-first form.
     */
    String fecha;
    String fechaver;
    String cliente;
    String clave;
    String detalle;
    EditText txt_cliente;
    TextInputEditText txt_clave, txt_detalle;
    CalendarView calendar_fecha;
    ArrayList<String> idlicenciaArrayList = new ArrayList<>();
    ArrayList<String> idequipoArrayList = new ArrayList<>();
    AdapterClientes adapterClientes;
    MaterialButton btn_cliente;
    /**
     * Search text and page number of the client dialog; they are reset whenever the dialog opens
     * or the search changes.
     */
    String palabra="";
    int page=1;
    /**
     * Non-cancelable progress dialog that stays up while a save is in flight.
     */
    Dialog dialog;
    ApiInterface apiInterface;
    String BASE_URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuevo_licencia);
        SharedPreferences preferencias = getSharedPreferences("Preferences", MODE_PRIVATE);
        // Empty when no server route has been stored.
        BASE_URL = preferencias.getString("rutaServidor", "");

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_progress_bar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView lbl_msj = dialog.findViewById(R.id.lbl_load);
        lbl_msj.setText("Guardando datos...");

        // Built once, and every call in this screen goes through it.
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);

        // The adapters wrap lists that are still empty; each spinner gets its adapter when the
        // matching response arrives.
        adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, tLicenciasList);
        adapterE = new ArrayAdapter(this, android.R.layout.simple_spinner_item, equiposList);

        calendar_fecha = findViewById(R.id.calendar_fecha);
        txt_clave = findViewById(R.id.txt_clave);
        sp_licencias = findViewById(R.id.sp_licencias);
        txt_cliente=findViewById(R.id.txt_cliente);
        txt_detalle=findViewById(R.id.txt_detalle);
        btn_cliente=findViewById(R.id.btn_cliente);
        lbl_nombre=findViewById(R.id.lbl_nombre);
        sp_equipo=findViewById(R.id.sp_equipo);
        calendar_fecha.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are 0-based, so the index is shifted by one. Month index 0
                // and day 5 become "-1-5" with no zero padding, unlike the padded "-01-05" that
                // the startup format produces.
                month=month+1;
                fecha=year+"-"+month+"-"+dayOfMonth;
                fechaver=dayOfMonth+"/"+month+"/"+year;
                Log.e(TAG, "onSelectedDayChange: la fecha "+fecha);
                Log.e(TAG, "onCreate: obtener fechaver "+fechaver);
                Log.e(TAG, "onCreate: obtener fecha "+fecha);
            }
        });

        SimpleDateFormat simpleDatever = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        // Today until the user picks another day; the save sends this field.
        fecha = simpleDate.format(calendar_fecha.getDate());
        fechaver = simpleDatever.format(calendar_fecha.getDate());
        Log.e(TAG, "onCreate: obtener fechaver "+fechaver);
        Log.e(TAG, "onCreate: obtener fecha "+fecha);

        // Asynchronous; the license spinner is filled when the response arrives.
        cargarTlicencias();

        // The activity itself handles license-type selection, in onItemSelected below.
        sp_licencias.setOnItemSelectedListener(this);

        txt_cliente.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The previous client's equipment no longer applies
                tipoEquipo=0;
                // Only 10 or 13 digit ids are looked up
                if(s.length()==10 || s.length()==13){
                    Log.e(TAG, "onTextChanged: longitud 10");
                    // Name and equipment are requested in parallel, and each response updates only
                    // its own view.
                    cargarNombre(s);
                    cargarEquipos(s);
                }else{
                    lbl_nombre.setText("Cliente no registrado");
                    // ArrayAdapter.clear also empties equiposList, the list it wraps.
                    adapterE.clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sp_equipo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes the parallel id list; Integer.parseInt throws if
                // the id text is not numeric.
                String idequipo=idequipoArrayList.get(position);
                tipoEquipo=Integer.parseInt(idequipo);
                Log.e(TAG, "onItemSelected: selecciono "+idequipo);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void cargarNombre(CharSequence ruc) {
        // Looks up the client by the exact id typed.
        Call<List<Licencias>> call = apiInterface.getClientes(String.valueOf(ruc));
        call.enqueue(new Callback<List<Licencias>>() {
            @Override
            public void onResponse(Call<List<Licencias>> call, Response<List<Licencias>> response) {
                if(response.isSuccessful()){
                    // Each returned record overwrites the label, so the last one wins. An empty
                    // list leaves the previous text, and a network failure changes nothing.
                    for (Licencias clientes:response.body()) {
                        String nnombre = clientes.getRazonsocial();
                        Log.e(TAG, "onResponse: nombre "+nnombre);
                        lbl_nombre.setText(nnombre);
                    }
                }else{
                    lbl_nombre.setText("Cliente no registrado");
                }
            }

            @Override
            public void onFailure(Call<List<Licencias>> call, Throwable t) {

            }
        });
    }
    public void cargarEquipos(CharSequence ruc) {
        Call<List<Equipos>> call = apiInterface.getEquipos(String.valueOf(ruc));
        call.enqueue(new Callback<List<Equipos>>() {
            @Override
            public void onResponse(Call<List<Equipos>> call, Response<List<Equipos>> response) {
                // Both lists are cleared before refilling so positions stay aligned; this happens
                // even on an error status, which leaves the spinner empty.
                idequipoArrayList.clear();
                equiposList.clear();
                if(response.isSuccessful()) for (Equipos equipo:response.body()) {
                    String nombreEquipo=equipo.getNombreEquipo();
                    String idequipo=equipo.getIdequipo();
                    // The display item carries only the name, while its id goes to
                    // idequipoArrayList at the same index.
                    Equipos equipos= new Equipos(nombreEquipo);
                    idequipoArrayList.add(idequipo);
                    equiposList.add(equipos);
                }
                adapterE.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Setting the adapter again refreshes the spinner with the rebuilt list.
                sp_equipo.setAdapter(adapterE);

            }
            @Override
            public void onFailure(Call<List<Equipos>> call, Throwable t) {
                Log.e(NuevoLicenciaActivity.class.getSimpleName(),"onFailure: ",t);
            }
        });
    }

    public void cargarTlicencias() {
        Call<List<TLicencias>> call = apiInterface.getTlicencias();
        call.enqueue(new Callback<List<TLicencias>>() {
            @Override
            public void onResponse(Call<List<TLicencias>> call, Response<List<TLicencias>> response) {
                // Only appends, without clearing first; it is called once, from onCreate.
                if(response.isSuccessful()) for (TLicencias tLicencias:response.body()) {
                    String nlicencia=tLicencias.getNlicencia();
                    String idlicencia=tLicencias.getIdlicencia();
                    TLicencias licencias= new TLicencias(nlicencia);
                    idlicenciaArrayList.add(idlicencia);
                    tLicenciasList.add(licencias);
                }
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_licencias.setAdapter(adapter);
            }
            @Override
            public void onFailure(Call<List<TLicencias>> call, Throwable t) {
                Log.e(LicenciasActivity.class.getSimpleName(),"onFailure: ",t);
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Maps the spinner position to its id; for example, position 0 takes the first id the
        // server returned.
        tipoLicencia=Integer.parseInt(idlicenciaArrayList.get(position));
        Log.e(TAG, "onItemSelected: licenia id: "+tipoLicencia );
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Takes a View so it can serve as a click handler.
     */
    public void clickBuscarRuc(View view) {
        dialogBuscarRuc();
    }

    private void dialogBuscarRuc() {
        // A local dialog, separate from the progress dialog field of the same name.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogo_buscar_ruc);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView rv_cliente=dialog.findViewById(R.id.rv_cliente);
        MaterialButton btn_cancelar= dialog.findViewById(R.id.btn_cancelar);
        SearchView txt_buscar= dialog.findViewById(R.id.txt_buscar);
        NestedScrollView nsv_buscar_ruc = dialog.findViewById(R.id.nsv_buscar_ruc);

        rv_cliente.setLayoutManager(new LinearLayoutManager(this));
        rv_cliente.setHasFixedSize(true);
        // Restarts paging and drops previous results, so a reopened dialog begins unfiltered at
        // page 1.
        page=1;
        palabra="";
        clientesList.clear();
        cargarClientes(rv_cliente, dialog, 1, "");
        nsv_buscar_ruc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load the next page when scrolled to the bottom
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()){
                    page++;
                    cargarClientes(rv_cliente, dialog, page, palabra);
                }
            }
        });

        txt_buscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A submitted search replaces the results with page 1 of the filtered list;
                // returning false keeps SearchView's default handling.
                palabra = s;
                page = 1;
                clientesList.clear();
                cargarClientes(rv_cliente, dialog, 1, palabra);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
        txt_buscar.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                Log.e("TAG", "onClose: cerro el text");
                // Closing the search box goes back to the unfiltered list from page 1.
                palabra = "";
                page = 1;
                clientesList.clear();
                cargarClientes(rv_cliente, dialog, 1, palabra);
                return false;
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

    private void cargarClientes(RecyclerView rv_cliente, Dialog dialog, int page, String like) {
        // The paged, filtered overload of getClientes, distinct from the single-id lookup in
        // cargarNombre.
        Call<List<Licencias>> call= apiInterface.getClientes(page, like);
        call.enqueue(new Callback<List<Licencias>>() {
            @Override
            public void onResponse(Call<List<Licencias>> call, Response<List<Licencias>> response) {
                if(response.isSuccessful()){
                    for (Licencias clientes:response.body()) {
                        // Only the id and the business name are copied into the list entry.
                        Licencias datos= new Licencias();
                        datos.setRuc(clientes.getRuc());
                        datos.setRazonsocial(clientes.getRazonsocial());
                        clientesList.add(datos);
                    }
                    // A new adapter is built over the whole accumulated list each time, so all
                    // pages loaded so far are shown. The adapter gets the client field and the
                    // dialog.
                    adapterClientes = new AdapterClientes(clientesList, NuevoLicenciaActivity.this,txt_cliente, dialog);
                    rv_cliente.setAdapter(adapterClientes);
                }
            }

            @Override
            public void onFailure(Call<List<Licencias>> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nueva_licencia,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()== R.id.action_guardar){
            Log.e(TAG, "onOptionsItemSelected: si se mostro load");
            // validarFormulario also copies the field text into cliente, clave and detalle, so it
            // must run before insertaLicencia reads them.
            if(validarFormulario()){
                dialog.show();
                insertaLicencia(tipoLicencia,cliente,tipoEquipo,clave,detalle,fecha);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void insertaLicencia(int tipoLicencia, String cliente, int tipoEquipo, String clave, String detalle, String fecha) {
        // The service takes fecha before detalle, unlike this method's parameter order.
        Call<Licencias> call = apiInterface.insertLicencia(tipoLicencia,cliente,tipoEquipo,clave, fecha,detalle);
        call.enqueue(new Callback<Licencias>() {
            @Override
            public void onResponse(Call<Licencias> call, Response<Licencias> response) {
                Log.e(NuevoLicenciaActivity.class.getSimpleName(),"Response "+response.toString());

                // An error status is mapped to "0", the same value the server uses for a failed
                // insert.
                String value = response.isSuccessful() ? response.body().getRespuesta() : "0";
                Log.e(TAG, "onResponse: valor devuelve "+value);
                // The server reply "0", or an error status, means the insert failed. Any other value
                // is treated as success and closes the screen.
                if(!value.equals("0")){
                    Toast.makeText(NuevoLicenciaActivity.this, "Licencia guardada", Toast.LENGTH_SHORT).show();
                    NuevoLicenciaActivity.this.onBackPressed();

                }else{
                    Toast.makeText(NuevoLicenciaActivity.this, "No se pudo agregar la licencia", Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "onResponse: "+value);
                }
                // The progress dialog is dismissed on both outcomes, and on failure as well.
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<Licencias> call, Throwable t) {
                Toast.makeText(NuevoLicenciaActivity.this, "No se pudo guardar", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure: ",t);
                dialog.dismiss();
            }
        });
    }

    private boolean validarFormulario() {
        // Values are trimmed, so input made only of spaces counts as empty.
        cliente=txt_cliente.getText().toString().trim();
        clave=txt_clave.getText().toString().trim();
        detalle = txt_detalle.getText().toString().trim();
        boolean valor=true;

        // Checks run in order and only the first failure is reported. detalle is never required,
        // so an empty detail is saved as is.
        if(tipoLicencia<1){
            Snackbar.make(findViewById(R.id.sv_nuevo_licencia),"Seleccione un tipo de licencia",Snackbar.LENGTH_SHORT).show();
            valor=false;
        }else if(TextUtils.isEmpty(cliente)){
            Snackbar.make(findViewById(R.id.sv_nuevo_licencia),"Ingrese el cliente",Snackbar.LENGTH_SHORT).show();
            valor=false;
        }else if(TextUtils.isEmpty(clave)){
            Snackbar.make(findViewById(R.id.sv_nuevo_licencia),"Ingrese la clave de licencia",Snackbar.LENGTH_SHORT).show();
            valor=false;
        }else if (tipoEquipo<1){
            Snackbar.make(findViewById(R.id.sv_nuevo_licencia),"Seleccione un equipo",Snackbar.LENGTH_SHORT).show();
            valor=false;
        }
        return valor;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
