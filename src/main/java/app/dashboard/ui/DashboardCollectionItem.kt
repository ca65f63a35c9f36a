package app.dashboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.A1_2
import androidx.compose.runtime.Composer
import app.dashboard2.PersonalizedCategoryItem
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import editor.models.DashboardCategory

class DashboardCollectionItem(
    val dashboardViewModel: DashboardViewModel,
    val context: Context
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.A(changed and 1, (changed and 17) != 16)) {
            // Reads personalizedCategory as state. A null category gives an empty item.
            val category = A1_2.b(dashboardViewModel.personalizedCategory, composer, 0).value as DashboardCategory?
            if (category == null) {
                composer.p(-1821261923)
            } else {
                composer.p(-1821261922)
                val templates = category.templates
                // Null or empty templates draw nothing beyond the p() and m() pair.
                if (templates != null && templates.isNotEmpty()) {
                    composer.p(-1129577094)
                    // Remembered click action, rebuilt when the context changes
                    val contextChanged = composer.I(context)
                    var onItemClick = composer.G()
                    // The click action keeps the same instance across passes unless the context
                    // changes. Composer.Empty forces the first build.
                    if (contextChanged || onItemClick === Composer.Empty) {
                        onItemClick = ResetStateAction(context, 0)
                        composer.B(onItemClick)
                    }
                    PersonalizedCategoryItem(
                        category,
                        onItemClick as () -> Unit,
                        composer,
                        0
                    )

                } else {
                    composer.p(-1133751306)
                }
                composer.m()
            }

            // Closes the outer branch. The inner m() above closes the templates branch, so every
            // path pairs each p() with one m().
            composer.m()
        } else {
            composer.k()
        }
    }
}
