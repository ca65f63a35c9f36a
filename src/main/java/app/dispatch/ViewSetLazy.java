/*
 * Serves as a lazy value, a supplier and an executable over one target. get picks a po0 helper or
 * a GAM loader call by mode, and execute adds each given View to the target set.
 */
package app.dispatch;

import android.view.View;

import io.bidmachine.Executable;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.HashSet;

import suppliers.ValueSupplier;

import yads.po0;

public final class ViewSetLazy implements ValueSupplier, LazyValue, Executable {
    public final int mode;
    public final Object target;

    public ViewSetLazy(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * execute ignores mode and always treats the target as a HashSet, so an instance built around
     * a po0 or NetworkAdUnit throws ClassCastException here. A View already in the set is left as
     * is.
     */
    @Override
    public void execute(Object o) {
        ((HashSet) target).add((View) o);
    }

    @Override
    public final Object get() {
        Object response;
        switch (mode) {
            case 0:
                response = po0.B((po0) target);
                break;
            default:
                response = GAMLoader.a((NetworkAdUnit) target);
        }
        return response;
    }
}
