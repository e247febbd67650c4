package ec.compumax.soportetecnico.otros;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Tecnico;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The technicians' spinner of the task and order screens: it shows the names, and a list of logins
 * runs parallel to it.
 */
public class ListaTecnicos {
    private static final String TAG = "ListaTecnicos";

    /**
     * Loads the technicians into spinner and their logins into loginArrayList, then selects the one
     * whose login is seleccionado, if it is among them.
     */
    public static void cargar(final Context context, ApiInterface apiInterface, final Spinner spinner,
                              final ArrayList<String> loginArrayList, final String seleccionado) {
        Call<List<Tecnico>> call = apiInterface.getTecnico();
        call.enqueue(new Callback<List<Tecnico>>() {
            @Override
            public void onResponse(Call<List<Tecnico>> call, Response<List<Tecnico>> response) {
                List<Tecnico> tecnicoList = new ArrayList<>();
                loginArrayList.clear();
                for (Tecnico tecnico : response.body()) {
                    loginArrayList.add(tecnico.getLogin());
                    tecnicoList.add(new Tecnico(tecnico.getName()));
                }
                ArrayAdapter<Tecnico> adapterT = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, tecnicoList);
                adapterT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapterT);
                if (loginArrayList.contains(seleccionado)) {
                    spinner.setSelection(loginArrayList.indexOf(seleccionado));
                }
            }

            @Override
            public void onFailure(Call<List<Tecnico>> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }
}
