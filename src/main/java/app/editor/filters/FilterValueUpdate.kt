/*
 * Returns a copy of a layer with only start and end times replaced, converted from Double to
 * Float.
 */
package app.editor.filters

import editor.models.FilterLayer

class FilterValueUpdate(
    private val startTime: Double,
    private val endTime: Double
) : (FilterLayer) -> FilterLayer {

    override fun invoke(base: FilterLayer): FilterLayer {
        return base.copy(
            startTime = startTime.toFloat(),
            endTime = endTime.toFloat()
        )
    }
}
