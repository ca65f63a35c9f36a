/*
 * Implements a Kotlin no-argument function that returns Ol.j for selector 0 and
 * GroundingMetadata.Internal.b for any other selector fixed at construction.
 */
package app.tasks;

import com.google.firebase.ai.type.GroundingMetadata;
import com.inmobi.media.Ol;

import kotlin.jvm.functions.Function0;

public final class ValueSupplierD implements Function0 {
    public final int switching_field;

    public ValueSupplierD(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return Ol.j();
            default:
                return GroundingMetadata.Internal.b();
        }
    }
}
