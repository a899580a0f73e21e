/*
 * Dialog for searching a list of Vendedor records and picking one, which abrir returns to its
 * caller. abrir builds the dialog, has the controller refresh its list and shows the dialog. It
 * then returns the vendedor field, which only seleccionar sets, so closing without a choice gives
 * null. Beans bindings link the search field to the controller's busqueda, the table rows to
 * listaVendedores, and the selected row to vendedorSel. seleccionar copies vendedorSel into
 * vendedor and disposes the dialog. The add button sends agregar through
 * ActionAspect.actionValidator with a closure whose run calls agregar_aroundBody0, which opens a
 * DVendedor dialog that is reused after its first use.
 */
package jalralio.sevendedores;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.persistence.EntityManagerFactory;
import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import jalralio.selemento.ActionAspect;
import jalralio.selemento.ActionValidator;
import jalralio.smodulos.controller.VendedorController;
import jalralio.smodulos.jpa.Vendedor;
import jalralio.sutil.Dialogo;
import jalralio.sutil.Focus;

public class DSelVendedor extends javax.swing.JDialog {

    /**
     * One controller per dialog. The bindings in initComponents read it through
     * getVendedorController, and it gets the EntityManagerFactory only after initComponents has
     * bound them, in createControllers.
     */
    private final VendedorController vendedorController = new VendedorController();
    private final EntityManagerFactory emf;
        
    /**
     * Result handed back by abrir; stays null unless seleccionar runs with a selected row.
     */
    private Vendedor vendedor;    
    /**
     * Kept in step with the table's selected row by the READ_WRITE binding on selectedElement;
     * null while no row is selected.
     */
    private Vendedor vendedorSel;   
    /**
     * Must match the property name the binding expression uses, ${vendedorSel}, or
     * setVendedorSel's change events reach no binding.
     */
    public static final String PROP_VENDEDORSEL = "vendedorSel";          
   
    /**
     * Created the first time agregar's body runs, then reused for later adds from this dialog.
     */
    private DVendedor dVen;

    /**
     * Describes the execution of agregar for the aspect; set once by ajc$preClinit in the static
     * initializer, before any instance can call agregar.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    
     /**
      * Private, so callers go through abrir, which also loads the list and shows the dialog.
      * initComponents must run before pBar and tVendedores are touched here, since it creates
      * them.
      */
     private DSelVendedor(final java.awt.Frame parent, boolean modal, 
             EntityManagerFactory emf, boolean agregar) {
               
        super(parent,modal);  
                 
        Dialogo.addEscapeListener(this);
        
        initComponents();   
        
        // si no tiene el permiso
        if(!agregar)
            pBar.remove(bAgregar);
        // The header takes the table's font set in initComponents, so column titles match the row
        // text.
        tVendedores.getTableHeader().setFont(tVendedores.getFont());    
 
        // para que Enter no mueva la seleccion a la siguiente fila de la tabla
        tVendedores.getActionMap().put("selectNextRowCell", new AbstractAction(){
            public void actionPerformed(ActionEvent e) {}
        });
        
        this.emf = emf;        
        createControllers(this.emf);                
    }
     
     /**
      * For a modal dialog setVisible blocks until the dialog is closed, so the return value
      * reflects the user's choice. A non-modal dialog returns at once, normally with null.
      */
     public static Vendedor abrir(Frame parent, boolean modal, EntityManagerFactory emf, boolean agregar){
        
        DSelVendedor dSVen = new DSelVendedor(parent, modal, emf, agregar);
        
        // Loads the rows before the dialog is shown, so the table is filled when it appears.
        dSVen.getVendedorController().updateListaVendedores();
        // Focus is requested before showing, so typing can begin in the search field without
        // clicking.
        dSVen.tfBuscar.requestFocus();
        dSVen.setLocationRelativeTo(parent);
        dSVen.setVisible(true);
        
        return dSVen.vendedor;
    } 
    
