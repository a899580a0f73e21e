package jalralio.sutil;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public final class Limite {

    private Limite() {
    }

    /**
     * Descarta la tecla cuando el campo ya tiene tantos caracteres como columnas.
     */
    public static void limitar(KeyEvent evt) {
        JTextField campo = (JTextField) evt.getComponent();
        if (campo.getText().length() >= campo.getColumns()) {
            evt.consume();
        }
    }
}
