/*
 * Shows one client's details and three lists tied to that client: service orders, equipment and
 * licences. onCreate fills the labels from intent extras and uses the ruc extra to start three
 * independent asynchronous requests against the server stored under rutaServidor. Each callback
 * sets only its own RecyclerView's adapter, so the order in which the requests finish does not
 * matter. Six click handlers expand or collapse each list by swapping the visibility of the list
 * and of its show and hide controls.
 */
package ec.compumax.soportetecnico;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ec.compumax.soportetecnico.retrofit.AdapterEquipos;
import ec.compumax.soportetecnico.retrofit.AdapterLicencias;
import ec.compumax.soportetecnico.retrofit.AdapterOrdenCliente;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Equipos;
import ec.compumax.soportetecnico.retrofit.Licencias;
import ec.compumax.soportetecnico.retrofit.Ordenes;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientesDetalleActivity extends AppCompatActivity {
    /**
     * Client data received as intent extras; ruc is also the key for all three requests.
     */
    String ruc;
    String razon;
    String direccion;
    String telefono;
    String correo;
    TextView lbl_ruc;
    TextView lbl_razon;
    TextView lbl_direccion;
    TextView lbl_telefono;
    TextView lbl_correo;
    ApiInterface apiInterface;
    AdapterOrdenCliente adapterOrden;
    AdapterEquipos adapterEquipos;
    AdapterLicencias adapterLicencias;
    RecyclerView rv_ordenes;
    RecyclerView rv_equipos;
    RecyclerView rv_licencias;
    /**
     * Each holds the raw response body of its request; it stays null until the response arrives,
     * and Retrofit gives a null body on a non-successful response.
     */
    List<Ordenes> ordenesList;
    List<Equipos>equiposList;
    List<Licencias>licenciasList;
    String BASE_URL;
    /**
     * Show and hide controls, one pair per list; each handler makes one control of a pair visible
     * and sets the other to GONE.
     */
    View view_ocultar;
    View view_mostrar;
    View view_ocultar_equipo;
    View view_mostrar_equipo;
    View view_ocultar_licencia;
    View view_mostrar_licencia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clientes_detalle);
        SharedPreferences preferences= getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        BASE_URL=preferences.getString("rutaServidor","");
        // Built before the loads below, which all use it.
        apiInterface= ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);
        ActionBar ab=getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Detalle Cliente");
        ruc=getIntent().getStringExtra("ruc");
        razon=getIntent().getStringExtra("razon");
        direccion=getIntent().getStringExtra("direccion");
        telefono=getIntent().getStringExtra("telefono");
        correo=getIntent().getStringExtra("correo");
        lbl_ruc=findViewById(R.id.lbl_ruc);
        lbl_razon=findViewById(R.id.lbl_razon);
        lbl_direccion=findViewById(R.id.lbl_direccion);
        lbl_telefono=findViewById(R.id.lbl_telefono);
        lbl_correo=findViewById(R.id.lbl_correo);
        rv_ordenes=findViewById(R.id.rv_ordenes);
        rv_equipos=findViewById(R.id.rv_equipos);
        rv_licencias=findViewById(R.id.rv_licencias);
        view_ocultar=findViewById(R.id.view_ocultar);
        view_mostrar=findViewById(R.id.view_mostrar);
        view_ocultar_equipo=findViewById(R.id.view_ocultar_equipo);
        view_mostrar_equipo=findViewById(R.id.view_mostrar_equipo);
        view_ocultar_licencia=findViewById(R.id.view_ocultar_licencia);
        view_mostrar_licencia=findViewById(R.id.view_mostrar_licencia);


        // Each list gets a vertical linear layout; setHasFixedSize tells the RecyclerView that
        // adapter changes do not alter its own size.
        rv_ordenes.setLayoutManager(new LinearLayoutManager(this));
        rv_ordenes.setHasFixedSize(true);
        rv_equipos.setLayoutManager(new LinearLayoutManager(this));
        rv_equipos.setHasFixedSize(true);
        rv_licencias.setLayoutManager(new LinearLayoutManager(this));
        rv_licencias.setHasFixedSize(true);
        // Labels show the extras as received; a missing extra leaves its label empty.
        lbl_ruc.setText(ruc);
        lbl_razon.setText(razon);
        lbl_direccion.setText(direccion);
        lbl_telefono.setText(telefono);
        lbl_correo.setText(correo);
        // The three requests are enqueued one after another and run concurrently.
        cargarOrdenes(ruc);
        cargarEquipos(ruc);
        cargarLicencia(ruc);//LICENCIAS


    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    public void cargarOrdenes(String ruc) {
        // Orders are fetched by the client's ruc alone.
        Call<List<Ordenes>>call=apiInterface.getOrdenesCliente(ruc);
        call.enqueue(new Callback<List<Ordenes>>() {
            @Override
            public void onResponse(Call<List<Ordenes>> call, Response<List<Ordenes>> response) {
                // The body is read before the status check but is handed to the adapter only
                // inside the success branch.
                ordenesList=response.body();
                if (response.isSuccessful()){
                        ordenesList.size();

                        adapterOrden=new AdapterOrdenCliente(ordenesList,ClientesDetalleActivity.this);
                        rv_ordenes.setAdapter(adapterOrden);

                }

            }

            @Override
            public void onFailure(Call<List<Ordenes>> call, Throwable t) {
                // Network or parsing failures are only logged, and the orders list gets no
                // adapter.
                Log.e(ClientesDetalleActivity.class.getSimpleName(), "onFailure: ",t );

            }
        });

    }
    private void cargarEquipos(String ruc) {
        // Only the ruc filter is given; the second filter is passed as null.
        Call<List<Equipos>> call = apiInterface.getEquiposFiltro(ruc, null);
        call.enqueue(new Callback<List<Equipos>>() {
            @Override
            public void onResponse(Call<List<Equipos>> call, Response<List<Equipos>> response) {
                equiposList= response.body();
                if (response.isSuccessful()) {
                    adapterEquipos = new AdapterEquipos(equiposList, ClientesDetalleActivity.this);
                    rv_equipos.setAdapter(adapterEquipos);
                    response.body().size();
                }
            }

            @Override
            public void onFailure(Call<List<Equipos>> call, Throwable t) {


            }
        });
    }
    private void cargarLicencia(String ruc) {
        // Licences are queried by the ruc alone, with the first and third filters set to null.
        Call<List<Licencias>> call = apiInterface.getLicencias(null, ruc, null);
        call.enqueue(new Callback<List<Licencias>>() {
            @Override
            public void onResponse(Call<List<Licencias>> call, Response<List<Licencias>> response) {
                licenciasList= response.body();
                if (response.isSuccessful()) {
                    adapterLicencias = new AdapterLicencias(licenciasList, ClientesDetalleActivity.this);
                    rv_licencias.setAdapter(adapterLicencias);
                    response.body().size();
                }
            }

            @Override
            public void onFailure(Call<List<Licencias>> call, Throwable t) {


            }
        });
    }



    /**
     * Expanding shows the list and its hide control and takes the show control out of the layout
     * with GONE.
     */
    public void clickVerOrden(View view) {
        rv_ordenes.setVisibility(View.VISIBLE);
        view_mostrar.setVisibility(View.GONE);
        view_ocultar.setVisibility(View.VISIBLE);
    }

    /**
     * Collapsing is the exact inverse of clickVerOrden.
     */
    public void clickOcultarOrden(View view) {
        rv_ordenes.setVisibility(View.GONE);
        view_mostrar.setVisibility(View.VISIBLE);
        view_ocultar.setVisibility(View.GONE);
    }

    /**
     * The same expand step as for orders, applied to the equipment list and its controls.
     */
    public void clickVerEquipo(View view) {
        rv_equipos.setVisibility(View.VISIBLE);
        view_mostrar_equipo.setVisibility(View.GONE);
        view_ocultar_equipo.setVisibility(View.VISIBLE);
    }

    /**
     * The inverse of clickVerEquipo.
     */
    public void clickOcultarEquipo(View view) {
        rv_equipos.setVisibility(View.GONE);
        view_mostrar_equipo.setVisibility(View.VISIBLE);
        view_ocultar_equipo.setVisibility(View.GONE);
    }

    /**
     * The same expand step, applied to the licence list and its controls.
     */
    public void clickVerLicencia(View view) {

        rv_licencias.setVisibility(View.VISIBLE);
        view_mostrar_licencia.setVisibility(View.GONE);
        view_ocultar_licencia.setVisibility(View.VISIBLE);
    }

    /**
     * The inverse of clickVerLicencia.
     */
    public void clickOcultarLicencia(View view) {

        rv_licencias.setVisibility(View.GONE);
        view_mostrar_licencia.setVisibility(View.VISIBLE);
        view_ocultar_licencia.setVisibility(View.GONE);
    }
}
