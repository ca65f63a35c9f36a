/*
 * Loads sticker categories once per model and exposes them, with load and busy state, as state
 * flows. loadStickers guards the first load, and fetchStickers streams the repository result into
 * FetchStickersCollector.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels

import app.api.Result
import app.api2.Repository
import app.util.AssetLoader
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import ktor.viewmodels.FetchStickersCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StickersDataViewModel(
    private val assetLoader: AssetLoader): BaseViewModel(), KoinComponent {
    private val repository: Repository by inject()

    val loadState: MutableStateFlow<Result<*>> = MutableStateFlow(Result.LoadingResult)
    val loadStateFlow = loadState

    val stickers = MutableStateFlow(listOf<app.models.StickerCategory>())
    val stickersFlow = stickers
    var pageNumber = 0
    var loaded = false

    /** The category the sticker sheet shows first, kept while the editor lives. */
    var selectedCategoryIndex = 0

    val pageState = mutableStateOf(1)
    val loadingState = MutableStateFlow(false)
    /**
     * Read-only view of loadingState for observers.
     */
    val loadingStateFlow = loadingState.asStateFlow()

    fun loadStickers() {
        viewModelScope.launch {
            // After the first call no further fetch is made; the list is reassigned from a copy of
            // itself.
            if (loaded) {
                stickers.value = stickers.value.toList()
                return@launch
            }

            // Set before fetching, so a call arriving while the fetch runs returns early; it stays
            // true even if that fetch fails.
            loaded = true

            fetchStickers(this@StickersDataViewModel)
        }
    }

    internal suspend fun fetchStickers(model: StickersDataViewModel) {
        // Skips the request while the busy flag in loadingState is true.
        if (model.loadingStateFlow.value)
            return

        model.repository.getLayerStickers(model.assetLoader)
            .collect(FetchStickersCollector(model))
    }
}
