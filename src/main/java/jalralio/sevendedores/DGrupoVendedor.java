/*
 * Swing dialog that creates or edits one seller group, holding a name and a commission, through a
 * GrupoVendedorController. agregar and editar place a GrupoVendedor in the bound grupoVendedor
 * property, and READ_WRITE bindings copy its nombre and comision into tfNom and tfCom and copy
 * typed text back into the bean. The save button runs guardar, which validates the trimmed name
 * and then calls guardarGrupoVendedor from a GlassPaneWorker. guardarGrupoVendedor persists with
 * crear or editar depending on whether the id is null, refreshes the controller's list and
 * disposes the dialog.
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
import java.math.BigDecimal;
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
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

import jalralio.smodulos.controller.GrupoVendedorController;
import jalralio.smodulos.jpa.GrupoVendedor;
import jalralio.sutil.Dialogo;
import jalralio.sutil.Focus;
import jalralio.sutil.Limite;
import jalralio.sutil.com.GlassPaneWorker;

public final class DGrupoVendedor extends JDialog{

    /**
     * Final and assigned after initComponents, so nothing reached from initComponents may use it;
     * it serves find, crear, editar and updateListaGruposVendedores.
     */
    private final GrupoVendedorController grupoVendedorController;
    /**
     * Source object of both bindings; it is briefly null while agregar and editar reset it.
     */
    private GrupoVendedor grupoVendedor;
    /**
     * Must match the first segment of the EL paths "${grupoVendedor...}" so that firing this name
     * refreshes the text fields.
     */
    public static final String PROP_GRUPOVENDEDOR = "grupoVendedor";
    
    /**
     * The controller is not checked for null; a null one fails only later, in editar or
     * guardarGrupoVendedor.
     */
    public DGrupoVendedor(Frame parent, boolean modal, GrupoVendedorController gvc){
        super(parent, modal);
        Dialogo.addEscapeListener(this);
        initComponents();
        grupoVendedorController = gvc;
    }

    /**
     * <p>Agrega un grupo de vendedores al sistema</p>
     */
    public void agregar() {
        // firePropertyChange sends nothing when old and new values are equal, so passing through
        // null guarantees the bindings see a change and reload both fields.
        setGrupoVendedor(null);
        // A null id marks the group as new, so guardarGrupoVendedor will call crear; the fields
        // start as an empty name and a zero commission.
        setGrupoVendedor(new GrupoVendedor(null, "", BigDecimal.ZERO));
        tfNom.requestFocus();
        setLocationRelativeTo(getParent());
        // When the dialog was built as modal, this call blocks until guardarGrupoVendedor disposes
        // it or the user closes it.
        setVisible(true);
    }

    /**
     * Edita un grupo de vendedores del sistema
     * @param gv GrupoVendedor a ser editado.
     */
    public void editar(GrupoVendedor gv) {
        setGrupoVendedor(null);
        // The group is reloaded by id from the controller instead of binding the caller's
        // instance, so edits go to the fetched object; gv must be non-null.
        setGrupoVendedor(grupoVendedorController.find(gv.getGvnId()));
        tfNom.requestFocus();
        setLocationRelativeTo(getParent());
        setVisible(true);
    }

    private void guardar() {
        // The trimmed name is written back into the bean, so the saved value and the bound field
        // both lose outer spaces.
        grupoVendedor.setNombre(grupoVendedor.getNombre().trim());
        // A name of only spaces, such as "   ", trims to "" and is rejected here; the dialog stays
        // open and nothing is saved.
        if(grupoVendedor.getNombre().equals("")){
              JOptionPane.showMessageDialog(this, "Debes definir el nombre del grupo de vendedores", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
        } else {
            GlassPaneWorker worker = new GlassPaneWorker() {
                @Override
                protected Object doInBackground() throws Exception {
                    guardarGrupoVendedor();
                    return null;
                }
            };
            // The worker receives a light gray color with alpha 180 of 255, this dialog and the
            // message "Guardando... ".
            worker.execute(new Color(235, 235, 235, 180), this, "Guardando... ", null);
        }        
    }

    /**
     * Called only from the worker's doInBackground; the calls that touch Swing are handed to the
     * event dispatch thread.
     */
    private void guardarGrupoVendedor(){
       try{
          // Groups from agregar have a null id; groups from editar carry the id returned by find.
          if( grupoVendedor.getGvnId() == null){
            grupoVendedorController.crear(grupoVendedor);
          } else {
            grupoVendedorController.editar(grupoVendedor);
          }
          // The list is refreshed only after a successful crear or editar; an exception skips this
          // and the close, which leaves the typed values in place for another try. Both touch
          // Swing, so they run on the event dispatch thread.
          SwingUtilities.invokeAndWait(() -> {
              grupoVendedorController.updateListaGruposVendedores();
              // Disposing the dialog ends a blocking modal setVisible call in agregar or editar.
              dispose();
          });
      } catch(Exception ex) {
          // Failures are shown to the user and logged at SEVERE, and the dialog stays open.
          SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(this, "Hubo un error al intentar guardar el vendedor, inténtalo de nuevo", "Mensaje", JOptionPane.ERROR_MESSAGE));
          Logger.getLogger(DGrupoVendedor.class.getName()).log(Level.SEVERE, null, ex);
      }
    }
    
    public GrupoVendedor getGrupoVendedor() {
        return grupoVendedor;
    }

    /**
     * Bound-property setter; the change event it fires is what makes bindingGroup reread nombre
     * and comision.
     */
    public void setGrupoVendedor(GrupoVendedor grupoVendedor) {
        GrupoVendedor oldGrupoVendedor = this.grupoVendedor;
        this.grupoVendedor = grupoVendedor;
        firePropertyChange(PROP_GRUPOVENDEDOR, oldGrupoVendedor, grupoVendedor);
    }
    
    // <editor-fold defaultstate="collapsed" desc="Component Initialization">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Collects both field bindings so that a single bind call near the end activates them
        // together.
        bindingGroup = new BindingGroup();

        pCont = new JPanel();
        jPanel2 = new JPanel();
        tfNom = new JTextField();
        jLabel2 = new JLabel();
        tfCom = new JTextField();
        jLabel7 = new JLabel();
        jLabel9 = new JLabel();
        jPanel1 = new JPanel();
        bGuardar = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Grupo de Vendedores");
        setResizable(false);

        pCont.setBackground(new Color(255, 255, 255));
        pCont.setName("pCont"); // NOI18N

        jPanel2.setBackground(new Color(235, 235, 235));
        jPanel2.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(205, 205, 205)));
        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setOpaque(false);

        tfNom.setColumns(150);
        tfNom.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        tfNom.setName("tfNom"); // NOI18N

        // READ_WRITE: typing in tfNom writes nombre into the current bean, and a new bean
        // refreshes the field.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${grupoVendedor.nombre}"), tfNom, BeanProperty.create("text"));
        // A null nombre, or a null grupoVendedor during a reset, displays as an empty field
        // instead of failing.
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfNom.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                DGrupoVendedor.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                DGrupoVendedor.this.focusLost(evt);
            }
        });
        // Only the name field passes typed keys to Limite; the commission field has no such
        // filter.
        tfNom.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel2.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        jLabel2.setText("Nombre:");
        jLabel2.setName("jLabel2"); // NOI18N

        tfCom.setColumns(20);
        tfCom.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        tfCom.setHorizontalAlignment(SwingConstants.RIGHT);
        tfCom.setName("tfCom"); // NOI18N

        // Conversion between the field text and comision's type is left to the binding; null or
        // unreadable values show as "".
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${grupoVendedor.comision}"), tfCom, BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        // Both fields share the same focus handlers, which delegate to Focus.
        tfCom.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                DGrupoVendedor.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                DGrupoVendedor.this.focusLost(evt);
            }
        });

        jLabel7.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        jLabel7.setText("Comisión:");
        jLabel7.setName("jLabel7"); // NOI18N

        jLabel9.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        jLabel9.setText("%");
        jLabel9.setName("jLabel9"); // NOI18N

        // Labels form one column and inputs the next. tfNom stretches to the full width, while
        // tfCom stays 90 wide, followed by "%" and a gap of 0 to 475.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(jLabel7))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tfNom, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(tfCom, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel9)
                        .addGap(0, 475, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Each label shares a baseline with its field, and the bottom gap may grow without limit.
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(tfNom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(tfCom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setOpaque(false);

        bGuardar.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        // The icon is loaded from the classpath at this absolute resource path.
        bGuardar.setIcon(new ImageIcon(getClass().getResource("/jalralio/sevendedores/resources/save16.png"))); // NOI18N
        // Alt+G triggers the same action as clicking the button.
        bGuardar.setMnemonic('G');
        bGuardar.setText("Guardar");
        bGuardar.setToolTipText("");
        bGuardar.setName("bGuardar"); // NOI18N
        bGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(bGuardar);

        // The fields panel sits above the button panel, and both span the content width.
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
        // The flexible gap between the two panels keeps the button panel at the bottom.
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

        // Runs the initial sync while grupoVendedor is still null, so both fields start empty
        // until agregar or editar sets a bean.
        bindingGroup.bind();

        // Sizes the dialog to its preferred layout once, because setResizable(false) prevents the
        // user from resizing it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The only path to saving; the Escape listener and the window close skip it entirely.
     */
    private void bGuardarActionPerformed(ActionEvent evt){//GEN-FIRST:event_bGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_bGuardarActionPerformed

    private void focusGained(FocusEvent evt) {
        Focus.gainFocus(evt);
    }

    private void focusLost(FocusEvent evt) {
        Focus.looseFocus(evt);
    }

    /**
     * Key filtering for tfNom is delegated entirely to Limite.limitar.
     */
    private void limitar(KeyEvent evt) {
        Limite.limitar(evt);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bGuardar;
    private JLabel jLabel2;
    private JLabel jLabel7;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel pCont;
    private JTextField tfCom;
    private JTextField tfNom;
    /**
     * The group activated in initComponents.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
