/*
 * Runs a modal picker for vendor groups: the static abrir method builds the dialog, loads the
 * group list through the dialog's own GrupoVendedorController, shows it, and returns the group the
 * user confirmed. Beans Binding keeps the search field, the table rows and the selected row in
 * step with the controller and with the grupoVendedorSel property, so the handlers mostly just
 * read that property. Add, edit, reload and delete can be started from buttons or from F3 to F6.
 * Each of them builds a join point and hands ActionAspect a closure over its real body, together
 * with a permission annotation. Add and edit share one lazily built DGrupoVendedor that uses the
 * same controller instance. Delete refuses a group that vendors still reference.
 */
package jalralio.sevendedores;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManagerFactory;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import jalralio.selemento.ActionAspect;
import jalralio.selemento.ActionValidator;
import jalralio.smodulos.controller.GrupoVendedorController;
import jalralio.smodulos.jpa.GrupoVendedor;
import jalralio.sutil.Dialogo;
import jalralio.sutil.Focus;

/**
 * The dialog is its own ActionListener, so the F-key shortcuts that registrarShortcuts registers
 * arrive in actionPerformed as plain command strings.
 */
public class DSelGrupoVendedor extends JDialog implements ActionListener {

    /**
     * This field is initialized before the constructor body runs, so the bindings created in
     * initComponents already find a non-null controller. The EntityManagerFactory is attached only
     * afterwards, by createControllers.
     */
    private final GrupoVendedorController grupoVendedorController = new GrupoVendedorController();
    private final EntityManagerFactory emf;
    /**
     * This is the result that abrir returns. Only seleccionar assigns it, so closing the dialog by
     * any other route leaves it null.
     */
    private GrupoVendedor grupoVendedor;
    /**
     * Mirrors the table's selected row through the selectedElement binding and becomes null when
     * the selection is cleared. That is why select, edit and delete all check it before doing
     * anything.
     */
    private GrupoVendedor grupoVendedorSel;
    /**
     * Must equal the property named in the ${grupoVendedorSel} binding expression; otherwise the
     * table never hears about changes made through setGrupoVendedorSel.
     */
    public static final String PROP_GRUPOVENDEDORSEL = "grupoVendedorSel";
    private DVendedor dVen;

    /**
     * Created on the first add or edit and then reused for the rest of this dialog's life, so both
     * actions work through the same editor instance.
     */
    private DGrupoVendedor dGruVen;

