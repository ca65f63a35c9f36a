/*
 * Shows the audios that match the current search, switching on the SearchViewModel's suggestion
 * state: a loading indicator while loading, a selectable list on success, and a retry header when
 * the results are empty or an error arrives. The list is built from the view model's cachedResults
 * rather than from the result value itself. A LaunchedEffect watches the list layout and, once the
 * last item is visible, raises the view model's pageIndex and re-sends the current search text. It
 * sets isLoading until the next SuccessResult or ErrorResult clears it. While the shared expanded
 * flag is set, the search sheet is hidden and a video creation bottom sheet is shown.
 */
package app.search.categories

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.api.Result.ErrorResult
import app.api.Result.LoadingResult
import app.api.Result.SuccessResult
import app.compose.lambdas.LoadingIndicator
import app.compose.lambdas.VerticalSpacer
import app.preview.RecordHeader
import app.util.DebugLog
import app.talnedor.processors.scaledDp
import audio.items.foryou.ForYouScreenItem
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.CreateVideoBottomSheet
import org.koin.androidx.compose.koinViewModel

/**
 * Search tab listing the audios that match the current search, loading further pages
 * when the list is scrolled to its end.
 */
class SearchAudiosNode(nodeContext: NodeContext, val context: Context) : LeafNode(nodeContext) {

    @Composable
    override fun Content(modifier: Modifier) {
        val searchViewModel = koinViewModel<SearchViewModel>()
        val commonStateControlsViewModel = koinViewModel<OthersUIStateControlsViewModel>()
        val stateControlsViewModel = koinViewModel<UIStateControlsViewModel>()
        // collectAsState makes each new suggestion value recompose Content and re-run the when
        // below.
        val suggestionState = searchViewModel.suggestionStateFlow.collectAsState()

        // list lazy state
        val listState = rememberLazyListState()
        // Stays true from when a further page is requested until a SuccessResult or ErrorResult
        // arrives, and blocks further page requests meanwhile.
        val isLoading = remember { mutableStateOf(false) }
        val showErrorMessage = remember { mutableStateOf(false) }
        // Holds the position of the selected row, or -1 for none; each row compares its own index
        // against it.
        val selectedValue = remember { mutableIntStateOf(-1) }
        // The same state object from the view model is kept across recompositions, and reading its
        // value here makes this composable follow its changes.
        val isAudioItemSelected = remember { commonStateControlsViewModel.isExpanded }
        if (isAudioItemSelected.value) {
            // This flag is written during composition, so it is set again on every recomposition
            // while an item is selected.
            stateControlsViewModel.isSearchSheetVisible.value = false
            // Keyed on both view models and the node, so the handler is rebuilt only when one of
            // them changes.
            val handler =
                    remember(stateControlsViewModel, this, commonStateControlsViewModel) {
                        VideoEditingHandler(stateControlsViewModel, commonStateControlsViewModel, this)
                    }
            CreateVideoBottomSheet("searches_bottom", context = context, handler)
        }
        Column (
            modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            VerticalSpacer(8.dp)

            when (suggestionState.value) {
                is LoadingResult -> {
                    LoadingIndicator()
                }
                is SuccessResult -> {
                    // Keyed on the result value, so it runs once for each new SuccessResult and
                    // then lifts the block on page requests.
                    LaunchedEffect(suggestionState.value) {
                        isLoading.value = false
                    }
                    // The rows come from the cache map's values in the map's iteration order, not
                    // from the SuccessResult payload.
                    val searchResult = searchViewModel.cachedResults.values.toList()
                    if (searchResult.isNotEmpty()) {
                        showErrorMessage.value = false
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(scaledDp(4))
                        ) {
                            // Rows are identified by position, so selectedValue points to a
                            // position and not to a particular audio.
                            itemsIndexed(searchResult) { index, audioItem ->
                                val isItemSelected = selectedValue.intValue == index
                                // tapping the selected item again clears the selection
                                val seclectionHandler = remember(index) {
                                    { -> selectedValue.intValue = if(selectedValue.intValue==index) -1 else index }
                                }
                                // A single callback is shared by all rows: a long press toggles
                                // the expanded flag, which shows the bottom sheet at the top of
                                // Content.
                                val onFinishSelection = remember(commonStateControlsViewModel) {
                                    { -> commonStateControlsViewModel.toggleExpanded() }
                                }
                                // playNow receives isLoading, so every row sees whether a further
                                // page is being fetched.
                                ForYouScreenItem(
                                    index = index,
                                    label = "Search",
                                    audioItem = audioItem,
                                    isItemPlaying = isItemSelected,
                                    onMusicPlayingClick = seclectionHandler,
                                    playNow = isLoading.value,
                                    onLongClick = onFinishSelection)
                            }
                        }
                    } else {
                        // A success with an empty cache still shows the not-matched header below.
                        showErrorMessage.value = true
                    }
                }
                is ErrorResult -> {
                    // Clearing isLoading here lets the scroll watcher request again on a later
                    // layout change.
                    isLoading.value = false
                    showErrorMessage.value = true
                }
            }
            if(showErrorMessage.value) {
                // Retry re-sends the unchanged search text, with pageIndex left as the paging code
                // set it.
                val retryHandler = remember(searchViewModel) {
                    { -> searchViewModel.setSearchTypedText(searchViewModel.searchText.value) }
                }
                RecordHeader(
                    modifier = modifier,
                    displayText = stringResource(R.string.sound_not_mactched_messages),
                    iconRes = R.drawable.music_not_found,
                    false,
                    refreshRecord = retryHandler
                )
            }
        }

        // listState is remembered, so this collector starts once and runs for as long as Content
        // stays in composition.
        LaunchedEffect(listState){
            // Emits a new value whenever the layout changes, for example on scrolling or when new
            // rows are laid out.
            snapshotFlow { listState.layoutInfo }
                .collect { layoutInfo ->
                    val totalItemsCount = layoutInfo.totalItemsCount
                    // With no visible items no page is requested. With 20 items, an index of 19
                    // triggers a request.
                    val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@collect
                    // load the next page once the last item is visible
                    if (!isLoading.value && lastVisibleItemIndex >= totalItemsCount - 1) {
                        // pageLimit caps the requests: with pageIndex 3 and pageLimit 3, no
                        // further page is requested.
                        if (searchViewModel.pageIndex.intValue < searchViewModel.pageLimit){
                            DebugLog.write("PAGGING_IN_LOG", "AUDIOS-RELOADING:\n" +
                                    "currentPage${searchViewModel.pageIndex.intValue}" +
                                    ", totalItems$totalItemsCount" +
                                    ", lastVisibleItemIndex$lastVisibleItemIndex" +
                                    ", totalPages${searchViewModel.pageLimit}" +
                                    ", isLoading${isLoading.value}")
                            // Set before the request so that layout updates during the fetch
                            // cannot request the same page twice.
                            isLoading.value = true
                            // Only the page index differs from the previous request, because the
                            // search text is sent again unchanged.
                            searchViewModel.pageIndex.intValue++
                            searchViewModel.setSearchTypedText(searchViewModel.searchText.value)
                        }
                    }
                }
        }
    }
}
