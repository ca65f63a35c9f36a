/*
 * On each invoke, returns ComposeFromJava.toPx of the captured density and offset, computed at
 * call time rather than stored when constructed.
 */
package app.material;

import kotlin.jvm.functions.Function0;

public final class DensityOffsetProvider implements Function0 {
    public final float offset;
    public final androidx.compose.ui.unit.Density density;

    public DensityOffsetProvider(float offset, androidx.compose.ui.unit.Density density) {
        this.density = density;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        return app.compose.ComposeFromJava.toPx(density, offset);
    }
}
