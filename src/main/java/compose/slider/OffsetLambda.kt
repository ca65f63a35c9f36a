package compose.slider

import kotlin.jvm.internal.Lambda
import offset.IntOffsets
import unit.Density
import unit.IntOffset

class OffsetLambda(
    val offsetX: Float,
) : Lambda<IntOffset>(1), Function1<Density, IntOffset> {

    override fun invoke(density: Density): IntOffset {
        // Fractional pixels are truncated toward zero, and y is always 0.
        val packed = IntOffsets.of(offsetX.toInt(), 0)
        return IntOffset(packed)
    }
}
