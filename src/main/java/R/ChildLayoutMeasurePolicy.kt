/*
 * Measures every child with the incoming constraints unchanged, then asks the scope for a layout
 * sized by t1.b_2.h and t1.b_2.g of those constraints, with a ComposedModifier holding the
 * placeables.
 */
package R

// Stateless, shared by every segment.
object ChildLayoutMeasurePolicy :
    androidx.compose.ui.layout.Z_2 {
    override fun b(
        scope: androidx.compose.ui.layout.b0_2,
        measurables: List<androidx.compose.ui.layout.Y_2>,
        constraints: Long,
    ): androidx.compose.ui.layout.a0_2 {
        // The list is sized to the child count, so it never grows while filling, and placeables
        // keep the measurables' order.
        val placeables = ArrayList<androidx.compose.ui.layout.A0_2>(measurables.size)
        for (i in measurables.indices) {
            placeables.add(measurables[i].m0(constraints))
        }

        val composed = ComposedModifier(placeables)
        return scope.w1(
            t1.b_2.h(constraints),
            t1.b_2.g(constraints),
            composed
        )
    }
}
