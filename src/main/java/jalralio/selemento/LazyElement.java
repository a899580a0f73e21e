/*
 * Registers a class as an OSGi service under its class name, and builds the instance only when a
 * bundle asks for it. The service factory creates the instance through the class's no-argument
 * constructor. ungetService does nothing with a returned instance.
 */
package jalralio.selemento;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceFactory;
import org.osgi.framework.ServiceRegistration;

/**
 * Registra un elemento como servicio OSGi que se crea solo cuando se pide por primera vez.
 */
public final class LazyElement {

    private LazyElement() {
    }

    public static ServiceRegistration<?> registerService(BundleContext bc, final Class<?> clazz) {
        return bc.registerService(clazz.getName(), new ServiceFactory<Object>() {
            @Override
            public Object getService(Bundle bundle, ServiceRegistration<Object> registration) {
                try {
                    // Needs a no-argument constructor the caller can reach. Any reflective
                    // failure, or an exception thrown by the constructor, is wrapped in an
                    // IllegalStateException that names the class.
                    return clazz.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("No se pudo crear " + clazz.getName(), ex);
                }
            }

            @Override
            public void ungetService(Bundle bundle, ServiceRegistration<Object> registration, Object service) {
            }
        }, null);
    }
}
