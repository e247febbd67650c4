package ec.compumax.soportetecnico.otros;

import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Pinch zoom for an ImageView: each gesture multiplies the image's scale by its factor, kept
 * between 1 (the image as shown) and 5.
 */
public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    ImageView imageView;
    float escala = 1f;

    public ScaleListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        escala = Math.max(1f, Math.min(escala * detector.getScaleFactor(), 5f));
        imageView.setScaleX(escala);
        imageView.setScaleY(escala);
        return true;
    }
}
