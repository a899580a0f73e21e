/*
 * Runs a SwingWorker task while a translucent label with a message covers the window through its
 * root pane's glass pane. execute(Color, Component, String, Icon) saves the current glass pane,
 * installs the cover and starts the task. done then puts the saved pane back.
 */
package jalralio.sutil.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * Tarea en segundo plano que cubre la ventana con un panel de vidrio y un mensaje mientras corre.
 */
public abstract class GlassPaneWorker extends SwingWorker<Object, Object> {

    /**
     * Set by execute(Color, Component, String, Icon) and read by done, which runs on the event
     * thread after the task ends.
     */
    private JRootPane rootPane;
    private Component glassPaneAnterior;

    public void execute(Color color, Component comp, String mensaje, Icon icono) {
        rootPane = SwingUtilities.getRootPane(comp);
        glassPaneAnterior = rootPane.getGlassPane();
        // A JLabel is not opaque by default, so the background is painted here with the given
        // colour, alpha included, before the text and icon.
        JLabel glass = new JLabel(mensaje, icono, SwingConstants.CENTER) {
            @Override
            protected void paintComponent(java.awt.Graphics g) {
                g.setColor(getBackground());
                g.fillRect(0, 0, getWidth(), getHeight());
                super.paintComponent(g);
            }
        };
        glass.setBackground(color);
        glass.setFont(comp.getFont());
        // bloquea los clics mientras la tarea corre
        glass.addMouseListener(new MouseAdapter() {
        });
        // Installing and showing the cover must happen on the event thread, before the task
        // starts.
        rootPane.setGlassPane(glass);
        glass.setVisible(true);
        execute();
    }

    @Override
    protected void done() {
        // Restores the saved pane and hides it, removing the cover whether the task succeeded or
        // failed.
        rootPane.setGlassPane(glassPaneAnterior);
        glassPaneAnterior.setVisible(false);
    }
}
