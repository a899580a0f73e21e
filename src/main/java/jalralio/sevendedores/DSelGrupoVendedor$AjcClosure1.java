/*
 * Holds the DSelGrupoVendedor instance and join point as an AspectJ around closure; run ignores
 * its arguments, calls agregar_aroundBody0 with that saved state and returns null.
 */
package jalralio.sevendedores;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DSelGrupoVendedor$AjcClosure1 extends AroundClosure {

    public DSelGrupoVendedor$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] ajc$args) {
        Object[] state = this.state;
        DSelGrupoVendedor.agregar_aroundBody0((jalralio.sevendedores.DSelGrupoVendedor) state[0],(JoinPoint)state[1]);
        return null;
    }
}
