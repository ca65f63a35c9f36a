/*
 * Pages through transition categories the same way the effects view model does, keeping the list,
 * paging counters and loading flags in state flows. loadMoreTransitions marks loading and launches
 * fetchTransitionsFromServer. That method collects the repository's flow for the page with a
 * TransitionsStateCollector built from this view model. Unlike the effects path, the collector
 * gets no page number, and the checks ignore whether the list is empty.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features

import androidx.lifecycle.viewModelScope
import app.api.Result
import app.effects.TransitionCategory
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import app.effects.TransitionsStateCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.api2.Repository

class TransitionsViewModel : BaseViewModel(), KoinComponent {

    val transitionsService: Repository by inject()

    val _uiState = MutableStateFlow<Result<*>>(Result.LoadingResult)
    val uiState = _uiState
    val _transitions = MutableStateFlow<List<TransitionCategory>>(emptyList())
    val transitions = _transitions
    val _isDataFetched = MutableStateFlow(false)
    val isDataFetched = _isDataFetched
    var currentPage = 1
    var totalPages = 1
    val _hasMore = MutableStateFlow(true)
    val hasMore = _hasMore
    val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading

    private suspend fun fetchTransitionsFromServer(model: TransitionsViewModel, page: Int) {
        // Returns early once data is fetched and the page is not past currentPage, for example
        // page 2 with currentPage 2.
        if (model._isDataFetched.value && page <= currentPage) return

        model.transitionsService.getTransitions(page)
            .collect(TransitionsStateCollector(model))
    }

    fun loadMoreTransitions() {
        if (_isLoading.value) return
        // Start over from the first page until transitions have been fetched
        val nextPage = if (_isDataFetched.value) currentPage + 1 else 1

        // Once data is fetched, this only proceeds while currentPage is below totalPages; at page
        // 1 of 3 it requests page 2.
        if (!_isDataFetched.value || currentPage < totalPages) {
            _isLoading.value = true

            viewModelScope.launch {
                fetchTransitionsFromServer(this@TransitionsViewModel, nextPage)
            }
        }
    }
}
