/*
 * Lists clients fetched page by page from the server whose address is stored under rutaServidor in
 * shared preferences. cargarClientes appends each page to clientesList, so the page counter, the
 * search word palabra and that list form shared state. Scrolling to the bottom fetches the next
 * page with the current word, while submitting a search or closing the search box resets page to
 * 1, empties the list and fetches again. A button handler opens the screen for adding a client.
 */
package ec.compumax.soportetecnico;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ec.compumax.soportetecnico.retrofit.AdapterClientesLista;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Licencias;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientesActivity extends AppCompatActivity {
    ApiInterface apiInterface;
    RecyclerView rv_cliente;
    AdapterClientesLista adapterClientes;
    /**
     * Grows across pages; only a search submit or close empties it.
     */
    List<Licencias>clientesList=new ArrayList<Licencias>();
    String BASE_URL;
    NestedScrollView nsv_buscar_ruc;
    /**
     * Last page requested; it is advanced before each scroll-triggered load.
     */
    int page=1;
    SearchView txt_buscar;
    /**
     * Current search filter, empty for the unfiltered list, and sent with every page request.
     */
    String palabra="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clientes);
        ActionBar ab=getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Clientes");
        SharedPreferences preferences= getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        BASE_URL=preferences.getString("rutaServidor","");
        // Every request of this screen goes through this interface, built on the stored base URL.
        apiInterface=ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);
        rv_cliente=findViewById(R.id.rv_cliente);
        nsv_buscar_ruc=findViewById(R.id.nsv_buscar_ruc);
        txt_buscar=findViewById(R.id.searchView);
        rv_cliente.setLayoutManager(new LinearLayoutManager(this));
        rv_cliente.setHasFixedSize(true);
        // First load: page 1 with no filter.
        cargarClientes(1,"");
        nsv_buscar_ruc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only when scrollY equals the content height minus the viewport height,
                // which is exactly the bottom; with 2000 px of content in an 800 px view that is a
                // scrollY of 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {

                    // The counter goes up before the load, so the request asks for the page after
                    // the last one fetched.
                    page++;
                    cargarClientes(page,palabra);
                }
            }
        });
        txt_buscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                palabra=query;
                page=1;
                // Clearing before the request keeps results of the old search from mixing with the
                // new ones.
                clientesList.clear();
                cargarClientes(1,palabra);

                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Typing triggers no request; only a submit searches.
                return false;
            }
        });
        txt_buscar.setOnCloseListener(new SearchView.OnCloseListener()
        {
            @Override
            public boolean onClose() {
                Log.e("TAG", "onClose: cerro el text");
                // Closing the box drops the filter and reloads from page 1, the same as submitting
                // an empty search.
                palabra="";
                page=1;
                clientesList.clear();
                cargarClientes(1,palabra);
                // Returning false lets the SearchView carry out its default close behaviour.
                return false;

            }
        });


    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
    /**
     * The page and like parameters shadow the fields; callers pass the current field values.
     */
    private void cargarClientes(int page,String like) {
        Call<List<Licencias>>call=apiInterface.getClientes(page,like);
        call.enqueue(new Callback<List<Licencias>>() {
            @Override
            public void onResponse(Call<List<Licencias>> call, Response<List<Licencias>> response) {
                // A non-successful response or a failure leaves the list as it was.
                if (response.isSuccessful()){
                    for (Licencias licencias:response.body()){
                        // Only the ruc, name, address, phone and email of each record are copied
                        // into a new Licencias.
                        Licencias datos=new Licencias();
                        datos.setRuc(licencias.getRuc());
                        datos.setRazonsocial(licencias.getRazonsocial());
                        datos.setDireccion(licencias.getDireccion());
                        datos.setTelefono(licencias.getTelefono());
                        datos.setCorreo(licencias.getCorreo());
                        clientesList.add(datos);

                    }

                    // The adapter is recreated over the whole accumulated list, so after two pages
                    // of 10 records each it shows 20 rows.
                    adapterClientes=new AdapterClientesLista(clientesList,ClientesActivity.this);
                    rv_cliente.setAdapter(adapterClientes);
                }

            }

            @Override
            public void onFailure(Call<List<Licencias>> call, Throwable t) {

            }
        });

    }

    /**
     * Opens NuevoClienteActivity; the View parameter is the clicked view and is not read.
     */
    public void clickNuevoCliente(View view) {
        Intent intent=new Intent(ClientesActivity.this,NuevoClienteActivity.class);
        startActivity(intent);
    }
}
