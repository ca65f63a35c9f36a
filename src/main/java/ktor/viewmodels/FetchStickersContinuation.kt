/*
 * Stores the value passed to resume in result, then calls fetchStickers on the held view model,
 * passing that same view model, and returns what it returns.
 */
package ktor.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel

/**
 * Continuation class for fetchStickers() suspend function.
 * Just calls viewModel.fetchStickers().
 */
class FetchStickersContinuation(
    private val viewModel: StickersDataViewModel
) {
    @JvmField
    var result: Any? = null

    suspend fun resume(result: Any?): Any? {
        this.result = result
        return viewModel.fetchStickers(viewModel)
    }
}
