/*
 * Lists the technician's task categories from the server and lets the user add new ones through a
 * dialog. Each onStart resets the "clickEstado" preference to 0 and reloads, so the list is
 * fetched again whenever the screen comes back to the foreground. cargarCategorias copies the
 * returned categories into categoriasList and records in catasignada the id of the one whose
 * asignada flag is 1. It then gives that id to the adapter, and when none is found it asks
 * agregarCategoria to create "Tareas asignadas" with asignada 1. agregarCategoria reloads the list
 * once the server answers with a positive id, and that reload picks up the new category.
 */
package ec.compumax.soportetecnico;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;

import ec.compumax.soportetecnico.retrofit.AdapterTareasCategorias;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.TareasCategorias;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TareasCategoriasActivity extends AppCompatActivity {
    RecyclerView rv_tareas_categorias;
    FirebaseFirestore db;
    AdapterTareasCategorias adapterTareasCategorias;
    List<TareasCategorias> categoriasList;
    View cv_loading;
    private static final String TAG = "TareasCategoriasA";
    ApiInterface apiInterface;
    String loginTecnico,BASE_URL;
    /**
     * Holds the id of the category flagged as assigned, with 0 meaning none found. It is reset
     * only in onCreate, so an id found by one load carries over to later loads.
     */
    int catasignada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tareas_categorias);
        db = FirebaseFirestore.getInstance();
        categoriasList = new ArrayList<>();
        catasignada=0;

        //cargar preferencias
        SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // The login is sent both when listing categories and when inserting one.
        loginTecnico  = prefs.getString("loginTecnico","");
        BASE_URL = prefs.getString("rutaServidor","");
        apiInterface= ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);
        rv_tareas_categorias = findViewById(R.id.rv_tareas_categorias);
        cv_loading = findViewById(R.id.cv_loading);
        // A fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        rv_tareas_categorias.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rv_tareas_categorias.setLayoutManager(linearLayoutManager);
        Log.e(TAG, "onCreate: cargarCategorias" );

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);//habilitamos el boton de retroceso
        ab.setTitle("Tareas");


    }
    @Override
    protected void onStart() {
        super.onStart();

        //cargar preferencias
        SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Reset to 0 each time the activity starts, before the categories reload.
        editor.putInt("clickEstado",0);
        editor.apply();

        // onStart runs after onCreate on first launch and again on every return, so loading here
        // covers both cases.
        cargarCategorias();
    }


    @Override
    public boolean onSupportNavigateUp() {
            onBackPressed();
        return super.onSupportNavigateUp();
    }



    public void cargarCategorias(){
        Call<List<TareasCategorias>> call = apiInterface.getCategorias(loginTecnico);
        call.enqueue(new Callback<List<TareasCategorias>>() {
            @Override
            public void onResponse(Call<List<TareasCategorias>> call, Response<List<TareasCategorias>> response) {
                if(response.isSuccessful()){
                    // The list is cleared before refilling, so repeated loads from onStart or
                    // after an insert do not duplicate rows.
                    categoriasList.clear();
                    for(TareasCategorias doc : response.body()){
                        // Only these four fields are copied into fresh objects for the adapter.
                        TareasCategorias tareasCategorias = new TareasCategorias();
                        tareasCategorias.setIdtcategoria(doc.getIdtcategoria());
                        tareasCategorias.setAsignada(doc.getAsignada());
                        tareasCategorias.setColor(doc.getColor());
                        tareasCategorias.setNtcategoria(doc.getNtcategoria());
                        // If several categories carry asignada 1, the last one in the response
                        // wins. For example, ids 3 and 7 both flagged leave catasignada at 7.
                        if(tareasCategorias.getAsignada() == 1) catasignada = tareasCategorias.getIdtcategoria();
                        categoriasList.add(tareasCategorias);
                    }

                    // The adapter below is still built with catasignada 0 on this pass. It is
                    // replaced when the insert succeeds and triggers a reload.
                    if(catasignada==0) agregarCategoria("Tareas asignadas","primary",loginTecnico,1,1);
                    adapterTareasCategorias = new AdapterTareasCategorias(categoriasList, TareasCategoriasActivity.this, catasignada);
                    rv_tareas_categorias.setAdapter(adapterTareasCategorias);
                    // The loading card is hidden on every outcome: success, error status and
                    // failure.
                    cv_loading.setVisibility(View.GONE);

                } else {
                    cv_loading.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<TareasCategorias>> call, Throwable t) {
                Log.e(TAG, "onFailure: ",t );
                cv_loading.setVisibility(View.GONE);

            }
        });
    }

    public void agregarCategoria(String ncategoria, String ncolor, String loginTecnico, int asignada, int estado){

        Log.e(TAG, "agregarCategoria: entra "+ncategoria+"-"+ncolor+"-"+loginTecnico+"-"+asignada+"-"+estado);
        // The arguments go to the server in this order: name, color key, login, asignada flag,
        // estado.
        Call<TareasCategorias> call = apiInterface.insertCategoria(ncategoria,ncolor,loginTecnico,asignada,estado);
        call.enqueue(new Callback<TareasCategorias>() {
            @Override
            public void onResponse(Call<TareasCategorias> call, Response<TareasCategorias> response) {
                Log.e(TAG, "Response "+response.toString());
                    // A missing body yields 0, which counts as a failure just like a non-positive
                    // id from the server.
                    int value = response.body() != null ? response.body().getIdtcategoria() : 0;
                    Log.e(TAG, "onResponse: valor devuelve "+value );
                    if(value>0){
                        Toast.makeText(TareasCategoriasActivity.this, "Nueva categoría creada", Toast.LENGTH_SHORT).show();
                        // The list is reloaded so the new category appears, and in the automatic
                        // case catasignada gets set.
                        cargarCategorias();
                    }
                    else{
                        Toast.makeText(TareasCategoriasActivity.this, "Error:", Toast.LENGTH_SHORT).show();
                    }
            }

            @Override
            public void onFailure(Call<TareasCategorias> call, Throwable t) {
                Toast.makeText(TareasCategoriasActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void clickNuevoCategoria(View view) {
        dialogoCategoria();
    }


    /**
     * Builds a non-cancellable dialog with a transparent background that asks for a category name
     * and one of five color options.
     */
    public void dialogoCategoria() {
        //creamos el objeto dialog dentro del contexto de la activity
        Dialog dialog = new Dialog(this);
        //quitamos el título de la ventana de dialogo
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //la ventana de dialogo no se cierra dándole clic fuera de esta
        dialog.setCancelable(false);

        //indicamos la vista que tendrá la ventana del dialogo
        dialog.setContentView(R.layout.dialogo_nuevo_categoria);

        //fondo transparente para la ventana del dialogo
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //obtenemos las cajas de texto, botones y opciones del layout
        MaterialButton btn_aceptar = dialog.findViewById(R.id.btn_aceptar);
        MaterialButton btn_cancelar = dialog.findViewById(R.id.btn_cancelar);
        EditText txt_ncategoria = dialog.findViewById(R.id.txt_ncategoria);
        RadioButton rb_uno = dialog.findViewById(R.id.rb_uno);
        RadioButton rb_dos = dialog.findViewById(R.id.rb_dos);
        RadioButton rb_tres = dialog.findViewById(R.id.rb_tres);
        RadioButton rb_cuatro = dialog.findViewById(R.id.rb_cuatro);
        RadioButton rb_cinco = dialog.findViewById(R.id.rb_cinco);

        btn_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons are checked in order, so a later checked one would overwrite an
                // earlier one. If none is checked, an empty color string is sent.
                String ncolor = "";
                String ncategoria = txt_ncategoria.getText().toString().trim();
                if(rb_uno.isChecked()) ncolor="primary";
                if(rb_dos.isChecked()) ncolor="danger";
                if(rb_tres.isChecked()) ncolor="success";
                if(rb_cuatro.isChecked()) ncolor="warning";
                if(rb_cinco.isChecked()) ncolor="info";

                // The name must be non-blank after trimming. Otherwise a toast is shown and the
                // dialog stays open.
                if(TextUtils.isEmpty(ncategoria)){
                    Toast.makeText(TareasCategoriasActivity.this, "Asigna un nombre a la categoría", Toast.LENGTH_SHORT).show();
                } else{
                    // Categories created by the user go in with asignada 0 and estado 0, unlike
                    // the automatic one, which uses 1 and 1.
                    agregarCategoria(ncategoria,ncolor,loginTecnico, 0,0);
                    // The dialog closes right away, before the server answers. Success or failure
                    // is reported later by agregarCategoria's toasts.
                    dialog.dismiss();
                }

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
}
