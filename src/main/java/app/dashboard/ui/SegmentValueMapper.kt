/*
 * Maps values by mode: mode 0 yields a category's id, falling back to its name as a string, and
 * any other mode reads an effect layer's "softness" parameter as a Float.
 */
package app.dashboard.ui

import editor.models.DashboardCategory
import editor.models.EffectLayer

class SegmentValueMapper(val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                val category = value as DashboardCategory
                // A null categoryName becomes the text "null" through the string template.
                category.categoryId ?: "${category.categoryName}".toString()
            }
            else -> {
                val layer = value as EffectLayer
                layer.parameters["softness"] as Float
            }
        }
    }
}
