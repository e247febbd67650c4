/*
 * Barcode scanning screen that inherits all of its behaviour from the journeyapps CaptureActivity.
 */
package ec.compumax.soportetecnico;

import com.journeyapps.barcodescanner.CaptureActivity;

public class Capture extends CaptureActivity {
}
