/*
 * Implements a Kotlin no-argument function that returns Ol.g for selector 0 and
 * GroundingMetadata.Internal.c for any other selector fixed at construction.
 */
package app.tasks;

import com.google.firebase.ai.type.GroundingMetadata;
import com.inmobi.media.Ol;

import kotlin.jvm.functions.Function0;

public final class ValueSupplierA implements Function0 {
    public final int switching_field;

    public ValueSupplierA(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return Ol.g();
            default:
                return GroundingMetadata.Internal.c();
        }
    }
}
