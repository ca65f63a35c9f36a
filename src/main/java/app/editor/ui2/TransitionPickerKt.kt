/*
 * Renders a panel where the user picks a transition, grouped by category, and adjusts a 0 to 1
 * value sent along with it. TransitionPicker reads three flows from TransitionsViewModel: the
 * category list, a has-more flag and a loading flag. It loads further pages as the last category
 * comes into composition, and reports picks and slider changes through onSelectedTransition. Two
 * LazyRows share their position: the tab row follows the first visible category in the tile row,
 * and tapping a tab scrolls the tile row. OptionTile draws one tile, showing a video preview, an
 * animated image or a fallback image, and gives the selected tile an accent border.
 */
@file:JvmName("TransitionPickerKt")

package app.editor.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.post.PostViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionsViewModel
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import components.AsyncGif
import app.compose.lambdas.VerticalSpacer
import modifiers.debounceClickable
import dimens.sdp
import dimens.ssp
import app.ui.components.CloseButton
import app.compress.LabeledSlider
import video.VideoPreview
import shimmer.shimmer
import app.post.applyTransitionToAll
import app.util.AssetLoader
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette

@Composable
fun TransitionPicker(
    selected: String?,
    fraction: Float?,
    extra: Float,
    model: TransitionsViewModel = koinInject(),
    itemType: PostViewModel = koinInject(),
    assets: AssetLoader = koinInject(),
    onSelectedTransition: (String?, Float) -> Unit,
    onClose: () -> Unit
) {
    // Requests the first page once, when the picker enters composition. Later pages are requested
    // from inside the tile row.
    LaunchedEffect(Unit) {
        model.loadMoreTransitions()
    }
    val rawitem by model.transitions.collectAsState()
    val explore by model.hasMore.collectAsState()
    val progress by model.isLoading.collectAsState()

    // Start on the category that holds the selected transition
    val initialIndex = rawitem.indexOfFirst { category ->
        category.transitions?.any { it.name == selected } == true
    }
    // The initial index is only read when the list state is first created. If the selected
    // transition is in category 1 of [A, B, C], the row opens on index 1. If there is no match,
    // indexOfFirst returns -1, which is clamped to 0. A category that arrives in a later page does
    // not move the row.
    val listState = rememberLazyListState(if (initialIndex < 0) 0 else initialIndex)
    // Each item in the tile row is a whole category, so the first visible item index is also the
    // index of the matching tab. Wrapping it in derivedStateOf means only a change of index
    // triggers recomposition, not every scroll pixel.
    val currentCategory by remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val tabsState = rememberLazyListState()

    // Keeps the category tabs in sync with the first visible category
    LaunchedEffect(currentCategory) {
        // With an empty list, index 0 is not in indices, so the tabs never try to scroll to an
        // item that does not exist.
        if (currentCategory in rawitem.indices) {
            tabsState.animateScrollToItem(currentCategory)
        }
    }
    val scope = rememberCoroutineScope()
    // Seeded once from fraction, or 0.5 when fraction is null. It is not keyed, so later changes
    // to fraction are ignored while the panel stays composed. From then on the slider owns the
    // value.
    var time by remember { mutableFloatStateOf(fraction ?: 0.5f) }
    LaunchedEffect(Unit) {
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.panelBackground)
            .padding(horizontal = 4.sdp)
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 8.sdp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131953175),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 4.sdp),
                color = AppTheme.colors.textPrimary,
                fontSize = 12.ssp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start,
                lineHeight = 14.ssp
            )
            // The close button only forwards to onClose. Closing the panel is left to the caller.
            CloseButton(Modifier.wrapContentSize()) { onClose() }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.sdp, vertical = 4.sdp)
                .height(180.sdp)
        ) {
            // Placeholders appear only while loading with no categories yet. Once any page has
            // arrived, later loads keep showing the real rows.
            if (progress && rawitem.isEmpty()) {
                // Placeholder rows while the first page is loading
                Row(modifier = Modifier.padding(horizontal = 8.sdp)) {
                    repeat(5) {
                        Box(
                            Modifier
                                .padding(end = 8.sdp)
                                .width(55.sdp)
                                .height(22.sdp)
                                .clip(RoundedCornerShape(16.sdp))
                                .shimmer()
                        )
                    }
                }
                VerticalSpacer(12.sdp)
                Row(modifier = Modifier.padding(horizontal = 8.sdp)) {
                    repeat(5) {
                        Box(
                            Modifier
                                .padding(end = 16.sdp)
                                .width(60.sdp)
                                .height(80.sdp)
                                .clip(RoundedCornerShape(12.sdp))
                                .shimmer()
                        )
                    }
                }
            } else {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.sdp),
                    state = tabsState,
                    horizontalArrangement = Arrangement.spacedBy(8.sdp)
                ) {
                    itemsIndexed(rawitem) { index, category ->
                        Text(
                            text = category.categoryName ?: "",
                            color = if (index == currentCategory) AppTheme.colors.accent else AppTheme.colors.textPrimary,
                            modifier = Modifier.clickable {
                                // Scrolling the tile row changes firstVisibleItemIndex. The effect
                                // keyed on currentCategory then scrolls the tab row as well, so
                                // one tap moves both rows.
                                scope.launch { listState.animateScrollToItem(index) }
                            }
                        )
                    }
                }
                VerticalSpacer(12.sdp)
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.sdp),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 8.sdp),
                    horizontalArrangement = Arrangement.spacedBy(16.sdp)
                ) {
                    itemsIndexed(rawitem) { index, category ->
                        Row(horizontalArrangement = Arrangement.spacedBy(16.sdp)) {
                            // A category with null transitions still takes a slot in the row and
                            // keeps its index aligned with its tab.
                            category.transitions.orEmpty().forEach { transition ->
                                OptionTile(
                                    transition.name ?: "",
                                    transition.thumbnailLink,
                                    transition.previewLink,
                                    transition.name == selected
                                ) {
                                    // The pick is sent together with the current slider value, so
                                    // the caller gets both in one call.
                                    onSelectedTransition(transition.name, time)
                                }
                            }
                        }
                        // This acts as paging. When the last category is composed, more are
                        // available and no load is running, an effect keyed on that index requests
                        // the next page. After the page is appended, lastIndex moves forward and
                        // the new last item can trigger the next request.
                        if (index == rawitem.lastIndex && explore && !progress) {
                            LaunchedEffect(index) { model.loadMoreTransitions() }
                        }
                    }
                }
            }
        }
        VerticalSpacer(16.sdp)

        // The slider is hidden only for the exact string "None". A null selection still shows it,
        // and slider moves then report null as the name.
        if (selected != "None") {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 2.sdp, vertical = 4.sdp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box {
                    LabeledSlider(time, 0f..1f, stringResource(2131953170), true, { value ->
                        time = value
                        // Each slider move re-sends the current selection with the new value. The
                        // local time is updated first, so a later tile tap uses the same value.
                        onSelectedTransition(selected, value)
                    }, 100)
                }
                // This looks up the selected transition object across all loaded categories by
                // name and takes the first match. It is recomputed only when the list or the
                // selection changes.
                val transition = remember(rawitem, selected) {
                    rawitem.flatMap { it.transitions.orEmpty() }.firstOrNull { it.name == selected }
                }
                // The apply button appears only when the selected name matches a loaded
                // transition, so applyTransitionToAll always receives a non-null transition.
                if (transition != null) {
                    Spacer(Modifier.width(8.dp))
                    // Passes the chosen transition, the current slider value, every loaded
                    // category and the asset loader to the PostViewModel extension.
                    IconButton(onClick = { itemType.applyTransitionToAll(transition, time, rawitem, assets) }) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                }
            }
        }
    }
}

