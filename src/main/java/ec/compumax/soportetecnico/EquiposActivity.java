/*
 * Shows a searchable list of equipment fetched from a server, filtered by client tax number, by
 * equipment type, or by both. onCreate builds the Retrofit interface from the server address saved
 * in preferences, starts loading equipment types into the spinner, and wires the checkboxes and
 * search button; the button passes only the checked filters to cargarEquipos. A client picker
 * dialog pages through clients with cargarClientes, sharing page, palabra and clientesList with
 * its scroll, search and close listeners. idtequipoArrayList and tEquiposList are filled together
 * so a spinner position maps to a type id.
 */
package ec.compumax.soportetecnico;

import android.app.Dialog;
import android.content.Intent;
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

import ec.compumax.soportetecnico.retrofit.AdapterClientes;
import ec.compumax.soportetecnico.retrofit.AdapterEquipos;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Equipos;
import ec.compumax.soportetecnico.retrofit.Licencias;
import ec.compumax.soportetecnico.retrofit.TEquipos;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EquiposActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private static final String TAG = "EquiposActivity";
    ApiInterface apiInterface;

    CheckBox cb_cliente, cb_tequipo;
    RecyclerView rv_equipos;
    /**
     * Type ids kept at the same index as their names in tEquiposList, so onItemSelected can turn a
     * spinner position into an id.
     */
    ArrayList<String> idtequipoArrayList = new ArrayList<>();
    private List<Equipos> equiposList;
    /**
     * Clients gathered across every loaded page of the picker dialog; it is cleared whenever the
     * dialog opens, a search is submitted or the search is closed.
     */
    private List<Licencias> clientesList = new ArrayList();
    private List<TEquipos> tEquiposList = new ArrayList();
    ArrayAdapter adapter;
    Spinner sp_tequipo;
    EditText txt_cliente;
    View ll_tequipo, ll_cliente, ll_vacio, ll_cargando;
    MaterialButton btn_buscar;
    String cliente, BASE_URL;
    /**
     * Id of the selected equipment type, parsed from its string form; stays 0 until the spinner
     * reports a selection.
     */
    int tipoEquipo = 0;
    AdapterEquipos adapterEquipos;
    AdapterClientes adapterClientes;
    /**
     * Current search word and page number for the client dialog, read and changed by its scroll,
     * search and close listeners.
     */
    String palabra = "";
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipos);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");

        // Falls back to an empty address when no server route has been saved; every request on
        // this screen goes through the apiInterface built here.
        BASE_URL = getSharedPreferences("Preferences", MODE_PRIVATE).getString("rutaServidor",
                "");
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);

        // The adapter wraps tEquiposList itself, so names added later by cargarTequipos appear
        // once the spinner gets this adapter; each item shows the TEquipos object's string form.
        adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, tEquiposList);
        ll_tequipo = findViewById(R.id.ll_tequipo);
        ll_cliente = findViewById(R.id.ll_cliente);
        ll_vacio = findViewById(R.id.ll_vacio);
        ll_cargando = findViewById(R.id.ll_cargando);
        sp_tequipo = findViewById(R.id.sp_tequipo);
        txt_cliente = findViewById(R.id.txt_cliente);
        btn_buscar = findViewById(R.id.btn_buscar);
        cb_cliente = findViewById(R.id.cb_cliente);
        cb_tequipo = findViewById(R.id.cb_tequipo);
        rv_equipos = findViewById(R.id.rv_equipos);
        rv_equipos.setLayoutManager(new LinearLayoutManager(this));
        rv_equipos.setHasFixedSize(true);

        // Asynchronous; the spinner only receives its adapter when the type list arrives.
        cargarTequipos();

        sp_tequipo.setOnItemSelectedListener(this);

        // Beyond showing or hiding the type row, the checked state decides whether the type filter
        // is sent on search.
        cb_tequipo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_tequipo.setVisibility(View.VISIBLE);
                } else {
                    ll_tequipo.setVisibility(View.GONE);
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

        btn_buscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading shows and the empty notice hides before the request; cargarEquipos hides
                // the loader on both success and failure.
                ll_cargando.setVisibility(View.VISIBLE);
                ll_vacio.setVisibility(View.GONE);
                cliente = txt_cliente.getText().toString().trim();
                // Each checked filter goes to the server as a value; an unchecked one is not sent
                String ruc = cb_cliente.isChecked() ? cliente : null;
                // With the type box checked and id 3 selected this sends "3"; unchecked sends
                // null.
                String idtequipo = cb_tequipo.isChecked() ? String.valueOf(tipoEquipo) : null;

                cargarEquipos(ruc, idtequipo);
            }
        });
    }

    /**
     * Replaces the list adapter only on a successful response; on failure the loader is hidden and
     * the previous list stays on screen.
     */
    private void cargarEquipos(String ruc, String idtequipo) {
        Call<List<Equipos>> call = apiInterface.getEquiposFiltro(ruc, idtequipo);
        call.enqueue(new Callback<List<Equipos>>() {
            @Override
            public void onResponse(Call<List<Equipos>> call, Response<List<Equipos>> response) {
                ll_cargando.setVisibility(View.GONE);
                equiposList = response.body();
                if (response.isSuccessful()) {
                    adapterEquipos = new AdapterEquipos(equiposList, EquiposActivity.this);
                    rv_equipos.setAdapter(adapterEquipos);
                }
                // Runs even for an unsuccessful response, whose body is null, so the empty notice
                // shows then as well.
                if (equiposList == null || equiposList.size() < 1) {
                    ll_vacio.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<Equipos>> call, Throwable t) {
                ll_cargando.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The View parameter gives this the signature Android requires for a layout onClick handler.
     */
    public void clickNuevoEquipo(View view) {
        Intent intent = new Intent(this, NuevoEquipoActivity.class);
        startActivity(intent);
    }

    public void clickBuscarRuc(View view) {
        dialogBuscarRuc();
    }

    private void dialogBuscarRuc() {
        // Not cancelable, so back presses and outside touches don't close it; the cancel button
        // dismisses it, and the dialog is also passed to AdapterClientes.
        final Dialog dialog = new Dialog(this);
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

        // Paging restarts on each opening so clients from an earlier dialog are not kept.
        page = 1;
        palabra = "";
        clientesList.clear();
        cargarClientes(rv_cliente, dialog, 1, "");

        // Loads the next page when the list is scrolled to the bottom
        nsv_buscar_ruc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height,
                // e.g. 2000 − 800 = 1200 px; each time, the next page is appended using the
                // current search word.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    page++;
                    cargarClientes(rv_cliente, dialog, page, palabra);
                }
            }
        });

        txt_buscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new search starts again at page 1 with an empty list, so its results replace
                // the earlier ones instead of being appended.
                palabra = query;
                page = 1;
                clientesList.clear();
                cargarClientes(rv_cliente, dialog, 1, palabra);
                // Returning false leaves the SearchView's default submit handling in place.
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
                // Closing the search drops the word and reloads the first unfiltered page.
                palabra = "";
                page = 1;
                clientesList.clear();
                cargarClientes(rv_cliente, dialog, 1, palabra);
                return false;
            }
        });

        btn_cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The page parameter shadows the field; callers pass either 1 or the field's incremented
     * value. Each successful page copies only ruc and razonsocial into new objects appended to
     * clientesList, then a new adapter is built over the whole accumulated list. Failures are
     * ignored.
     */
    private void cargarClientes(RecyclerView rv_cliente, Dialog dialog, int page, String like) {

        Call<List<Licencias>> call = apiInterface.getClientes(page, like);
        call.enqueue(new Callback<List<Licencias>>() {
            @Override
            public void onResponse(Call<List<Licencias>> call, Response<List<Licencias>> response) {
                if (response.isSuccessful()) {
                    for (Licencias clientes : response.body()) {
                        Licencias datos = new Licencias();
                        datos.setRuc(clientes.getRuc());
                        datos.setRazonsocial(clientes.getRazonsocial());
                        clientesList.add(datos);
                    }
                    adapterClientes = new AdapterClientes(clientesList, EquiposActivity.this, txt_cliente, dialog);
                    rv_cliente.setAdapter(adapterClientes);
                }
            }

            @Override
            public void onFailure(Call<List<Licencias>> call, Throwable t) {

            }
        });
    }

    /**
     * Each type adds a name-only TEquipos to the spinner list and its id to the parallel id list;
     * both lists are appended to, never cleared, so they stay index-aligned.
     */
    public void cargarTequipos() {
        Call<List<TEquipos>> call = apiInterface.getTequipos();
        call.enqueue(new Callback<List<TEquipos>>() {
            @Override
            public void onResponse(Call<List<TEquipos>> call, Response<List<TEquipos>> response) {
                if (!response.isSuccessful()) return;
                for (TEquipos tEquipos : response.body()) {
                    String ntequipo = tEquipos.getNtequipo();
                    String idtequipo = tEquipos.getIdtequipo();
                    TEquipos equipos = new TEquipos(ntequipo);
                    idtequipoArrayList.add(idtequipo);
                    tEquiposList.add(equipos);
                }
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_tequipo.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<List<TEquipos>> call, Throwable t) {
                Log.e(NuevoEquipoActivity.class.getSimpleName(), "onFailure: ", t);
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Looks up the id at the same index, e.g. position 2 with ids "1", "4", "7" gives 7.
        tipoEquipo = Integer.parseInt(idtequipoArrayList.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes back through the normal back handling before reporting the up navigation to the
        // superclass.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
