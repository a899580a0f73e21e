/*
 * When the bundle starts, the activator registers PVendedores as a service through
 * LazyElement.registerService using the bundle context. On stop it does nothing.
 */
package jalralio.sevendedores;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import jalralio.selemento.LazyElement;

public class VendedoresActivator  implements BundleActivator{
    
    @Override
    public void start(BundleContext bc) throws Exception {        
        LazyElement.registerService(bc, PVendedores.class);
    }

    @Override
    public void stop(BundleContext bc) throws Exception {
        
    }    
    
}
