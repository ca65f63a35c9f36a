/*
 * Shows one dashboard category as a header with its title and an optional "see all" link, followed
 * by a horizontal row of at most ten mini template cards. The full list can be opened in two ways:
 * by tapping the link, or by dragging the row past its end. The drag sets a shared boolean state
 * from a nested scroll connection, and a LaunchedEffect keyed on that state waits 700 ms, logs an
 * event, stores the category in the view model and calls seeAll. Tapping a card hands its index,
 * the template and the whole template list to the view model, then navigates to that template.
 */
package app.dashboard2

import analytics.events.EventLogger
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import app.paywall.renderMiniTemplate as MiniTemplateCard
import editor.models.DashboardCategory
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable as customClickable
import dimens.scaledDp
import dimens.scaledSp
import kotlinx.coroutines.delay
import app.dashboard.compose.TemplateNavigator
import org.koin.androidx.compose.koinViewModel
import theme.Palette.accent as AccentColor
import app.ui.theme.RegularFont as AppFontFamily
import app.ui.theme.appColors
import app.util.DebugLog
import app.util.UiUtils

@Composable
fun PersonalizedCategoryItem(
    category: DashboardCategory,
    seeAll: () -> Unit
) {
    val viewModel: DashboardViewModel = koinViewModel()
    // Written by the scroll connection and read as the LaunchedEffect key; remember keeps it
    // across recompositions.
    val swipeTriggered = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val layoutDirection = LocalLayoutDirection.current

    // A null list becomes empty, so the row is blank and hasMore is false. For example, 14
    // templates show the first 10 with hasMore true, while exactly 10 show all of them with no
    // link and no swipe.
    val templates = category.templates ?: emptyList()
    val templateDisplay = templates.take(10)
    val hasMore = templates.size > 10

    // Because the effect is keyed on the flag, it restarts each time the flag changes. If the flag
    // drops back to false during the 700 ms delay, the running coroutine is cancelled and seeAll
    // is not called.
    LaunchedEffect(swipeTriggered.value) {
        if (swipeTriggered.value) {
            delay(700)
            EventLogger.logEvent("see_all_personalized_swipe")
            viewModel.setSelectedCategory(category)
            seeAll()
        }
    }

    // Pulling past the end of the row arms the "see all" swipe; scrolling back or flinging disarms it
    val swipeConnection = remember(layoutDirection, hasMore) {
        // Rebuilt when layoutDirection or hasMore changes, since the object captures both;
        // listState and swipeTriggered are reached through references that stay the same.
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Only drags count here, so scrolls from other sources neither arm nor disarm the
                // swipe.
                if (source == NestedScrollSource.UserInput) {
                    val isLtr = layoutDirection == LayoutDirection.Ltr
                    // In LTR, available.x below -10 px means the finger keeps pushing left after
                    // the row could take no more; RTL flips the sign. The 10 px margin ignores
                    // tiny leftovers.
                    val pulledPastEnd = if (isLtr) available.x < -10f else available.x > 10f
                    val scrolledBack = if (isLtr) consumed.x > 0f else consumed.x < 0f
                    // Arming also requires that the row is already at its last item. For example,
                    // a -30 px drag at the end with all 30 px left over sets the flag.
                    if (hasMore && pulledPastEnd && !listState.canScrollForward) {
                        swipeTriggered.value = true
                    } else if (scrolledBack) {
                        // Any movement back toward the start cancels a pending swipe.
                        swipeTriggered.value = false
                    }
                }
                // Consumes nothing further, so the leftover still passes on to the parent.
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // Clearing the flag when a fling begins cancels a pending see-all if the effect is
                // still in its wait.
                swipeTriggered.value = false
                return super.onPreFling(available)
            }
        }
    }

    Column(
        modifier = Modifier.padding(scaledDp(6))
    ) {
        VerticalSpacer(scaledDp(10))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(2), vertical = scaledDp(2)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the for_you string when the category has no name.
            Text(
                text = category.categoryName ?: UiUtils.getStringRes(R.string.for_you),
                modifier = Modifier.weight(1f),
                color = appColors().primaryText,
                fontSize = scaledSp(15),
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily,
                lineHeight = scaledSp(14)
            )

            // Uses the same more-than-ten condition that enables the swipe, and it calls
            // setSelectedCategory before seeAll just as the effect does.
            if (hasMore) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = scaledDp(4), vertical = scaledDp(0))
                        .customClickable(onClick = {
                            viewModel.setSelectedCategory(category)
                            seeAll()
                        }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.see_all_ads),
                        color = AccentColor,
                        fontSize = scaledSp(11)
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_forward),
                        contentDescription = null,
                        modifier = Modifier.size(scaledDp(16))
                    )
                }
            }
        }

        VerticalSpacer(scaledDp(5))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(swipeConnection),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LazyRow(
                modifier = Modifier
                    .padding()
                    .fillMaxWidth(),
                state = listState,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Items are keyed by position rather than by template identity; "medium" is passed
                // when the category has no shortDescription.
                itemsIndexed(templateDisplay, key = { index, _ -> index }) { index, template ->
                    MiniTemplateCard(template, category.shortDescription ?: "medium") {
                        DebugLog.logKmp("selectedTemplate-Personalized::$index of ${template.templateType} and $it, ${template.label}, title:->${template.title}")
                        // take keeps the original order, so an index from the first ten cards
                        // points to the same template in the full list passed here.
                        viewModel.selectMiniTemplate(index, template, templates)
                        // Navigation runs only after the view model has received the selection.
                        TemplateNavigator.navigateToTemplate(context, template.templateType, "dashboard")
                    }
                }
            }
        }
    }
}
