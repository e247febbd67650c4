/*
 * Shows the repair orders of the logged-in technician, fetched through Retrofit from a server
 * whose base URL comes from preferences. onCreate loads every order, then wires five chips that
 * act as one filter. Four chips ask getOrdenesEstado for a single estado code, and chip_todos
 * reloads everything through getOrdenes. Each successful response replaces ordenesList and
 * installs a new AdapterOrden. The search box filters whichever adapter is current. Both fetch
 * methods share the progress bar, and whichever response arrives last decides what the list shows.
 */
package ec.compumax.soportetecnico;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ec.compumax.soportetecnico.retrofit.AdapterOrden;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Ordenes;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdenesActivity extends AppCompatActivity {
    AdapterOrden adapterOrden;
    /**
     * These chips come from the layout, and their listeners keep at most one of them checked by
     * unchecking the other four.
     */
    Chip chip_enproceso, chip_entregado, chip_pendiente, chip_terminado, chip_todos;
    private ChipGroup chipGroup;
    RecyclerView rv_orden;
    EditText txt_buscaorden;
    ProgressBar progressBar;

    /**
     * Holds the last response body and is replaced, not merged, on every successful fetch.
     */
    private List<Ordenes> ordenesList;

    ApiInterface apiInterface;

    /**
     * Both values come from "Preferences"; an empty rutaServidor is still passed to ApiClient as
     * the base URL.
     */
    String BASE_URL, tecnico;
    View vista;

    private static final String TAG = "OrdenesFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordenes);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Órdenes");

        SharedPreferences getPref = this.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        BASE_URL = getPref.getString("rutaServidor", "");
        tecnico = getPref.getString("tecnico", "");

        // Built once here, so a rutaServidor changed later in preferences is not used until the
        // activity is created again.
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);
        Log.e("tecnico", "es: " + tecnico);

        chipGroup = new ChipGroup(this);
        chipGroup.setSingleSelection(true);

        rv_orden = findViewById(R.id.rv_orden);
        progressBar = findViewById(R.id.progressBar);
        txt_buscaorden = findViewById(R.id.txt_buscaorden);
        chip_enproceso = findViewById(R.id.chip_enproceso);
        chip_pendiente = findViewById(R.id.chip_pendiente);
        chip_terminado = findViewById(R.id.chip_terminado);
        chip_todos = findViewById(R.id.chip_todos);
        chip_entregado = findViewById(R.id.chip_entregado);


        rv_orden.setLayoutManager(new LinearLayoutManager(this));
        // The first load shows all orders even though no chip is checked yet.
        getOrdenes(tecnico);


        // Only a check does anything. Unchecking the other chips calls their listeners with false,
        // which return at once, so there are no cascading fetches. Tapping chip_pendiente sends
        // estado "1", chip_enproceso "2", chip_terminado "3" and chip_entregado "4".
        chip_pendiente.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (b) {
                    progressBar.setVisibility(View.VISIBLE);
                    chip_enproceso.setChecked(false);
                    chip_terminado.setChecked(false);
                    chip_entregado.setChecked(false);
                    chip_todos.setChecked(false);
                    getOrdenesEstado(tecnico, "1");
                }
            }
        });

        chip_enproceso.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (b) {
                    progressBar.setVisibility(View.VISIBLE);
                    chip_pendiente.setChecked(false);
                    chip_terminado.setChecked(false);
                    chip_entregado.setChecked(false);
                    chip_todos.setChecked(false);
                    getOrdenesEstado(tecnico, "2");
                }
            }
        });

        chip_terminado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (b) {
                    progressBar.setVisibility(View.VISIBLE);
                    chip_pendiente.setChecked(false);
                    chip_enproceso.setChecked(false);
                    chip_entregado.setChecked(false);
                    chip_todos.setChecked(false);
                    getOrdenesEstado(tecnico, "3");
                }
            }
        });

        chip_entregado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (b) {
                    progressBar.setVisibility(View.VISIBLE);
                    chip_pendiente.setChecked(false);
                    chip_enproceso.setChecked(false);
                    chip_terminado.setChecked(false);
                    chip_todos.setChecked(false);
                    getOrdenesEstado(tecnico, "4");
                }
            }
        });

        chip_todos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if (b) {
                    progressBar.setVisibility(View.VISIBLE);
                    chip_pendiente.setChecked(false);
                    chip_enproceso.setChecked(false);
                    chip_terminado.setChecked(false);
                    chip_entregado.setChecked(false);
                    getOrdenes(tecnico);
                }
            }
        });

        txt_buscaorden.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters whichever adapter is current, none before the first list arrives. A new
                // response replaces the adapter, so text already typed is not reapplied to the new
                // list.
                if (adapterOrden == null) return;
                adapterOrden.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup chipGroup, int id) {
                Chip selected = chipGroup.findViewById(id);
                if (selected != null) {
                    Toast.makeText(OrdenesActivity.this, selected.getText().toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Fetches asynchronously and returns at once. The callback stores the body, hides the progress
     * bar and, on success only, swaps in a new adapter, which drops any search filter already
     * applied.
     */
    public void getOrdenes(String tecnico) {

        Call<List<Ordenes>> call = apiInterface.getOrdenes(tecnico);

        call.enqueue(new Callback<List<Ordenes>>() {
            @Override
            public void onResponse(Call<List<Ordenes>> call, Response<List<Ordenes>> response) {
                progressBar.setVisibility(View.GONE);
                // The body is stored before the success check, so an error response also sets
                // ordenesList, usually to null, while the old adapter keeps showing.
                ordenesList = response.body();
                progressBar.setVisibility(View.GONE);
                // On an HTTP error only the progress bar is hidden; no message is shown, unlike in
                // onFailure.
                if (response.isSuccessful()) {
                    adapterOrden = new AdapterOrden(ordenesList, OrdenesActivity.this);
                    rv_orden.setAdapter(adapterOrden);

                }

            }


            @Override
            public void onFailure(Call<List<Ordenes>> call, Throwable t) {
                // The list on screen is left as it was.
                Log.e(OrdenesActivity.class.getSimpleName(), "onFailure: ", t);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(OrdenesActivity.this, "No se pudieron cargar las órdenes", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same flow as getOrdenes with the estado code added to the request. A response to an earlier
     * chip can still arrive after a newer one and overwrite it.
     */
    public void getOrdenesEstado(String tecnico, String estado) {

        Call<List<Ordenes>> call = apiInterface.getOrdenesEstado(tecnico, estado);

        call.enqueue(new Callback<List<Ordenes>>() {
            @Override
            public void onResponse(Call<List<Ordenes>> call, Response<List<Ordenes>> response) {
                progressBar.setVisibility(View.GONE);
                // As in getOrdenes, an error response sets ordenesList from its body while the
                // screen keeps the previous adapter.
                ordenesList = response.body();
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    adapterOrden = new AdapterOrden(ordenesList, OrdenesActivity.this);
                    rv_orden.setAdapter(adapterOrden);

                }

            }


            @Override
            public void onFailure(Call<List<Ordenes>> call, Throwable t) {
                // The failure is logged with its Throwable, and the list already on screen stays
                // in place.
                Log.e(OrdenesActivity.class.getSimpleName(), "onFailure: ", t);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(OrdenesActivity.this, "No se pudieron cargar las órdenes", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow ends this screen through the normal Back handling.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Takes a View so the layout can bind it as an onClick handler; it opens the new-order screen
     * with no extras.
     */
    public void clickNuevoOrden(View view) {
        Intent intent = new Intent(OrdenesActivity.this, NuevaOrdenActivity.class);
        startActivity(intent);
    }
}
