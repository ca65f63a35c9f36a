/*
 * Pages through the effect categories the repository serves and keeps the list, paging counters
 * and loading flags in state flows for the UI. loadMoreEffects picks the next page, sets the
 * loading flag and launches fetchEffectsFromServer in the view-model scope. That method skips
 * pages already covered. Otherwise it collects the repository's flow for the page with an
 * EffectsCollector built from the page number and this view model.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features

import androidx.lifecycle.viewModelScope
import app.api.Result
import app.effects.EffectCategory
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import app.effects.EffectsCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.api2.Repository
import app.util.DebugLog

class EffectsViewModel : BaseViewModel(), KoinComponent {

    val effectsService: Repository by inject()

    val _uiState = MutableStateFlow<Result<*>>(Result.LoadingResult)
    val uiState = _uiState
    val _effects: MutableStateFlow<List<EffectCategory>> = MutableStateFlow(emptyList())
    val effects = _effects
    val _isDataFetched = MutableStateFlow(false)
    val isDataFetched = _isDataFetched
    /** Names of the effects whose preview files are on the device; previews stream, so none yet. */
    val downloadStates = MutableStateFlow<Set<String?>>(emptySet())
    var currentPage = 1
    var totalPages = 1
    val _hasMore = MutableStateFlow(true)
    val hasMore = _hasMore
    val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading

    private suspend fun fetchEffectsFromServer(model: EffectsViewModel, page: Int) {
        DebugLog.write(
            "EffectsViewModel",
            "fetchEffectsFromServer called for page $page"
        )
        // Skips only when data was fetched, the list is non-empty and the page is at or below
        // currentPage; with currentPage 3, page 2 returns early while page 4 goes on.
        if (model._isDataFetched.value && model._effects.value.isNotEmpty() && page <= currentPage) {
            DebugLog.write(
                "EffectsViewModel",
                "fetchEffectsFromServer skipped: " +
                        "_isDataFetched=${model._isDataFetched.value}, page=$page, currentPage=$currentPage"
            )
            return
        }

        model.effectsService.getEffects(page)
            .collect(
                EffectsCollector(page, model)
            )
    }

    fun loadMoreEffects() {
        // Ignores calls while a fetch is marked in progress, so repeated calls start no parallel
        // requests.
        if (_isLoading.value) return
        // Start over from the first page until some effects have been fetched
        val nextPage = if (_isDataFetched.value && _effects.value.isNotEmpty()) currentPage + 1 else 1

        // Fetches when nothing usable is loaded yet or pages remain; after data arrived with
        // currentPage 2 and totalPages 2, no request starts.
        if (!_isDataFetched.value || _effects.value.isEmpty() || currentPage < totalPages) {
            _isLoading.value = true

            viewModelScope.launch {
                fetchEffectsFromServer(this@EffectsViewModel, nextPage)
            }
        }
    }
}
