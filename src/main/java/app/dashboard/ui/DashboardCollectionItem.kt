/*
 * Reads the view model's personalizedCategories as Compose state. When that value is a category
 * with at least one template, it draws the category with PersonalizedCategoryItem and uses a
 * ResetStateAction as the click action. Because collectAsState is used, a new category value in
 * the flow redraws this item.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.dashboard2.PersonalizedCategoryItem
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import editor.models.DashboardCategory

class DashboardCollectionItem(
    val dashboardViewModel: DashboardViewModel,
    val context: Context
) {

    @Composable
    operator fun invoke() {
        // A null state value passes this nullable cast and skips drawing, but a value of any other
        // type fails with ClassCastException.
        val category = dashboardViewModel.personalizedCategories.collectAsState().value as DashboardCategory?
        if (category != null) {
            run {
                val templates = category.templates
                // Null or empty templates draw nothing.
                if (templates != null && templates.isNotEmpty()) {
                    // The click action keeps the same instance across passes unless the context
                    // changes.
                    val onItemClick = remember(context) { ResetStateAction(context, 0) }
                    PersonalizedCategoryItem(
                        category,
                        onItemClick as () -> Unit
                    )

                }
            }
        }
    }
}
