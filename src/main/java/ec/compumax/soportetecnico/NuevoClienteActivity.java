/*
 * Provides a form screen that registers a new client with a remote service through Retrofit. On
 * creation it reads the server address from shared preferences, builds the API interface, and
 * loads the group and province lists. Choosing a province clears and refetches its cantons, and
 * choosing a canton clears and refetches its cities, which forms a province, canton, city cascade.
 * Each spinner shows a display list and has a parallel id list filled in the same loop, so a
 * selected position picks the id stored in grupo, provincia, canton or ciudad. On save the text
 * fields are validated and sent with those ids, and a response value of 1 closes the screen.
 */
package ec.compumax.soportetecnico;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Cantones;
import ec.compumax.soportetecnico.retrofit.Ciudades;
import ec.compumax.soportetecnico.retrofit.Clientes;
import ec.compumax.soportetecnico.retrofit.Grupos;
import ec.compumax.soportetecnico.retrofit.Provincias;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NuevoClienteActivity extends AppCompatActivity{
    /**
     * Tag for the log entries written by insertaCliente and its callback.
     */
    private static final String TAG = "NuevoClienteActivity";
    Spinner sp_grupo, sp_provincia, sp_canton, sp_ciudad;
    ArrayAdapter adapterGrupos, adapterProvincias, adapterCantones, adapterCiudades;
    TextInputEditText txt_ruc, txt_razon, txt_direccion, txt_telefono, txt_correo;
    MaterialButton btn_guardar;
    /**
     * Display lists wrapped directly by the adapters, so anything appended to them is what the
     * spinners show.
     */
    List<Grupos> gruposList = new ArrayList<>();
    List<Provincias> provinciasList = new ArrayList<>();
    List<Cantones> cantonesList = new ArrayList<>();
    List<Ciudades> ciudadesList = new ArrayList<>();
    /**
     * Id lists kept index-aligned with the display lists above: entry i here is the id of entry i
     * there, because both are appended in the same loop.
     */
    ArrayList<Integer> idgrupoArrayList = new ArrayList<>();
    ArrayList<String> idprovinciaArrayList = new ArrayList<>();
    ArrayList<String> idcantonArrayList = new ArrayList<>();
    ArrayList<String> idciudadArrayList = new ArrayList<>();
    /**
     * Values sent on save: the four ids are set by the spinner listeners, and the text values are
     * set by validarFormulario.
     */
    int grupo;
    String ruc, razon, direccion, provincia, canton, ciudad, telefono, correo;
    String BASE_URL;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuevo_cliente);

        // The server base address comes from the "rutaServidor" preference, and the single
        // apiInterface built from it serves every request on this screen, so it must exist before
        // the loads at the end of onCreate.
        SharedPreferences sharedPreferences = getSharedPreferences("Preferences",
                Context.MODE_PRIVATE);
        BASE_URL = sharedPreferences.getString("rutaServidor", "");
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);

        // Each adapter is attached to its spinner only after its list has been filled by a
        // response.
        adapterGrupos = new ArrayAdapter(this, android.R.layout.simple_spinner_item, gruposList);
        adapterProvincias = new ArrayAdapter(this, android.R.layout.simple_spinner_item, provinciasList);
        adapterCantones = new ArrayAdapter(this, android.R.layout.simple_spinner_item, cantonesList);
        adapterCiudades = new ArrayAdapter(this, android.R.layout.simple_spinner_item, ciudadesList);

        sp_grupo = findViewById(R.id.sp_grupo);
        sp_provincia = findViewById(R.id.sp_provincia);
        sp_canton = findViewById(R.id.sp_canton);
        sp_ciudad = findViewById(R.id.sp_ciudad);
        txt_ruc = findViewById(R.id.txt_ruc);
        txt_razon = findViewById(R.id.txt_razon);
        txt_direccion = findViewById(R.id.txt_direccion);
        txt_telefono = findViewById(R.id.txt_telefono);
        txt_correo = findViewById(R.id.txt_correo);
        btn_guardar = findViewById(R.id.btn_guardar);

        btn_guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validarFormulario also copies the trimmed text into the fields, so it must run
                // before insertaCliente reads them.
                if(validarFormulario())
                    insertaCliente(grupo, ruc, razon, direccion, provincia, canton, ciudad, telefono, correo);
                else
                    Toast.makeText(NuevoClienteActivity.this, "Complete todos los campos", Toast.LENGTH_SHORT).show();
            }
        });

        sp_grupo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected position indexes the id list, which has the same order as
                // gruposList.
                grupo = idgrupoArrayList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Changing the province reloads its cantons
        sp_provincia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both canton lists are cleared before the new load appends to them; without this,
                // cantons of the previous province would remain and positions would no longer
                // match ids.
                cantonesList.clear();
                idcantonArrayList.clear();
                // The province id is kept in a field because the canton listener also needs it for
                // the city query.
                provincia = idprovinciaArrayList.get(position);
                cargarCantones(provincia);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Changing the canton reloads its cities
        sp_canton.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // City lists are cleared for the same reason, and the city request needs both the
                // province and the canton id.
                ciudadesList.clear();
                idciudadArrayList.clear();
                canton = idcantonArrayList.get(position);
                cargarCiudades(provincia,canton);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_ciudad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the city id at the selected position, the last link of the cascade.
                ciudad = idciudadArrayList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The up arrow enabled here is handled by onSupportNavigateUp.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Nuevo Cliente");

        // Both requests run asynchronously and independently; the province response starts the
        // cascade once its adapter is set.
        cargarGrupos();
        cargarProvincias();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like the back button and leaves the screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void insertaCliente(int grupo, String ruc, String razon, String direccion, String provincia, String canton, String ciudad, String telefono, String correo){
        // Logs every value sent, joined with dashes, before the request is queued.
        Log.e(TAG, "insertaCliente: ingresa "+ grupo + "-" + ruc + "-" + razon + "-" + direccion + "-" + provincia + "-" + canton + "-" + ciudad + "-" + telefono + "-" + correo  );
        Call<Clientes> call = apiInterface.insertCliente(grupo, ruc, razon, direccion, provincia, canton,ciudad,telefono, correo);
        call.enqueue(new Callback<Clientes>() {
            @Override
            public void onResponse(Call<Clientes> call, Response<Clientes> response) {
                // An HTTP success yields the server's getRespuesta value and anything else yields
                // 0; for example a 500 status gives 0 and shows the failure message, while a body
                // answering 1 counts as inserted.
                int valor = response.isSuccessful() ? response.body().getRespuesta() : 0;
                Log.e(TAG, "onResponse: valor devuelve "+ valor);
                if (valor == 1){
                    Toast.makeText(NuevoClienteActivity.this, "Cliente insertado", Toast.LENGTH_SHORT).show();
                    // After a successful insert the screen closes.
                    onBackPressed();
                }else{
                    Toast.makeText(NuevoClienteActivity.this, "No se pudo insertar el cliente", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Clientes> call, Throwable t) {

                // Reached when the request could not complete, such as no connection or an
                // unreadable response.
                Toast.makeText(NuevoClienteActivity.this, "No se pudo guardar", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    /**
     * Fetches the groups and, for each, stores a new Grupos built from the name alone for display
     * while the numeric id goes to idgrupoArrayList. An unsuccessful HTTP response returns without
     * filling or attaching anything.
     */
    public void cargarGrupos(){
        Call<List<Grupos>> call = apiInterface.getGrupos();
        call.enqueue(new Callback<List<Grupos>>() {
            @Override
            public void onResponse(Call<List<Grupos>> call, Response<List<Grupos>> response) {
                if (!response.isSuccessful()) return;
                for (Grupos ngrupos : response.body()){
                    String ngrupo = ngrupos.getNgrupo();
                    int idgrupo = ngrupos.getIdgrupo();
                    Grupos grupos = new Grupos(ngrupo);
                    idgrupoArrayList.add(idgrupo);
                    gruposList.add(grupos);
                }
                // The adapter is attached only after the loop, when both lists are complete.
                adapterGrupos.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_grupo.setAdapter(adapterGrupos);
            }

            @Override
            public void onFailure(Call<List<Grupos>> call, Throwable t) {
                Log.e(NuevoEquipoActivity.class.getSimpleName(), "onFailure: ", t);
            }
        });

    }

    /**
     * Loads provinces the same way as groups, except that the ids are strings; the display objects
     * carry only the name.
     */
    public void cargarProvincias(){
        Call<List<Provincias>> call = apiInterface.getProvincias();
        call.enqueue(new Callback<List<Provincias>>() {
            @Override
            public void onResponse(Call<List<Provincias>> call, Response<List<Provincias>> response) {
                if (!response.isSuccessful()) return;
                for (Provincias nprovincias : response.body()){
                    String nprovincia = nprovincias.getNprovincia();
                    String idprovincia = nprovincias.getIdprovincia();
                    Provincias provincias = new Provincias(nprovincia);
                    idprovinciaArrayList.add(idprovincia);
                    provinciasList.add(provincias);
                }
                adapterProvincias.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Attaching the adapter gives the province spinner its entries, and selecting one
                // triggers the canton load.
                sp_provincia.setAdapter(adapterProvincias);
            }

            @Override
            public void onFailure(Call<List<Provincias>> call, Throwable t) {
                Log.e(NuevoEquipoActivity.class.getSimpleName(), "onFailure: ", t);

            }
        });
    }

    /**
     * Requests the cantons of one province. Unlike the other loads, it adds each received Cantones
     * object as is to the display list while its id goes to idcantonArrayList.
     */
    public void cargarCantones(String idprovincia){
        Call<List<Cantones>> call = apiInterface.getCantones(idprovincia);
        call.enqueue(new Callback<List<Cantones>>() {
            @Override
            public void onResponse(Call<List<Cantones>> call, Response<List<Cantones>> response) {
                if (!response.isSuccessful()) return;
                for (Cantones ncantones : response.body()){
                    String idcanton = ncantones.getIdcanton();
                    idcantonArrayList.add(idcanton);
                    cantonesList.add(ncantones);
                }
                adapterCantones.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // The canton adapter is set again on every load, after the listener cleared and
                // this callback refilled its list.
                sp_canton.setAdapter(adapterCantones);
            }

            @Override
            public void onFailure(Call<List<Cantones>> call, Throwable t) {
                Log.e(NuevoEquipoActivity.class.getSimpleName(), "onFailure: ", t);

            }
        });
    }

    /**
     * Requests the cities for a province and canton pair and, as in the group load, keeps only the
     * name for display and the id in the parallel list.
     */
    public void cargarCiudades(String idprovincia, String idcanton){
        Call<List<Ciudades>> call = apiInterface.getCiudades(idprovincia, idcanton);
        call.enqueue(new Callback<List<Ciudades>>() {
            @Override
            public void onResponse(Call<List<Ciudades>> call, Response<List<Ciudades>> response) {
                if (!response.isSuccessful()) return;
                for (Ciudades nciudades : response.body()){
                    String nciudad = nciudades.getNciudad();
                    String idciudad = nciudades.getIdciudad();
                    Ciudades ciudades = new Ciudades(nciudad);
                    idciudadArrayList.add(idciudad);
                    ciudadesList.add(ciudades);
                }
                adapterCiudades.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_ciudad.setAdapter(adapterCiudades);
            }

            @Override
            public void onFailure(Call<List<Ciudades>> call, Throwable t) {
                Log.e(NuevoEquipoActivity.class.getSimpleName(), "onFailure: ", t);

            }
        });
    }

    /**
     * Reads all five text fields, trims them into the fields, and checks every one without
     * stopping at the first failure; the result is false if any is empty after trimming. For
     * example, a phone entered as "   " trims to "" and fails, while the spinner ids are not
     * checked here.
     */
    private boolean validarFormulario(){
        boolean valor = true;
        ruc = txt_ruc.getText().toString().trim();
        razon = txt_razon.getText().toString().trim();
        direccion = txt_direccion.getText().toString().trim();
        telefono = txt_telefono.getText().toString().trim();
        correo = txt_correo.getText().toString().trim();
        if(TextUtils.isEmpty(ruc))
            valor = false;
        if(TextUtils.isEmpty(razon))
            valor = false;
        if(TextUtils.isEmpty(direccion))
            valor = false;
        if(TextUtils.isEmpty(telefono))
            valor = false;
        if(TextUtils.isEmpty(correo))
            valor = false;
        return valor;
    }
}
