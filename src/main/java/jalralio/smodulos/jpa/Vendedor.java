/*
 * Maps the vendedor table: a sequence-generated id, a required name, an optional alias and an
 * optional group. Setters fire property changes so bound Swing fields follow each edit. A Vendedor
 * links to its group, and the link is stored in gvn_id.
 */
package jalralio.smodulos.jpa;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "vendedor")
public class Vendedor {

    /**
     * Java transient keeps the listener list out of the mapped state.
     */
    private final transient PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    /**
     * One sequence value is fetched per insert; vndId stays null until the entity is persisted.
     */
    @Id
    @SequenceGenerator(name = "vendedor_seq", sequenceName = "vendedor_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "vendedor_seq")
    @Column(name = "vnd_id")
    private Integer vndId;
    /**
     * Not null, at most 150 characters; DVendedor trims the name and rejects an empty one before
     * saving.
     */
    @Column(name = "nombre", nullable = false, length = 150)
    private String nombre;
    @Column(name = "alias")
    private String alias;
    /**
     * Owning side of GrupoVendedor.vendedorList; a vendedor without a group stores null in gvn_id.
     */
    @ManyToOne
    @JoinColumn(name = "gvn_id", referencedColumnName = "gvn_id")
    private GrupoVendedor grupoVendedor;

    public Integer getVndId() {
        return vndId;
    }

    public String getNombre() {
        return nombre;
    }

    /**
     * Fires "nombre" so the READ_WRITE binding refreshes the field; nothing fires when the old and
     * new values are equal and not null.
     */
    public void setNombre(String nombre) {
        String oldNombre = this.nombre;
        this.nombre = nombre;
        changeSupport.firePropertyChange("nombre", oldNombre, nombre);
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        String oldAlias = this.alias;
        this.alias = alias;
        changeSupport.firePropertyChange("alias", oldAlias, alias);
    }

    public GrupoVendedor getGrupoVendedor() {
        return grupoVendedor;
    }

    public void setGrupoVendedor(GrupoVendedor grupoVendedor) {
        GrupoVendedor oldGrupoVendedor = this.grupoVendedor;
        this.grupoVendedor = grupoVendedor;
        changeSupport.firePropertyChange("grupoVendedor", oldGrupoVendedor, grupoVendedor);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }
}
