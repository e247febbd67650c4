/*
 * Checks under Robolectric that each home-screen button starts the activity it is paired with, by
 * clicking the buttons in turn and reading the intent that PrincipalActivity started after each
 * click.
 */
package ec.compumax.soportetecnico;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each home-screen button opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PrincipalActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        // setup() runs the activity through create, start and resume, so its layout exists before
        // any view is looked up.
        PrincipalActivity activity = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
        Object[][] botones = {
                {R.id.btn_ordenes, OrdenesActivity.class},
                {R.id.btn_solicitudes, SolicitudesActivity.class},
                {R.id.btn_clientes, ClientesActivity.class},
                {R.id.btn_equipos, EquiposActivity.class},
                {R.id.btn_licencias, LicenciasActivity.class},
                {R.id.btn_stock, StockActivity.class},
                {R.id.btn_tareas, TareasCategoriasActivity.class},
                {R.id.btn_tareas_drawer, TareasDrawerActivity.class},
                {R.id.btn_interno, InternoActivity.class},
                {R.id.btn_categorias, CategoriasActivity.class},
        };
        for (Object[] boton : botones) {
            activity.findViewById((Integer) boton[0]).performClick();
            // getNextStartedActivity takes the oldest intent not yet read, so checking straight
            // after each click ties every intent to its own button.
            assertEquals(((Class<?>) boton[1]).getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
