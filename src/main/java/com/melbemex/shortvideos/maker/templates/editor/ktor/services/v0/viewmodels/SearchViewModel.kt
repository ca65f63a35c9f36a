/*
 * Drives the search screen around one shared result state flow. Recent searches are written to it
 * here, either from the in-memory resultList or from the repository through RecentSearchCollector.
 * Recommendations, removals and searches hand this model to separate continuations and collectors.
 * Category, clip and typed searches all run in the single searchJob slot, and each new one cancels
 * the previous job first. Clip and typed searches wait 500 ms before fetching, so bursts of input
 * collapse into one request.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels

import app.api.Result
import app.api2.Repository
import app.dispatch.LogHandler2
import app.models.AudioItem
import app.models.CategoryItem
import app.models.RecentData
import app.models.RecentItem
import app.models.RecentSearchesResponse
import app.remote.templates.MiniTemplate
import app.remote.templates.RepositoryV3
import app.util.AppLogger
import app.util.AssetLoader
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ktor.viewmodels.FetchRecommendedSearchesContinuation
import ktor.viewmodels.RecordSearchCollector
import ktor.viewmodels.RemoveRecentSearchesContinuation
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.LinkedHashMap

class SearchViewModel: BaseViewModel(),
    KoinComponent {
    private var searchJob: Job? = null

    val repository: Repository by inject()
    private val searchService: RepositoryV3 by inject()
    private val assetStore: AssetLoader by inject()

    /**
     * The three public names below are the same flow object, so a value set through any of them
     * reaches every observer.
     */
    val _searchResultState = MutableStateFlow<Result<*>>(Result.LoadingResult)
    val searchResultStateFlow: MutableStateFlow<Result<*>> = _searchResultState
    val searchResultState: MutableStateFlow<Result<*>> get() = _searchResultState

    /**
     * Holds the recent searches: RecentSearchCollector clears and refills it on each successful
     * load, and fetchRecentSearches(false) publishes it as it stands.
     */
    val resultList = ArrayList<RecentItem>()
    val pendingList = ArrayList<RecentItem>()
    val pageState = mutableIntStateOf(1)

    private val _suggestionState = MutableStateFlow<Result<*>>(Result.LoadingResult)
    val suggestionStateFlow: MutableStateFlow<Result<*>> = _suggestionState

    /**
     * LinkedHashMap keeps entries in insertion order; clearCache empties both maps together with
     * recentSearches.
     */
    val cachedResults = LinkedHashMap<String, AudioItem>()
    val cachedSuggestions = LinkedHashMap<String, CategoryItem>()
    val recentSearches = SnapshotStateList<MiniTemplate>()

    val pageIndex = mutableIntStateOf(1)
    var pageNumber = 1
    var pageLimit = 1
    var pageOffset = 1

    val searchText = MutableStateFlow("")
    val selectedCategory = mutableStateOf("all")

    /**
     * Leaves resultList, pendingList and the page counters untouched, so paging and the recent
     * list survive a cache clear.
     */
    fun clearCache() {
        recentSearches.clear()
        cachedResults.clear()
        cachedSuggestions.clear()
    }

    /**
     * Passing false skips the repository and publishes the current resultList wrapped as a
     * successful response; passing true collects the repository flow instead.
     */
    fun fetchRecentSearches(isCached: Boolean) {
        viewModelScope.launch {
            // Serve the locally held list instead of querying the repository
            if (!isCached) {
                val mockResponse = RecentSearchesResponse(
                    status = true,
                    message = "Recent Search Listed",
                    data = RecentData(resultList, null)
                )
                val resultSize = resultList.size
                AppLogger.log("Search_LOG", "Returning cached response: $mockResponse, $resultSize")

                // Success is published even when resultList is empty, so the screen gets an empty
                // list rather than staying in loading.
                _searchResultState.value = Result.SuccessResult(mockResponse)
                return@launch
            }
            repository.getRecentSearches()
                .collect(RecentSearchCollector(this@SearchViewModel))
        }
    }

    class RecentSearchCollector(val model: SearchViewModel):
        FlowCollector<Result<RecentSearchesResponse>> {
        /**
         * Error and loading results are copied across; on success the shared resultList is rebuilt
         * from the response items, keeping the response's meta.
         */
        override suspend fun emit(value: Result<RecentSearchesResponse>) {
            val searchState = model._searchResultState
            when (value) {
                is Result.ErrorResult -> {
                    searchState.value = Result.ErrorResult(value.message)
                }

                is Result.LoadingResult -> {
                    searchState.value = Result.LoadingResult
                }

                is Result.SuccessResult -> {
                    val resultList = model.resultList
                    resultList.clear()

                    // If the response or its data is null, newResponse is null; null items leave
                    // resultList empty but still yield RecentData carrying the meta.
                    val newResponse = value.data?.data?.let {
                        it.items?.let { resultList.addAll(it) }

                        RecentData(resultList, it.meta)
                    }

                    val updated = value.data?.withData(newResponse)

                    searchState.value = Result.SuccessResult(updated)
                }
            }
        }
    }

    /** Recommendations for the typed text, from the page in pageState, into searchResultState. */
    suspend fun fetchRecommended(query: String?) {
        FetchRecommendedSearchesContinuation(this, query).run()
    }

    /** Removes one recent search on the backend; the list is fetched again once it is gone. */
    fun removeRecentSearch(item: RecentItem) {
        viewModelScope.launch {
            RemoveRecentSearchesContinuation(this@SearchViewModel, item.name).run()
        }
    }

    fun getSearchByCategory(categoryId: String) {
        // Shares searchJob with clip and typed searches, so starting any one of them cancels
        // whichever is still running.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            AppLogger.log("SEARCH_CALL_LOG", "ByCategory")
            fetchSearch(category = categoryId)
            // The delay comes after the fetch, so this search starts at once and the job stays
            // active for another 500 ms after collection ends.
            delay(500)
        }
    }

    fun getSearchByClips(clips: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            AppLogger.log("SEARCH_CALL_LOG", "ByClips")
            // A second call within 500 ms cancels this job during the delay, so only the last clip
            // value is fetched.
            delay(500)
            fetchSearch(clips = clips)
        }
    }

    suspend fun fetchSearch(query: String? = null, category: String? = null, clips: String? = null) {
        LogHandler2.logMessage(pageIndex.intValue, "Requesting...", "FETCHED_SEARCH_LOG")
        // The page is read from pageIndex at request time; distinctUntilChanged drops an emission
        // equal to the one before it, so RecordSearchCollector never sees the same value twice in
        // a row.
        searchService.getSearchResults(pageIndex.intValue, query, category, clips).distinctUntilChanged()
            .collect(RecordSearchCollector(this))
    }

    fun setSearchTypedText(searchedText: String) {
        val searchJob = this.searchJob
        searchJob?.cancel()
        // Set before the delay so the text is stored even when this search is later cancelled; for
        // example, typing "c", "ca", "cat" 200 ms apart fetches only "cat".
        searchText.value = searchedText
        this.searchJob = viewModelScope.launch {
            delay(500)
            fetchSearch(query = searchedText)
        }
    }
}
