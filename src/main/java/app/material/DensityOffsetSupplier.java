package app.material;

import kotlin.jvm.functions.Function0;

/**
 * Same computation as DensityOffsetProvider; x1 runs on every invoke.
 */
public final class DensityOffsetSupplier implements Function0 {
    public final t1.d_2 density;
    public final float offset;

    public DensityOffsetSupplier(float offset, t1.d_2 density) {
        this.density = density;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        return density.x1(offset);
    }
}
