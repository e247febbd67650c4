/*
 * Collects a new equipment record (type, client RUC or cédula, brand, model, specifications,
 * observations, department and an optional photo) and sends it to a server through a Retrofit
 * ApiInterface built from a base URL kept in shared preferences. Equipment types load
 * asynchronously into the spinner at start-up. Typing a client ID of the right length looks up the
 * client name, and a search dialog pages through clients. A photo from the camera or gallery is
 * held as a bitmap and only encoded to Base64 when the form is validated. The save menu item
 * validates the form, shows a progress dialog and posts the record, closing the screen on success.
 */
package ec.compumax.soportetecnico;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.retrofit.AdapterClientes;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Equipos;
import ec.compumax.soportetecnico.retrofit.Licencias;
import ec.compumax.soportetecnico.retrofit.TEquipos;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Actividad para crear un equipo nuevo
 */
public class NuevoEquipoActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Tag for this screen's log lines.
     */
    private static final String TAG = "NuevoEquipoActivity";
    //Formulario
    Spinner sp_tequipo;
    /**
     * Form inputs; txt_cedula is also handed to AdapterClientes in the search dialog, and its text
     * drives the name lookup.
     */
    TextInputEditText txt_marca, txt_modelo, txt_especificaciones, txt_observaciones, txt_cedula, txt_departamento;
    ImageButton img_borrar;
    TextView lbl_nombre;
    /**
     * Bound to tEquiposList in onCreate, so items added to that list later show up once the
     * adapter is attached to the spinner.
     */
    ArrayAdapter adapter;
    /**
     * Parallel to idtequipoArrayList: the spinner item at index i has the id stored at index i
     * there.
     */
    private List<TEquipos> tEquiposList = new ArrayList<>();
    ArrayList<String> idtequipoArrayList = new ArrayList<>();
    /**
     * Accumulates client results across pages of the search dialog; it is cleared whenever a
     * search restarts at page 1.
     */
    private List<Licencias> clientesList = new ArrayList<>();

    /**
     * tipoEquipo stays 0 until a type is selected, and validation rejects values below 1; page is
     * the client search page last requested.
     */
    int tipoEquipo = 0, page = 1;
    ImageView img_foto;
    //Variables a enviar
    String cliente, marca, modelo, especificaciones, observaciones, foto = "", nfoto = "", BASE_URL, departamento;
    AdapterClientes adapterClientes;
    //Dialogo
    Dialog dialog;
    /**
     * Current search term, reused when the scroll listener requests the next page.
     */
    String palabra = "";
    //Conexion
    ApiInterface apiInterface;
    //Enviar foto
    private Bitmap bitmapFoto;
    /**
     * Request codes that tell camera, permission and gallery results apart in the callbacks.
     */
    int PICK_CAMARA_REQUEST = 444;
    int MY_PERMISSIONS_REQUEST_CAMARA = 333;
    int PICK_IMAGE_REQUEST = 111;
    /**
     * Set by validarFormulario to 1 when a photo name was generated and to 0 when there is no
     * photo.
     */
    int siFoto = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuevo_equipo);
        // An unset "rutaServidor" preference yields an empty base URL.
        SharedPreferences preferences = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        BASE_URL = preferences.getString("rutaServidor", "");
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);
        // The adapter wraps the still-empty list; cargarTequipos fills it and attaches the adapter
        // later.
        adapter = new ArrayAdapter<>(NuevoEquipoActivity.this, android.R.layout.simple_spinner_item, tEquiposList);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the user cannot dismiss the progress dialog while a save is in
        // flight; it closes in the insert callbacks.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_progress_bar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView lbl_load = dialog.findViewById(R.id.lbl_load);
        lbl_load.setText("Guardando datos...");
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Nuevo Equipo");
        sp_tequipo = findViewById(R.id.sp_tequipo);
        txt_cedula = findViewById(R.id.txt_cedula);
        txt_marca = findViewById(R.id.txt_marca);
        txt_modelo = findViewById(R.id.txt_modelo);
        txt_especificaciones = findViewById(R.id.txt_especificaciones);
        txt_observaciones = findViewById(R.id.txt_observaciones);
        txt_departamento = findViewById(R.id.txt_departamento);
        lbl_nombre = findViewById(R.id.lbl_nombre);
        img_foto = findViewById(R.id.img_foto);
        img_borrar = findViewById(R.id.img_borrar);
        txt_cedula.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only lengths 10 and 13 start a lookup; any other length, for example 11, resets
                // the label at once. A lookup response can still arrive later and overwrite the
                // label.
                if (s.length() == 10 || s.length() == 13) {
                    Log.e(TAG, "onTextChanged: longitud 10");
                    cargarNombre(s);
                } else {
                    lbl_nombre.setText("Cliente no registrado");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The request is asynchronous, so the spinner is empty until the response arrives.
        cargarTequipos();
        sp_tequipo.setOnItemSelectedListener(this);
    }

    public void clickBuscarRuc(View view) {
        dialogBuscarRuc();
    }

    /**
     * Dialogo para buscar el ruc o cédula
     */
    private void dialogBuscarRuc() {
        // Local dialog, separate from the progress dialog field; it is passed to cargarClientes
        // and on to the adapter.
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
        // Resets shared search state so every opening starts at page 1 with no filter and an empty
        // list.
        page = 1;
        palabra = "";
        clientesList.clear();
        cargarClientes(rv_cliente, dialog, 1, "");

        nsv_buscar_ruc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires when the scroll reaches the bottom: with content 2000 px tall in an 800 px
                // viewport, it triggers at scrollY 1200 and requests the next page with the
                // current term.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    page++;
                    cargarClientes(rv_cliente, dialog, page, palabra);
                }
            }
        }); //set Scroll Change Listener
        txt_buscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query restarts paging from page 1 with the new term, discarding
                // earlier results.
                palabra = query;
                page = 1;
                clientesList.clear();
                cargarClientes(rv_cliente, dialog, 1, palabra);
                // Returning false lets the SearchView carry out its default submit handling.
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
                cargarClientes(rv_cliente, dialog, 1, palabra);
                return false;
            }
        });
        btn_cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only the search dialog; the form keeps whatever txt_cedula holds.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Método para obtener la lista de clientes desde la BDD
     *
     * @param rv_cliente
     * @param dialog
     * @param page
     * @param like
     */
    private void cargarClientes(RecyclerView rv_cliente, Dialog dialog, int page, String like) {
        // The server does the paging and filtering using the page number and the search term.
        Call<List<Licencias>> call = apiInterface.getClientes(page, like);
        call.enqueue(new Callback<List<Licencias>>() {
            @Override
            public void onResponse(Call<List<Licencias>> call, Response<List<Licencias>> response) {
                if (response.isSuccessful()) {
                    // Copies only RUC and razón social into new objects and appends them, so
                    // earlier pages stay in the list.
                    for (Licencias clientes : response.body()) {
                        Licencias datos = new Licencias();
                        datos.setRuc(clientes.getRuc());
                        datos.setRazonsocial(clientes.getRazonsocial());
                        clientesList.add(datos);
                    }
                    // Each response builds a new adapter over the whole accumulated list and sets
                    // it on the RecyclerView.
                    adapterClientes = new AdapterClientes(clientesList, NuevoEquipoActivity.this,
                            txt_cedula, dialog);
                    rv_cliente.setAdapter(adapterClientes);
                }
            }

            @Override
            public void onFailure(Call<List<Licencias>> call, Throwable t) {

            }
        });
    }

    /**
     * Método para obtener los tipos de equipos
     */
    public void cargarTequipos() {
        Call<List<TEquipos>> call = apiInterface.getTequipos();
        call.enqueue(new Callback<List<TEquipos>>() {
            @Override
            public void onResponse(Call<List<TEquipos>> call, Response<List<TEquipos>> response) {
                // The spinner gets its adapter only after the whole list has been filled. An error
                // status has no body and leaves the spinner empty.
                if (!response.isSuccessful()) return;
                // Names go into new TEquipos objects for display, and ids go into the parallel
                // list in the same order, which onItemSelected relies on.
                for (TEquipos tEquipos : response.body()) {
                    String ntequipo = tEquipos.getNtequipo();
                    String idtequipo = tEquipos.getIdtequipo();
                    TEquipos equipos = new TEquipos(ntequipo);
                    idtequipoArrayList.add(idtequipo);
                    tEquiposList.add(equipos);
                }
                // The adapter is attached only after the list is complete.
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_tequipo.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<List<TEquipos>> call, Throwable t) {
                Log.e(NuevoEquipoActivity.class.getSimpleName(), "onFailure: ", t);
            }
        });
    }

    private void cargarNombre(CharSequence ruc) {
        // Lookup by the typed ID alone, using the getClientes overload without a page.
        Call<List<Licencias>> call = apiInterface.getClientes(String.valueOf(ruc));
        call.enqueue(new Callback<List<Licencias>>() {
            @Override
            public void onResponse(Call<List<Licencias>> call, Response<List<Licencias>> response) {
                if (response.isSuccessful()) {
                    // Each returned client overwrites the label, so the last one wins; an empty
                    // list leaves the previous text in place.
                    for (Licencias clientes : response.body()) {
                        String nnombre = clientes.getRazonsocial();
                        Log.e(TAG, "onResponse: nombre " + nnombre);
                        lbl_nombre.setText(nnombre);
                    }
                } else {
                    lbl_nombre.setText("Cliente no registrado");
                }


            }

            @Override
            public void onFailure(Call<List<Licencias>> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates a shared menu layout that provides the action_guardar item.
        getMenuInflater().inflate(R.menu.menu_nueva_licencia, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_guardar) {
            // Nothing is sent unless validation passes; the progress dialog opens first and is
            // dismissed in either insert callback.
            if (validarFormulario()) {
                dialog.show();
                insertaEquipo(tipoEquipo, cliente, marca, modelo, especificaciones, observaciones, foto, nfoto,
                        departamento);
            }
            // The save item counts as handled even when validation fails.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public String getStringImagen(Bitmap bmp) {
        // JPEG at quality 100; Base64.DEFAULT wraps the output with line breaks.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Método para registrar el nuevo equipo
     *
     * @param tequipo
     * @param idcliente
     * @param marca
     * @param modelo
     * @param especificacion
     * @param observacion
     */
    private void insertaEquipo(int tequipo, String idcliente, String marca, String modelo, String especificacion,
                               String observacion, String foto, String nombreFoto, String departamento) {
        // All nine values go to the server in a single request.
        Call<Equipos> call = apiInterface.insertEquipo(tequipo, idcliente, marca, modelo, especificacion, observacion,
                foto, nombreFoto, departamento);
        call.enqueue(new Callback<Equipos>() {
            @Override
            public void onResponse(Call<Equipos> call, Response<Equipos> response) {
                Log.e(NuevoLicenciaActivity.class.getSimpleName(), "Response " + response.toString());
                // The server signals failure with a respuesta of "0", and an error status counts
                // the same. Any other value counts as success and closes the screen.
                String value = response.isSuccessful() ? response.body().getRespuesta() : "0";
                Log.e(TAG, "onResponse: valor devuelve " + value);
                if (value.equals("0")) {
                    Toast.makeText(NuevoEquipoActivity.this, "No se pudo guardar", Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "onResponse: " + value);
                } else {
                    Toast.makeText(NuevoEquipoActivity.this, "Equipo guardado", Toast.LENGTH_SHORT).show();
                    // On success the screen closes by leaving through the back navigation.
                    onBackPressed();
                }
                // Runs on both branches so the non-cancelable progress dialog never stays open
                // after a response.
                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<Equipos> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                // Transport failures show the same message as a server-reported failure.
                Toast.makeText(NuevoEquipoActivity.this, "No se pudo guardar", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Método para validar los datos del formulario y generar el nombre para la imagen
     */
    private boolean validarFormulario() {
        boolean valor = true;
        // Every field is trimmed, so text made only of spaces counts as empty.
        cliente = txt_cedula.getText().toString().trim();
        marca = txt_marca.getText().toString().trim();
        modelo = txt_modelo.getText().toString().trim();
        observaciones = txt_observaciones.getText().toString().trim();
        especificaciones = txt_especificaciones.getText().toString().trim();
        departamento = txt_departamento.getText().toString().trim();

        // Encoding happens at each save attempt, so a photo chosen after a failed validation is
        // picked up on the next try.
        if (bitmapFoto != null) {
            foto = getStringImagen(bitmapFoto);
        } else {
            foto = "";
        }

        // Pattern for the photo name, producing text such as "img_" followed by the date, a
        // literal T and the time.
        SimpleDateFormat fecha_hora = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        // Checks run in order and stop at the first failure with a single Snackbar; for example, a
        // type and client but an empty marca shows only "Ingrese la marca del equipo".
        // Observaciones and departamento may be empty.
        if (tipoEquipo < 1) {
            Snackbar.make(findViewById(R.id.sv_nuevo_equipo), "Seleccione un equipo", Snackbar.LENGTH_SHORT).show();
            valor = false;
        } else if (TextUtils.isEmpty(cliente)) {
            Snackbar.make(findViewById(R.id.sv_nuevo_equipo), "Ingrese el RUC o cédula", Snackbar.LENGTH_SHORT).show();
            valor = false;
        } else if (TextUtils.isEmpty(marca)) {
            Snackbar.make(findViewById(R.id.sv_nuevo_equipo), "Ingrese la marca del equipo", Snackbar.LENGTH_SHORT).show();
            valor = false;
        } else if (TextUtils.isEmpty(modelo)) {
            Snackbar.make(findViewById(R.id.sv_nuevo_equipo), "Ingrese el modelo del equipo", Snackbar.LENGTH_SHORT).show();
            valor = false;
        } else if (TextUtils.isEmpty(especificaciones)) {
            Snackbar.make(findViewById(R.id.sv_nuevo_equipo), "Ingrese las especificaciones del equipo", Snackbar.LENGTH_SHORT).show();
            valor = false;
        } else if (TextUtils.isEmpty(foto)) {
            siFoto = 0;
            nfoto = "";
        } else {
            siFoto = 1;
            // The name comes from the current time at save, not from when the photo was taken.
            nfoto = "img_" + fecha_hora.format(new Date());
        }
        return valor;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow in the action bar behaves like back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position indexes the parallel id list; the id string must parse as an
        // integer or parseInt throws.
        tipoEquipo = Integer.parseInt(idtequipoArrayList.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void tomarFoto(View view) {
        int permisoCamara = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permisoCamara != PackageManager.PERMISSION_GRANTED) {
            // Every tap asks again until the permission is granted; the camera then opens from
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMARA);
        } else {
            // The permission is already granted, so the camera opens right away.
            abrirCamara();
        }
    }

    public void abrirCamara() {
        // No output URI is given, so the camera app returns only a small bitmap in the "data"
        // extra.
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(i, PICK_CAMARA_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results need both a data Intent and a content URI.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri fileImage = data.getData();
            try {
                // Loads the full image from the content resolver; on IOException bitmapFoto keeps
                // its previous value, yet the preview still shows the new URI.
                bitmapFoto = MediaStore.Images.Media.getBitmap(getContentResolver(), fileImage);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mostrarImagenGaleria(fileImage);
        } else if (requestCode == PICK_CAMARA_REQUEST && resultCode == RESULT_OK) {
            // Camera result: the thumbnail bitmap from the "data" extra becomes the photo to send.
            Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
            bitmapFoto = imageBitmap;
            mostrarImagen(imageBitmap);
        }
        // Logs every result, whatever its request or result code.
        Log.e(TAG, "onActivityResult: si entra al activity " + PICK_CAMARA_REQUEST + "y request code " + requestCode);
    }

    private void mostrarImagenGaleria(Uri fileImage) {
        // Glide shows the placeholder until the image from the URI has loaded.
        Glide.with(this).load(fileImage).placeholder(R.drawable.ic_galery_equipo).into(img_foto);
        // A photo is now present, so the delete button becomes visible.
        img_borrar.setVisibility(View.VISIBLE);
    }

    private void mostrarImagen(Bitmap imageBitmap) {
        // Same preview as for gallery images, but loaded from the in-memory camera bitmap.
        Glide.with(this).load(imageBitmap).placeholder(R.drawable.ic_galery_equipo).into(img_foto);
        img_borrar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMARA) {
            // Only the first result is checked; a denial does nothing, and the next tap asks
            // again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                abrirCamara();
            }
        }
    }

    public void clickCargarImagen(View view) {
        // The chooser offers only content of type image.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Seleccionar Imagen"), PICK_IMAGE_REQUEST);
    }

    public void borrarImagen(View view) {
        // Clears every piece of photo state, so the next validation sends an empty foto and no
        // name.
        nfoto = "";
        foto = "";
        bitmapFoto = null;
        img_borrar.setVisibility(View.GONE);
        // Resets the preview to the placeholder image.
        Glide.with(this).load("").placeholder(R.drawable.ic_galery_equipo).into(img_foto);
    }
}