@Composable
fun OptionTile(
    name: String, topic: String?, url: String?, pro: Boolean, onClick: () -> Unit
) {
    // The pro flag only switches the border between the accent colour and Color.Unspecified. The
    // caller passes true for the currently selected transition. Clicks go through
    // debounceClickable with 200L before onClick runs.
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = 1.sdp)
            .width(60.sdp)
            .border(2.sdp, if (pro) AppTheme.colors.accent else Color.Unspecified)
            .background(ColorPalette.TileBackground)
            .debounceClickable(200L) { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.sdp)
        ) {
            // Preview first, then the thumbnail, then the default placeholder
            url?.let {
                VideoPreview(null, it, "", LocalContext.current)
            } ?: topic?.let {
                // The literal string "none" counts as "no thumbnail" and shows a cropped static
                // image instead of loading it.
                if (it != "none") {
                    AsyncGif(it, Modifier.fillMaxSize())
                } else {
                    Image(
                        painterResource(2131231494),
                        null,
                        Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            } ?: Image(painterResource(2131231377), null, Modifier.fillMaxSize())
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.sdp),
            contentAlignment = Alignment.Center
        ) {
            // The name is shown in upper case and kept to one line, so long names do not change
            // the tile height.
            Text(
                name.uppercase(),
                color = ColorPalette.TileText,
                fontSize = 9.ssp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}
