/*
 * Stand-in for the ERP's shell, which is another program: it starts an Apache Felix framework,
 * installs and starts the module's bundle, signs the user in by handing the permissions of
 * stubs/permisos.properties to ActionAspect, and shows the PVendedores element in a window.
 * Run in Java's single-file source mode with the bundle jar and target/lib on the class path.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

import jalralio.selemento.ActionAspect;

public class Shell {

    public static void main(String[] args) throws Exception {
        Framework felix = new FrameworkFactory().newFramework(Map.of(
                "org.osgi.framework.bootdelegation", "*",
                "org.osgi.framework.bundle.parent", "framework",
                "org.osgi.framework.storage", "target/felix-cache",
                "org.osgi.framework.storage.clean", "onFirstInit"));
        felix.start();
        Properties permisos = new Properties();
        try (InputStream in = new FileInputStream("stubs/permisos.properties")) {
            permisos.load(in);
        }
        ActionAspect.aspectOf().setPermisos(permisos);
        BundleContext bc = felix.getBundleContext();
        bc.installBundle(new File("target/sevendedores.jar").toURI().toString()).start();
        ServiceReference<?> ref = bc.getServiceReference("jalralio.sevendedores.PVendedores");
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Vendedores");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add((JComponent) bc.getService(ref));
            frame.pack();
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
    }
}
