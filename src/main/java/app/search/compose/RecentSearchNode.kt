/*
 * Renders a search screen as an Appyx leaf node, with a back icon and search field on top and,
 * below them, whatever the SearchViewModel's result flow currently holds: a loading indicator,
 * recent and trending suggestions for an empty query, highlighted matches for a typed query, or a
 * centered message. Keystrokes go into a local MutableStateFlow that is debounced, and each
 * settled new query resets the view model's paging before refetching. Tapping a suggestion or
 * submitting the field both go through onSearchSubmitted, which stores the name in the shared text
 * state and the view model and then invokes the callback. Recent searches are fetched once when
 * the content enters composition.
 */
package app.search.compose

import analytics.events.EventLogger.logEvent
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewModelScope
import colors.HighlightColor
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import app.compose.lambdas.HorizontalSpacer as HorizontalSpace
import app.compose.lambdas.VerticalSpacer as VerticalSpace
import app.compose.lambdas.debouncedClickable as safeClickable
import app.compose.lambdas.showMessageText
import components.SearchTextField
import dimens.scaledDp
import dimens.scaledSp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.compose.lambdas.LoadingIndicator as circularIndicator
import app.models.RecentItem
import app.models.RecentSearchesResponse
import org.koin.androidx.compose.koinViewModel
import app.api.Result
import app.ui.theme.appColors
import app.ui.theme.isDarkTheme
import utils.capitalized
import app.util.DebugLog.logKmp as logDebug
import app.util.UiUtils.showToastById
import app.theme.ClickableTintedIcon

/**
 * The Context is used only for the toast in onSearchSubmitted, and the callback is invoked with
 * the fixed string "ChildsNode" after a non-empty search is submitted.
 */
