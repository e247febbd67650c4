/*
 * Inflates every generated view-binding class found in the build output. It calls each class's
 * static inflate(LayoutInflater) by reflection and checks that it returns a root view. Because it
 * reads the compiled classes, new layouts are covered without being listed.
 */
package ec.compumax.soportetecnico;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout in the build inflates through its binding class, so each id and view type is there. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        // The inflater comes from a real activity, so layouts inflate with that activity's context
        // and theme.
        AppCompatActivity activity = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        File[] bindings = new File("target/classes/ec/compumax/soportetecnico/databinding").listFiles();
        // listFiles returns null when the directory does not exist, as before a build.
        assertNotNull(bindings);
        int inflated = 0;
        for (File file : bindings) {
            String name = file.getName();
            // Skips every file that is not a binding class itself.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName("ec.compumax.soportetecnico.databinding." + name.replace(".class", ""));
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            assertNotNull(name, ((ViewBinding) inflate.invoke(null, inflater)).getRoot());
            inflated++;
        }
        // More than 60 bindings must inflate, so a nearly empty or wrong directory fails instead
        // of passing with few checks.
        assertTrue(inflated > 60);
    }
}
