/*
 * Serves two interfaces. a unboxes a Double and returns nf1.b on it. create casts the
 * ComponentContext to ServiceContext and returns TransportRegistrar.c on it.
 */
package app.dispatch;

import com.google.firebase.datatransport.TransportRegistrar;

import components.ComponentContext;
import components.ComponentFactory;
import components.ServiceContext;

import yads.nf1;
import yads.z95;

public final class DoublePredicateCheckAlt implements z95, ComponentFactory {
    @Override
    public boolean a(Object input) {
        return nf1.b(((Double) input).doubleValue());
    }

    @Override
    public Object create(ComponentContext componentContext) {
        return TransportRegistrar.c((ServiceContext) componentContext);
    }
}
