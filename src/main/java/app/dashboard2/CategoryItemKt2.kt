/*
 * Shows one dashboard category as a header row and a horizontal list of mini templates, with three
 * ways to leave it. Dragging on past the list's end sets a flag through the nested scroll
 * connection, and a LaunchedEffect keyed on that flag waits 700 ms, logs an event, stores the
 * category as selected in DashboardViewModel and calls completeScroll. The header's see-more link
 * stores the same selection and calls moveNext. Tapping a template hands its index and the full
 * template list to the view model, then navigates to it. Both view models are obtained through
 * Koin.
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
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel
import app.compose.lambdas.VerticalSpacer
import modifiers.noRippleClickable
import dimens.sdp
import dimens.ssp
import app.paywall.renderMiniTemplate
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import editor.models.DashboardCategory
import app.dashboard.compose.TemplateNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.ui.theme.TextStyles
import app.ui.theme.ColorPalette
import app.ui.theme.AppTheme
import app.util.DebugLog
import app.util.UiUtils

/**
 * Both exits first store the category as selected on DashboardViewModel and then pass the string
 * "category" to their callback, so the next screen can read the selection from the view model.
 */
@Composable
fun CategoryItem2(category: DashboardCategory, moveNext: (String) -> Unit, completeScroll: (String) -> Unit) {
    val dashboardViewModel: DashboardViewModel = koinViewModel()
    // The nested scroll connection writes this flag and the LaunchedEffect below reads it;
    // remember keeps it across recompositions.
    val isForwardSwipe = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val lazyListState = rememberLazyListState()
    val layoutDirection = LocalLayoutDirection.current
    val localDBViewModel: TemplatesLocalDBViewModel = koinInject()
    // The key is the flag itself, so each flip cancels the running effect and starts a new one. If
    // the flag turns false within the 700 ms delay, the event and completeScroll never fire, so
    // the overscroll has to hold for the whole delay.
    LaunchedEffect(key1 = isForwardSwipe.value) {
        if (isForwardSwipe.value) {
            delay(700)
            EventLogger.logEvent("see_all_${category.categoryName}_swipe")
            dashboardViewModel.setSelectedCategory(category)
            completeScroll("category")
        }
    }
    val scope = rememberCoroutineScope()
    // Swiping past the end of the row marks a forward swipe; scrolling back clears it
    val nestedScrollConnection = remember(layoutDirection) {
        object : NestedScrollConnection {
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // Only drags count here; scrolling driven by a fling or by code is ignored.
                if (source == NestedScrollSource.UserInput) {
                    // Here available is the part of the drag the LazyRow could not use. In LTR a
                    // drag toward the end has a negative x, so a leftover of -25 passes the test
                    // while -5 does not. The 10 px margin ignores tiny leftovers, and RTL mirrors
                    // the sign.
                    val isScrolledRight = when (layoutDirection) {
                        LayoutDirection.Ltr -> available.x < -10f
                        LayoutDirection.Rtl -> available.x > 10f
                    }
                    // A positive consumed x in LTR means the list actually moved back toward its
                    // start.
                    val isScrolledLeft = when (layoutDirection) {
                        LayoutDirection.Ltr -> consumed.x > 0f
                        LayoutDirection.Rtl -> consumed.x < 0f
                    }
                    // When canScrollForward is false the row is already at its end, so any
                    // leftover forward drag is an overscroll past the last item.
                    if (isScrolledRight && !lazyListState.canScrollForward) {
                        isForwardSwipe.value = true
                    } else if (isScrolledLeft) {
                        isForwardSwipe.value = false
                    }
                }
                // Returning zero claims none of the leftover, so this connection only observes the
                // scroll and never changes it.
                return Offset.Zero
            }

            /**
             * A fling that starts clears the flag, which cancels a pending delayed effect that
             * began less than 700 ms earlier.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                isForwardSwipe.value = false
                return super.onPreFling(available)
            }
        }
    }
    Column(
        modifier = Modifier
            .padding(6.sdp)
    ) {
        VerticalSpacer(10.sdp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.sdp, vertical = 2.sdp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the category has no name, the browse string is shown instead.
            Text(
                text = category.categoryName ?: UiUtils.getString(R.string.browse),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors().titleColor,
                fontSize = 15.ssp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = TextStyles.RegularFont,
                lineHeight = 14.ssp
            )

            // A null templates list shows no header action at all. The see-more link appears only
            // when there are more than three templates.
            category.templates?.size?.let { totalSize ->
                if (false /* waits for TemplatesLocalDBViewModel's selection mode, as in CategoryItem */) {
                    Image(
                        painter = painterResource(R.drawable.select_all),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.sdp)
                            .noRippleClickable {
                                scope.launch {
                                    CategoryTemplatesLoader(localDBViewModel, category, dashboardViewModel).load()
                                }
                            }
                    )
                } else if (totalSize > 3) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 4.sdp, vertical = 0.sdp)
                            .noRippleClickable {
                                // Makes the same selection as the swipe path, but without the
                                // delay or the event log, and leaves through moveNext instead of
                                // completeScroll.
                                dashboardViewModel.setSelectedCategory(category)
                                moveNext("category")
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.see_more_),
                            color = ColorPalette.Primary,
                            fontSize = 11.ssp
                        )
                        Image(
                            painter = painterResource(R.drawable.right_arrow2),
                            contentDescription = null,
                            modifier = Modifier.size(16.sdp)
                        )
                    }
                }
            }
        }

        VerticalSpacer(5.sdp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LazyRow(
                modifier = Modifier
                    .padding()
                    .fillMaxWidth(),
                state = lazyListState,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null list renders as an empty row.
                val templates = category.templates ?: emptyList()
                // Putting the index in the key keeps keys unique even when a templateId repeats.
                // For example, the same id at index 0 and index 3 gives "0_id" and "3_id".
                itemsIndexed(templates, key = { index, template -> "${index}_${template.templateId}" }) { index, template ->
                    val size = category.sectionSize ?: "medium"
                    // This lambda runs when the mini template is tapped; its argument is used only
                    // in the debug log.
                    renderMiniTemplate(template, size) {
                        DebugLog.logKmp("selectedTemplate-CI::${index} of ${template.templateId} and ${it}, ${template.label}, title:->${template.title}")
                        // Passing the index together with the whole list lets the view model place
                        // the tapped template within its category; a null list becomes empty here
                        // too.
                        dashboardViewModel.selectMiniTemplate(index, template, category.templates ?: emptyList())
                        // Navigation uses the template's type and names "dashboard" as the source.
                        TemplateNavigator.navigateToTemplate(context, template.templateType, "dashboard")
                    }
                }
            }
        }
    }
}
