/*
 * Home screen: onCreate only inflates activity_principal, and each public click method hands one
 * screen class to abrir, which starts it. The click methods are public and take a single View, the
 * signature a layout's android:onClick attribute requires.
 */
package ec.compumax.soportetecnico;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen: a button for each top-level screen.
 */
public class PrincipalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
    }

    public void clickOrdenes(View view) {
        abrir(OrdenesActivity.class);
    }

    public void clickSolicitudes(View view) {
        abrir(SolicitudesActivity.class);
    }

    public void clickClientes(View view) {
        abrir(ClientesActivity.class);
    }

    public void clickEquipos(View view) {
        abrir(EquiposActivity.class);
    }

    public void clickLicencias(View view) {
        abrir(LicenciasActivity.class);
    }

    public void clickStock(View view) {
        abrir(StockActivity.class);
    }

    public void clickTareas(View view) {
        abrir(TareasCategoriasActivity.class);
    }

    /**
     * Opens TareasDrawerActivity, a different screen from the TareasCategoriasActivity that
     * clickTareas opens.
     */
    public void clickTareasDrawer(View view) {
        abrir(TareasDrawerActivity.class);
    }

    public void clickInterno(View view) {
        abrir(InternoActivity.class);
    }

    public void clickCategorias(View view) {
        abrir(CategoriasActivity.class);
    }

    /**
     * Starts pantalla with an explicit Intent and no flags, so the new screen goes on top of this
     * one and Back returns here.
     */
    private void abrir(Class<?> pantalla) {
        startActivity(new Intent(this, pantalla));
    }
}
