/*
 * Turns the stored float x offset into an IntOffset, truncating toward zero; density and y are
 * ignored.
 */
package compose.slider

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetLambda(
    val offsetX: Float,
) : Lambda<IntOffset>(1), Function1<Density, IntOffset> {

    override fun invoke(density: Density): IntOffset {
        return IntOffset(offsetX.toInt(), 0)
    }
}
