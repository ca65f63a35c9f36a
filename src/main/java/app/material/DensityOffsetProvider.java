package app.material;

import kotlin.jvm.functions.Function0;

public final class DensityOffsetProvider implements Function0 {
    public final float offset;
    public final t1.d_2 density;

    public DensityOffsetProvider(float offset, t1.d_2 density) {
        this.density = density;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        // Computed again on each invoke, not cached at construction.
        return density.x1(offset);
    }
}
