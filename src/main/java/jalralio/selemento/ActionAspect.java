package jalralio.selemento;

import java.awt.Component;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JOptionPane;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Aspecto que valida los permisos de las acciones marcadas con {@link ActionValidator}. El codigo
 * tejido envia la ejecucion de esas acciones a {@link #actionValidator(ProceedingJoinPoint)}.
 */
public final class ActionAspect {

    private static final ActionAspect INSTANCE = new ActionAspect();

    /**
     * Permisos del usuario: la clave es el nombre de la clase del elemento y el valor sus acciones
     * separadas por comas.
     */
    private Properties permisos = new Properties();

    private ActionAspect() {
    }

    public static ActionAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Recibe los permisos del usuario que inicio sesion.
     */
    public void setPermisos(Properties permisos) {
        this.permisos = permisos;
    }

    public boolean tienePermiso(String clazz, String action) {
        String acciones = permisos.getProperty(clazz, "");
        return Arrays.stream(acciones.split(",")).map(String::trim).anyMatch(action::equals);
    }

    public Object actionValidator(ProceedingJoinPoint point) {
        ActionValidator av = ((MethodSignature) point.getSignature()).getMethod().getAnnotation(ActionValidator.class);
        if (!tienePermiso(av.clazz(), av.action())) {
            JOptionPane.showMessageDialog((Component) point.getThis(), av.message(), "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return null;
        }
        try {
            return point.proceed();
        } catch (RuntimeException | Error ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new IllegalStateException(ex);
        }
    }
}
