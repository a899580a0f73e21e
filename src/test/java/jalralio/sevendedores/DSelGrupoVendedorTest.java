/*
 * Drives the group selector DSelGrupoVendedor and its edit dialog DGrupoVendedor through keys and
 * buttons, and checks the messages and the database. Each test opens the selector modally through
 * abrir, keeps a FutureTask for its result, and finds the dialog and its table. Test data is
 * written straight through GrupoVendedorController on the same EMF. The keys used are Enter to
 * select, F3 to add, F4 to edit, F5 to reload and F6 to delete.
 */
package jalralio.sevendedores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.concurrent.FutureTask;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import jalralio.smodulos.controller.GrupoVendedorController;
import jalralio.smodulos.controller.VendedorController;
import jalralio.smodulos.jpa.GrupoVendedor;
import jalralio.smodulos.jpa.Vendedor;

public class DSelGrupoVendedorTest extends Ventanas {

    /**
     * Writes and reads test rows outside the dialog, on the same EMF, so the dialog must reload or
     * search to see them.
     */
    private final GrupoVendedorController grupos = new GrupoVendedorController();
    /**
     * Completes with what DSelGrupoVendedor.abrir returns, once the modal selector closes.
     */
    private FutureTask<GrupoVendedor> abierto;
    private DSelGrupoVendedor dialogo;
    private JTable tabla;

    @Before
    public void abrirSelector() throws Exception {
        grupos.setEntityManagerFactory(EMF);
        abierto = abrir(() -> DSelGrupoVendedor.abrir(null, true, EMF));
        dialogo = ventana(DSelGrupoVendedor.class);
        tabla = comp(dialogo, "tGrupoVendedores");
    }

    private GrupoVendedor crearGrupo(String nombre) {
        // A null id lets the sequence assign it. A commission of BigDecimal.ONE fills the optional
        // column.
        GrupoVendedor g = new GrupoVendedor(null, nombre, BigDecimal.ONE);
        grupos.crear(g);
        return g;
    }

    @Test
    public void buscaYSeleccionaUnGrupo() throws Exception {
        crearGrupo("Centro Buscado");
        crearGrupo("Centro Otro");
        // The lower-cased search "%centro bus%" matches only "Centro Buscado", so one row is left
        // for Enter to return.
        buscar(dialogo, "centro bus");
        assertEquals(1, tabla.getRowCount());
        tecla(tabla, KeyEvent.VK_ENTER);
        assertEquals("Centro Buscado", abierto.get().getNombre());
    }

    @Test
    public void agregaUnGrupoConNombre() throws Exception {
        tecla(tabla, KeyEvent.VK_F3);
        DGrupoVendedor dg = ventana(DGrupoVendedor.class);
        JTextField nombre = comp(dg, "tfNom");
        // Blank spaces count as no name: the save is refused and the edit dialog stays open.
        edt(() -> nombre.setText("   "));
        clic(dg, "bGuardar");
        assertEquals("Debes definir el nombre del grupo de vendedores", mensaje());
        assertTrue(dg.isShowing());

        edt(() -> {
            // The name is saved trimmed, so the table row is looked up as "Sur Nuevo".
            nombre.setText("  Sur Nuevo ");
            ((JTextField) comp(dg, "tfCom")).setText("7.25");
        });
        clic(dg, "bGuardar");
        esperarCerrada(dg);
        edt(() -> { });
        int fila = fila(tabla, 0, "Sur Nuevo");
        // BigDecimal.equals also compares scale, so the commission must come back with scale 2, as
        // 7.25, not as 7.250.
        assertEquals(new BigDecimal("7.25"), tabla.getValueAt(fila, 1));
    }

