/*
 * Supplies a value through yx4.get, asking hk0.a for a result on each call.
 */
package app.dispatch;

import yads.hk0;
import yads.yx4;

public final class ConfigSupplier implements yx4 {
    @Override
    public final Object get() {
        return hk0.a();
    }
}
