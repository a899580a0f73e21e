/*
 * Maps the grupo_vendedor table: an id drawn from a database sequence, a required name, an
 * optional commission, and the vendedores that point at the group. Setters fire property changes
 * so Beans Binding fields and tables follow edits.
 */
package jalralio.smodulos.jpa;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "grupo_vendedor")
public class GrupoVendedor {

    /**
     * Java transient keeps this field out of the persistent state, and final gives each instance
     * its own listener list.
     */
    private final transient PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    /**
     * allocationSize 1 fetches one sequence value per insert, so ids follow the database sequence
     * one by one. The id stays null until persist assigns it.
     */
    @Id
    @SequenceGenerator(name = "grupo_vendedor_seq", sequenceName = "grupo_vendedor_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "grupo_vendedor_seq")
    @Column(name = "gvn_id")
    private Integer gvnId;
    @Column(name = "nombre", nullable = false, length = 150)
    private String nombre;
    /**
     * Precision 10 and scale 2 allow up to 8 digits before the point and 2 after, such as 7.25.
     */
    @Column(name = "comision", precision = 10, scale = 2)
    private BigDecimal comision;
    /**
     * Inverse side: Vendedor.grupoVendedor owns the gvn_id column, so this list is only read, and
     * there is no setter.
     */
    @OneToMany(mappedBy = "grupoVendedor")
    private List<Vendedor> vendedorList;

    public GrupoVendedor() {
    }

    /**
     * Passing null as gvnId leaves the id to the sequence on persist.
     */
    public GrupoVendedor(Integer gvnId, String nombre, BigDecimal comision) {
        this.gvnId = gvnId;
        this.nombre = nombre;
        this.comision = comision;
    }

    public Integer getGvnId() {
        return gvnId;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        String oldNombre = this.nombre;
        this.nombre = nombre;
        changeSupport.firePropertyChange("nombre", oldNombre, nombre);
    }

    public BigDecimal getComision() {
        return comision;
    }

    public void setComision(BigDecimal comision) {
        BigDecimal oldComision = this.comision;
        this.comision = comision;
        changeSupport.firePropertyChange("comision", oldComision, comision);
    }

    public List<Vendedor> getVendedorList() {
        return vendedorList;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }
}
