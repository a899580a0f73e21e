/*
 * Provides a modal dialog that collects a new vendedor's nombre, alias and grupo, and saves it
 * through the shared VendedorController. agregar binds a fresh Vendedor and shows the dialog.
 * Beans Binding keeps the three text fields in step with the bound vendedor through the "vendedor"
 * property. A search button picks the group from DSelGrupoVendedor. guardar checks the name, then
 * persists on a GlassPaneWorker thread. On success it refreshes the controller's list and closes
 * the dialog on the event thread. On failure it shows an error and leaves the dialog open.
 */
package jalralio.sevendedores;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

import jalralio.smodulos.controller.VendedorController;
import jalralio.smodulos.jpa.GrupoVendedor;
import jalralio.smodulos.jpa.Vendedor;
import jalralio.sutil.Dialogo;
import jalralio.sutil.Focus;
import jalralio.sutil.Limite;
import jalralio.sutil.com.GlassPaneWorker;

/*
 * Dialogo que agrega un vendedor con su nombre, su alias y su grupo a traves de un
 * VendedorController.
 */
public final class DVendedor extends JDialog {

    /**
     * Shared with the caller. crear persists the entity, updateListaVendedores reloads the list
     * the caller shows, and its EntityManagerFactory is passed on to the group selector.
     */
    private final VendedorController vendedorController;
    /**
     * Source bean of every binding: the EL paths ${vendedor...} read it through getVendedor, so
     * replacing it with setVendedor re-points all three fields at once.
     */
    private Vendedor vendedor;
    /**
     * Must match the "vendedor" root of the EL expressions in initComponents, or the bindings
     * would not notice a new bean.
     */
    public static final String PROP_VENDEDOR = "vendedor";

    /**
     * initComponents builds and binds before vendedorController is assigned; the bindings only
     * touch the still-null vendedor, so the controller is not needed during setup.
     */
    public DVendedor(Frame parent, boolean modal, VendedorController vc) {
        super(parent, modal);
        Dialogo.addEscapeListener(this);
        initComponents();
        vendedorController = vc;
    }

    /**
     * <p>Agrega un vendedor al sistema</p>
     */
    public void agregar() {
        // Passing through null fires a change that shows the source-null value "" in every field.
        // The new Vendedor, with null nombre, alias and grupo, then fires again and keeps them
        // empty.
        setVendedor(null);
        setVendedor(new Vendedor());
        // Focus and placement are set before setVisible because, for a modal dialog, setVisible
        // blocks until the dialog is disposed.
        tfNom.requestFocus();
        setLocationRelativeTo(getParent());
        setVisible(true);
    }

    private void seleccionarGrupo() {
        // Opens its own modal selector; a null result means no group was chosen and the current
        // one is kept.
        GrupoVendedor gv = DSelGrupoVendedor.abrir((Frame) getParent(), true, vendedorController.getEntityManagerFactory());
        if (gv != null) {
            // The setter fires "grupoVendedor", which makes the READ binding on
            // ${vendedor.grupoVendedor.nombre} refresh tfGru.
            vendedor.setGrupoVendedor(gv);
        }
    }

