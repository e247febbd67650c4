/*
 * Shows a screen for searching licenses on a server by three optional filters: license type,
 * client RUC and days until expiry. At startup it reads the server address from preferences and
 * loads the license types into a spinner. The selected spinner position is mapped to a type id
 * through a parallel id list. The search button sends the checked filters to cargarLicencia, which
 * shows the results in a list. A separate dialog lets the user pick a client from a paged,
 * searchable server list; the fields page, palabra and clientesList are shared between the
 * dialog's listeners and cargarClientes.
 */
package ec.compumax.soportetecnico;

import android.app.Dialog;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.retrofit.AdapterClientes;
import ec.compumax.soportetecnico.retrofit.AdapterLicencias;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Licencias;
import ec.compumax.soportetecnico.retrofit.TLicencias;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own spinner listener, so selecting a license type goes straight to onItemSelected.
 */
public class LicenciasActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    CheckBox cb_licencia, cb_cliente, cb_caducidad;
    EditText txt_cliente;
    TextInputEditText txt_dias;
    Spinner sp_licencias;
    MaterialButton btn_cliente, btn_buscar;
    RecyclerView rv_licencias;
    ApiInterface apiInterface;
    String BASE_URL;
    ArrayAdapter adapter;
    View ll_licencia, ll_cliente, ll_caduca, ll_cargando, ll_vacio;
    /**
     * Holds only the names shown in the spinner. The matching ids sit at the same index in
     * idlicenciaArrayList, so both lists must always be appended together.
     */
    private List<TLicencias> tLicenciasList = new ArrayList<>();
    private List<Licencias> clientesList = new ArrayList<>();
    private List<Licencias> licenciasList;
    ArrayList<String> idlicenciaArrayList = new ArrayList<>();
    AdapterClientes adapterClientes;
    AdapterLicencias adapterLicencias;
    /**
     * Id of the selected license type, parsed from idlicenciaArrayList. It stays 0 until the
     * spinner reports a selection.
     */
    int tipoLicencia;
    /**
     * palabra is the client search term and page is the next page to request in the client dialog.
     * Both must be reset together whenever clientesList is cleared.
     */
    String cliente, palabra = "";
    int page = 1;
    private static final String TAG = "LicenciasActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licencias);
        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        // An empty string is used when no server path has been saved.
        BASE_URL = prefs.getString("rutaServidor", "");
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);
        // The adapter wraps tLicenciasList itself, so types added later by cargarSpinner appear
        // once the adapter is attached to the spinner.
        adapter = new ArrayAdapter<TLicencias>(LicenciasActivity.this, android.R.layout.simple_spinner_item, tLicenciasList);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Licencias");

        cb_licencia = findViewById(R.id.cb_licencia);
        cb_cliente = findViewById(R.id.cb_cliente);
        cb_caducidad = findViewById(R.id.cb_caducidad);
        txt_cliente = findViewById(R.id.txt_cliente);
        txt_dias = findViewById(R.id.txt_dias);
        sp_licencias = findViewById(R.id.sp_licencias);
        btn_cliente = findViewById(R.id.btn_cliente);
        btn_buscar = findViewById(R.id.btn_buscar);
        rv_licencias = findViewById(R.id.rv_licencias);
        ll_licencia = findViewById(R.id.ll_licencia);
        ll_cliente = findViewById(R.id.ll_cliente);
        ll_caduca = findViewById(R.id.ll_caduca);
        ll_cargando = findViewById(R.id.ll_cargando);
        ll_vacio = findViewById(R.id.ll_vacio);

        rv_licencias.setLayoutManager(new LinearLayoutManager(this));
        rv_licencias.setHasFixedSize(true);

        // The checkboxes only show or hide their input sections. What the search actually sends is
        // decided by isChecked() in the button handler.
        cb_licencia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_licencia.setVisibility(View.VISIBLE);

                } else {
                    ll_licencia.setVisibility(View.GONE);
                }
            }
        });

        cb_cliente.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_cliente.setVisibility(View.VISIBLE);

                } else {
                    ll_cliente.setVisibility(View.GONE);
                }
            }
        });

        cb_caducidad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_caduca.setVisibility(View.VISIBLE);

                } else {
                    ll_caduca.setVisibility(View.GONE);
                }
            }
        });
        sp_licencias.setOnItemSelectedListener(this);

        btn_buscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading view and clears any earlier empty-result message before the
                // request starts.
                ll_cargando.setVisibility(View.VISIBLE);
                ll_vacio.setVisibility(View.GONE);
                cliente = txt_cliente.getText().toString().trim();
                // Each checked filter goes to the server as a value; an unchecked one is not sent
                String idlicencia = cb_licencia.isChecked() ? String.valueOf(tipoLicencia) : null;
                String ruc = cb_cliente.isChecked() ? cliente : null;
                // When expiry is checked but left blank, an empty string is sent rather than null.
                String dias = cb_caducidad.isChecked() ? txt_dias.getText().toString().trim() : null;

                cargarLicencia(idlicencia, ruc, dias);
            }
        });

        // Types are loaded once per activity creation. The lists are only appended to, never
        // cleared.
        cargarSpinner();
    }

    /**
     * Runs the license query asynchronously. The callbacks update the views on the main thread, as
     * Retrofit's enqueue does on Android.
     */
    private void cargarLicencia(String idlicencia, String ruc, String dias) {
        Call<List<Licencias>> call = apiInterface.getLicencias(idlicencia, ruc, dias);
        call.enqueue(new Callback<List<Licencias>>() {
            @Override
            public void onResponse(Call<List<Licencias>> call, Response<List<Licencias>> response) {
                ll_cargando.setVisibility(View.GONE);
                // The body is read before the success check. For an unsuccessful response
                // Retrofit's body() is null, which then triggers the empty view below.
                licenciasList = response.body();
                if (response.isSuccessful()) {
                    // Each successful search builds a new adapter, replacing the previous results
                    // in the list.
                    adapterLicencias = new AdapterLicencias(licenciasList, LicenciasActivity.this);
                    rv_licencias.setAdapter(adapterLicencias);
                }
                // Covers both a null body and an empty list, for example a search that matches
                // nothing.
                if (licenciasList == null || licenciasList.size() < 1) {
                    ll_vacio.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<Licencias>> call, Throwable t) {
                // On a network failure only the loading view is hidden. The list and the empty
                // view are left as they were.
                ll_cargando.setVisibility(View.GONE);
            }
        });
    }

    public void cargarSpinner() {
        Call<List<TLicencias>> call = apiInterface.getTlicencias();
        call.enqueue(new Callback<List<TLicencias>>() {
            @Override
            public void onResponse(Call<List<TLicencias>> call, Response<List<TLicencias>> response) {
                // Copies only the name into a new TLicencias, and keeps the id in the parallel
                // list. For example, a response of types A (id "3") and B (id "7") gives names [A,
                // B] and ids ["3", "7"].
                if (response.isSuccessful()) for (TLicencias tLicencias : response.body()) {
                    String nlicencia = tLicencias.getNlicencia();
                    String idlicencia = tLicencias.getIdlicencia();
                    TLicencias licencias = new TLicencias(nlicencia);
                    idlicenciaArrayList.add(idlicencia);
                    tLicenciasList.add(licencias);
                }
                // The adapter is attached even after an unsuccessful response, which leaves the
                // spinner empty.
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_licencias.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<List<TLicencias>> call, Throwable t) {
                Log.e(LicenciasActivity.class.getSimpleName(), "onFailure: ", t);
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the parallel id list, so in the example above position 1 sets
        // tipoLicencia to 7. The id must be a numeric string or parseInt throws.
        tipoLicencia = Integer.parseInt(idlicenciaArrayList.get(position));
        Log.e(TAG, "onItemSelected: licenia id: " + tipoLicencia);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * The View parameter matches the signature Android uses for onClick handlers declared in a
     * layout.
     */
    public void clickNuevoLicencia(View view) {
        Intent intent = new Intent(this, NuevoLicenciaActivity.class);
        startActivity(intent);
    }

    public void clickBuscarRuc(View view) {
        dialogBuscarRuc();
    }

    private void dialogBuscarRuc() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches do not close the dialog. btn_cancelar closes it through
        // dismiss().
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogo_buscar_ruc);
        // A transparent window background lets the dialog layout's own shape and corners show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final RecyclerView rv_cliente = dialog.findViewById(R.id.rv_cliente);
        final MaterialButton btn_cancelar = dialog.findViewById(R.id.btn_cancelar);
        final SearchView txt_buscar = dialog.findViewById(R.id.txt_buscar);
        final NestedScrollView nsv_buscar_ruc = dialog.findViewById(R.id.nsv_buscar_ruc);

        rv_cliente.setLayoutManager(new LinearLayoutManager(this));
        rv_cliente.setHasFixedSize(true);

        // Resets the shared paging state, so each opening starts at page 1 with no filter and no
        // rows left from an earlier dialog.
        page = 1;
        palabra = "";
        clientesList.clear();
        cargarClientes(rv_cliente, dialog, 1, "");

        // Load the next page when scrolled to the bottom
        nsv_buscar_ruc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll reaches the exact bottom. For example, with content
                // 2000 px tall and a viewport of 800 px it fires at scrollY 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    page++;
                    // Passes the current palabra, so later pages keep the active search filter.
                    cargarClientes(rv_cliente, dialog, page, palabra);
                }
            }
        });

        txt_buscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new search restarts at page 1 and clears the list, because cargarClientes
                // appends to clientesList.
                palabra = query;
                page = 1;
                clientesList.clear();
                cargarClientes(rv_cliente, dialog, 1, palabra);
                // Returning false lets SearchView carry out its default submit handling.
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
                // Closing the search drops the filter and reloads the first unfiltered page.
                palabra = "";
                page = 1;
                clientesList.clear();
                cargarClientes(rv_cliente, dialog, 1, palabra);

                // Returning false lets SearchView do its default close behaviour of clearing the
                // text and collapsing.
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

    /**
     * Requests one page of clients matching like and appends them to clientesList. Each successful
     * page rebuilds the adapter over the whole accumulated list.
     */
    private void cargarClientes(final RecyclerView rv_cliente, final Dialog dialog, int page, String like) {
        Call<List<Licencias>> call = apiInterface.getClientes(page, like);
        call.enqueue(new Callback<List<Licencias>>() {
            @Override
            public void onResponse(Call<List<Licencias>> call, Response<List<Licencias>> response) {
                if (response.isSuccessful()) {
                    for (Licencias clientes : response.body()) {
                        // Only the RUC and the business name are copied into the list entries.
                        Licencias datos = new Licencias();
                        datos.setRuc(clientes.getRuc());
                        datos.setRazonsocial(clientes.getRazonsocial());
                        clientesList.add(datos);
                    }

                    // The adapter is given the activity's client field and the dialog, so a row
                    // can reach both from inside the list.
                    adapterClientes = new AdapterClientes(clientesList, LicenciasActivity.this, txt_cliente, dialog);
                    rv_cliente.setAdapter(adapterClientes);
                }
            }

            @Override
            public void onFailure(Call<List<Licencias>> call, Throwable t) {
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar Up arrow behave the same as the system back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
