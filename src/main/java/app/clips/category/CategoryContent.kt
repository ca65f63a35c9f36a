/*
 * Shows one category's templates, driven by the search view model's suggestion state. Loading and
 * success only toggle a shared isLoading flag. On error, if no purchase dialog is open and no
 * templates are listed yet, it falls back to the dashboard's templates for categoryId and sets
 * isEmpty from the outcome. Templates go into a swipe-to-refresh grid; with none, a spinner shows
 * while loading, and isEmpty adds a no-content header with a retry. A launched effect runs
 * CategoryContentCollector, which shares isLoading and currentPage with this screen to request
 * further pages.
 */
package app.clips.category

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import editor.models.DashboardResponse
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.api.Result
import app.compose.lambdas.LoadingIndicator
import app.dispatch.DispatchFunction02
import app.dispatch.LogHandler2
import app.preview.RecordHeader
import app.remote.templates.MiniTemplate
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun CategoryContent(
    categoryId: String?,
    from: String,
    modifier: Modifier
) {
    val viewModel: SearchViewModel = koinViewModel()
    val dashboardViewModel: DashboardViewModel = koinViewModel()
    val othersUIStateControlsViewModel: OthersUIStateControlsViewModel = koinViewModel()
    val uiState = viewModel.suggestionStateFlow.collectAsState().value
    // items is the view model's own list, not a copy, so templates added below stay with the view
    // model across recompositions.
    val items: MutableList<MiniTemplate> = viewModel.recentSearches
    // The refresh indicator shows only while the search state is LoadingResult.
    val swipeRefreshState = rememberSwipeRefreshState(uiState is Result.LoadingResult)
    val context = LocalContext.current
    val isLoading = remember { mutableStateOf(false) }
    val isEmpty = remember { mutableStateOf(false) }
    // Holds the last visible grid index, not a page number; CategoryContentCollector reads it and
    // overwrites it on every layout change.
    val currentPage = remember { mutableIntStateOf(0) }
    val lastScrollPosition = remember { mutableIntStateOf(-1) }
    val lazyGridState = rememberLazyGridState()
    val scope = rememberCoroutineScope()

    Box(modifier = Modifier.fillMaxSize()) {
        when (uiState) {
            is Result.LoadingResult -> {
                if (!isLoading.value) {
                    isLoading.value = true
                }
            }
            is Result.SuccessResult -> {
                isLoading.value = false
            }
            is Result.ErrorResult -> {
                // The dashboard fallback is skipped while the purchase dialog is visible or when
                // items already holds templates; isLoading is still cleared below.
                if (!othersUIStateControlsViewModel.purchaseDialogVisible.value) {
                    if (items.isEmpty()) {
                        if (categoryId != null) {
                            // This shadows the search state: from here on, uiState is the
                            // dashboard's load state, read only on this error path.
                            val uiState = dashboardViewModel.loadStateFlow.collectAsState().value
                            if (uiState is Result.LoadingResult) {
                                // Still loading; nothing to show yet.
                            } else if (uiState is Result.SuccessResult) {
                                // Keeps templates only from dashboard entries whose categoryId
                                // matches; for example, entries A(x,[t1,t2]), B(y,[t3]) and
                                // C(x,null) with categoryId x give [t1,t2].
                                val data = uiState.data as DashboardResponse?
                                val newImages = data?.data?.items?.flatMap { item ->
                                    if (item.categoryId == categoryId) {
                                        item.templates ?: emptyList()
                                    } else {
                                        emptyList()
                                    }
                                } ?: emptyList()
                                // An empty match, like a dashboard error, leaves items empty and
                                // raises the no-content header.
                                if (newImages.isNotEmpty()) {
                                    items.addAll(newImages)
                                    isEmpty.value = false
                                } else {
                                    isEmpty.value = true
                                }
                            } else if (uiState is Result.ErrorResult) {
                                isEmpty.value = true
                            }
                        }
                    }
                }
                // Every error clears isLoading, whether or not the fallback ran, which also lets
                // the collector request pages again.
                isLoading.value = false
            }
        }
        if (items.isNotEmpty()) {
            LogHandler2.logMessage(
                items.size,
                "Templates->",
                "FETCHED_TEMPLATES_LOG"
            )
            // Pull-to-refresh restarts from 0 through AiProjectTileAction; the remembered callback
            // is rebuilt only when categoryId or viewModel changes.
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = remember(categoryId, viewModel) {
                    AiProjectTileAction(
                        0, isLoading, categoryId, viewModel,
                    )
                },
                content = {
                    ColorSwatchUpdater(
                        scope,
                        viewModel,
                        lazyGridState,
                        context,
                        Modifier,
                        lastScrollPosition,
                        isLoading,
                        isEmpty
                    )
                }
            )
        } else {
            if (isLoading(isLoading)) {
                LoadingIndicator(0f)
            }
        }
        if (isEmpty.value) {
            // Drawn inside the same Box, so the placeholder and no-content text stack over
            // whatever the branches above drew.
            RecordHeader(
                Modifier,
                UiUtils.getStringRes(R.string.no_content),
                R.drawable.cat_placeholder,
                false,
                refreshRecord = remember(viewModel) {
                    DispatchFunction02(
                        viewModel, 2
                    ) as () -> Unit
                }
            )
        }

        // Keyed on the remembered grid state, so the collector starts once and keeps collecting
        // until this composable leaves composition, which cancels its coroutine.
        LaunchedEffect(lazyGridState) {
            CategoryContentCollector(
                scope = lazyGridState,
                searchViewModel = viewModel,
                query = from,
                uiStateControlsViewModel = othersUIStateControlsViewModel,
                currentPage = currentPage,
                isLoading = isLoading,
            ).collect()
        }
    }
}

/**
 * Reads the flag's current value; when called during composition, it makes the caller recompose
 * when the flag changes.
 */
fun isLoading(isLoading: MutableState<Boolean>): Boolean {
    return isLoading.value
}
