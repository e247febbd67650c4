/*
 * Shows one marker, titled with the stored name, at coordinates kept as strings in the
 * "Preferences" store, and moves the camera onto it. The map fragment is created in code and
 * placed in mapa_content, and onMapReady runs once the map is ready.
 */
package ec.compumax.soportetecnico;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The location of an order's service request, from the preferences lat, lon and nombre that the
 * order dialog stores, as a marker on a map.
 */
public class MapaSolicitud extends AppCompatActivity implements OnMapReadyCallback {
    String lat, lon, nombre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapa_solicitud);

        SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Kept as strings, empty by default, and parsed only in onMapReady.
        lat = prefs.getString("lat", "");
        lon = prefs.getString("lon", "");
        nombre = prefs.getString("nombre", "");

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(nombre);

        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.mapa_content, mapFragment).commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng ubicacion = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        googleMap.addMarker(new MarkerOptions().position(ubicacion).title(nombre));
        // Zoom level 16 frames the streets around the point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ubicacion, 16));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and closes this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
