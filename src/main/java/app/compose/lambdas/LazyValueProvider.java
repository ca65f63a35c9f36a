/*
 * Returns a value computed from a stored source object, and mode picks how. Mode 0 reads a
 * ProgressState. Modes 1 to 3 and the default pass the source to static helpers on their own
 * classes.
 */
package app.compose.lambdas;

import app.animation.ProgressState;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.rd0;
import yads.wl2;

public final class LazyValueProvider implements Function0 {
    public final int mode;
    public final Object source;

    public LazyValueProvider(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The source must have the type that the chosen mode casts to, or ClassCastException is
        // thrown.
        int i = this.mode;
        Object obj = this.source;
        switch (i) {
            case 0:
                // The state's value is read as any Number and converted. For example, an Integer 3
                // comes back as Float 3.0.
                return Float.valueOf(((Number) ((ProgressState) obj).getValue()).floatValue());
            case 1:
                return bx2.h((bx2) obj);
            case 2:
                return rd0.c((rd0) obj);
            case 3:
                return wl2.g((wl2) obj);
            default:
                return ServiceProvider.h0((ServicesRegistry) obj);
        }
    }
}