    /**
     * Runs on Enter or double click on a table row. With nothing selected it shows a message and
     * leaves the dialog open.
     */
    public void seleccionar(){
        
        if(vendedorSel == null){
            JOptionPane.showMessageDialog(this,"Debes seleccionar un vendedor de la lista", "Mensaje",
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        
        vendedor = vendedorSel;
        // Disposing closes the dialog, which lets a modal setVisible call in abrir return with
        // vendedor set.
        dispose();
    }    
     
    // la ejecucion pasa por el aspecto que valida el permiso antes de agregar
    @ActionValidator(
            clazz = "jalralio.sevendedores.PVendedores",
            action = "agregar",
            message = "No tienes permiso de agregar vendedores"
    )    
    private void agregar(){
        // The join point pairs ajc$tjp_0 with this instance. The closure holds {this, point}, and
        // its run calls agregar_aroundBody0, so the body executes only if the validator advice
        // invokes the closure.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        ActionAspect.aspectOf().actionValidator(new DSelVendedor$AjcClosure1(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
    }    

    /**
     * Static so the closure can call it with the instance passed explicitly as ajc$this. getParent
     * is cast to Frame because the constructor passes a Frame to super. The new DVendedor is modal
     * and shares this dialog's controller.
     */
    static final void agregar_aroundBody0(DSelVendedor ajc$this, JoinPoint point){
        if(ajc$this.dVen == null)
            ajc$this.dVen = new DVendedor((Frame)ajc$this.getParent(),true, ajc$this.vendedorController);
        
        ajc$this.dVen.agregar();
    }
    
    /**
     * Must run after vendedorController exists; the list refresh in abrir depends on the factory
     * being set here first.
     */
    private void createControllers(EntityManagerFactory emf){
        vendedorController.setEntityManagerFactory(emf);       
    }
    
    /**
     * Read by the EL paths ${vendedorController.busqueda} and
     * ${vendedorController.listaVendedores}; without it those bindings cannot resolve.
     */
    public VendedorController getVendedorController() {
        return vendedorController;
    }
    
    public Vendedor getVendedorSel() {
        return vendedorSel;
    }

    /**
     * Fires the change with old and new values so the table binding follows; PropertyChangeSupport
     * sends nothing when both are equal and non-null.
     */
    public void setVendedorSel(Vendedor vendedorSel) {
        Vendedor oldVendedorSel = this.vendedorSel;
        this.vendedorSel = vendedorSel;
        firePropertyChange(PROP_VENDEDORSEL, oldVendedorSel, vendedorSel);
    }     
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Collects the bindings below so they can be bound together at the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        pCont = new javax.swing.JPanel();
        pBar = new javax.swing.JPanel();
        tfBuscar = new javax.swing.JTextField();
        lBuscar = new javax.swing.JLabel();
        bAgregar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tVendedores = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Seleccionar Vendedor");
        setResizable(false);

        pCont.setBackground(new java.awt.Color(255, 255, 255));
        pCont.setName("pCont"); // NOI18N

        pBar.setBackground(new java.awt.Color(235, 235, 235));
        pBar.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 1, 0, new java.awt.Color(205, 205, 205)));
        pBar.setName("pBar"); // NOI18N
        pBar.setOpaque(false);

        tfBuscar.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        tfBuscar.setName("tfBuscar"); // NOI18N

