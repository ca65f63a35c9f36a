/*
 * Receives the result of applying filters. Only the exact status "Filters Applied" is stored in
 * filterStatus and toggles the filter UI. Any other text shows a toast instead. The filter list
 * argument is not used.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import app.editor.filters.FilterConfigHolder
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

class FiltersAppliedCallback(
    private val uiStateControlsViewModel: UIStateControlsViewModel,
    private val toggleFilterVisibility: () -> Unit,
    private val context: Context
): Function2<List<FilterConfigHolder>, String, Unit> {
    override fun invoke(list: List<FilterConfigHolder>, text: String) {
        // A case-sensitive exact match, so "filters applied" or extra spaces take the toast
        // branch.
        if (text == "Filters Applied") {
            uiStateControlsViewModel.filterStatus.value = text
            toggleFilterVisibility()
        } else {
            UiUtils.showToastById(context, R.string.filter_not_applied)
        }
    }
}
