/*
 * Builds the item content for the category list from the categories currently held by
 * SegmentsSearchViewModel. Each row gets a click handler and a preview click handler, and both
 * route through TemplateNavigator.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.dashboard.compose.TemplateNavigator
import app.dashboard2.CategoryItem
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel

fun segmentLazyListContent(
    context: Context,
    othersUIStateControlsViewModel: OthersUIStateControlsViewModel,
    segmentsSearchViewModel: SegmentsSearchViewModel,
    myTemplateType: String?,
    isLoading: Boolean,
    canLoadMore: Boolean,
): LazyListScope.() -> Unit {
    return {
        // Read when the list content runs, so the rows follow the categories value at that moment.
        segmentsSearchViewModel.categories.value.let { categories ->
            items(
                items = categories,
                key = { category -> category.hashCode() }
            ) { category ->
                val itemName = category.categoryName ?: ""
                val itemType = category.categoryType
                // The category name is only forwarded when the target is a category
                val clickHandler: (String) -> Unit = { target ->
                    TemplateNavigator.navigateByTarget(
                        context,
                        target,
                        if (target.equals("category", ignoreCase = true)) itemName else null,
                        myTemplateType
                    )
                }
                // Always sends the row name and a null template type, whatever the target.
                val previewClickHandler: (String) -> Unit = {  TemplateNavigator.navigateByTarget(context, it, itemName,null)  }

                // A null or "simple" type, and every other type, currently render CategoryItem
                // with the same handlers.
                if (itemType == null || itemType.equals("simple", ignoreCase = true)) {
                    CategoryItem(category, clickHandler, previewClickHandler)
                } /* waits for the AI category row, AICategoryItem: not in the tree yet
                else if (Remotes.aiCategoriesEnabled) {
                    AICategoryItem(category, clickHandler, previewClickHandler)
                } */ else {
                    CategoryItem(category, clickHandler, previewClickHandler)
                }
            }
        }

    }
}
