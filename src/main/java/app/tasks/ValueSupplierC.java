/*
 * Implements a Kotlin no-argument function that returns Ol.h for selector 0 and
 * GroundingMetadata.Internal.a for any other selector fixed at construction.
 */
package app.tasks;

import com.google.firebase.ai.type.GroundingMetadata;
import com.inmobi.media.Ol;

import kotlin.jvm.functions.Function0;

public final class ValueSupplierC implements Function0 {
    public final int switching_field;

    public ValueSupplierC(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return Ol.h();
            default:
                return GroundingMetadata.Internal.a();
        }
    }
}