class RecentSearchNode(
    nodeContext: NodeContext,
    val context: Context,
    private val callback: (String) -> Unit
) : LeafNode(nodeContext) {

    @Composable
    override fun Content(modifier: Modifier) {
        // Both view models come from Koin: the first supplies only the notification flag read
        // below, and the second drives fetching, paging and the result shown.
        val viewModel: OthersUIStateControlsViewModel = koinViewModel()
        val viewModel1: SearchViewModel = koinViewModel()

        // Collecting into State makes every new result recompose the when block below.
        val searchResultsState = viewModel1.searchResultStateFlow.collectAsState()
        val text = viewModel1.searchText

        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // lastTextStateValue holds the last settled or submitted query, seeded from the view
        // model's searchText; the field displays it and both lists highlight against it, while
        // debounceTextState receives every raw keystroke.
        val lastTextStateValue = remember { mutableStateOf(text.value) }
        val debounceTextState = remember { MutableStateFlow(text.value) }
        // selectedName is written both when an item is tapped and during composition, where it
        // takes the first displayed item's name.
        val selectedName = remember {
            mutableStateOf("")
        }

        // Reassigned inside each success branch to the list being displayed; it lives only for
        // this composition pass.
        var getRecentMessages: List<RecentItem> = emptyList()

        // The Unit key runs this once per entry into composition, with true, whereas clearing the
        // query below refetches with false.
        LaunchedEffect(Unit) {
            viewModel1.fetchRecentSearches(true)
        }
        // Keyed on the remembered flow, so one collector lives as long as this content.
        // debounce(500) emits only a value left unchanged for 500 ms; typing "c", "ca", "cat"
        // within that window yields just "cat".
        LaunchedEffect(debounceTextState) {
            debounceTextState
                .debounce(500)
                .collect { query ->
                    if (query != lastTextStateValue.value) {
                        lastTextStateValue.value = query
                        // Paging and the pending list are reset and the result is marked loading
                        // before either fetch starts, so the indicator shows from the moment a new
                        // query settles.
                        viewModel1.pageIndex.intValue = 1
                        viewModel1.pendingList.clear()
                        viewModel1.searchResultState.value = Result.LoadingResult
                        if (query.isEmpty()) {
                            viewModel1.fetchRecentSearches(false)
                        } else {
                            // Launching in the view model's scope lets the collector return at
                            // once and take the next debounced query while recommendations load.
                            viewModel1.viewModelScope.launch {
                                viewModel1.fetchRecommended(query)
                            }
                        }
                    }
                }
        }

        // A delegated read, so a change of the notification flag recomposes this content; false
        // shows the message below and changes the text ShowMessage picks.
        val isNotEnabled by viewModel.isNotificationsEnabled

        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(scaledDp(6)),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ClickableTintedIcon(
                    R.drawable.ic_back,
                    scaledDp(28).value,
                    appColors().iconTint,
                    scaledDp(4).value,
                    onClick = { navigateUp() }
                )

                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // onSearch submits debounceTextState's current value, the latest typed text,
                    // even if the 500 ms window has not elapsed yet.
                    SearchTextField(
                        value = lastTextStateValue.value,
                        borderWidth = scaledDp(3),
                        height = scaledDp(28),
                        cornerRadius = scaledDp(14),
                        enabled = true,
                        singleLine = true,
                        onValueChange = { debounceTextState.value = it },
                        onSearch = {
                            onSearchSubmitted(
                                "SearchBar",
                                lastTextStateValue,
                                viewModel1,
                                debounceTextState.value
                            )
                        }
                    )
                }
            }

            if (!isNotEnabled) {
                showMessageText()
            }

            when (val state = searchResultsState.value) {
                is Result.LoadingResult -> {
                    circularIndicator()
                }

                is Result.SuccessResult<*> -> {
                    // An empty settled query selects the recent and trending view; any other query
                    // selects the matching suggestions view.
                    if (lastTextStateValue.value.isEmpty()) {
                        // Null data, a null inner data object or null items all collapse to an
                        // empty list.
                        val searchData = (state.data as RecentSearchesResponse?).let {
                            it?.data?.items ?: emptyList()
                        }

                        getRecentMessages = searchData
                        // The split goes by isRecent == true; items with false or null land in the
                        // second list. For example [A recent, B null, C false] gives [A] then [B,
                        // C], and recent items are listed first.
                        val recentMessagesFiltered = searchData.filter { it.isRecent == true }
                        val searchesLists = searchData.filter { it.isRecent != true }
                        // When only recent items exist, selectedName keeps its previous value.
                        if (searchesLists.isNotEmpty()) {
                            selectedName.value = searchesLists[DEFAULT_INDEX].name.orEmpty()
                        }

                        // The scrollable state reports every drag delta as fully consumed and
                        // launches a coroutine that scrolls the LazyListState by the negated
                        // delta.
                        LazyColumn(
                            modifier = Modifier
                                .wrapContentHeight()
                                .scrollable(
                                    state = rememberScrollableState { delta ->
                                        coroutineScope.launch { ScrollBackwardEffect(listState, delta) }
                                        delta
                                    },
                                    orientation = Orientation.Vertical
                                ),
                            state = listState,
                            contentPadding = PaddingValues(
                                horizontal = scaledDp(4),
                                vertical = scaledDp(4)
                            )
                        ) {

                            // Keys are positional with a prefix, so the two groups in this one
                            // LazyColumn never share a key; removing an item shifts the keys of
                            // those after it.
                            itemsIndexed(
                                recentMessagesFiltered,
                                key = { index, _ -> "recent_$index" }
                            ) { _, item ->
                                RecentItem(
                                    item = item,
                                    lastTextStateValue,
                                    selectedName,
                                    viewModel1
                                )
                            }

                            // The "search_" prefix keeps these keys distinct from the "recent_"
                            // keys above, even at equal indexes.
                            itemsIndexed(
                                searchesLists,
                                key = { index, _ -> "search_$index" }
                            ) { _, item ->
                                RecentItem(
                                    item = item,
                                    lastTextStateValue,
                                    selectedName,
                                    viewModel1
                                )
                            }
                        }

                    } else {
                        // Same extraction as the empty-query branch, applied to recommendation
                        // results.
                        val searchData = (state.data as RecentSearchesResponse?).let {
                            it?.data?.items ?: emptyList()
                        }

                        getRecentMessages = searchData
                        // With no results the message appears and the LazyColumn below is still
                        // composed, empty.
                        if (getRecentMessages.isNotEmpty()) {
                            selectedName.value = getRecentMessages[DEFAULT_INDEX].name.orEmpty()
                        } else {
                            ShowMessage(
                                lastTextStateValue.value,
                                isNotEnabled
                            )
                        }

                        LazyColumn(
                            modifier = Modifier
                                .wrapContentHeight()
                                .scrollable(
                                    state = rememberScrollableState { delta ->
                                        coroutineScope.launch { ScrollBackwardItemEffect(listState, delta) }
                                        delta
                                    },
                                    orientation = Orientation.Vertical
                                ),
                            state = listState,
                            contentPadding = PaddingValues(
                                horizontal = scaledDp(4),
                                vertical = scaledDp(4)
                            )
                        ) {

                            // Plain Int index keys suffice here because this LazyColumn holds a
                            // single group.
                            itemsIndexed(
                                getRecentMessages,
                                key = { index, _ -> index }
                            ) { _, item ->
                                val formatedSearchText = highlightMatches(
                                    item.name?.capitalized() ?: "",
                                    lastTextStateValue.value
                                )
                                // Unlike RecentItem, this row always shows the recent icon, has no
                                // close button and no fixed text width; a tap submits the same
                                // way.
                                Row(
                                    modifier = Modifier
                                        .padding(scaledDp(2))
                                        .safeClickable(onClick = {
                                            selectedName.value = item.name.orEmpty()
                                            onSearchSubmitted(
                                                "RecentItem",
                                                lastTextStateValue,
                                                viewModel1,
                                                selectedName.value
                                            )
                                        }),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    HorizontalSpace(scaledDp(6))
                                    Image(
                                        painter = painterResource(R.drawable.ic_recent),
                                        contentDescription = "timer"
                                    )
                                    HorizontalSpace(scaledDp(6))
                                    Text(
                                        text = formatedSearchText,
                                        color = appColors().primaryText,
                                        fontSize = scaledSp(12),
                                        lineHeight = scaledSp(20),
                                        maxLines = 1
                                    )
                                    HorizontalSpace(scaledDp(3))
                                }
                            }
                        }
                    }
                }

                is Result.ErrorResult -> {

                    // An error result shows the same message as an empty result list.
                    ShowMessage(
                        lastTextStateValue.value,
                        isNotEnabled
                    )
                }
            }
        }
    }

    /**
     * Callers pass the notification flag as isEnabled: true formats give_short_video_name with the
     * query, false shows provide_recent_giff without it. The remembered flag gating the message
     * starts true.
     */
    @Composable
    fun ShowMessage(
        text: String,
        isEnabled: Boolean
    ) {
        val isShowingError = remember {
            mutableStateOf(true)
        }
        val messageText = if (isEnabled) {
            stringResource(
                R.string.give_short_video_name,
                text
            )
        } else {
            stringResource(
                R.string.provide_recent_giff
            )
        }
        if (isShowingError.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaledDp(8))
                    .wrapContentSize(Alignment.Center)
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = null,
                        modifier = Modifier.size(scaledDp(48)),
                        colorFilter = ColorFilter.tint(appColors().iconTint)
                    )
                    Text(
                        text = messageText,
                        color = appColors().secondaryText,
                        fontSize = scaledSp(14),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    /**
     * Draws one suggestion row: isRecent == true picks ic_recent and adds a close icon that calls
     * removeRecentSearch, while false or null picks ic_trending with no close icon. The name is
     * capitalized, highlighted against text.value and kept to one line in a 220 dp width.
     */
    @Composable
    fun RecentItem(
        item: RecentItem,
        text: MutableState<String>,
        selectedName: MutableState<String>,
        viewModel: SearchViewModel
    ) {
        val recentNameRaw = item.name
        val isRecent = item.isRecent
        val recentName = recentNameRaw?.capitalized() ?: ""

        val searchText = text.value
        val formatedSearchText = highlightMatches(
            recentName,
            searchText
        )

        Row(
            modifier = Modifier
                .padding(scaledDp(2))
                .safeClickable(onClick = {
                    selectedName.value = item.name.orEmpty()
                    onSearchSubmitted("RecentItem", text, viewModel, selectedName.value)
                }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HorizontalSpace(scaledDp(6))
            Image(
                painter = painterResource(if (isRecent == true) R.drawable.ic_recent else R.drawable.ic_trending),
                contentDescription = "timer"
            )
            HorizontalSpace(scaledDp(6))
            Text(
                text = formatedSearchText,
                modifier = Modifier.width(scaledDp(220)),
                color = appColors().primaryText,
                fontSize = scaledSp(13),
                lineHeight = scaledSp(20),
                maxLines = 1
            )
            HorizontalSpace(scaledDp(6))

            if (isRecent == true) {
                Image(
                    painter = painterResource(if (isDarkTheme) R.drawable.ic_close_dark_theme else R.drawable.ic_close_light_theme),
                    contentDescription = "timer",
                    modifier = Modifier
                        .size(scaledDp(24))
                        .padding(horizontal = scaledDp(3))
                        .safeClickable(onClick = { viewModel.removeRecentSearch(item) })
                )
                HorizontalSpace(scaledDp(6))
            }
            VerticalSpace(scaledDp(3))
        }
    }

    /**
     * calledFrom only reaches the debug log. An empty name shows the invalid_search toast and
     * changes nothing else; a non-empty name updates text, logs an event, stores the name in the
     * view model and then invokes the callback, in that order.
     */
    fun onSearchSubmitted(
        calledFrom: String,
        text: MutableState<String>,
        searchViewModel: SearchViewModel,
        name: String
    ) {

        logDebug("searchDataItem()->CalledFrom $calledFrom, $name")
        if (name.isNotEmpty()) {
            // Writing the shared text state makes the field show the submitted name, and later
            // debounced emissions equal to it are ignored by the collector.
            text.value = name
            // Only lowercasing is applied, so "Funny Cats" logs "searched_funny cats" with its
            // space kept.
            val trackingName = name.lowercase()
            logEvent(
                "searched_$trackingName"
            )
            searchViewModel.setSearchTypedText(name)
            callback.invoke(
                "ChildsNode"
            )

        } else {
            showToastById(
                context,
                R.string.invalid_search
            )
        }
    }

    companion object {
        /**
         * Index of the item copied into selectedName when a list is displayed, which is the first
         * one.
         */
        const val DEFAULT_INDEX = 0

        /** The first list's drag step (launched here and by ProgressChangeAction): scrolls by the reversed delta. */
        @JvmStatic
        suspend fun ScrollBackwardEffect(listState: LazyListState, delta: Float) {
            // scrollBy is a suspending call, so the scrollable lambdas launch this in the
            // composition's coroutine scope rather than calling it from their non-suspending
            // consume callback.
            listState.scrollBy(-delta)
        }

        /** The second list's drag step (launched here and by VolumeChangeAction): scrolls by the reversed delta. */
        @JvmStatic
        suspend fun ScrollBackwardItemEffect(listState: LazyListState, delta: Float) {
            // Behaves the same as ScrollBackwardEffect; only the non-empty-query list launches
            // this one.
            listState.scrollBy(-delta)
        }

        // Builds the text with every case-insensitive occurrence of the query highlighted
        private fun highlightMatches(
            text: String,
            query: String
        ): AnnotatedString {

            val builder = AnnotatedString.Builder()

            if (query.isNotEmpty()) {
                // Walks non-overlapping matches left to right. For text "Cat cat" and query "cat":
                // a match at 0 highlights "Cat" and sets lastIndex to 3, the search from 3 finds
                // 4, so " " is appended plain and "cat" highlighted, lastIndex becomes 7, and the
                // loop ends with no remainder.
                var lastIndex = 0
                var index = text.indexOf(query, ignoreCase = true)

                while (index != -1) {
                    // Append non-matching part
                    if (index > lastIndex) {
                        builder.append(text.substring(lastIndex, index))
                    }

                    // Append matching part with highlight
                    builder.pushStyle(
                        SpanStyle(
                            color = HighlightColor,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // The highlighted part is cut from text, not from query, so the original
                    // letter case is kept.
                    builder.append(text.substring(index, index + query.length))
                    // Popping closes the highlight span, so the plain text appended after it stays
                    // unstyled.
                    builder.pop()

                    // The search restarts after the whole match, so matches never overlap; "aaa"
                    // with query "aa" highlights only the first two letters and appends "a" plain.
                    lastIndex = index + query.length
                    index = text.indexOf(query, lastIndex, ignoreCase = true)
                }

                // Append remaining text
                if (lastIndex < text.length) {
                    builder.append(text.substring(lastIndex))
                }
            } else {
                // An empty query would match at every position without advancing lastIndex, so the
                // loop is entered only for a non-empty query and the text is otherwise returned
                // unstyled.
                builder.append(text)
            }
            return builder.toAnnotatedString()
        }
    }
}
