/*
 * Searches product stock on the server by a code that is typed in or read from a scanned QR code,
 * and can draw the typed code as a QR image. Two check boxes work as an exclusive pair that sets
 * condicion, "1" for in-stock only and empty for all, and that value is sent with every search.
 * The search button and onActivityResult both lead to getProductos. Its callback hides the loading
 * view, shows the empty view when nothing came back and swaps in a new AdapterProductos. Scanning
 * is handed to ZXing's IntentIntegrator with the Capture activity, and the scanned text returns
 * through onActivityResult.
 */
package ec.compumax.soportetecnico;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import ec.compumax.soportetecnico.retrofit.AdapterProductos;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;
import ec.compumax.soportetecnico.retrofit.Productos;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockActivity extends AppCompatActivity {
    RecyclerView rv_productos;
    MaterialButton btn_buscar, btn_generar;
    TextInputEditText txt_producto;
    MaterialCardView cv_codigoqr;
    ImageView img_salida;
    View cl_stock, ll_vacio, ll_cargando;
    private List<Productos> productosList;
    AdapterProductos adapterProductos;
    ApiInterface apiInterface;
    String BASE_URL;
    private static final String TAG = "StockActivity";
    CheckBox cb_stock, cb_todos;
    String condicion = ""; // "1" when only products in stock are wanted

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);//habilitamos el boton de retroceso
        ab.setTitle("");

        //cargar preferencias
        SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        BASE_URL = prefs.getString("rutaServidor","");
        apiInterface= ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);
        btn_buscar = findViewById(R.id.btn_buscar);
        btn_generar = findViewById(R.id.btn_generar);
        txt_producto = findViewById(R.id.txt_producto);
        rv_productos = findViewById(R.id.rv_productos);
        cv_codigoqr = findViewById(R.id.cv_codigoqr);
        img_salida = findViewById(R.id.img_salida);
        cl_stock = findViewById(R.id.cl_stock);
        ll_vacio = findViewById(R.id.ll_vacio);
        ll_cargando = findViewById(R.id.ll_cargando);
        cb_stock = findViewById(R.id.cb_stock);
        cb_todos = findViewById(R.id.cb_todos);

        cb_todos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The two listeners call each other. Checking cb_todos unchecks cb_stock, whose
                // listener then calls cb_todos.setChecked(true); the box is already checked, so no
                // further callback fires and condicion ends as "". Unchecking cb_todos checks
                // cb_stock instead, which sets condicion to "1". After any tap, exactly one box is
                // checked.
                if(b) { cb_stock.setChecked(false); condicion =""; }
                if(!b) cb_stock.setChecked(true);

            }
        });

        cb_stock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This mirrors cb_todos. Until either box changes, condicion keeps its initial "",
                // so a search covers all products.
                if(b) { cb_todos.setChecked(false); condicion ="1"; }
                if(!b) cb_todos.setChecked(true);

            }
        });

        rv_productos.setLayoutManager(new LinearLayoutManager(this));

        btn_buscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before loading starts so it does not cover the results.
                inputManager.hideSoftInputFromWindow(txt_producto.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The loading view is shown only on this typed-search path. The scan path in
                // onActivityResult hides only the empty view.
                ll_cargando.setVisibility(View.VISIBLE);
                ll_vacio.setVisibility(View.GONE);
                String idproducto = txt_producto.getText().toString().trim();
                getProductos(idproducto, condicion);
            }
        });

        cv_codigoqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                IntentIntegrator intentIntegrator = new IntentIntegrator(StockActivity.this);
                intentIntegrator.setPrompt("Presione volumen arriba para encender flash");
                intentIntegrator.setBeepEnabled(true);
                intentIntegrator.setOrientationLocked(true);
                // initiateScan opens this capture screen, and its result comes back to
                // onActivityResult.
                intentIntegrator.setCaptureActivity(Capture.class);
                intentIntegrator.initiateScan();
            }
        });

        btn_generar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String idproducto = txt_producto.getText().toString().trim();
                // A blank field leaves the previous QR image in place and generates nothing.
                if(idproducto.isEmpty()) return;
                MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                try {
                    // The code is encoded as a 350 by 350 pixel QR matrix. Encoding errors are
                    // caught below and only printed, so the image view keeps its last content.
                    BitMatrix bitMatrix = multiFormatWriter.encode(idproducto, BarcodeFormat.QR_CODE, 350,350);
                    BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                    Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                    img_salida.setImageBitmap(bitmap);
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Flag 0 hides the keyboard unconditionally, unlike HIDE_NOT_ALWAYS in the
                    // search handler.
                    inputManager.hideSoftInputFromWindow(txt_producto.getApplicationWindowToken(), 0);
                } catch (WriterException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        // The contents are null when the scan is cancelled, so that case shows the "No hay
        // resultados" Snackbar and no request is made.
        if(intentResult.getContents() != null){
            String contenido = intentResult.getContents();
            Log.e(TAG, "onActivityResult: "+contenido );
            ll_vacio.setVisibility(View.GONE);
            // The search uses the value of condicion at the moment the scan returns, not the one
            // from when it started.
            getProductos(contenido,condicion);
        } else{
            Snackbar.make(cl_stock, "No hay resultados", Snackbar.LENGTH_SHORT).show();
        }
    }

    private void getProductos(String idproducto, String condicion){

        Call<List<Productos>> call = apiInterface.getProductos(idproducto,condicion);
        call.enqueue(new Callback<List<Productos>>() {
            @Override
            public void onResponse(Call<List<Productos>> call, Response<List<Productos>> response) {
                productosList= response.body();
                ll_cargando.setVisibility(View.GONE);
                // The empty view appears for a null body or an empty list, which includes error
                // statuses, since the body is checked before the status.
                if(productosList == null || productosList.size()<1) ll_vacio.setVisibility(View.VISIBLE);

                if(response.isSuccessful()) {
                    // A successful empty list still gets a new adapter, which clears the rows of
                    // the previous search.
                    adapterProductos = new AdapterProductos(productosList, StockActivity.this);
                    rv_productos.setAdapter(adapterProductos);

                }

            }

            @Override
            public void onFailure(Call<List<Productos>> call, Throwable t) {
                Log.e(OrdenesActivity.class.getSimpleName(),"onFailure: ",t);
                // On failure the old adapter stays attached, so earlier rows may remain visible
                // under the empty view.
                ll_cargando.setVisibility(View.GONE);
                ll_vacio.setVisibility(View.VISIBLE);
            }
        });


    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
