/*
 * Marks GeneralViewModel's loadState as loading, then has collectToState feed it from the filters
 * request made through settingsLazy's value with the view model's assetLoader.
 */
package app.dashboard.feed

import app.api.Result
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel

internal class FetchFiltersAction(
    private val viewModel: GeneralViewModel,
) {
    suspend operator fun invoke() {
        val viewModel = viewModel
        val viewModelScope = viewModel.loadState
        viewModelScope.value = Result.LoadingResult

        viewModel.collectToState(target = viewModelScope) {
            viewModel.settingsLazy.value.getFilters(
                assetLoader = viewModel.assetLoader
            )
        }
    }
}
