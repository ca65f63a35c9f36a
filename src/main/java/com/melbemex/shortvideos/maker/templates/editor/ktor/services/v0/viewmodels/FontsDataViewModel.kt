/*
 * Fills font categories either from bundled assets (fetchFonts) or from the repository (fetch).
 * Both paths drop categories whose font list is null or empty, publish the rest to fonts and their
 * count to fontCount, and put the asset loader's own response into resultState. mutableIsLoading
 * gates only fetch; fetchFonts ignores it and can run alongside.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels

import androidx.compose.runtime.mutableStateOf
import app.api.Result
import app.api2.Repository
import app.models.FontCategory
import app.models.FontsResponse
import app.util.AssetLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FontsDataViewModel(
   private val assetLoader: AssetLoader
) : BaseViewModel(), KoinComponent {

    private val repository: Repository by inject()

    val mutableResultState: MutableStateFlow<Result<Any?>> =
        MutableStateFlow(Result.LoadingResult)
    val resultState: StateFlow<Result<Any?>> = mutableResultState

    internal val mutableFonts = MutableStateFlow<List<FontCategory>>(emptyList())
    val fonts: StateFlow<List<FontCategory>> = mutableFonts

    /**
     * Starts at 1 rather than 0 until a load sets the real count.
     */
    val fontCount = mutableStateOf(1)

    internal val mutableIsLoading = MutableStateFlow(false)
    val isLoadingState: StateFlow<Boolean> = mutableIsLoading.asStateFlow()


    /** Loads the bundled fonts and keeps only the categories that contain fonts. */
    suspend fun fetchFonts() {
        val fontsResponse = assetLoader.getAssetVersion()
        // A null response gives an empty list, a count of 0 and SuccessResult(null).
        val cats = fontsResponse?.data?.items?.filter { it.fonts?.isNotEmpty() == true }.orEmpty()
        mutableFonts.value = cats
        fontCount.value = cats.size
        mutableResultState.value = Result.SuccessResult(fontsResponse)
    }


    /** Collects the repository's text-layer fonts unless a load is already running. */
    suspend fun fetch() {
        // A second call made while one is running returns at once without waiting for the first.
        if (isLoadingState.value) return
        mutableIsLoading.value = true
        repository.getTextLayerFonts(assetLoader).also { stateFlow ->
            // Cleared however the collection ends, a cancelled one too, so a later fetch can run.
            stateFlow.onCompletion { mutableIsLoading.value = false }.collect { result: Result<FontsResponse> ->
                when (result) {
                    is Result.LoadingResult -> { /* no-op */ }
                    is Result.SuccessResult -> {
                        // Categories holding 3, 0 and null fonts reduce to the first one alone, so
                        // fontCount becomes 1.
                        val items = result.data?.data?.items
                            ?.filter { it.fonts?.isNotEmpty() == true }
                            .orEmpty()
                        mutableFonts.value = items
                        fontCount.value = items.size
                        mutableIsLoading.value = false
                        val fontsResponse = assetLoader.getAssetVersion()
                        // An empty filtered list leaves resultState unchanged, so it can stay at
                        // Loading while fonts is already empty.
                        mutableResultState.value =
                            if (items.isNotEmpty()) Result.SuccessResult(fontsResponse) else mutableResultState.value
                    }
                    is Result.ErrorResult -> {
                        mutableIsLoading.value = false
                        // The fonts list keeps whatever the last success set.
                        mutableResultState.value = Result.ErrorResult(result.message)
                    }
                }
            }
        }
    }
}
