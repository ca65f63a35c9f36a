/*
 * Applies each sticker result to StickersDataViewModel. Loading and error results go straight to
 * loadState, while a success merges the new categories into stickers, keeping the first entry seen
 * for each categoryId, then updates pageState and loadingState before publishing the response.
 */
package ktor.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel

/**
 * Collector for StickersDataViewModel sticker results.
 * Dispatches on result types and merges new sticker categories without duplicates.
 */
class FetchStickersCollector(
    private val viewModel: StickersDataViewModel
) : kotlinx.coroutines.flow.FlowCollector<app.api.Result<app.models.StickersResponse>> {
    override suspend fun emit(value: app.api.Result<app.models.StickersResponse>) {
        val stickers = viewModel.stickers
        val loadState = viewModel.loadState
        when (value) {
            is app.api.Result.LoadingResult -> loadState.value =
                app.api.Result.LoadingResult
            is app.api.Result.ErrorResult -> loadState.value =
                app.api.Result.ErrorResult(value.message)
            is app.api.Result.SuccessResult -> {
                val response = value.data
                // Categories with a null or empty sticker list are dropped, and a null response
                // counts as no new items.
                val newItems = response?.data?.items?.filter { !it.stickers.isNullOrEmpty() }
                    ?: emptyList()
                val updated = (stickers.value + newItems).distinctBy { it.categoryId }
                stickers.value = updated
                // pageState becomes the merged category count, e.g. 12 held plus 5 new with 2
                // repeated ids gives 15.
                viewModel.pageState.value = updated.size
                viewModel.loadingState.value = true
                loadState.value = app.api.Result.SuccessResult(response)
            }
        }
    }
}
