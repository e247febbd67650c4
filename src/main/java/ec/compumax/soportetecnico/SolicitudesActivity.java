/*
 * Shows a list of service requests fetched from a server whose base URL comes from shared
 * preferences, with pull-to-refresh and a search box that filters the loaded list. onCreate builds
 * the Retrofit interface and starts the first load, and onRefresh repeats it through getData,
 * which shows the refresh spinner before getSolicitudes queues the call. The callback hides both
 * loading indicators and, on a successful response, installs a new AdapterSolicitud, which the
 * search box's watcher then filters. The adapter field stays null until the first successful
 * response.
 */
package ec.compumax.soportetecnico;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ec.compumax.soportetecnico.Recycler.DataSolicitud;
import ec.compumax.soportetecnico.retrofit.AdapterSolicitud;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Solicitudes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SolicitudesActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    EditText txt_buscasolicitud;
    RecyclerView.Adapter recyclerViewadapter;
    List<DataSolicitud> DataAdapterClassList;
    ProgressBar progressBar;
    SwipeRefreshLayout srl_solicitud;
    ApiInterface apiInterface;
    String BASE_URL;
    private List<Solicitudes> solicitudesList;
    View vista;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solicitudes);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);//habilitamos el boton de retroceso
        ab.setTitle("Solicitudes");
        //cargar preferencias
        SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // If "rutaServidor" was never saved, an empty string is passed on, and the client is built
        // from whatever value is stored.
        BASE_URL = prefs.getString("rutaServidor", "");
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);
        DataAdapterClassList = new ArrayList<>();
        recyclerView = findViewById(R.id.rv_solicitud);
        progressBar = findViewById(R.id.progressBar);
        srl_solicitud = findViewById(R.id.srl_solicitud);
        txt_buscasolicitud = findViewById(R.id.txt_buscasolicitud);
        vista = findViewById(R.id.cl_solicitud);
        srl_solicitud.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first load runs here, so the spinner shows while the screen opens, not only on a
        // pull.
        getData();

        txt_buscasolicitud.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // no se necesita
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Typing before the first successful response does nothing, because the adapter is
                // only created in setupData.
                if (recyclerViewadapter == null) return;
                ((AdapterSolicitud) recyclerViewadapter).getFilter().filter(charSequence);//implementa el filtro
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // no se necesita
            }
        });

    }

    public void getSolicitudes() {
        Call<List<Solicitudes>> call = apiInterface.getSolicitudes();

        call.enqueue(new Callback<List<Solicitudes>>() {
            @Override
            public void onResponse(Call<List<Solicitudes>> call, Response<List<Solicitudes>> response) {
                // Both indicators are hidden for any HTTP reply, successful or not, so an error
                // status leaves the previous list on screen with no message.
                progressBar.setVisibility(View.GONE);
                srl_solicitud.setRefreshing(false);
                // The body is read before the status check, but it is only handed to setupData
                // when isSuccessful() is true.
                solicitudesList = response.body();
                Log.e("TAG", "onResponse: solicitudes " + solicitudesList);

                if(response.isSuccessful()) {
                    setupData(solicitudesList);
                }

            }

            @Override
            public void onFailure(Call<List<Solicitudes>> call, Throwable t) {
                Log.e(SolicitudesActivity.class.getSimpleName(),"onFailure: ",t);
                progressBar.setVisibility(View.GONE);
                srl_solicitud.setRefreshing(false);
                // Retrofit reaches onFailure only when no usable response arrived, for example a
                // network error or a body that could not be converted.
                Toast.makeText(SolicitudesActivity.this, "No se pudieron cargar las solicitudes", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both the first load and each pull-to-refresh come through here, so the spinner always shows
     * before the request starts.
     */
    private void getData(){
        srl_solicitud.setRefreshing(true);
        getSolicitudes();
    }

    private void setupData(List<Solicitudes> list_data){

        // A fresh adapter is built on every load, so text already in the search box is not applied
        // to the new list until it changes again.
        recyclerViewadapter = new AdapterSolicitud(list_data, this);
        recyclerView.setAdapter(recyclerViewadapter);
        srl_solicitud.setRefreshing(false);

    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button, and the default handling runs after it.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
