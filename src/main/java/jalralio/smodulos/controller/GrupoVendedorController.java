/*
 * Keeps the group list loaded from the search text and fires "listaGruposVendedores" after each
 * load. It also finds, merges and removes GrupoVendedor rows, each write in its own transaction
 * from AbstractController.ejecutar.
 */
package jalralio.smodulos.controller;

import java.util.List;

import javax.persistence.EntityManager;

import jalralio.smodulos.jpa.GrupoVendedor;

public class GrupoVendedorController extends AbstractController {

    public static final String PROP_LISTAGRUPOSVENDEDORES = "listaGruposVendedores";

    private List<GrupoVendedor> listaGruposVendedores;

    public List<GrupoVendedor> getListaGruposVendedores() {
        return listaGruposVendedores;
    }

    public void updateListaGruposVendedores() {
        // The parameter is the lower-cased, trimmed search text wrapped in %. For example, "
        // Centro Bus " gives "%centro bus%", which matches "Centro Buscado".
        listaGruposVendedores = buscar("SELECT g FROM GrupoVendedor g WHERE LOWER(g.nombre) LIKE :busqueda"
                + " ORDER BY g.nombre", GrupoVendedor.class);
        // siempre se avisa, para que la tabla enlazada se redibuje
        changeSupport.firePropertyChange(PROP_LISTAGRUPOSVENDEDORES, null, listaGruposVendedores);
    }

    @Override
    protected void updateLista() {
        updateListaGruposVendedores();
    }

    /**
     * Returns null when no row has that id. The entity comes back detached, because its
     * EntityManager is closed before returning.
     */
    public GrupoVendedor find(Integer id) {
        EntityManager em = getEntityManagerFactory().createEntityManager();
        try {
            return em.find(GrupoVendedor.class, id);
        } finally {
            em.close();
        }
    }

    public void editar(GrupoVendedor grupoVendedor) {
        ejecutar(em -> em.merge(grupoVendedor));
    }

    /**
     * Elimina un grupo cargado por otro EntityManager.
     */
    public void removeDetached(GrupoVendedor grupoVendedor) {
        // A reference obtained in the new EntityManager is removed by id, so the detached instance
        // passed in is neither merged nor changed.
        ejecutar(em -> em.remove(em.getReference(GrupoVendedor.class, grupoVendedor.getGvnId())));
    }
}
