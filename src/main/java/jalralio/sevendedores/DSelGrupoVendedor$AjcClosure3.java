/*
 * Holds the DSelGrupoVendedor instance and join point as an AspectJ around closure; run ignores
 * its arguments, calls editar_aroundBody2 with that saved state and returns null.
 */
package jalralio.sevendedores;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DSelGrupoVendedor$AjcClosure3 extends AroundClosure {

    public DSelGrupoVendedor$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] ajc$args) {
        Object[] state = this.state;
        DSelGrupoVendedor.editar_aroundBody2((jalralio.sevendedores.DSelGrupoVendedor) state[0],(JoinPoint)state[1]);
        return null;
    }
}
