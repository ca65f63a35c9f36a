/*
 * Keeps a paged, accumulated list of favourite templates and publishes it as a Result through
 * uiState. fetchFavorites reads the current pageNumber, wraps repository.getFavorites in a result
 * flow on the IO dispatcher, and hands each emission to FetchCollector. FetchCollector merges the
 * new page into the shared favorites list and rebuilds the response around a copy of that list.
 * Callers set pageNumber before each fetch, and page 1 restarts the list. applySearch runs
 * SetFavoriteAction on the Default dispatcher with this view model.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard

import app.api.Result
import app.api.toResultFlow
import app.api2.Repository
import app.dashboard.feed.SetFavoriteAction
import app.dispatch.LogHandler2
import app.remote.templates.MiniTemplate
import app.util.DebugLog
import androidx.compose.runtime.mutableIntStateOf
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import editor.models.FavoritesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FavoritesViewModel: BaseViewModel(), KoinComponent {

    /**
     * Resolved through Koin only when fetchFavorites first reads its value.
     */
    internal val repositoryLazy: Lazy<Repository> = inject<Repository>()

    internal val selectionState = MutableStateFlow<String?>(null)
    val selection = selectionState

    internal val uiState = MutableStateFlow<Result<FavoritesResponse?>>(Result.LoadingResult)
    val uiStateFlow = uiState

    /**
     * Accumulates items across pages and is changed only inside FetchCollector. It outlives a
     * single fetch, so its contents depend on the order of the page requests.
     */
    internal val favorites = ArrayList<MiniTemplate>()

    val pageNumber = mutableIntStateOf(1)
    /**
     * Set from meta.lastPage after each page that carries items, not from pageNumber plus one.
     */
    internal var nextPage = 1

    //--------------------------------------------------------------------------------------------//

    private inner class FetchCollector: FlowCollector<Result<FavoritesResponse?>> {
        override suspend fun emit(value: Result<FavoritesResponse?>) {
            when (value) {
                is Result.LoadingResult -> {
                    uiState.value = Result.LoadingResult
                }
                is Result.SuccessResult -> {
                    // Page 1 means a fresh load, so the earlier pages are dropped before the
                    // merge.
                    if (pageNumber.intValue == 1)
                        favorites.clear()

                    // Both values are taken before the null checks, so a response without data
                    // leaves favorites and nextPage as they were.
                    val meta = value.data?.data?.meta
                    val newItems = value.data?.data?.miniTemplates
                    val newData: List<MiniTemplate>

                    if (newItems != null) {
                        LogHandler2.logMessage(newItems.size, "New Items: ", "FETCH_FAV_LOG")
                        // Skip items whose template id is already in the list
                        newData = newItems
                            .filter { item ->
                                favorites.isEmpty() || favorites.none { it.templateId == item.templateId }
                            }
                        // Example: page 1 returns 10 items with lastPage 3, so favorites holds 10
                        // items and nextPage becomes 3. If page 2 repeats two of those ids, only
                        // its other items are appended.
                        favorites.addAll(newData)

                        // Falls back to 1 when the response has no meta.
                        nextPage = meta?.lastPage ?: 1
                    }

                    // Wraps a snapshot copy of favorites, so later appends do not change a list
                    // that was already emitted.
                    val data = if (value.data?.data != null) {
                        FavoritesResponse.Data2(
                            miniTemplates = ArrayList(favorites),
                            meta = meta
                        )
                    } else
                        null

                    // A null response body becomes SuccessResult(null), and the original status
                    // and message are kept.
                    uiState.value = Result.SuccessResult(value.data?.let { response ->
                        FavoritesResponse(
                            status = response.status,
                            message = response.message,
                            data = data)
                    })
                }

                is Result.ErrorResult -> {
                    // Only the message is carried over into the new ErrorResult.
                    uiState.value = Result.ErrorResult(value.message)
                }
            }
        }
    }


    //--------------------------------------------------------------------------------------------//

    suspend fun fetchFavorites() = withContext(Dispatchers.IO) {
            LogHandler2
                .logMessage(
                    msg = pageNumber.intValue,
                    header = "Current Page: ",
                    logTag = "FETCH_FAV_LOG"
                )
            val repository = repositoryLazy.value
            // Read once before the request, so the collector's page-1 check can see a different
            // value if pageNumber changes while the request runs.
            val page = pageNumber.intValue
            val response = toResultFlow {
                repository.getFavorites(page)
            }
            // Suspends until the result flow completes, and a new collector instance is made for
            // each fetch.
            response.collect(FetchCollector())
    }

    //--------------------------------------------------------------------------------------------//

    suspend fun applySearch(miniTemp: MiniTemplate, search: String, openArcade: Boolean) {
        DebugLog.log("FAV_MSG_LOG", "out of scope")
        withContext(Dispatchers.Default) {
            SetFavoriteAction(
                viewModel = this@FavoritesViewModel,
                itemId = search,
                favorite = openArcade,
                item = miniTemp
            )()
        }
    }

}