        // The text reaches the controller's busqueda only when Enter is pressed or focus leaves
        // the field, not on each keystroke. A null or unreadable busqueda shows as empty text.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${vendedorController.busqueda}"), tfBuscar, org.jdesktop.beansbinding.BeanProperty.create("text_ON_ACTION_OR_FOCUS_LOST"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        // Enter here first pushes the text into busqueda through the binding, then
        // tfBuscarActionPerformed moves focus to the table.
        tfBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfBuscarActionPerformed(evt);
            }
        });
        tfBuscar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                tfBuscarFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                tfBuscarFocusLost(evt);
            }
        });

        lBuscar.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        lBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/sevendedores/resources/search16.png"))); // NOI18N
        lBuscar.setText("Buscar:");
        lBuscar.setName("lBuscar"); // NOI18N

        bAgregar.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        bAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/sevendedores/resources/add16.png"))); // NOI18N
        bAgregar.setMnemonic('A');
        bAgregar.setText("Agregar");
        bAgregar.setName("bAgregar"); // NOI18N
        bAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bAgregarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout pBarLayout = new javax.swing.GroupLayout(pBar);
        pBar.setLayout(pBarLayout);
        pBarLayout.setHorizontalGroup(
            pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pBarLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lBuscar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfBuscar, javax.swing.GroupLayout.DEFAULT_SIZE, 463, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bAgregar)
                .addContainerGap())
        );
        pBarLayout.setVerticalGroup(
            pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pBarLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lBuscar)
                    .addComponent(tfBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bAgregar))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        tVendedores.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        tVendedores.setName("tVendedores"); // NOI18N
        tVendedores.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tVendedores.getTableHeader().setReorderingAllowed(false);

        org.jdesktop.beansbinding.ELProperty eLProperty = org.jdesktop.beansbinding.ELProperty.create("${vendedorController.listaVendedores}");
        // Table rows come from the controller's listaVendedores. The three columns are read-only,
        // so clicks select rows instead of starting an edit.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, tVendedores);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${vndId}"));
        columnBinding.setColumnName("No. Ven.");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${nombre}"));
        columnBinding.setColumnName("Nombre");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${alias}"));
        columnBinding.setColumnName("Alias");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        // Links the selected row to vendedorSel both ways: a row click calls setVendedorSel, and
        // an empty selection leaves it null.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${vendedorSel}"), tVendedores, org.jdesktop.beansbinding.BeanProperty.create("selectedElement"));
        bindingGroup.addBinding(binding);

        tVendedores.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tVendedoresMouseClicked(evt);
            }
        });
        tVendedores.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tVendedoresKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tVendedores);
        // Skipped when the binding produced no columns. Otherwise column 0 (No. Ven.) is pinned to
        // 70 px and column 2 (Alias) prefers 90 px.
        if (tVendedores.getColumnModel().getColumnCount() > 0) {
            tVendedores.getColumnModel().getColumn(0).setMinWidth(70);
            tVendedores.getColumnModel().getColumn(0).setPreferredWidth(70);
            tVendedores.getColumnModel().getColumn(0).setMaxWidth(70);
            tVendedores.getColumnModel().getColumn(2).setPreferredWidth(90);
        }

        javax.swing.GroupLayout pContLayout = new javax.swing.GroupLayout(pCont);
        pCont.setLayout(pContLayout);
        pContLayout.setHorizontalGroup(
            pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pContLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 648, Short.MAX_VALUE)
                    .addComponent(pBar, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        pContLayout.setVerticalGroup(
            pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 390, Short.MAX_VALUE)
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pCont, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pCont, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Activates every binding in the group at once, after the table and search bindings above
        // have been added.
        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void bAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bAgregarActionPerformed
        agregar();
    }//GEN-LAST:event_bAgregarActionPerformed

    /**
     * Enter picks the selected row only when one exists. Backspace sends focus back to the search
     * field and clears the table selection, so editing the search starts without a highlighted
     * row.
     */
    private void tVendedoresKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tVendedoresKeyPressed
        if (tVendedores.getSelectedRow() != -1 && evt.getKeyCode() == KeyEvent.VK_ENTER)
            seleccionar();
        else if(evt.getKeyCode() == KeyEvent.VK_BACK_SPACE){
            tfBuscar.requestFocus();
            tVendedores.clearSelection();
        }
            
    }//GEN-LAST:event_tVendedoresKeyPressed

    /**
     * Example: if the search leaves 3 rows, Enter selects row 0 and focuses the table, so a second
     * Enter chooses it; with 0 rows focus stays in the search field.
     */
    private void tfBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfBuscarActionPerformed
        if (tVendedores.getRowCount() > 0) {
            tVendedores.requestFocusInWindow();
            tVendedores.getSelectionModel().setSelectionInterval(0, 0);
        } else {
            tfBuscar.requestFocus();
        }
    }//GEN-LAST:event_tfBuscarActionPerformed

    /**
     * A double click on a selected row chooses it. The row check keeps a double click on empty
     * space from reaching seleccionar's message.
     */
    private void tVendedoresMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tVendedoresMouseClicked
        if(evt.getClickCount() == 2 && tVendedores.getSelectedRow()!= -1)
            seleccionar();
    }//GEN-LAST:event_tVendedoresMouseClicked

    private void tfBuscarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tfBuscarFocusGained
        Focus.gainFocus(evt);
    }//GEN-LAST:event_tfBuscarFocusGained

    private void tfBuscarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tfBuscarFocusLost
        Focus.looseFocus(evt);
    }//GEN-LAST:event_tfBuscarFocusLost

    // firma del punto de union de agregar() para el aspecto de permisos
    private static void ajc$preClinit() {
        // Builds the static join point for the private void method agregar on DSelVendedor, which
        // is stored in ajc$tjp_0 for agregar to use.
        Factory factory = new Factory("DSelVendedor.java", DSelVendedor.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "agregar", "jalralio.sevendedores.DSelVendedor", "", "", "", "void"), 88);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bAgregar;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lBuscar;
    private javax.swing.JPanel pBar;
    private javax.swing.JPanel pCont;
    private javax.swing.JTable tVendedores;
    private javax.swing.JTextField tfBuscar;
    // End of variables declaration//GEN-END:variables
    static {
      // Runs when the class is initialized, so ajc$tjp_0 is set before any dialog exists.
      ajc$preClinit();
    }
}
