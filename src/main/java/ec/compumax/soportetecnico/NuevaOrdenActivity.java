/*
 * Collects a new service order on one screen and sends it to a server through Retrofit calls made
 * from apiInterface. Typing a 10- or 13-character ID looks up the client's name, address and
 * phone, and loads that client's equipment into a spinner. A search dialog pages through clients,
 * technicians fill a second spinner, and two date labels are set from a date picker. Each spinner
 * is backed by a pair of lists kept in the same order, so a selected position reads its id from
 * the matching list. Saving runs validarFormulario first, which copies the form into fields that
 * insertaOrden and enviarNotificacion then read.
 */
package ec.compumax.soportetecnico;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.retrofit.AdapterClientes;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Equipos;
import ec.compumax.soportetecnico.retrofit.Licencias;
import ec.compumax.soportetecnico.retrofit.Ordenes;
import ec.compumax.soportetecnico.retrofit.Tecnico;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NuevaOrdenActivity extends AppCompatActivity {
    private static final String TAG = "NuevaOrdenActivity";
    /**
     * Server address read from the "rutaServidor" preference in onCreate; it is used once to build
     * apiInterface.
     */
    String BASE_URL;
    ApiInterface apiInterface;
    /**
     * Both labels show a yyyy-MM-dd text, and that text is what gets saved.
     */
    TextView lbl_fecha, lbl_fechae;
    TextInputEditText txt_cedula,txt_nombres,txt_direccion,txt_telefono,txt_detalle,txt_problema;
    Spinner sp_equipo,sp_tecnico;
    /**
     * Built on equiposList and tecnicoList themselves, so clearing or filling those lists changes
     * what the spinners show.
     */
    ArrayAdapter adapterE, adapterT;
    int dia, anio, mes;
    String dian, mesn;
    /**
     * Filled only by validarFormulario from lbl_fecha; the fecha declared in onCreate is a
     * separate local.
     */
    String fecha;
    MaterialButton btn_fecha, btn_fechae;
    /**
     * 1 when cb_servicio is checked and 0 otherwise, set in validarFormulario; enviarNotificacion
     * reads this field.
     */
    int servicio;
    CheckBox cb_servicio;
    /**
     * Trimmed form values that validarFormulario copies in just before insertaOrden uses them.
     */
    String ruc, nombre, direccion, telefono, detalle, problema, fechae;
    /**
     * Progress dialog shown while an order is saved; both insertaOrden callbacks dismiss it.
     * dialogBuscarRuc uses its own local dialog instead.
     */
    Dialog dialog;
    /**
     * Clients collected across search pages; each new page is appended, and a new search clears
     * it.
     */
    private List<Licencias> clientesList = new ArrayList<>();
    AdapterClientes adapterClientes;
    /**
     * Index i holds the id of the equipment shown at spinner position i in equiposList.
     */
    ArrayList<String> idequipoArrayList = new ArrayList<>();
    /**
     * Index i holds the login of the technician shown at spinner position i in tecnicoList.
     */
    ArrayList<String> loginArrayList = new ArrayList<>();
    private List<Equipos> equiposList = new ArrayList<>();
    private List<Tecnico> tecnicoList = new ArrayList<>();
    /**
     * Equipment id sent with the order; 0 when the client has no equipment or the ID was changed.
     */
    int idEquipo = 0;
    /**
     * loginTecnico is the login picked in the spinner, and it stays empty until a selection is
     * made. idtecnico is the logged-in user's login, read from preferences.
     */
    String loginTecnico = "", idtecnico;
    /**
     * Current search word and page number for the client search, shared by the scroll, submit and
     * close handlers.
     */
    String palabra = "";
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nueva_orden);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");

        // An unset "rutaServidor" gives an empty base URL, and an unset login leaves no technician
        // to preselect.
        SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        BASE_URL = prefs.getString("rutaServidor", "");
        idtecnico = prefs.getString("loginTecnico", "");

        //dialogo para mostrar la notificacion de que se esta guardando el registro
        dialog = new Dialog(this);
        // Not cancelable, so the user can't dismiss it while a save is running; only the save
        // callbacks close it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_progress_bar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView lbl_load = dialog.findViewById(R.id.lbl_load);
        lbl_load.setText("Guardando datos...");

        //fecha actual para mostrarla por defecto en las etiquetas de fecha
        Calendar calendar = Calendar.getInstance();
        dia = calendar.get(Calendar.DATE);
        // Calendar.MONTH counts from zero, so the +1 makes January 1.
        mes = calendar.get(Calendar.MONTH)+1;
        anio = calendar.get(Calendar.YEAR);
        // Pads to two digits, so day 5 becomes "05" and the label reads year-MM-05.
        if (dia<10){
            dian = "0"+dia;
        }else {
            dian = String.valueOf(dia);
        }
        if (mes<10){
            mesn = "0"+mes;
        }else {
            mesn = String.valueOf(mes);
        }
        String fecha = anio+"-"+mesn+"-"+dian;//la fecha con mes y dia con dos digitos para guardar

        // Must come after BASE_URL is read, because every call made from this screen goes through
        // this client.
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);
        adapterE = new ArrayAdapter<Equipos>(this, android.R.layout.simple_spinner_item, equiposList);
        adapterT = new ArrayAdapter<Tecnico>(this, android.R.layout.simple_spinner_item, tecnicoList);

        lbl_fecha = findViewById(R.id.lbl_fecha);
        lbl_fechae = findViewById(R.id.lbl_fechae);
        txt_cedula = findViewById(R.id.txt_cedula);
        txt_nombres = findViewById(R.id.txt_nombres);
        txt_direccion = findViewById(R.id.txt_direccion);
        txt_telefono = findViewById(R.id.txt_telefono);
        txt_detalle = findViewById(R.id.txt_detalle);
        txt_problema = findViewById(R.id.txt_problema);
        sp_equipo = findViewById(R.id.sp_equipo);
        sp_tecnico = findViewById(R.id.sp_tecnico);
        btn_fecha = findViewById(R.id.btn_fecha);
        btn_fechae = findViewById(R.id.btn_fechae);
        cb_servicio = findViewById(R.id.cb_servicio);

        lbl_fecha.setText(fecha);
        lbl_fechae.setText(fecha);

        btn_fecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarCalendario(lbl_fecha);
            }
        });
        btn_fechae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarCalendario(lbl_fechae);
            }
        });

        //en el momento de ingresar la cedula o ruc del cliente carga los datos del cliente
        txt_cedula.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ten characters matches a cédula and thirteen a RUC. Any other length, such as
                // the 11th character typed after a valid 10, clears the client data and equipment,
                // and reaching 13 runs both lookups again.
                if (s.length() == 10 || s.length() == 13){
                    Log.e(TAG, "onTextChanged: longitud 10");
                    cargarNombre(s);
                    cargarEquipos(s);
                }else {
                    txt_nombres.setText("Cliente no registrado");
                    txt_direccion.setText("");
                    txt_telefono.setText("");
                    // Resets the equipment lists and id together, so no stale id can be sent for a
                    // different client.
                    idequipoArrayList.clear();
                    equiposList.clear();
                    idEquipo=0;
                    adapterE.clear();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs once per screen; the technician list does not depend on the client.
        cargarTecnico();

        sp_equipo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Takes the position in the equipment spinner and parses the id stored at the same
                // index in the parallel list.
                idEquipo = Integer.parseInt(idequipoArrayList.get(position));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_tecnico.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same index as tecnicoList, because cargarTecnico adds to both lists in the same
                // loop.
                loginTecnico = loginArrayList.get(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    //cargue el dialogo para buscar los clientes
    public void clickBuscarRuc(View view) {
        dialogBuscarRuc();
    }

    //para buscar y seleccionar cliente
    private void dialogBuscarRuc() {
        // This local dialog hides the progress dialog field; it is the one given to
        // AdapterClientes and closed by Cancelar.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogo_buscar_ruc);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView rv_cliente = dialog.findViewById(R.id.rv_cliente);
        MaterialButton btn_cancelar = dialog.findViewById(R.id.btn_cancelar);
        SearchView txt_buscar = dialog.findViewById(R.id.txt_buscar);
        NestedScrollView nsv_buscar_ruc = dialog.findViewById(R.id.nsv_buscar_ruc);

        rv_cliente.setLayoutManager(new LinearLayoutManager(this));
        rv_cliente.setHasFixedSize(true);

        // Starts each search from page 1 with no word and an empty list, so results from an
        // earlier dialog don't carry over.
        clientesList.clear(); page = 1; palabra = "";
        cargarClientes(rv_cliente, dialog, 1, "");

        //al llegar al final de la lista carga la siguiente pagina de clientes
        nsv_buscar_ruc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll reaches the exact bottom: with content 2400 px high
                // and a 1600 px view, that is scrollY 800. It then asks for the next page with the
                // current word.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    page = page+1;
                    cargarClientes(rv_cliente, dialog, page,palabra);
                }
            }
        });

        txt_buscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new word restarts paging at 1 and empties the list, so its results don't mix
                // with the old ones.
                palabra = query;
                page = 1;
                clientesList.clear();
                cargarClientes(rv_cliente, dialog,1,palabra);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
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
                cargarClientes(rv_cliente, dialog,1,palabra);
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

    //para cargar todos los clientes con los datos que envia desde el dialogo
    private void cargarClientes(RecyclerView rv_cliente, Dialog dialog, int page, String like) {
        // The page and like parameters hide the fields, so the call uses exactly what the caller
        // passed in.
        Call<List<Licencias>> call = apiInterface.getClientes(page, like);
        call.enqueue(new Callback<List<Licencias>>() {
            @Override
            public void onResponse(Call<List<Licencias>> call, Response<List<Licencias>> response) {
                if (response.isSuccessful()){
                    // Keeps only the RUC and company name of each client, appends them to the
                    // shared list, then builds a new adapter over the whole list so earlier pages
                    // stay visible. The ID field and the dialog are handed to the adapter along
                    // with the list.
                    for (Licencias clientes : response.body()){
                        Licencias datos = new Licencias();
                        datos.setRuc(clientes.getRuc());
                        datos.setRazonsocial(clientes.getRazonsocial());

                        clientesList.add(datos);
                    }
                    adapterClientes = new AdapterClientes(clientesList, NuevaOrdenActivity.this, txt_cedula, dialog);
                    rv_cliente.setAdapter(adapterClientes);
                }
            }
            @Override
            public void onFailure(Call<List<Licencias>> call, Throwable t) {

            }
        });
    }

    //carga nombre, direccion y telefono del cliente por su ruc o cedula; si no existe indica que no esta registrado
    private void cargarNombre(CharSequence ruc) {
        // Uses the one-argument getClientes, unlike the paged search call.
        Call<List<Licencias>> call = apiInterface.getClientes(String.valueOf(ruc));
        call.enqueue(new Callback<List<Licencias>>() {
            @Override
            public void onResponse(Call<List<Licencias>> call, Response<List<Licencias>> response) {
                if (response.isSuccessful()){
                    // If several rows come back, the last one fills the fields. An empty list
                    // changes nothing, so the "Cliente no registrado" text set when the length was
                    // wrong stays in place.
                    for (Licencias cliente : response.body()) {
                        String nnombre, direccion;
                        nnombre = cliente.getRazonsocial();
                        direccion = cliente.getDireccion();
                        String telefono = cliente.getTelefono();
                        Log.e(TAG, "onResponse: nombre " + nnombre + "..." + direccion);
                        txt_nombres.setText(nnombre);
                        txt_direccion.setText(direccion);
                        txt_telefono.setText(telefono);
                    }
                }else {
                    txt_nombres.setText("Cliente no registrado");
                    txt_direccion.setText("");
                    txt_telefono.setText("");
                }
            }
            @Override
            public void onFailure(Call<List<Licencias>> call, Throwable t) {

            }
        });
    }

    //para cargar la lista de equipos de un cliente en el spinner de equipos
    public void cargarEquipos(CharSequence ruc){
        Call<List<Equipos>> call = apiInterface.getEquipos(String.valueOf(ruc));
        call.enqueue(new Callback<List<Equipos>>() {
            @Override
            public void onResponse(Call<List<Equipos>> call, Response<List<Equipos>> response) {
                    // Clears the lists and id before refilling them, so a second lookup for
                    // another client replaces the old equipment instead of adding to it.
                    idequipoArrayList.clear();
                    equiposList.clear();
                    idEquipo = 0;
                    // An error status has no body, so it leaves the lists empty.
                    if (response.isSuccessful()) for (Equipos equipo : response.body()) {
                        String nombre, idequipo;
                        nombre = equipo.getNombreEquipo();
                        idequipo = equipo.getIdequipo();

                        // The spinner item carries only the name; the id goes to idequipoArrayList
                        // at the same index.
                        Equipos equipos = new Equipos(nombre);
                        idequipoArrayList.add(idequipo);
                        equiposList.add(equipos);
                    }
                    adapterE.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Setting the adapter again makes the spinner redraw from the refilled list,
                    // and the selection listener then sets idEquipo from the chosen position.
                    sp_equipo.setAdapter(adapterE);
            }
            @Override
            public void onFailure(Call<List<Equipos>> call, Throwable t) {
                Log.e(NuevaOrdenActivity.class.getSimpleName(), "onFailure: ", t);
            }
        });
    }

    //para cargar la lista de los tecnicos en el spinner de tecnicos
    public void cargarTecnico(){
        Call<List<Tecnico>> call = apiInterface.getTecnico();
        call.enqueue(new Callback<List<Tecnico>>() {
            @Override
            public void onResponse(Call<List<Tecnico>> call, Response<List<Tecnico>> response) {
                // Resets the chosen login, so validation fails until the refilled spinner reports
                // a selection.
                loginTecnico = "";
                loginArrayList.clear();
                tecnicoList.clear();
                // An error status has no body, so it leaves the spinner empty.
                if (response.isSuccessful()) for (Tecnico tecnico : response.body()) {
                    String login, name;
                    login = tecnico.getLogin();
                    name = tecnico.getName();

                    Tecnico ntecnico = new Tecnico(name);
                    loginArrayList.add(login);
                    tecnicoList.add(ntecnico);
                }
                adapterT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_tecnico.setAdapter(adapterT);
                //para que aparezca seleccionado el tecnico cuando es tecnico el que logeado
                Log.e(TAG, "onResponse: " + loginArrayList);
                Log.e(TAG, "onResponse: " + idtecnico);
                // When the logged-in login is in the list, the spinner moves to its position. For
                // example, if it is third in the response, position 2 is selected and loginTecnico
                // becomes that login.
                if (loginArrayList.contains(idtecnico)){
                    int spinnerPosition = loginArrayList.indexOf(idtecnico);
                    sp_tecnico.setSelection(spinnerPosition);
                }
            }
            @Override
            public void onFailure(Call<List<Tecnico>> call, Throwable t) {
                Log.e(NuevoEquipoActivity.class.getSimpleName(), "onFailure: ", t);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow in the action bar behaves like the back button and leaves the screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    //muestra el calendario con el cual se selecciona los dias de la fecha
    public void mostrarCalendario(TextView textView) {
        MaterialDatePicker.Builder<Long> materialDateBuilder = MaterialDatePicker.Builder.datePicker();
        // The picker opens on today and works with UTC-midnight milliseconds.
        final long today = MaterialDatePicker.todayInUtcMilliseconds();

        materialDateBuilder.setSelection(today);
        materialDateBuilder.setTitleText("Escoje una fecha");
        final MaterialDatePicker<Long> materialDatePicker = materialDateBuilder.build();
        materialDatePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");

        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // Get the offset from our timezone and UTC.
                TimeZone timeZoneUTC = TimeZone.getDefault();
                // It will be negative, so that's the -1
                int offsetFromUTC = timeZoneUTC.getOffset(new Date().getTime()) * -1;
                // Create a date format, then a date object with our offset
                SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // The selection is midnight UTC of the chosen day. At UTC-5 the offset is
                // -18,000,000 ms and is flipped to +18,000,000, so the time becomes 05:00 UTC,
                // which is midnight local on the same day. Without the shift, the local time would
                // be 19:00 of the day before.
                Date date = new Date(selection + offsetFromUTC);
                textView.setText(simpleFormat.format(date));
            }
        });
    }

    //para guardar los datos en la base de datos llamo desde el menu guardar
    private void insertaOrden(int servicio, String fecha, String ruc, String nombre, String direccion, String telefono, String detalle, String problema, String fechae, String tecnico, int estado, int equipo) {
        HashMap<String, String> notifica = new HashMap<>();
        notifica.put("title", "Soporte COMPUMAX");
        notifica.put("message", "Nueva orden creada");
        // estado and equipo are passed straight through; the caller sends estado 1 and the id
        // currently selected in the equipment spinner.
        Call<Ordenes> call = apiInterface.insertOrden(servicio, fecha, ruc, nombre, direccion, telefono, detalle, problema, fechae, tecnico, estado, equipo);
        call.enqueue(new Callback<Ordenes>() {
            @Override
            public void onResponse(Call<Ordenes> call, Response<Ordenes> response) {
                // An error status has no body and counts as not saved.
                String respuesta = response.isSuccessful() ? response.body().getRespuesta() : "";
                Log.e(TAG, "onResponse: valor devuelve " + respuesta);
                // Only the text "1" counts as saved; any other reply, an error status or a failed
                // call shows a failure message and keeps the screen open.
                if (respuesta.equals("1")){
                    Toast.makeText(NuevaOrdenActivity.this, "Orden guardada", Toast.LENGTH_SHORT).show();
                    // The notification follows only a successful save with the service box
                    // checked.
                    if (servicio == 1){
                        enviarNotificacion();
                    }
                    // Leaves the screen after a successful save; the progress dialog is dismissed
                    // on every path below.
                    NuevaOrdenActivity.this.onBackPressed();
                }else {
                    Toast.makeText(NuevaOrdenActivity.this, "No se pudo agregar la orden", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<Ordenes> call, Throwable t) {
                Toast.makeText(NuevaOrdenActivity.this, "No se pudo guardar", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure: ", t);
                dialog.dismiss();
            }
        });
    }

    //para enviar una notificacion a todos los despositivos subcritos al servicio
    private void enviarNotificacion(){
        // Reads the servicio field set by validarFormulario rather than a parameter, so validation
        // must run before insertaOrden for the value to match.
        Call<Ordenes> call = apiInterface.notificaTodos(servicio,"Nueva orden creada");
        call.enqueue(new Callback<Ordenes>() {
            @Override
            public void onResponse(Call<Ordenes> call, Response<Ordenes> response) {
                Log.e(TAG, "notifica enviados");
            }
            @Override
            public void onFailure(Call<Ordenes> call, Throwable t) {
                Log.e(TAG, "onFailure: ",t);
            }
        });
    }

    //para crear tool bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the action_guardar item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_nueva_licencia, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //acciones al seleccionar una opcion del tool bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_guardar){
            // validarFormulario both checks the form and copies its values into the fields passed
            // below, so it must run first. When it fails, nothing is sent, but the tap is still
            // marked as handled.
            if (validarFormulario()){
                dialog.show();
                insertaOrden(servicio, fecha, ruc, nombre, direccion, telefono, detalle, problema, fechae, loginTecnico, 1, idEquipo);
            }
            return true;
        }else {
            return super.onOptionsItemSelected(item);
        }
    }

    //para validar los datos antes de guardar las ordenes
    private boolean validarFormulario() {
        // Every value is trimmed, so a field with only spaces counts as empty.
        ruc = txt_cedula.getText().toString().trim();
        nombre = txt_nombres.getText().toString().trim();
        direccion = txt_direccion.getText().toString().trim();
        telefono = txt_telefono.getText().toString().trim();
        detalle = txt_detalle.getText().toString().trim();
        problema = txt_problema.getText().toString().trim();
        fechae = lbl_fechae.getText().toString().trim();
        fecha = lbl_fecha.getText().toString().trim();


        // Sets the service flag before the checks, so it is set even when validation fails.
        if (cb_servicio.isChecked()){
            servicio = 1;
        }else {
            servicio = 0;
        }

        boolean valor = true;
        // Checks run in form order and stop at the first empty value, so only one message shows at
        // a time. The equipment id is not checked, so 0 is sent when the client has no equipment.
        if (TextUtils.isEmpty(ruc)){
            Snackbar.make(findViewById(R.id.sv_nueva_orden), "Ingrese el RUC o cédula", Snackbar.LENGTH_SHORT).show();
            valor = false;
        }else if (TextUtils.isEmpty(nombre)){
            Snackbar.make(findViewById(R.id.sv_nueva_orden), "Ingrese el nombre del cliente", Snackbar.LENGTH_SHORT).show();
            valor = false;
        }else if (TextUtils.isEmpty(direccion)){
            Snackbar.make(findViewById(R.id.sv_nueva_orden), "Ingrese la dirección del cliente", Snackbar.LENGTH_SHORT).show();
            valor = false;
        }else if (TextUtils.isEmpty(telefono)){
            Snackbar.make(findViewById(R.id.sv_nueva_orden), "Ingrese el teléfono del cliente", Snackbar.LENGTH_SHORT).show();
            valor = false;
        }else if (TextUtils.isEmpty(detalle)){
            Snackbar.make(findViewById(R.id.sv_nueva_orden), "Ingrese el Detalle", Snackbar.LENGTH_SHORT).show();
            valor = false;
        }else if (TextUtils.isEmpty(problema)){
            Snackbar.make(findViewById(R.id.sv_nueva_orden), "Ingrese el problema", Snackbar.LENGTH_SHORT).show();
            valor = false;
        }else if (TextUtils.isEmpty(fecha)){
            Snackbar.make(findViewById(R.id.sv_nueva_orden), "Seleccione una fecha", Snackbar.LENGTH_SHORT).show();
            valor = false;
        }else if (TextUtils.isEmpty(fechae)){
            Snackbar.make(findViewById(R.id.sv_nueva_orden), "Seleccione una fecha", Snackbar.LENGTH_SHORT).show();
            valor = false;
        }else if (TextUtils.isEmpty(loginTecnico)){
            Snackbar.make(findViewById(R.id.sv_nueva_orden), "Seleccione el técnico", Snackbar.LENGTH_SHORT).show();
            valor = false;
        }
        return valor;
    }
}
