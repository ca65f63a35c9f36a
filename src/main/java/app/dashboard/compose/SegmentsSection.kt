/*
 * Draws the dashboard's segment bar: a filter badge, a favorite icon and a search icon, followed
 * by a horizontally scrolling row of segment chips. Selection state lives in
 * OthersUIStateControlsViewModel. There, activeOption marks the chosen icon (0 filter, 1 favorite,
 * -1 none) and selectedSegmentIndex the highlighted chip, while filterCount, selectedFilters and
 * isFilterActive hold filter state that a segment change resets. When isVisible is false, the
 * filter badge opens UnlockDialog and locked segments show a toast instead of being selected.
 * Navigation is left to the moveToNext and onSegmentClicked callbacks.
 */
package app.dashboard.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.compose.lambdas.HorizontalSpacer
import app.ui.common.UnlockDialog
import uikit.clickableWithoutRipple as noRippleClickable
import app.ui.controls.BadgeButton
import app.ui.controls.SegmentChip
import dimens.scaledDp
import app.ui.theme.appColors
import app.util.UiUtils
import app.util.DebugLog
import analytics.events.EventLogger
import editor.models.Segment
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

@Composable
fun showSegments(
    context: Context,
    isVisible: Boolean,
    dashboardViewModel: DashboardViewModel,
    othersUIStateControlsViewModel: OthersUIStateControlsViewModel,
    moveToNext: (String) -> Unit,
    onSegmentClicked: (Int, Segment) -> Unit
) {
    // The chip list is rebuilt whenever segments emits. Its order sets the indices stored in
    // selectedSegmentIndex.
    val segments by dashboardViewModel.segments.collectAsState()
    // A local flag rather than view model state: a filter tap sets it while isVisible is false,
    // and UnlockDialog's dismiss callback clears it. Because it is only remembered, it starts
    // false again if this composable leaves composition.
    val selectedSegmentIsSet = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .padding(horizontal = scaledDp(4))
            .fillMaxWidth()
            .height(scaledDp(36))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Its intValue is read during composition for the badge's selected state and icon and
            // for the favorite icon's image and tint, so writing it from any handler recomposes
            // this row.
            val activeOption = othersUIStateControlsViewModel.activeOption
            BadgeButton(
                activeOption.intValue == 0,
                if (activeOption.intValue == 0) 2131231570 else 2131231569,
                othersUIStateControlsViewModel.filterCount.intValue,
                {
                    // Filter access requires isVisible; without it the tap raises the flag that
                    // shows UnlockDialog instead of navigating.
                    if (isVisible) {
                        othersUIStateControlsViewModel.activeOption.intValue = 0
                        moveToNext("filter")
                    } else {
                        selectedSegmentIsSet.value = true
                    }
                }
            )
            HorizontalSpacer(scaledDp(2))
            Image(
                painter = painterResource(if (activeOption.intValue == 1) 2131231568 else 2131231567),
                contentDescription = null,
                colorFilter = ColorFilter.tint(if (activeOption.intValue == 1) appColors().accent else appColors().iconTint),
                modifier = Modifier
                    .size(scaledDp(28))
                    .noRippleClickable {
                        // Unlike the filter badge, the favorite icon is not gated by isVisible.
                        othersUIStateControlsViewModel.activeOption.intValue = 1
                        moveToNext("favorite")
                    },
                contentScale = ContentScale.Inside
            )
            HorizontalSpacer(scaledDp(2))
            Image(
                painter = painterResource(2131231585),
                contentDescription = null,
                colorFilter = ColorFilter.tint(appColors().iconTint),
                modifier = Modifier
                    .size(scaledDp(28))
                    .noRippleClickable {
                        othersUIStateControlsViewModel.onSearchClicked(context)
                    },
                contentScale = ContentScale.Inside
            )
            HorizontalSpacer(scaledDp(3))

            val listState = rememberLazyListState()
            LazyRow(
                state = listState,
                modifier = Modifier.padding(),
            ) {
                // Keys are list positions, matching the position stored in selectedSegmentIndex; a
                // value of 2 highlights the third chip of whatever list was last emitted.
                itemsIndexed(segments, key = { index, _ -> index }) { index, segment ->
                    SegmentChip(
                        segment,
                        index == othersUIStateControlsViewModel.selectedSegmentIndex.intValue
                    ) {
                        DebugLog.d("Segment_LOG", "segment-$segment")
                        // Locked segments are only available when isVisible is set
                        if (!isVisible && !segment.isFree) {
                            UiUtils.showToastById(context, 2131951907)
                        } else {
                            // The event name is the trimmed segment name plus "_click"; for
                            // example, " Music " logs "Music_click".
                            EventLogger.logEvent(segment.name?.trim() + "_click")
                            othersUIStateControlsViewModel.selectedSegmentIndex.intValue = index
                            // Switching segment clears the current option and filters
                            othersUIStateControlsViewModel.activeOption.intValue = -1
                            othersUIStateControlsViewModel.filterCount.intValue = 0
                            othersUIStateControlsViewModel.selectedFilters.value = emptyMap()
                            othersUIStateControlsViewModel.isFilterActive.value = false
                            // Called only after the view model has been reset, so the callback
                            // sees the new index and cleared filters.
                            onSegmentClicked(index, segment)
                        }
                    }
                }
            }
        }
    }

    // Composed while the flag is set; dismissing resets it, and the dialog disappears on the next
    // recomposition.
    if (selectedSegmentIsSet.value) {
        UnlockDialog(context, { selectedSegmentIsSet.value = false })
    }
}
