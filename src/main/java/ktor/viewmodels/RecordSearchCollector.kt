/*
 * Turns each search result into suggestionStateFlow state while keeping running caches on
 * SearchViewModel. A success appends templates to recentSearches, upserts audios by audioId into
 * cachedResults and categories by categoryId into cachedSuggestions, and stores each section's
 * lastPage in pageNumber, pageLimit and pageOffset. It then publishes a rebuilt SearchResponse
 * whose lists come from those caches, so the state reflects everything gathered so far, not just
 * the latest page.
 */
package ktor.viewmodels

import app.models.SearchResponse
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel

/**
 * Collector for search results: appends templates to recentSearches,
 * upserts audios and categories into the cached maps, updates the page numbers
 * and sets suggestionState.
 */
class RecordSearchCollector(
    private val viewModel: SearchViewModel
) : kotlinx.coroutines.flow.FlowCollector<app.api.Result<app.models.SearchResponse>> {
    override suspend fun emit(value: app.api.Result<app.models.SearchResponse>) {
        val cachedSuggestions = viewModel.cachedSuggestions
        val cachedResults = viewModel.cachedResults
        val recentSearches = viewModel.recentSearches
        val _suggestionState = viewModel.suggestionStateFlow
        when (value) {
            is app.api.Result.LoadingResult -> _suggestionState.value =
                app.api.Result.LoadingResult
            is app.api.Result.ErrorResult -> {
                DebugLog.write("Error_LOG", value.message)
                _suggestionState.value = app.api.Result.ErrorResult(value.message)
            }
            is app.api.Result.SuccessResult -> {
                val searchResponse = value.data
                val inner = searchResponse?.data
                // A success with no response or no inner data is published as an ErrorResult
                // rather than as an empty success.
                if (searchResponse != null && inner != null) {
                    val templates = inner.templates
                    if (templates != null) {
                        // Templates are appended without a duplicate check, so a template returned
                        // on two pages appears twice, and a null items list adds nothing.
                        recentSearches.addAll(templates.items?.toList() ?: emptyList())
                        DebugLog.write("New_RECORD_COUNT", recentSearches.size.toString())
                        val templatesMeta = templates.meta
                        // A missing meta or lastPage falls back to 1, while a section absent from
                        // the response leaves its page field unchanged.
                        viewModel.pageNumber = templatesMeta?.lastPage ?: 1
                    }
                    // Audios without an audioId are skipped, and a repeated id replaces the
                    // earlier entry, so the map holds one audio per id.
                    inner.audios?.let { audios ->
                        audios.items?.let { items ->
                            items.forEach { item ->
                                item.audioId?.let { cachedResults.put(it, item) }
                            }
                        }
                        val audioMeta = audios.meta
                        viewModel.pageLimit = audioMeta?.lastPage ?: 1
                    }
                    inner.categories?.let { categories ->
                        categories.items?.let { items ->
                            items.forEach { cat ->
                                cat.categoryId?.let { cachedSuggestions.put(it, cat) }
                            }
                        }
                        val catMeta = categories.meta
                        viewModel.pageOffset = catMeta?.lastPage ?: 1
                    }
                    // The lists are copied out of the caches, so the published response does not
                    // change when later pages add to them.
                    val templatesResponse = SearchResponse.Data2.Templates(
                        recentSearches.toList()
                    )
                    val audiosResponse = SearchResponse.Data2.Audios(
                        cachedResults.values.toList()
                    )
                    val categoriesResponse = SearchResponse.Data2.Categories(
                        cachedSuggestions.values.toList()
                    )
                    val searchResponseData = SearchResponse.Data2(
                        templatesResponse,
                        categoriesResponse,
                        audiosResponse
                    )
                    val updatedResponse = SearchResponse(
                        searchResponse.success,
                        searchResponse.message,
                        searchResponseData
                    )
                    _suggestionState.value = app.api.Result.SuccessResult(updatedResponse)
                } else {
                    _suggestionState.value = app.api.Result.ErrorResult("No search data found")
                }
            }
        }
    }
}
