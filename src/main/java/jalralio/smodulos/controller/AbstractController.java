package jalralio.smodulos.controller;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;
import java.util.function.Consumer;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;

/**
 * Base de los controladores: la fabrica de EntityManager, la busqueda que recarga la lista al
 * cambiar, y las escrituras, cada una en su propia transaccion.
 */
public abstract class AbstractController {

    public static final String PROP_BUSQUEDA = "busqueda";

    protected final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    private EntityManagerFactory emf;
    private String busqueda = "";

    public EntityManagerFactory getEntityManagerFactory() {
        return emf;
    }

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public String getBusqueda() {
        return busqueda;
    }

    /**
     * Cambia el texto de busqueda y recarga la lista en el acto.
     */
    public void setBusqueda(String busqueda) {
        String oldBusqueda = this.busqueda;
        this.busqueda = busqueda;
        changeSupport.firePropertyChange(PROP_BUSQUEDA, oldBusqueda, busqueda);
        updateLista();
    }

    protected abstract void updateLista();

    /**
     * Corre la consulta con el texto de busqueda, sin espacios en los extremos y en minusculas,
     * como parametro "busqueda" rodeado de comodines.
     */
    protected <T> List<T> buscar(String jpql, Class<T> clase) {
        String texto = busqueda.trim().toLowerCase();
        EntityManager em = emf.createEntityManager();
        try {
            return em.createQuery(jpql, clase).setParameter("busqueda", "%" + texto + "%").getResultList();
        } finally {
            em.close();
        }
    }

    public void crear(Object entidad) {
        ejecutar(em -> em.persist(entidad));
    }

    protected void ejecutar(Consumer<EntityManager> operacion) {
        EntityManager em = emf.createEntityManager();
        EntityTransaction tx = em.getTransaction();
        try {
            tx.begin();
            operacion.accept(em);
            tx.commit();
        } finally {
            if (tx.isActive()) {
                tx.rollback();
            }
            em.close();
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }
}