    @Test
    public void elNombreSeSeleccionaAlEnfocarYSeLimitaASusColumnas() throws Exception {
        tecla(tabla, KeyEvent.VK_F3);
        DGrupoVendedor dg = ventana(DGrupoVendedor.class);
        JTextField nombre = comp(dg, "tfNom");
        String[] seleccionado = new String[1];
        // cada parte en un solo paso del hilo de eventos, para que ningun cambio real de foco se cruce
        edt(() -> {
            nombre.setText("Grupo");
            for (FocusListener l : nombre.getFocusListeners()) {
                // The field's own focus listeners are called directly, so selecting the text does
                // not depend on the window really gaining focus.
                l.focusGained(new FocusEvent(nombre, FocusEvent.FOCUS_GAINED));
            }
            seleccionado[0] = nombre.getSelectedText();
        });
        assertEquals("Grupo", seleccionado[0]);

        edt(() -> {
            // With 149 characters, 'a' makes 150 and is kept, and 'b' is dropped. The assertion
            // expects a limit of 150 characters.
            nombre.setText("x".repeat(149));
            nombre.setCaretPosition(149);
            for (char c : "ab".toCharArray()) {
                nombre.dispatchEvent(new KeyEvent(nombre, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
            }
        });
        assertEquals("x".repeat(149) + "a", nombre.getText());
    }

    @Test
    public void editaElGrupoSeleccionado() throws Exception {
        tecla(tabla, KeyEvent.VK_F4);
        // F4 with no row selected only shows a message and opens no edit dialog.
        assertEquals("Debes seleccionar un grupo de vendedores de la lista para editarlo.", mensaje());

        GrupoVendedor g = crearGrupo("Oeste Viejo");
        buscar(dialogo, "Oeste Viejo");
        tecla(tabla, KeyEvent.VK_F4);
        DGrupoVendedor dg = ventana(DGrupoVendedor.class);
        JTextField nombre = comp(dg, "tfNom");
        assertEquals("Oeste Viejo", nombre.getText());
        edt(() -> nombre.setText("Oeste Editado"));
        clic(dg, "bGuardar");
        esperarCerrada(dg);
        // Read back through a fresh EntityManager, so it checks the stored row, not the object the
        // dialog held.
        assertEquals("Oeste Editado", grupos.find(g.getGvnId()).getNombre());
    }

    @Test
    public void recargaLosGrupos() throws Exception {
        crearGrupo("Este Recargado");
        // A group created after the selector loaded is missing (fila gives -1) until F5 reloads
        // the list.
        assertEquals(-1, fila(tabla, 0, "Este Recargado"));
        tecla(tabla, KeyEvent.VK_F5);
        assertTrue(fila(tabla, 0, "Este Recargado") >= 0);
    }

    @Test
    public void eliminaSoloUnGrupoSinVendedores() throws Exception {
        tecla(tabla, KeyEvent.VK_F6);
        assertEquals("Debes seleccionar un grupo de vendedores de la lista para eliminarlo.", mensaje());

        GrupoVendedor usado = crearGrupo("Norte Usado");
        Vendedor v = new Vendedor();
        v.setNombre("Vendedor Del Norte");
        v.setGrupoVendedor(usado);
        VendedorController vendedores = new VendedorController();
        vendedores.setEntityManagerFactory(EMF);
        // A vendedor pointing at "Norte Usado" makes that group one the dialog refuses to delete.
        vendedores.crear(v);
        buscar(dialogo, "Norte Usado");
        tecla(tabla, KeyEvent.VK_F6);
        assertTrue(mensaje().startsWith("No puedes eliminar el grupo"));

        GrupoVendedor libre = crearGrupo("Norte Libre");
        buscar(dialogo, "Norte Libre");
        tecla(tabla, KeyEvent.VK_F6);
        // Deletion waits for a yes in the confirmation dialog.
        assertEquals("Estás seguro de eliminar el grupo de vendedores seleccionado?", responder(JOptionPane.YES_OPTION));
        // Lets work still queued on the event thread finish before the table is read.
        edt(() -> { });
        // The search "Norte Libre" matched only the deleted group, so the table is left empty.
        assertEquals(0, tabla.getRowCount());
        assertNull(grupos.find(libre.getGvnId()));
        assertEquals("Norte Usado", grupos.find(usado.getGvnId()).getNombre());
    }

    @Test
    public void sinPermisoNoCorreLaAccion() throws Exception {
        GrupoVendedor g = crearGrupo("Sin Permiso");
        buscar(dialogo, "Sin Permiso");
        // From here on, the permissions read by ActionAspect grant none of the four actions.
        permisos("");
        int[] teclas = {KeyEvent.VK_F3, KeyEvent.VK_F4, KeyEvent.VK_F5, KeyEvent.VK_F6};
        String[] acciones = {"agregar", "editar", "recargar", "eliminar"};
        for (int i = 0; i < teclas.length; i++) {
            tecla(tabla, teclas[i]);
            assertEquals("No tienes permiso de " + acciones[i] + " grupos de vendedores", mensaje());
        }
        // No edit dialog may be showing after the refused F3 and F4.
        for (Window w : Window.getWindows()) {
            assertFalse(w instanceof DGrupoVendedor && w.isShowing());
        }
        // The refused F6 leaves the group in the database.
        assertNotNull(grupos.find(g.getGvnId()));
    }
}
