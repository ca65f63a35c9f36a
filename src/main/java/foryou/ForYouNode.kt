/*
 * Shows a searchable, paged list of audio tracks from AudioViewModel and lets the user mark one
 * row as playing. On first composition it sets the page counter to 1 and fetches. Typed text goes
 * into a MutableStateFlow that is debounced. A changed keyword resets paging and selection, then
 * refetches. A layout observer asks for the next page once the last row is visible, and an error
 * result swaps in a header whose refresh action restarts loading from page 1.
 */
package foryou

import analytics.events.EditorEvents
import app.api.Result
import dimens.scaledDpInt
import app.compose.lambdas.SearchBox
import app.compose.lambdas.VerticalSpacer
import app.dispatch.IndexedThunk6
import app.models.AudiosResponse
import app.preview.RecordHeader
import app.scrollanim.CircularIndicatorRow
import app.util.DebugLog
import audio.items.foryou.ForYouScreenItem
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.AudioViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import org.koin.androidx.compose.koinViewModel

/**
 * A long press on any row invokes onCloseCall.
 */
class ForYouNode(nodeContext: NodeContext,private val onCloseCall: IndexedThunk6) :
    LeafNode(nodeContext = nodeContext){


    @Composable
    override fun Content(modifier: Modifier){
        val viewModel = koinViewModel<AudioViewModel>()
        // Delegated read, so the screen recomposes whenever audioState emits a new Result.
        val audios by viewModel.audioState.collectAsState()
        val lazyListState = rememberLazyListState()
        val uiStateViewModel = koinViewModel<UIStateControlsViewModel>()



        // -1 means no row is selected. Any other value is a position in the filtered list, so it
        // is cleared whenever that list can change, such as on a new search or a tab switch.
        val selectedItem = remember { mutableIntStateOf(-1) }
        val isError = remember { mutableStateOf(false) }
        val playing = remember { mutableStateOf(false) }
        // Holds the last keyword actually applied after debouncing, which differs from the raw
        // typed text in searchTextState. Paging reuses it so later pages match the current search.
        val searchBarContent = remember { mutableStateOf("") }
        // Remembered so the same flow instance keys the effect below; a new instance on each
        // recomposition would restart its collector.
        val searchTextState = remember {
            MutableStateFlow("")
        }
        val selectedTab = uiStateViewModel.currentTab.value


        // Keyed on Unit, so it runs once while this content stays in composition.
        LaunchedEffect(key1 = Unit) {
            EditorEvents.logAddAudio("template_music")
            viewModel.pageNumberState.intValue = 1
            viewModel.fetchAudios()
        }


        LaunchedEffect(key1 = searchTextState) {
            // Only text left unchanged for 500 ms gets through: typing "r", "ro", "rock" quickly
            // yields just "rock". The initial "" equals searchBarContent, so startup triggers no
            // second fetch.
            searchTextState.debounce(500L)
                .collect { searchKeyword ->
                    if(searchKeyword != searchBarContent.value) {
                        searchBarContent.value = searchKeyword
                        viewModel.pageNumberState.intValue = 1
                        viewModel.reset()
                        // Indices from the old result would point at unrelated rows in the new
                        // one.
                        selectedItem.intValue = -1
                        viewModel.fetchAudios(searchKeyword)
                    }
                }
        }



        LaunchedEffect(key1 = selectedTab) {
            selectedItem.intValue = -1
        }

        Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
            VerticalSpacer(height = 6.scaledDpInt())

            SearchBox(
                32.scaledDpInt().value,
                8.scaledDpInt().value,
                16.scaledDpInt().value,
                enabled = isError.value,
                typedText = { searchTextState.value = it },
                onSearchClick = { /* handle search click if needed */ }
            )

            VerticalSpacer(height = 4.scaledDpInt())


            when (audios) {
                is Result.LoadingResult -> {
                    CircularIndicatorRow()
                }
                is Result.SuccessResult -> {
                    // A null response, data or item list becomes an empty list. Rows with a null
                    // or empty title are dropped, so the indices below count only the kept rows.
                    val items = (audios as Result.SuccessResult<AudiosResponse>).data?.data?.items.orEmpty()
                        .filter {
                            !it.title.isNullOrEmpty()
                        }
                    // An empty filtered list renders nothing and leaves isError unchanged.
                    if(items.isNotEmpty()){
                        isError.value = false
                        // A column, as the search sheet lists the same items: in a row each item's
                        // title, which takes the width the row leaves, got none.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().weight(1f),
                            state = lazyListState,
                            contentPadding = PaddingValues(all = 4.scaledDpInt())
                        ){
                            // Tapping a row toggles it. With row 3 selected, tapping 3 gives -1
                            // and tapping 5 gives 5, so at most one row is marked playing.
                            itemsIndexed(items) { index, audio ->
                                val value = selectedItem.intValue == index
                                ForYouScreenItem(
                                    index = index,
                                    audioItem = audio,
                                    isItemPlaying = value,
                                    onMusicPlayingClick = {
                                        selectedItem.intValue =
                                            if (selectedItem.intValue == index) -1 else index
                                    },
                                    playNow = playing.value,
                                    onLongClick = {
                                        onCloseCall()
                                    }
                                )
                            }
                        }
                    }

                }
                is Result.ErrorResult -> {
                    // Causes the retry header after the Column to render.
                    isError.value = true
                }
            }

            // Loads the next page once the last item becomes visible
            LaunchedEffect(lazyListState) {
                // Emits on every layout change, including scrolling and new items arriving.
                snapshotFlow { lazyListState.layoutInfo }
                    .collect {
                        val totalItems = it.totalItemsCount
                        // With no visible items this falls back to 0, which still fails the check
                        // below whenever totalItems is greater than 1.
                        val lastVisibleItemIndex = it.visibleItemsInfo.lastOrNull()?.index ?: 0
                        // Example: with 20 items and the last visible index at 19, 19 >= 19
                        // passes. The loading check keeps repeated layout emissions from
                        // requesting the same page twice.
                        if (!viewModel.isLoading.value && totalItems>0 && lastVisibleItemIndex >= totalItems - 1) {
                            // Only advances while pageNumberState is below currentPage. For
                            // example, page 2 with currentPage 5 becomes page 3.
                            if (viewModel.pageNumberState.intValue < viewModel.currentPage) {
                                DebugLog.write("PAGGING_IN_LOG", "currentPage${viewModel.pageNumberState.intValue}, totalItems$totalItems, lastVisibleItemIndex$lastVisibleItemIndex, totalPages${viewModel.currentPage}, isLoading${viewModel.isLoading.value}")
                                viewModel.pageNumberState.intValue += 1
                                viewModel.fetchAudios(searchBarContent.value)
                            }
                        }
                    }
            }

        }
        // The refresh action clears the error, resets the page to 1 and calls reset before
        // fetching with no keyword argument.
        if (isError.value) {
            RecordHeader(
                modifier = modifier,
                displayText = stringResource(id = R.string.voiceover_internal_screen_none_available),
                iconRes = R.drawable.song_not_found,
                refreshRecord = {
                    isError.value = false
                    viewModel.pageNumberState.intValue = 1
                    viewModel.reset()
                    viewModel.fetchAudios()
                },
            );
        }
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
