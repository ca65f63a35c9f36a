/*
 * Renders the segments panel of the editor as a rounded bottom sheet, driven by the segment groups
 * and loading flag of SegmentsSearchViewModel. While loading with no groups yet, it shows shimmer
 * placeholders. Once groups exist, it shows a category row, an items row taken from the selected
 * group, and a music bar. selectedIndex ties the category row to the items row, and usedIds hides
 * items from that row. Effects keyed on the search request and on the group list run sync and
 * selection helpers, and leaving composition calls onSegmentsPanelDisposed.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import components.VerticalSpacer
import dimens.scaledDp
import dimens.scaledSp
import effects.shimmerEffect
import palette.AccentColor
import theme.appColors

/**
 * resetExoPlayer is read only through isExoplayer, and currentIndex only as the key of one
 * LaunchedEffect, so a change in either recomposes the panel rather than resetting its remembered
 * state.
 */
@Composable
fun SegmentsPanel(
    context: Context,
    othersUIStateControlsViewModel: OthersUIStateControlsViewModel,
    segmentViewModel: SegmentsSearchViewModel,
    dashboardViewModel: DashboardViewModel,
    uiStateViewModel:UIStateControlsViewModel,
    resetExoPlayer : Boolean,
    onSelectedTemplateId: (Int) -> Unit,
    onClickSettings: (() -> Unit)?,
    currentIndex : Pair<Int, Int>?
) {

    // Loading alone does not pick the placeholder branch: it must also coincide with an empty
    // group list (see the when below).
    val isLoading by segmentViewModel.isLoading.collectAsState()
    // Captured once from searchInput on first composition, with no remember key, so later changes
    // to searchInput do not replace this holder. The same holder goes to the sync effect and to
    // the dispose handler.
    val videoEditorViewModel = remember { mutableStateOf(othersUIStateControlsViewModel.searchInput.value) }
    val kirtanPrevList = segmentViewModel.segmentGroups.collectAsState()
    // Starts at 0, the first category. It picks the group via getOrNull and keys the scroll reset
    // of the items row.
    val selectedIndex = remember { mutableIntStateOf(0) }
    val query = remember { mutableStateOf("") }
    val isItemSelected = remember { mutableStateOf(false) }
    // One State object whose value follows the latest resetExoPlayer. Children reading
    // isExoplayer.value see the current flag without it being a remember or effect key.
    val isExoplayer = rememberUpdatedState(resetExoPlayer)

    // SideEffect runs after every successful recomposition, so this logs the flag on each pass,
    // not just on change.
    SideEffect {
        Log.d("SegmentsPanel", "resetExoPlayer: $resetExoPlayer")
    }

    // searchRequest.value is read during composition, so a new request value cancels the running
    // coroutine and starts the sync again.
    LaunchedEffect(segmentViewModel.searchRequest.value) {
        SegmentsSearchSyncEffect(segmentViewModel ,videoEditorViewModel).sync()
    }

    // Restarts whenever segmentGroups emits a list not equal to the previous one, including the
    // first empty list.
    LaunchedEffect(key1 = kirtanPrevList.value ){
        SearchResultSelectionEffect(onSelectedTemplateId,isItemSelected ,kirtanPrevList ,query).select()
    }

    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 12.scaledDp, topEnd = 12.scaledDp))
            .background(appColors().panelBackground)
            .padding(vertical = 8.scaledDp)
    ){
        // Branch order matters. Loading with an existing list keeps showing that list. An empty
        // list while not loading falls to the else branch and draws nothing.
        when{
            isLoading && kirtanPrevList.value.isEmpty()-> {
                // Loading placeholders: category chips, item cards and the music bar
                Row(
                    Modifier.padding(horizontal = 12.scaledDp)
                ){
                    // Five chip shapes stand in for the category row, four 65x85 cards for the
                    // items row, and one full-width bar for the music row.
                    repeat(5){
                        Box(
                            Modifier
                                .padding(end = 8.scaledDp)
                                .width(50.scaledDp)
                                .height(20.scaledDp)
                                .clip(RoundedCornerShape(12.scaledDp))
                                .shimmerEffect()
                        )
                    }
                }
                VerticalSpacer(12.scaledDp)
                Row(
                    Modifier.padding(horizontal = 12.scaledDp)
                ){
                    repeat(4){
                        Box(
                            Modifier
                                .padding(end = 6.scaledDp)
                                .width(65.scaledDp)
                                .height(85.scaledDp)
                                .clip(RoundedCornerShape(8.scaledDp))
                                .shimmerEffect()
                        )
                    }
                }
                VerticalSpacer(12.scaledDp)
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.scaledDp)
                        .height(28.scaledDp)
                        .clip(RoundedCornerShape(8.scaledDp))
                        .shimmerEffect()
                )
            }

            kirtanPrevList.value.isNotEmpty() -> {
                // Created only while this branch is composed, and handed to the category content
                // together with its list state.
                val coroutineScope = rememberCoroutineScope()
                val categoryListState = rememberLazyListState()
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = categoryListState,
                    contentPadding = PaddingValues(horizontal = 8.scaledDp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LazyRowListContent(categoryListState, coroutineScope, selectedIndex, kirtanPrevList, isExoplayer)
                }
                VerticalSpacer(8.scaledDp)

                val itemsListState = rememberLazyListState()
                // getOrNull keeps a stale index from throwing. For example, if the list shrinks
                // from 5 groups to 3 while the index is 4, the group is null and the items row is
                // empty.
                val selectedGroup = kirtanPrevList.value.getOrNull(selectedIndex.intValue)

                // Each category change jumps the items row back to its start.
                LaunchedEffect(selectedIndex.intValue) {
                    itemsListState.scrollToItem(0)
                }

                // The first item stays in front, the rest are shuffled
                val songsList = remember(selectedGroup) {
                    // For templates [A, B, C, D] the result is A followed by a shuffle of [B, C,
                    // D], e.g. [A, D, B, C]. Because the value is remembered on selectedGroup, the
                    // order only changes when a group not equal to the previous one is selected.
                    // List minus an element drops only its first equal occurrence.
                    val templates = selectedGroup?.templates ?: emptyList()
                    if (templates.isEmpty()) {
                        emptyList()
                    } else {
                        val first = templates.first()
                        listOf(first) + (templates - first).shuffled()
                    }
                }
                // Keyed on the group, so switching category starts again with nothing hidden.
                val usedIds = remember(selectedGroup) { mutableStateOf(emptySet<String>()) }
                // Recomputed when either the order or the hidden set changes. For example, with
                // [A, D, B, C] and usedIds {D}, the row shows [A, B, C].
                val visibleSongs = remember(songsList, usedIds.value) {
                    songsList.filter { it.id !in usedIds.value }
                }

                LaunchedEffect(currentIndex) {
                    CurrentIndexSelectionEffect(currentIndex, songsList, onSelectedTemplateId, usedIds, query)
                }

                // Uses itemsListState, the same list state the category-change effect above
                // scrolls to 0.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = itemsListState,
                    contentPadding = PaddingValues(horizontal = 12.scaledDp)
                ) {
                    LazyRowItemsContent(
                        visibleSongs,isExoplayer,onSelectedTemplateId,onClickSettings,query
                    )
                }
                VerticalSpacer(8.scaledDp)

                // Music bar: a label on the left and a tappable action on the right, pushed apart
                // by SpaceBetween.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.scaledDp)
                        .clip(RoundedCornerShape(8.scaledDp))
                        .background(appColors().cardBackground)
                        .padding(horizontal = 12.scaledDp, vertical = 6.scaledDp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(2131231563),
                            contentDescription = "Music",
                            modifier = Modifier.size(14.scaledDp),
                            tint = appColors().secondaryText
                        )
                        Spacer(Modifier.width(8.scaledDp))
                        Text(
                            text = stringResource(2131952910),
                            color = appColors().secondaryText,
                            fontSize = 9.scaledSp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Tapping the text calls openMusicPanel on the UIStateControlsViewModel;
                        // this panel keeps no state of its own for it.
                        Text(
                            text = stringResource(2131953026),
                            modifier = Modifier.clickable { uiStateViewModel.openMusicPanel() },
                            color = AccentColor,
                            fontSize = 11.scaledSp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }


            else -> {
                /*no results for search*/
            }
        }
    }

    // Keyed on Unit, so it is set up once. onDispose runs only when SegmentsPanel leaves
    // composition, not when it changes branches.
    DisposableEffect(Unit) {
        onDispose { onSegmentsPanelDisposed(segmentViewModel, videoEditorViewModel) }
    }
}
