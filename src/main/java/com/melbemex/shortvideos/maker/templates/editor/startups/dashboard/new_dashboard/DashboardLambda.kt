/*
 * Implements a Function1 whose behaviour depends on kind. Kind 0 casts target to
 * DashboardViewModel and re-sets categoryViewKey while ignoring the argument. Any other kind casts
 * target to SelectionSource and value to an Int index, then returns a "key: label" string.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import selection.SelectionSource

class DashboardLambda(
    private val target: Any,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                // Throws ClassCastException if target is the wrong type for this kind.
                val dashboardViewModel = target as DashboardViewModel
                // Re-assigns the current value.
                dashboardViewModel.categoryViewKey.value = dashboardViewModel.categoryViewKey.value
                return Unit
            }

            else -> {
                val index = value as Int
                val selectionSource = target as SelectionSource
                val key =
                    selectionSource.keyAt(
                        index,
                    )
                val tabLabel = selectionSource.itemAt(index).label()
                // For index 2 this gives keyAt(2), a colon, and itemAt(2).label().
                return "$key: $tabLabel"
            }
        }
    }
}
