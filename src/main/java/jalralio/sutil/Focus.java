package jalralio.sutil;

import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

public final class Focus {

    private Focus() {
    }

    /**
     * Selecciona todo el texto del campo que gana el foco.
     */
    public static void gainFocus(FocusEvent evt) {
        ((JTextComponent) evt.getComponent()).selectAll();
    }

    /**
     * Quita la seleccion del campo que pierde el foco.
     */
    public static void looseFocus(FocusEvent evt) {
        JTextComponent campo = (JTextComponent) evt.getComponent();
        campo.setSelectionStart(campo.getSelectionEnd());
    }
}
