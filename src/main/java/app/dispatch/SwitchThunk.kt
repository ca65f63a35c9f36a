/*
 * No-argument callable: kind 0 throws, and any other kind passes a category name from the
 * FontCategory in second to the callback in first.
 */
package app.dispatch

import app.models.FontCategory
import app.util.UiUtils
// import yads.ul2 (SDK internal, not in the build)

class SwitchThunk(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // 0 -> ul2.c(first as ul2, second as kotlin.jvm.internal.K_2)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onCategoryChanged = first as (String) -> Unit
                val state = second as FontCategory
                // A null categoryName sends the literal "Local"; a non-null one, even an empty
                // one, goes through UiUtils.capitalize first.
                val category = state.categoryName?.let { UiUtils.capitalize(it) } ?: "Local"
                onCategoryChanged(category)
                Unit
            }
        }
    }
}
