/*
 * Removes recent search records and refreshes the list once removal succeeds. run wraps the
 * repository and recordIds in RemoveSearchesResultCoroutine, turns it into a result flow and
 * collects it, sending loading and error results to searchResultState.
 */
package ktor.viewmodels

import app.api.toResultFlow
import app.api2.RemoveSearchesResultCoroutine
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel

/**
 * Continuation for removeRecentSearches suspend fun.
 * Collects result from the coroutine result flow and delegates to RemoveRecentSearchesCollector.
 */
class RemoveRecentSearchesContinuation(
    private val viewModel: SearchViewModel,
    private val recordIds: String?
) {
    suspend fun run() {
        val repo = viewModel.repository
        toResultFlow(RemoveSearchesResultCoroutine(repo, recordIds))
            .collect(RemoveRecentSearchesCollector(viewModel))
    }

    class RemoveRecentSearchesCollector(
        private val viewModel: SearchViewModel
    ) : kotlinx.coroutines.flow.FlowCollector<app.api.Result<Any?>> {
        override suspend fun emit(value: app.api.Result<Any?>) {
            val _searchResultState = viewModel.searchResultState
            when (value) {
                is app.api.Result.LoadingResult -> _searchResultState.value =
                    app.api.Result.LoadingResult
                is app.api.Result.ErrorResult -> _searchResultState.value =
                    app.api.Result.ErrorResult(value.message)
                is app.api.Result.SuccessResult -> {
                    // Success is detected from the response text: only when the data's string form
                    // contains "successfully" is fetchRecentSearches(true) called, otherwise
                    // searchResultState keeps its previous value.
                    if (value.data.toString().contains("successfully"))
                        viewModel.fetchRecentSearches(true)
                }
            }
        }
    }
}
