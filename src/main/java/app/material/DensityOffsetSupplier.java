/*
 * Returns ComposeFromJava.toPx of the captured density and offset on each invoke, working the
 * value out anew every time.
 */
package app.material;

import kotlin.jvm.functions.Function0;

public final class DensityOffsetSupplier implements Function0 {
    public final androidx.compose.ui.unit.Density density;
    public final float offset;

    public DensityOffsetSupplier(float offset, androidx.compose.ui.unit.Density density) {
        this.density = density;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        return app.compose.ComposeFromJava.toPx(density, offset);
    }
}
