/*
 * Shows one attached image, loaded by Glide from the "imagenAdjunto" extra, under a flat black
 * action bar, and lets the user pinch to zoom. Touch events that reach the activity go to a
 * ScaleGestureDetector whose listener is given the ImageView to scale.
 */
package ec.compumax.soportetecnico;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ec.compumax.soportetecnico.otros.ScaleListener;

public class VerImagenActivity extends AppCompatActivity {
    String nimagen;
    ImageView img_adjunto;
    float xBegin = 0, yBegin = 0;
    private ScaleGestureDetector detector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_imagen);

        Intent intent = getIntent();
        nimagen = intent.getStringExtra("imagenAdjunto");

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#000000"));
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);//habilitamos el boton de retroceso
        ab.setBackgroundDrawable(colorDrawable);
        ab.setElevation(0);

        img_adjunto = findViewById(R.id.img_adjunto);
        Glide.with(this).load(nimagen).into(img_adjunto);
        // Stores the view's scale before any gesture; a freshly inflated view normally reports
        // 1.0.
        xBegin = img_adjunto.getScaleX();
        yBegin = img_adjunto.getScaleY();
        detector = new ScaleGestureDetector(VerImagenActivity.this, new ScaleListener(img_adjunto));
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The detector sees each event first, then the default handling runs. Only touches not
        // consumed by child views reach this method.
        detector.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
