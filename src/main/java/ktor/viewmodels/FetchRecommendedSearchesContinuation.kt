/*
 * Loads one page of recommended searches and mirrors its progress into the view model's
 * searchResultState. run reads the repository and the current page number from pageState, wraps
 * them with the query in GetRecommendedSearchesResultLambda, turns that into a result flow and
 * collects it with FetchRecommendedSearchesCollector. The collector appends each page's items to
 * the view model's pendingList, so the published success result carries every item gathered so far
 * rather than only the latest page.
 */
package ktor.viewmodels

import app.api.toResultFlow
import app.api2.GetRecommendedSearchesResultLambda
import app.models.RecentData
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel

/**
 * Continuation for fetchRecommendedSearches suspend fun.
 * Collects result from the coroutine result flow and delegates to FetchRecommendedSearchesCollector.
 */
class FetchRecommendedSearchesContinuation(
    private val viewModel: SearchViewModel,
    private val query: String?
) {
    suspend fun run() {
        val repo = viewModel.repository
        // pageState is read once into a local value, so a change made to it while the flow runs
        // does not alter this request's page.
        val pageOffset = viewModel.pageState.intValue
        toResultFlow(GetRecommendedSearchesResultLambda(repo, pageOffset, query))
            .collect(FetchRecommendedSearchesCollector(viewModel))
    }

    class FetchRecommendedSearchesCollector(
        private val viewModel: SearchViewModel
    ) : kotlinx.coroutines.flow.FlowCollector<app.api.Result<app.models.RecentSearchesResponse>> {
        override suspend fun emit(value: app.api.Result<app.models.RecentSearchesResponse>) {
            val allRecentItems = viewModel.pendingList
            val _searchResultState = viewModel.searchResultState
            when (value) {
                is app.api.Result.LoadingResult -> _searchResultState.value =
                    app.api.Result.LoadingResult
                is app.api.Result.ErrorResult -> _searchResultState.value =
                    app.api.Result.ErrorResult(value.message)
                is app.api.Result.SuccessResult -> {
                    val searchResponse = value.data
                    // Items accumulate because pendingList is never cleared here: with 10 items
                    // already held and 10 new ones, the published list holds 20.
                    searchResponse?.data?.items?.let { allRecentItems.addAll(it) }
                    val lastPageNullable = searchResponse?.data?.meta?.lastPage
                    DebugLog.logKmp("allRecentItems:$allRecentItems")
                    _searchResultState.value = app.api.Result.SuccessResult(
                        when {
                            searchResponse != null -> {
                                // When the response has no inner data, updatedData stays null and
                                // withData receives null, while a null response is published as
                                // SuccessResult(null).
                                val updatedData = searchResponse.data?.let {
                                    RecentData(
                                        allRecentItems,
                                        it.meta
                                    )
                                }
                                searchResponse.withData(updatedData)
                            }
                            else -> null
                        }
                    )
                }
            }
        }
    }
}
