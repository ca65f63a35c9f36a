/*
 * Function0 that returns a value picked by kind: Ol.f() for 0, GroundingMetadata.Internal.e() for
 * 1, a new Accumulator for 2, and the current GMT date otherwise.
 */
package app.tasks;

import com.google.firebase.ai.type.GroundingMetadata;
import com.inmobi.media.Ol;

import app.date.GmtDates;
import geometry.Accumulator;

import kotlin.jvm.functions.Function0;

public final class MetadataSupplier2 implements Function0 {
    public final int kind;

    public MetadataSupplier2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Ol.f();
            case 1:
                return GroundingMetadata.Internal.e();
            case 2:
                // Each invoke builds a new Accumulator, so callers never share one through this
                // supplier.
                return new Accumulator(0);
            // Any kind of 3 or more lands here, and the result depends on when invoke runs.
            default:
                return GmtDates.currentDate();
        }
    }
}
