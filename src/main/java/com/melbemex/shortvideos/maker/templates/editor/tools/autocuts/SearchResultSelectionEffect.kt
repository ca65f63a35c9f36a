/*
 * Selects the first template of the first search result once: it writes that template's id into
 * the query state, passes it to onSelect, and then sets searchActive so later calls do nothing.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import editor.models.DashboardCategory

class SearchResultSelectionEffect(private val onSelect: (String) -> Unit, private val searchActive: MutableState<Boolean>, private val resultsState: State<List<DashboardCategory>>, private val queryState: MutableState<String>) {
    fun select() {
        if (!searchActive.value) {
            // An empty result list, or a first category with no templates, leaves every state
            // unchanged and searchActive false.
            if (resultsState.value.isNotEmpty()) {
                resultsState.value[0].let { category ->
                    if (!category.templates.isNullOrEmpty()) {
                        queryState.value =
                            category.templates?.first()?.templateId ?: ""
                        onSelect(queryState.value)
                        searchActive.value = true;
                    }

                }
            }
        }
    }
}
