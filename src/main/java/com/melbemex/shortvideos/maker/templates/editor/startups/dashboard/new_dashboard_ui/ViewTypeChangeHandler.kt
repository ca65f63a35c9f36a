/*
 * A callable that stores a new highlight value in the view model, first copying the old value into
 * viewType when it is "template_view" or "category_view". Example: with highlight "category_view",
 * invoke("x") leaves viewType "category_view" and highlight "x".
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import app.util.DebugLog

class ViewTypeChangeHandler( private val viewModel: DashboardViewModel,  private val viewType: MutableState<String>, ) : (String) -> Unit{
    override fun invoke(it: String) {
        val h = viewModel.highlight
        if (h.value == "template_view"
            || h.value == "category_view"
        )
            viewType.value = h.value
        h.value = it
        DebugLog.log("viewType = ${viewType.value}, dashboard = ${h.value}")
    }
}
