/*
 * Keeps the vendedor list loaded from the search text and fires "listaVendedores" after each load,
 * so bound tables redraw.
 */
package jalralio.smodulos.controller;

import java.util.List;

import jalralio.smodulos.jpa.Vendedor;

public class VendedorController extends AbstractController {

    public static final String PROP_LISTAVENDEDORES = "listaVendedores";

    private List<Vendedor> listaVendedores;

    public List<Vendedor> getListaVendedores() {
        return listaVendedores;
    }

    public void updateListaVendedores() {
        // A row matches when either nombre or alias contains the lower-cased search text. Rows are
        // sorted by nombre.
        listaVendedores = buscar("SELECT v FROM Vendedor v WHERE LOWER(v.nombre) LIKE :busqueda"
                + " OR LOWER(v.alias) LIKE :busqueda ORDER BY v.nombre", Vendedor.class);
        // siempre se avisa, para que la tabla enlazada se redibuje
        changeSupport.firePropertyChange(PROP_LISTAVENDEDORES, null, listaVendedores);
    }

    @Override
    protected void updateLista() {
        updateListaVendedores();
    }
}
