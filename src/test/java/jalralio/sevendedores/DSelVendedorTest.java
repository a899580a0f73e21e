/*
 * Drives the seller selector dialog on the Swing event thread against the in-memory persistence
 * unit shared through Ventanas. Before each test the selector is opened modally through abrir, so
 * the test thread keeps running, and its table is found by component name. The FutureTask in
 * abierto completes with the seller the dialog returns once it closes. One test covers the
 * empty-selection warning and picking a seller by alias; the other adds a seller with a group
 * through nested dialogs.
 */
package jalralio.sevendedores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.concurrent.FutureTask;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import jalralio.smodulos.controller.GrupoVendedorController;
import jalralio.smodulos.controller.VendedorController;
import jalralio.smodulos.jpa.GrupoVendedor;
import jalralio.smodulos.jpa.Vendedor;

public class DSelVendedorTest extends Ventanas {

    private FutureTask<Vendedor> abierto;
    private DSelVendedor dialogo;
    private JTable tabla;

    @Before
    public void abrirSelector() throws Exception {
        // abrir returns before the modal dialog blocks; abierto.get() later waits until the dialog
        // closes.
        abierto = abrir(() -> DSelVendedor.abrir(null, true, EMF, true));
        dialogo = ventana(DSelVendedor.class);
        tabla = comp(dialogo, "tVendedores");
    }

    @Test
    public void buscaPorAliasYSeleccionaUnVendedor() throws Exception {
        // seleccionar goes through abrir because the warning it shows is modal and would block
        // this thread; mensaje answers it.
        abrir(() -> {
            dialogo.seleccionar();
            return null;
        });
        assertEquals("Debes seleccionar un vendedor de la lista", mensaje());

        Vendedor v = new Vendedor();
        v.setNombre("Marta Gil");
        v.setAlias("Martita");
        VendedorController vendedores = new VendedorController();
        vendedores.setEntityManagerFactory(EMF);
        vendedores.crear(v);
        // The upper-case text still finds the alias stored as "Martita", so exactly one row is
        // expected.
        buscar(dialogo, "MARTITA");
        assertEquals(1, tabla.getRowCount());
        // Enter on the table picks the row and closes the dialog, which completes abierto.
        tecla(tabla, KeyEvent.VK_ENTER);
        assertEquals(v.getVndId(), abierto.get().getVndId());
    }

    @Test
    public void agregaUnVendedorConSuGrupo() throws Exception {
        GrupoVendedorController grupos = new GrupoVendedorController();
        grupos.setEntityManagerFactory(EMF);
        GrupoVendedor g = new GrupoVendedor(null, "Grupo De Luis", BigDecimal.TEN);
        grupos.crear(g);

        clic(dialogo, "bAgregar");
        DVendedor dv = ventana(DVendedor.class);
        // Saving with an empty name must show the warning and leave DVendedor open.
        clic(dv, "bGuardar");
        assertEquals("Debes definir el nombre del vendedor", mensaje());
        assertTrue(dv.isShowing());

        edt(() -> {
            ((JTextField) comp(dv, "tfNom")).setText("Luis Sosa");
            ((JTextField) comp(dv, "tfAli")).setText("lucho");
        });
        clic(dv, "bGrupo");
        DSelGrupoVendedor dg = ventana(DSelGrupoVendedor.class);
        buscar(dg, "Grupo De Luis");
        tecla(comp(dg, "tGrupoVendedores"), KeyEvent.VK_ENTER);
        // The group selector must be closed before tfGru is read, since the chosen group fills it.
        esperarCerrada(dg);
        assertEquals("Grupo De Luis", ((JTextField) comp(dv, "tfGru")).getText());
        clic(dv, "bGuardar");
        esperarCerrada(dv);
        // The empty call lets events already queued by closing DVendedor run before the table is
        // read.
        edt(() -> { });

        int fila = fila(tabla, 1, "Luis Sosa");
        assertEquals("lucho", tabla.getValueAt(fila, 2));
        // Reads the group back through its controller to confirm the new seller was stored linked
        // to it.
        assertEquals("Luis Sosa", grupos.find(g.getGvnId()).getVendedorList().get(0).getNombre());
    }
}