    private void guardar() {
        // A null name becomes "" and is trimmed. It is written back through the setter, so the
        // bound field shows the trimmed text; "  Ana " becomes "Ana", and "   " becomes "" and is
        // rejected below.
        vendedor.setNombre(vendedor.getNombre() == null ? "" : vendedor.getNombre().trim());
        if (vendedor.getNombre().equals("")) {
            JOptionPane.showMessageDialog(this, "Debes definir el nombre del vendedor", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
        } else {
            // Persisting runs off the event thread while the glass pane covers the dialog and
            // takes its clicks.
            GlassPaneWorker worker = new GlassPaneWorker() {
                @Override
                protected Object doInBackground() throws Exception {
                    guardarVendedor();
                    return null;
                }
            };
            // A light grey with alpha 180 of 255, so the form stays faintly visible behind the
            // message; a null icon shows only the text.
            worker.execute(new Color(235, 235, 235, 180), this, "Guardando... ", null);
        }
    }

    /**
     * Runs on the worker thread. Any exception from crear or from the event-thread step is logged
     * and reported, and the dialog stays open with what was typed.
     */
    private void guardarVendedor() {
        try {
            // crear runs in its own transaction, which AbstractController.ejecutar rolls back if
            // the persist or the commit fails.
            vendedorController.crear(vendedor);
            // Swing work is handed to the event thread. invokeAndWait makes the list reload and
            // the dispose finish before doInBackground returns and the worker's done restores the
            // glass pane.
            SwingUtilities.invokeAndWait(() -> {
                vendedorController.updateListaVendedores();
                dispose();
            });
        } catch (Exception ex) {
            // invokeLater only queues the message, so this worker thread does not block while the
            // dialog is shown.
            SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(this, "Hubo un error al intentar guardar el vendedor, inténtalo de nuevo", "Mensaje", JOptionPane.ERROR_MESSAGE));
            Logger.getLogger(DVendedor.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public Vendedor getVendedor() {
        return vendedor;
    }

    /**
     * firePropertyChange here is Component's, which notifies the listeners the bindings registered
     * on this dialog; it fires nothing when the old and new values are the same non-null object.
     */
    public void setVendedor(Vendedor vendedor) {
        Vendedor oldVendedor = this.vendedor;
        this.vendedor = vendedor;
        firePropertyChange(PROP_VENDEDOR, oldVendedor, vendedor);
    }

    // <editor-fold defaultstate="collapsed" desc="Component Initialization">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All three bindings are gathered here and activated together by bind() at the end.
        bindingGroup = new BindingGroup();

        pCont = new JPanel();
        jPanel2 = new JPanel();
        tfNom = new JTextField();
        jLabel2 = new JLabel();
        tfAli = new JTextField();
        jLabel3 = new JLabel();
        tfGru = new JTextField();
        jLabel4 = new JLabel();
        bGrupo = new JButton();
        jPanel1 = new JPanel();
        bGuardar = new JButton();

        // Escape, through Dialogo.addEscapeListener, sends WINDOW_CLOSING, which also ends in
        // dispose.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Vendedor");
        setResizable(false);

        pCont.setBackground(new Color(255, 255, 255));
        pCont.setName("pCont"); // NOI18N

        jPanel2.setBackground(new Color(235, 235, 235));
        jPanel2.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(205, 205, 205)));
        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setOpaque(false);

        // 150 matches the length of the nombre column. Limite.limitar reads it as the character
        // limit, so typing stops once the text reaches 150 characters.
        tfNom.setColumns(150);
        tfNom.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        tfNom.setName("tfNom"); // NOI18N

        // READ_WRITE sends edits in tfNom back to vendedor.nombre. Both a null nombre and an
        // unreadable path (a null vendedor) show as "".
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${vendedor.nombre}"), tfNom, BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        // One adapter serves tfNom and tfAli: entering a field selects all its text, and leaving
        // it clears the selection.
        FocusAdapter focus = new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                Focus.gainFocus(evt);
            }
            public void focusLost(FocusEvent evt) {
                Focus.looseFocus(evt);
            }
        };
        tfNom.addFocusListener(focus);
        // Only tfNom gets the typed-length limit.
        tfNom.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                Limite.limitar(evt);
            }
        });

        jLabel2.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        jLabel2.setText("Nombre:");
        jLabel2.setName("jLabel2"); // NOI18N

        tfAli.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        tfAli.setName("tfAli"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${vendedor.alias}"), tfAli, BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
        tfAli.addFocusListener(focus);

        jLabel3.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        jLabel3.setText("Alias:");
        jLabel3.setName("jLabel3"); // NOI18N

        // Not editable: the group changes only through bGrupo and seleccionarGrupo.
        tfGru.setEditable(false);
        tfGru.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        tfGru.setName("tfGru"); // NOI18N

        // READ only, so text in this field never flows back to the entity. A vendedor without a
        // group shows "".
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, this, ELProperty.create("${vendedor.grupoVendedor.nombre}"), tfGru, BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        jLabel4.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        jLabel4.setText("Grupo:");
        jLabel4.setName("jLabel4"); // NOI18N

        bGrupo.setIcon(new ImageIcon(getClass().getResource("/jalralio/sevendedores/resources/search16.png"))); // NOI18N
        bGrupo.setToolTipText("Seleccionar Grupo de Vendedores");
        bGrupo.setName("bGrupo"); // NOI18N
        bGrupo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                seleccionarGrupo();
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // tfNom's preferred width of 1 overrides the wide preferred size its 150 columns would
        // give. tfAli's preferred 500 sets the dialog width instead, and tfGru stretches beside
        // the bGrupo button.
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tfNom, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                    .addComponent(tfAli, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(tfGru, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bGrupo)))
                .addContainerGap())
        );
        // The first two rows align on text baselines. The group row is centred because it also
        // holds the icon button.
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(tfNom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(tfAli, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel4)
                    .addComponent(tfGru, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bGrupo))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setOpaque(false);

        bGuardar.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        bGuardar.setIcon(new ImageIcon(getClass().getResource("/jalralio/sevendedores/resources/save16.png"))); // NOI18N
        bGuardar.setMnemonic('G');
        bGuardar.setText("Guardar");
        bGuardar.setName("bGuardar"); // NOI18N
        bGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                guardar();
            }
        });
        jPanel1.add(bGuardar);

        GroupLayout pContLayout = new GroupLayout(pCont);
        pCont.setLayout(pContLayout);
        pContLayout.setHorizontalGroup(pContLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pContLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The flexible gap pushes the panel with bGuardar to the bottom when the dialog is taller
        // than its content.
        pContLayout.setVerticalGroup(pContLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pCont, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pCont, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Activated after every binding is added, while vendedor is still null, so the fields
        // start empty.
        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bGrupo;
    private JButton bGuardar;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel pCont;
    private JTextField tfAli;
    private JTextField tfGru;
    private JTextField tfNom;
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
