package jalralio.sevendedores;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jalralio.selemento.ActionAspect;

/*
 * Elemento del modulo de vendedores que muestra el sistema: abre la base de datos del modulo y
 * los dialogos de vendedores y de grupos de vendedores.
 */
public class PVendedores extends JPanel {

    // las propiedades del sistema pueden cambiar las de la unidad, como javax.persistence.jdbc.url
    private final EntityManagerFactory emf = Persistence.createEntityManagerFactory("vendedoresPU", System.getProperties());

    public PVendedores() {
        initComponents();
    }

    private Frame getFrame() {
        return (Frame) SwingUtilities.getWindowAncestor(this);
    }

    private void initComponents() {
        bVendedores = new JButton();
        bGrupos = new JButton();

        setBackground(new Color(255, 255, 255));
        setName("pVendedores"); // NOI18N
        setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));

        bVendedores.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        bVendedores.setText("Vendedores");
        bVendedores.setName("bVendedores"); // NOI18N
        bVendedores.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DSelVendedor.abrir(getFrame(), true, emf,
                        ActionAspect.aspectOf().tienePermiso(PVendedores.class.getName(), "agregar"));
            }
        });
        add(bVendedores);

        bGrupos.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        bGrupos.setText("Grupos de Vendedores");
        bGrupos.setName("bGrupos"); // NOI18N
        bGrupos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DSelGrupoVendedor.abrir(getFrame(), true, emf);
            }
        });
        add(bGrupos);
    }

    private JButton bVendedores;
    private JButton bGrupos;
}
