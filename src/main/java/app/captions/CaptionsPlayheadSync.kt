package app.captions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.math.abs

/**
 * Keeps the LazyList scrolled to the currently-active caption and updates
 * [activeIndexState] as the playhead moves.
 */
internal suspend fun CaptionsPlayheadSync(
    captions: List<TimelineEntry>,
    playheadMs: State<Long>,
    seekController: LazyListState,
    activeIndexState: MutableIntState
) {
    // With no captions the fallback index 0 would name no item, so collection never starts.
    if (captions.isEmpty()) return
    snapshotFlow { playheadMs.value }
        .collect { pos ->
            val items = captions
            // The first entry whose inclusive range holds the playhead wins, so a shared boundary
            // resolves to the earlier entry. Otherwise the last entry starting at or before it is
            // used, and 0 when the playhead precedes everything.
            val index = items.indexOfFirst { e ->
                when (e) {
                    is TimelineEntry.Segment -> pos in e.segment.startTimeMs..e.segment.endTimeMs
                    is TimelineEntry.Gap     -> pos in e.startTimeMs..e.endTimeMs
                }
            }.takeIf { it >= 0 } ?: items.indexOfLast { e ->
                when (e) {
                    is TimelineEntry.Segment -> e.segment.startTimeMs <= pos
                    is TimelineEntry.Gap     -> e.startTimeMs <= pos
                }
            }.takeIf { it >= 0 } ?: 0

            // No scroll is issued while the list is already scrolling, such as during a user drag.
            if (!seekController.isScrollInProgress && index != activeIndexState.intValue) {
                // Snap when jumping by more than three rows;
                // smooth-scroll for nearby advances during continuous playback.
                if (activeIndexState.intValue == -1 ||
                    abs(index - activeIndexState.intValue) > 3
                ) {
                    // Large jump (initial load or user seek) → instant snap
                    seekController.scrollToItem(index)
                } else {
                    // Normal sequential advance → smooth animation
                    seekController.animateScrollToItem(index)
                }
            }
            // This is recorded even when the scroll was skipped, so the same entry is not scrolled
            // to again on later ticks.
            activeIndexState.intValue = index
        }
}