    /**
     * Static join point descriptors for agregar, editar, eliminar and recargar, in that order.
     * They are filled once by ajc$preClinit during class initialization, and Factory.makeJP reads
     * them on every action call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    /**
     * Creates new form DSelGrupoVendedor
     */
    private DSelGrupoVendedor(final Frame parent, boolean modal, final EntityManagerFactory emf) {
        super(parent, modal);
        Dialogo.addEscapeListener(this);
        initComponents();
        // Copies the table font that initComponents set onto the header, so the header matches the
        // rows. It must come after initComponents, because the table does not exist before then.
        tGrupoVendedores.getTableHeader().setFont(tGrupoVendedores.getFont());
        // Enter in the table selects the group instead of moving to the next row
        tGrupoVendedores.getActionMap().put("selectNextRowCell", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
        // The factory is stored and passed to the controller only after the components and
        // bindings exist. Nothing is queried here; abrir triggers the first load.
        this.emf = emf;
        createControllers(this.emf);
        // Shortcuts are registered last, once the root pane and every action target are in place.
        registrarShortcuts();

    }

    /**
     * Works as a blocking factory. When modal is true, setVisible returns only after the dialog is
     * disposed, so the returned field reflects the user's choice. When modal is false, the method
     * returns at once with the field still null.
     */
    public static GrupoVendedor abrir(Frame parent, boolean modal, EntityManagerFactory emf) {
        DSelGrupoVendedor dSGruVen = new DSelGrupoVendedor(parent, modal, emf);
        // Loads the group list before the dialog is shown, so the bound table has rows on first
        // display. The constructor never asks the controller for data.
        dSGruVen.grupoVendedorController.updateListaGruposVendedores();
        dSGruVen.tfBuscar.requestFocus();
        dSGruVen.setLocationRelativeTo(parent);
        dSGruVen.setVisible(true);
        return dSGruVen.grupoVendedor;
    }

    private void registrarShortcuts() {
        JRootPane rp = getRootPane();
        // WHEN_IN_FOCUSED_WINDOW makes F3 to F6 work whichever child has focus, including the
        // table and the search field. Each command string here must match the literal compared in
        // actionPerformed exactly.
        rp.registerKeyboardAction(this, "Agregar", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        rp.registerKeyboardAction(this, "Editar", KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        rp.registerKeyboardAction(this, "Recargar", KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        rp.registerKeyboardAction(this, "Eliminar", KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A command matching none of the four literals falls through every branch and is silently
        // ignored.
        String cmd = e.getActionCommand();
        if (cmd.equals("Agregar")) {
            agregar();
        } else if (cmd.equals("Editar")) {
            editar();
        } else if (cmd.equals("Recargar")) {
            recargar();
        } else if (cmd.equals("Eliminar")) {
            eliminar();
        }
    }

    /**
     * Confirms the highlighted group; it is called on Enter in the table or on a double click. It
     * copies the selection into the result and disposes the dialog, which ends the blocking
     * setVisible in abrir. With nothing selected, it shows a notice and the dialog stays open.
     */
    public void seleccionar() {
        if (grupoVendedorSel == null) {
            JOptionPane.showMessageDialog(this, "Debes seleccionar un vendedor de la lista", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        grupoVendedor = grupoVendedorSel;
        dispose();
    }

    /**
     * The annotation ties this action to the agregarGrupo entry of PVendedores and a denial
     * message. The method only builds the join point and passes ActionAspect.actionValidator a
     * closure over agregar_aroundBody0, so the add logic runs only if that closure is invoked.
     */
    @ActionValidator(clazz = "jalralio.sevendedores.PVendedores", action = "agregarGrupo", message = "No tienes permiso de agregar grupos de vendedores")
    private void agregar() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        ActionAspect.aspectOf().actionValidator(new DSelGrupoVendedor$AjcClosure1(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
    }

    /**
     * The real add body. It builds DGrupoVendedor once, using this dialog's owner as the parent
     * and this dialog's controller, then asks the editor to add. The editor receives the same
     * controller instance that feeds this table.
     */
    static final void agregar_aroundBody0(DSelGrupoVendedor ajc$this, JoinPoint point) {
        if (ajc$this.dGruVen == null) {
            ajc$this.dGruVen = new DGrupoVendedor((Frame) ajc$this.getParent(), true, ajc$this.grupoVendedorController);
        }
        ajc$this.dGruVen.agregar();
    }

    /**
     * Guarded by the editarGrupo entry in the same way as agregar; the edit logic lives in
     * editar_aroundBody2 and runs only through the closure given to ActionAspect.
     */
    @ActionValidator(clazz = "jalralio.sevendedores.PVendedores", action = "editarGrupo", message = "No tienes permiso de editar grupos de vendedores")
    private void editar() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        ActionAspect.aspectOf().actionValidator(new DSelGrupoVendedor$AjcClosure3(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Edit needs a selected group first; without one, it shows a notice and returns before any
     * editor is created. Otherwise it reuses the shared editor and passes it the currently
     * selected group.
     */
    static final void editar_aroundBody2(DSelGrupoVendedor ajc$this, JoinPoint point) {
        if (ajc$this.grupoVendedorSel == null) {
            JOptionPane.showMessageDialog(ajc$this, "Debes seleccionar un grupo de vendedores de la lista para editarlo.", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (ajc$this.dGruVen == null) {
            ajc$this.dGruVen = new DGrupoVendedor((Frame) ajc$this.getParent(), true, ajc$this.grupoVendedorController);
        }
        ajc$this.dGruVen.editar(ajc$this.grupoVendedorSel);
    }

    /**
     * Guarded by the eliminarGrupo entry; the delete logic lives in eliminar_aroundBody4 and runs
     * only through the closure given to ActionAspect.
     */
    @ActionValidator(clazz = "jalralio.sevendedores.PVendedores", action = "eliminarGrupo", message = "No tienes permiso de eliminar grupos de vendedores")
    private void eliminar() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        ActionAspect.aspectOf().actionValidator(new DSelGrupoVendedor$AjcClosure5(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Delete passes three checks in order: a group must be selected, no vendor may still reference
     * it, and the user must answer YES. Choosing NO or closing the confirmation leaves everything
     * unchanged.
     */
    static final void eliminar_aroundBody4(DSelGrupoVendedor ajc$this, JoinPoint point) {
        if (ajc$this.grupoVendedorSel == null) {
            JOptionPane.showMessageDialog(ajc$this, "Debes seleccionar un grupo de vendedores de la lista para eliminarlo.", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // A group with a non-empty vendor list is never removed. For example, a group that two
        // vendors point to stops here with a notice, and no confirmation is asked.
        if (!ajc$this.grupoVendedorSel.getVendedorList().isEmpty()) {
            JOptionPane.showMessageDialog(ajc$this, "No puedes eliminar el grupo de vendedores ya que está siendo usado por uno o varios vendedores.", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        int opcion = JOptionPane.showConfirmDialog(ajc$this, "Estás seguro de eliminar el grupo de vendedores seleccionado?", "Mensaje", JOptionPane.YES_NO_OPTION);
        if (opcion == JOptionPane.YES_OPTION) {
            try {
                // Reloads only after removal succeeds, so the table drops the deleted row. If
                // removal throws, the reload is skipped and the old row remains visible.
                ajc$this.grupoVendedorController.removeDetached(ajc$this.grupoVendedorSel);
                ajc$this.grupoVendedorController.updateListaGruposVendedores();
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(ajc$this, "El grupo de vendedores " + ajc$this.grupoVendedorSel.getNombre() + " no pudo ser eliminado", "Mensaje", JOptionPane.ERROR_MESSAGE);
                Logger.getLogger(DSelGrupoVendedor.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Guarded by the recargarGrupo entry; the reload body runs only through the closure given to
     * ActionAspect.
     */
    @ActionValidator(clazz = "jalralio.sevendedores.PVendedores", action = "recargarGrupo", message = "No tienes permiso de recargar grupos de vendedores")
    private void recargar() {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        ActionAspect.aspectOf().actionValidator(new DSelGrupoVendedor$AjcClosure7(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Only asks the controller to refresh its list. The table follows through its binding, so no
     * code here touches the table.
     */
    static final void recargar_aroundBody6(DSelGrupoVendedor ajc$this, JoinPoint point) {
        ajc$this.grupoVendedorController.updateListaGruposVendedores();
    }

    /**
     * Must run before any controller query. That is why the constructor calls it and abrir loads
     * the list only after construction.
     */
    private void createControllers(EntityManagerFactory emf) {
        grupoVendedorController.setEntityManagerFactory(emf);
    }

    /**
     * @return the grupoVendedorController
     */
    public GrupoVendedorController getGrupoVendedorController() {
        return grupoVendedorController;
    }

    /**
     * @return the grupoVendedorSel
     */
    public GrupoVendedor getGrupoVendedorSel() {
        return grupoVendedorSel;
    }

    /**
     * @param grupoVendedorSel the grupoVendedorSel to set
     */
    public void setGrupoVendedorSel(GrupoVendedor grupoVendedorSel) {
        // The old value is captured before the assignment, so the property change event carries
        // both values. The table binding and any other listeners react to that event.
        GrupoVendedor oldGrupoVendedorSel = this.grupoVendedorSel;
        this.grupoVendedorSel = grupoVendedorSel;
        firePropertyChange(PROP_GRUPOVENDEDORSEL, oldGrupoVendedorSel, grupoVendedorSel);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        // Every binding created below joins this group, and bindingGroup.bind() near the end
        // activates all of them together.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        pCont = new javax.swing.JPanel();
        pBar = new javax.swing.JPanel();
        tfBuscar = new javax.swing.JTextField();
        lBuscar = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tGrupoVendedores = new javax.swing.JTable();
        pBar1 = new javax.swing.JPanel();
        bAgregar = new javax.swing.JButton();
        bEditar = new javax.swing.JButton();
        bRecargar = new javax.swing.JButton();
        bEliminar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Seleccionar Grupo de Vendedores");
        setResizable(false);

        pCont.setBackground(new java.awt.Color(255, 255, 255));
        pCont.setName("pCont"); // NOI18N

        pBar.setBackground(new java.awt.Color(235, 235, 235));
        pBar.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 1, 0, new java.awt.Color(205, 205, 205)));
        pBar.setName("pBar"); // NOI18N
        pBar.setOpaque(false);

        tfBuscar.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        tfBuscar.setName("tfBuscar"); // NOI18N

        // Binds the search text to the controller's busqueda property, both ways. Because of
        // text_ON_ACTION_OR_FOCUS_LOST, the property is written only on Enter or when the field
        // loses focus, not on every keystroke. A null or unreadable source shows as empty text.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${grupoVendedorController.busqueda}"), tfBuscar, org.jdesktop.beansbinding.BeanProperty.create("text_ON_ACTION_OR_FOCUS_LOST"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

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

        lBuscar.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        lBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/sevendedores/resources/search16.png"))); // NOI18N
        lBuscar.setText("Buscar:");
        lBuscar.setName("lBuscar"); // NOI18N

        javax.swing.GroupLayout pBarLayout = new javax.swing.GroupLayout(pBar);
        pBar.setLayout(pBarLayout);
        pBarLayout.setHorizontalGroup(
            pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pBarLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lBuscar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfBuscar)
                .addContainerGap())
        );
        pBarLayout.setVerticalGroup(
            pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pBarLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lBuscar)
                    .addComponent(tfBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        tGrupoVendedores.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        tGrupoVendedores.setName("tGrupoVendedores"); // NOI18N
        tGrupoVendedores.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tGrupoVendedores.getTableHeader().setReorderingAllowed(false);

        // Rows come from the controller's listaGruposVendedores. Two read-only columns are added,
        // Nombre for ${nombre} and Comisión (%) for ${comision}, so cells cannot be edited in
        // place.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${grupoVendedorController.listaGruposVendedores}"), tGrupoVendedores);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${nombre}"));
        columnBinding.setColumnName("Nombre");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${comision}"));
        columnBinding.setColumnName("Comisión (%)");
        columnBinding.setColumnClass(java.math.BigDecimal.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        // Ties the selected row to grupoVendedorSel in both directions. Clicking a row calls
        // setGrupoVendedorSel, and setting that property selects the matching row.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${grupoVendedorSel}"), tGrupoVendedores, org.jdesktop.beansbinding.BeanProperty.create("selectedElement"));
        bindingGroup.addBinding(binding);

        tGrupoVendedores.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tGrupoVendedoresMouseClicked(evt);
            }
        });
        tGrupoVendedores.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tGrupoVendedoresKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tGrupoVendedores);
        // The columns exist only because the table binding just created them. Widths of 250 and 80
        // give most of the space to the name.
        if (tGrupoVendedores.getColumnModel().getColumnCount() > 0) {
            tGrupoVendedores.getColumnModel().getColumn(0).setPreferredWidth(250);
            tGrupoVendedores.getColumnModel().getColumn(1).setPreferredWidth(80);
        }

        pBar1.setBackground(new java.awt.Color(235, 235, 235));
        pBar1.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 1, 0, new java.awt.Color(205, 205, 205)));
        pBar1.setName("pBar1"); // NOI18N
        pBar1.setOpaque(false);

        bAgregar.setFont(new java.awt.Font("Lucida Sans", 1, 10)); // NOI18N
        bAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/sevendedores/resources/add16.png"))); // NOI18N
        bAgregar.setText("Agregar (F3)");
        bAgregar.setToolTipText("Agregar Grupo de Vendedores");
        bAgregar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        bAgregar.setName("bAgregar"); // NOI18N
        bAgregar.setPreferredSize(new java.awt.Dimension(110, 45));
        bAgregar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        bAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bAgregarActionPerformed(evt);
            }
        });

        bEditar.setFont(new java.awt.Font("Lucida Sans", 1, 10)); // NOI18N
        bEditar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/sevendedores/resources/edit16.png"))); // NOI18N
        bEditar.setText("Editar (F4)");
        bEditar.setToolTipText("Editar Grupo de Vendedores");
        bEditar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        bEditar.setName("bEditar"); // NOI18N
        bEditar.setPreferredSize(new java.awt.Dimension(110, 45));
        bEditar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        bEditar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bEditarActionPerformed(evt);
            }
        });

        bRecargar.setFont(new java.awt.Font("Lucida Sans", 1, 10)); // NOI18N
        bRecargar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/sevendedores/resources/refresh16.png"))); // NOI18N
        bRecargar.setText("Recargar (F5)");
        bRecargar.setToolTipText("Recargar Grupos de Vendedores");
        bRecargar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        bRecargar.setName("bRecargar"); // NOI18N
        bRecargar.setPreferredSize(new java.awt.Dimension(110, 45));
        bRecargar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        bRecargar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRecargarActionPerformed(evt);
            }
        });

        bEliminar.setFont(new java.awt.Font("Lucida Sans", 1, 10)); // NOI18N
        bEliminar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/sevendedores/resources/delete16.png"))); // NOI18N
        bEliminar.setText("Eliminar (F6)");
        bEliminar.setToolTipText("Eliminar Grupo de Vendedores");
        bEliminar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        bEliminar.setName("bEliminar"); // NOI18N
        bEliminar.setPreferredSize(new java.awt.Dimension(110, 45));
        bEliminar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        bEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bEliminarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout pBar1Layout = new javax.swing.GroupLayout(pBar1);
        pBar1.setLayout(pBar1Layout);
        pBar1Layout.setHorizontalGroup(
            pBar1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pBar1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(bAgregar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bEditar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bRecargar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bEliminar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pBar1Layout.setVerticalGroup(
            pBar1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pBar1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pBar1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(bEliminar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bRecargar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bEditar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bAgregar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout pContLayout = new javax.swing.GroupLayout(pCont);
        pCont.setLayout(pContLayout);
        pContLayout.setHorizontalGroup(
            pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(pBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pBar1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        pContLayout.setVerticalGroup(
            pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pBar1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 326, Short.MAX_VALUE)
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

        // Activates all bindings before abrir has asked the controller to load anything. The table
        // therefore starts with whatever the controller holds at construction time.
        bindingGroup.bind();

        // Sizes the dialog to its preferred layout. Since setResizable(false) was set, this size
        // is the one the user keeps.
        pack();
    }

    private void bAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        agregar();
    }

    private void tGrupoVendedoresKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter with a row selected confirms that row. Backspace sends focus back to the search
        // field and clears the selection, which the binding turns into grupoVendedorSel being
        // null. Enter with no selection does nothing here.
        if (tGrupoVendedores.getSelectedRow() != -1 && evt.getKeyCode() == KeyEvent.VK_ENTER) {
            seleccionar();
        } else if (evt.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
            tfBuscar.requestFocus();
            tGrupoVendedores.clearSelection();
        }
    }

    private void tfBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        // Enter in the search field moves focus to the table and selects row 0 when there are
        // rows, so a second Enter confirms the first match. With an empty table, focus stays in
        // the search field.
        if (tGrupoVendedores.getRowCount() > 0) {
            tGrupoVendedores.requestFocusInWindow();
            tGrupoVendedores.getSelectionModel().setSelectionInterval(0, 0);
        } else {
            tfBuscar.requestFocus();
        }
    }

    private void tGrupoVendedoresMouseClicked(java.awt.event.MouseEvent evt) {
        // Only a double click with a row selected confirms; single clicks just change the
        // selection through the binding.
        if (evt.getClickCount() == 2 && tGrupoVendedores.getSelectedRow() != -1) {
            seleccionar();
        }
    }

    private void tfBuscarFocusGained(java.awt.event.FocusEvent evt) {
        Focus.gainFocus(evt);
    }

    private void tfBuscarFocusLost(java.awt.event.FocusEvent evt) {
        Focus.looseFocus(evt);
    }

    private void bEditarActionPerformed(java.awt.event.ActionEvent evt) {
        editar();
    }

    private void bRecargarActionPerformed(java.awt.event.ActionEvent evt) {
        recargar();
    }

    private void bEliminarActionPerformed(java.awt.event.ActionEvent evt) {
        eliminar();
    }

    private javax.swing.JButton bAgregar;
    private javax.swing.JButton bEditar;
    private javax.swing.JButton bEliminar;
    private javax.swing.JButton bRecargar;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lBuscar;
    private javax.swing.JPanel pBar;
    private javax.swing.JPanel pBar1;
    private javax.swing.JPanel pCont;
    private javax.swing.JTable tGrupoVendedores;
    private javax.swing.JTextField tfBuscar;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    // firmas de los puntos de union de las acciones para el aspecto de permisos
    private static void ajc$preClinit() {
        // The factory is keyed to this class. Each makeSJP call records a method-execution join
        // point for one of the four parameterless void action methods.
        Factory factory = new Factory("DSelGrupoVendedor.java", DSelGrupoVendedor.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "agregar", "jalralio.sevendedores.DSelGrupoVendedor", "", "", "", "void"), 105);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "editar", "jalralio.sevendedores.DSelGrupoVendedor", "", "", "", "void"), 118);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "eliminar", "jalralio.sevendedores.DSelGrupoVendedor", "", "", "", "void"), 135);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "recargar", "jalralio.sevendedores.DSelGrupoVendedor", "", "", "", "void"), 162);
    }

    static {
        // Runs once when the class loads, before any instance can exist, so makeJP always receives
        // filled descriptors.
        ajc$preClinit();
    }
}
