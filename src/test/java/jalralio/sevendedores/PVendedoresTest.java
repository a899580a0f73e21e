/*
 * Checks the PVendedores element in two ways. First, it is an OSGi service registered by the
 * bundle in target/classes, run inside an embedded Felix framework. Second, it is a Swing panel
 * whose buttons open the group and seller selectors, shaped by the permissions set through
 * Ventanas.permisos.
 */
package jalralio.sevendedores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Map;

import javax.swing.JFrame;

import org.apache.felix.framework.FrameworkFactory;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

public class PVendedoresTest extends Ventanas {

    @Test
    public void elBundleRegistraElElementoSinCrearlo() throws Exception {
        // Boot delegation "*" and the framework parent loader let the bundle load classes from the
        // test class path; the storage is wiped on first init.
        Framework felix = new FrameworkFactory().newFramework(Map.of(
                Constants.FRAMEWORK_BOOTDELEGATION, "*",
                Constants.FRAMEWORK_BUNDLE_PARENT, Constants.FRAMEWORK_BUNDLE_PARENT_FRAMEWORK,
                Constants.FRAMEWORK_STORAGE, "target/felix-test",
                Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
        felix.start();
        try {
            BundleContext bc = felix.getBundleContext();
            // The "reference:" prefix installs the compiled directory in place instead of copying
            // it.
            bc.installBundle("reference:" + new File("target/classes").toURI()).start();
            ServiceReference<?> ref = bc.getServiceReference(PVendedores.class.getName());
            // una fabrica de servicio: la instancia se crea al pedirla, no al iniciar el bundle
            assertEquals(Constants.SCOPE_BUNDLE, ref.getProperty(Constants.SERVICE_SCOPE));
            // No bundle uses the service yet, so no instance has been handed out before
            // getService.
            assertNull(ref.getUsingBundles());
            assertEquals(PVendedores.class, bc.getService(ref).getClass());
        } finally {
            felix.stop();
            // Waits up to 10 seconds so the framework is fully stopped when the test ends.
            felix.waitForStop(10000);
        }
    }

    @Test
    public void elElementoAbreLosSelectores() throws Exception {
        // Grants only agregarGrupo, replacing the full set given before each test.
        permisos("agregarGrupo");
        JFrame frame = new JFrame();
        edt(() -> {
            frame.add(new PVendedores());
            frame.pack();
            frame.setVisible(true);
        });
        clic(frame, "bGrupos");
        DSelGrupoVendedor dg = ventana(DSelGrupoVendedor.class);
        // Escape on the group table closes the selector without choosing a group.
        tecla(comp(dg, "tGrupoVendedores"), KeyEvent.VK_ESCAPE);
        esperarCerrada(dg);

        clic(frame, "bVendedores");
        DSelVendedor dv = ventana(DSelVendedor.class);
        assertNotNull(comp(dv, "tVendedores"));
        // sin el permiso agregar no hay boton Agregar
        assertNull(comp(dv, "bAgregar"));
        // Opening the seller selector must not bring the closed group selector back.
        assertFalse(dg.isShowing());
    }
}
