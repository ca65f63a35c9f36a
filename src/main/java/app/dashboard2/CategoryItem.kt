/*
 * Renders one dashboard category as a header row above a horizontal strip of mini templates, and
 * opens the full category either from a tap on the header or from a drag past the strip's end. A
 * header tap logs a click event, stores the category in DashboardViewModel and calls
 * moveNext("category"). The nested scroll connection watches drags on the strip and sets trigger.
 * A LaunchedEffect keyed on that flag waits, then logs a swipe event, stores the same category and
 * calls completeScroll("category"). Each strip item gets its own TemplateSelectListener, which
 * selects and opens the tapped template.
 */
package app.dashboard2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel
import analytics.events.EventLogger
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable as listenToTap
import editor.models.DashboardCategory
import app.paywall.renderMiniTemplate
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import app.util.UiUtils
import dimens.scaledDpInt
import dimens.scaledSp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * moveNext is called for taps and completeScroll for the swipe-to-open path. Both receive the same
 * "category" argument, so the caller can tell the two gestures apart by which callback fires.
 */
@Composable
fun CategoryItem(
    category: DashboardCategory,
    moveNext: (String) -> Unit,
    completeScroll: (String) -> Unit
) {
    val viewModel: DashboardViewModel = koinViewModel()
    // This flag is true while the user has pulled the strip past its last item. The scroll
    // connection writes it, and the LaunchedEffect below reacts to it.
    val trigger = remember {
        mutableStateOf(false)
    }
    val ctx = LocalContext.current
    val lazyListState = rememberLazyListState()
    // This value decides the sign of the horizontal deltas checked below. In right-to-left layout
    // the end of the row lies to the left, so every comparison flips.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    val localDBViewModel: TemplatesLocalDBViewModel = koinInject()
    val coroutineScope = rememberCoroutineScope()
    // Reading the flag into a key restarts the effect on each change. If the flag drops back to
    // false during the delay, the running effect is cancelled before it opens anything.
    val loadKey = trigger.value
    LaunchedEffect(loadKey) {
        if (trigger.value) {
            // This delay is the window in which scrolling back or flinging can still cancel the
            // open, because either action clears the flag.
            delay(700)
            EventLogger.logEvent("see_all_${category.categoryName}_swipe")
            val selectedCategory = category
            viewModel.setSelectedCategory(selectedCategory)
            completeScroll("category")
        }

    }
    // Dragging past the end of the row arms the trigger; scrolling back or a fling disarms it
    val nestedScrollConnection = remember(isRtl) {
        // The connection is rebuilt only when the layout direction changes. It captures trigger
        // and lazyListState from this composition.
        object : NestedScrollConnection {
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // Only direct user drags count. Scroll deltas from other nested scroll sources
                // never change the flag.
                if (source == NestedScrollSource.UserInput) {
                    // available is the part of the drag the LazyRow could not consume. For
                    // example, in left-to-right layout, available.x of -4f leaves the flag
                    // unchanged, while -12f arms it once the row is at its end.
                    val pulledPastEnd = if (!isRtl) available.x < -10f else available.x > 10f
                    val scrolledBack = if (!isRtl) consumed.x > 0f else consumed.x < 0f
                    // The flag is armed only when the row cannot scroll forward, so leftover drag
                    // in the middle of the list never arms it.
                    if (pulledPastEnd && !lazyListState.canScrollForward) {
                        trigger.value = true
                    } else if (scrolledBack) {
                        trigger.value = false
                    }
                }
                // Returning zero consumes nothing, so parent scrollables still receive the full
                // leftover delta.
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // A fling of any velocity clears the flag, which cancels a delayed open that is
                // still waiting.
                trigger.value = false
                return super.onPreFling(available)
            }
        }
    }
    Column(
        modifier = Modifier
            .padding(6.scaledDpInt())
    ) {
        VerticalSpacer(10.scaledDpInt())
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.scaledDpInt(), vertical = 2.scaledDpInt()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the leftover width, which pushes the "see more" link
            // to the far end of the header.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.scaledDpInt(), vertical = 0.scaledDpInt())
                    .listenToTap {
                        // If categoryName is null, the string template writes "null" into the
                        // event name.
                        EventLogger.logEvent("see_all_${category.categoryName}_click")
                        viewModel.setSelectedCategory(category)
                        moveNext("category")
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = category.categoryName ?: UiUtils.getString(R.string.badge_see_all),
                    color = AppTheme.colors().primary,
                    fontSize = 15.scaledSp(),
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = TextStyles.RegularFont,
                    lineHeight = 14.scaledSp()
                )
                Image(
                    painter = painterResource(R.drawable.ic_chevron_forward_white),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(4.scaledDpInt())
                        .height(24.scaledDpInt())
                        .width(36.scaledDpInt())
                )
            }
            // When templates is null, count is null and the header shows only the title.
            val count = category.templates?.size
            if (count != null) {
                if (false /* waits for TemplatesLocalDBViewModel's selection mode (uiState here names its Json): not in the tree yet */) {
                    Image(
                        painter = painterResource(R.drawable.ic_delete),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.scaledDpInt())
                            .listenToTap {
                                coroutineScope.launch {
                                    CategoryTemplatesLoader(localDBViewModel, category, viewModel).load()
                                }
                            }
                    )
                } else {

                    // The link appears only when there are more than three templates. For example,
                    // 3 templates show no link and 4 show it; the title stays tappable in both
                    // cases.
                    if (count > 3) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 4.scaledDpInt(), vertical = 0.scaledDpInt())
                                .listenToTap {
                                    EventLogger.logEvent("see_all_${category.categoryName}_click")
                                    viewModel.setSelectedCategory(category)
                                    moveNext("category")
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.see_more),
                                color = ColorPalette.Primary,
                                fontSize = 11.scaledSp()
                            )
                            Image(
                                painter = painterResource(R.drawable.ic_arrow_forward),
                                contentDescription = null,
                                modifier = Modifier.size(16.scaledDpInt())
                            )
                        }
                    }
                }
            }
        }
        VerticalSpacer(5.scaledDpInt())
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LazyRow(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .fillMaxWidth(),
                state = lazyListState,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null template list renders as an empty strip.
                val list = category.templates ?: emptyList()
                // Items are keyed by their position, so item state follows the index rather than
                // the template itself.
                itemsIndexed(list, key = { index, _ -> index }) { index, template ->
                    val listener = remember(template, index, viewModel, category, ctx) {
                        TemplateSelectListener(index, template, viewModel, category, ctx)
                    }
                    // A null sectionSize falls back to "medium".
                    renderMiniTemplate(template, category.sectionSize ?: "medium", listener)
                }
            }
        }
    }

}
