/*
 * Implements a Kotlin no-argument function whose behaviour depends on an integer selector fixed
 * when the object is built.
 */
package app.tasks;

// import com.inmobi.media.Y5_2; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitOrValueSupplierB implements Function0 {
    public final int switching_field;

    public UnitOrValueSupplierB(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // return Y5_2.b();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Every selector other than 0, negative values included, returns the Unit singleton
            // with no other effect.
            default:
                return Unit.INSTANCE;
        }
    }
}
