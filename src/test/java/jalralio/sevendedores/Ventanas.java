package jalralio.sevendedores;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

import jalralio.selemento.ActionAspect;

/**
 * Base de las pruebas de dialogos: la base de datos en memoria, los permisos dados como los da el
 * sistema al iniciar sesion, y la busqueda de ventanas y componentes abiertos.
 */
public abstract class Ventanas {

    static final EntityManagerFactory EMF = Persistence.createEntityManagerFactory("vendedoresPU", System.getProperties());
    static final String TODOS = "agregar,agregarGrupo,editarGrupo,eliminarGrupo,recargarGrupo";

    @Before
    public void iniciarSesion() {
        permisos(TODOS);
    }

    @After
    public void cerrarVentanas() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    static void permisos(String acciones) {
        Properties p = new Properties();
        p.setProperty(PVendedores.class.getName(), acciones);
        ActionAspect.aspectOf().setPermisos(p);
    }

    /** Corre en el hilo de eventos sin esperar, para llamadas que abren un dialogo modal. */
    static <T> FutureTask<T> abrir(Callable<T> llamada) {
        FutureTask<T> f = new FutureTask<>(llamada);
        SwingUtilities.invokeLater(f);
        return f;
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static <W extends Window> W ventana(Class<W> clase) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (clase.isInstance(w) && w.isShowing()) {
                    return clase.cast(w);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no se abrio " + clase.getSimpleName());
    }

    static void esperarCerrada(Window w) throws Exception {
        for (int i = 0; i < 200 && w.isShowing(); i++) {
            Thread.sleep(50);
        }
        if (w.isShowing()) {
            throw new AssertionError("sigue abierta " + w.getClass().getSimpleName());
        }
    }

    /** Contesta el mensaje abierto con el valor dado y devuelve su texto. */
    static String responder(Object valor) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    edt(() -> pane.setValue(valor));
                    return String.valueOf(pane.getMessage());
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no se mostro ningun mensaje");
    }

    static String mensaje() throws Exception {
        return responder(JOptionPane.OK_OPTION);
    }

    /** La fila de la tabla cuya columna dada tiene el valor, o -1. */
    static int fila(JTable t, int columna, Object valor) {
        for (int i = 0; i < t.getRowCount(); i++) {
            if (valor.equals(t.getValueAt(i, columna))) {
                return i;
            }
        }
        return -1;
    }

    /** Escribe en el campo de busqueda y pulsa Enter. */
    static void buscar(Container c, String texto) throws Exception {
        JTextField tf = comp(c, "tfBuscar");
        edt(() -> {
            tf.setText(texto);
            tf.postActionEvent();
        });
    }

    @SuppressWarnings("unchecked")
    static <C extends Component> C comp(Container c, String nombre) {
        for (Component hijo : c.getComponents()) {
            if (nombre.equals(hijo.getName())) {
                return (C) hijo;
            }
            if (hijo instanceof Container) {
                C encontrado = comp((Container) hijo, nombre);
                if (encontrado != null) {
                    return encontrado;
                }
            }
        }
        return null;
    }

    /** Pulsa una tecla sobre el componente, como si tuviera el foco; no espera al dialogo modal que abra. */
    static void tecla(Component c, int codigo) throws Exception {
        SwingUtilities.invokeLater(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED)));
        edt(() -> { });
    }

    /** Pulsa el boton; no espera al dialogo modal que abra. */
    static void clic(Container c, String boton) throws Exception {
        AbstractButton b = comp(c, boton);
        SwingUtilities.invokeLater(b::doClick);
        edt(() -> { });
    }
}
