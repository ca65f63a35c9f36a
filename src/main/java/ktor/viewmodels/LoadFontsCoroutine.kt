/*
 * Fetches fonts unless the view model already holds fonts and its loading flag is set, in which
 * case it only reassigns the current list.
 */
package ktor.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.FontsDataViewModel
import kotlinx.coroutines.delay

internal class LoadFontsCoroutine(
    private val viewModel: FontsDataViewModel,
) {
    suspend fun run() {
        val shouldReloadFromCache =
            viewModel.mutableFonts.value.isNotEmpty() && viewModel.isLoadingState.value

        if (shouldReloadFromCache) {
            viewModel.mutableFonts.value = viewModel.mutableFonts.value.toList()
            return
        }

        viewModel.fetchFonts()
        // fetch runs 300 ms after fetchFonts returns.
        delay(300)
        viewModel.fetch()
    }
}
