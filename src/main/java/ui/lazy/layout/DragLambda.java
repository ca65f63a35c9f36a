/*
 * Two behaviours selected by `kind`. Kind 0 is a drag handler over a `LazyListState`. It negates
 * the incoming Float and accumulates it in `scrollToBeConsumed`. The whole-pixel part is applied
 * either by shifting the current layout info or through the remeasure fallback, and prefetching is
 * updated from the amount consumed. It returns the negated delta, less any leftover above half a
 * pixel, as a Float. Any other kind hands a Boolean to the captured `RewardedAdLoadCallback2` and
 * returns `Unit`.
 */
package ui.lazy.layout;

import androidx.compose.foundation.lazy.layout.D0_2;
import androidx.compose.foundation.lazy.layout.c0_2;
import androidx.compose.runtime.y1_2;
import androidx.compose.ui.layout.E0_2;

import app.compress.RewardedAdLoadCallback2;
import app.preconditions.Preconditions;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class DragLambda implements Function1 {

    /**
     * 0 selects the drag handler; any other value selects the callback branch.
     */
    public final int kind;
    /**
     * A `LazyListState` when `kind` is 0, a `RewardedAdLoadCallback2` otherwise; a mismatch fails
     * at the cast.
     */
    public final Object captured;

    public DragLambda(
            Object captured,
            int kind
    ) {
        super();
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    final LazyListState pagerState = (LazyListState) captured;
                    AiProject scrollAction = pagerState.prefetchState;
                    AiProjectTileAction pagerState2 = pagerState.prefetchStrategy;
                    boolean orientation = pagerState.prefetchingEnabled;
                    // Example: an argument of 10f gives delta -10f. The final return negates
                    // again, so the caller gets its own sign back.
                    float delta = -((Float) obj).floatValue();
                    // At an edge the whole delta is dropped: a negative delta needs forward
                    // scrolling, a positive one backward scrolling. In that case nothing is
                    // accumulated and 0 is returned.
                    if (delta < 0.0f && !pagerState.canScrollForward()
                            || delta > 0.0f && !pagerState.canScrollBackward()) {
                        delta = 0.0f;
                    } else {
                        // Leftovers of up to 0.5 carry over between calls. A larger leftover from
                        // an earlier call is reported through `Preconditions.throwIllegalState`.
                        if (!(Math.abs(pagerState.scrollToBeConsumed) <= 0.5f)) {
                            Preconditions.throwIllegalState("entered drag with non-zero pending scroll");
                        }
                        pagerState.hasScrolled = true;
                        // The delta is added to any leftover, e.g. 0.3 pending plus -10 gives
                        // -9.7.
                        pagerState.scrollToBeConsumed += delta;
                        float accumulated = pagerState.scrollToBeConsumed;
                        // At 0.5 or less no layout step runs. The fraction stays pending, and the
                        // check below leaves delta whole, so the full amount is returned.
                        if (Math.abs(accumulated) > 0.5f) {
                            float pending = pagerState.scrollToBeConsumed;
                            // `Math.round` rounds halves up, so -9.7 becomes -10 and 2.5 becomes
                            // 3.
                            int roundToInt = Math.round(pending);
                            // Fast path: shift the current layout info by the whole pixels,
                            // passing the negation of `lookahead`. A null result sends control to
                            // the remeasure branch below.
                            ClipSectionState clipSection = ((ClipSectionState) ((y1_2) pagerState.layoutInfoState)
                                    .getValue()).withScrollDelta(
                                    roundToInt,
                                    !pagerState.lookahead);
                            if (clipSection != null) {
                                ClipSectionState approach = pagerState.approachLayoutInfo;
                                // When an approach layout exists it is shifted as well. If that
                                // shift returns null, the main shift is discarded too and the
                                // remeasure branch runs, with `approachLayoutInfo` unchanged.
                                if (approach != null) {
                                    ClipSectionState clipSectionState2 = approach.withScrollDelta(
                                            roundToInt,
                                            true);
                                    if (clipSectionState2 != null) {
                                        pagerState.approachLayoutInfo = clipSectionState2;
                                    } else {
                                        clipSection = null;
                                    }
                                }
                            }
                            if (clipSection != null) {
                                // Commits the shifted layout. `consumed` below reads
                                // `scrollToBeConsumed` after this call, so whatever remains there
                                // counts as not consumed.
                                pagerState.applyMeasureResult(clipSection, pagerState.lookahead, true);
                                D0_2.b(pagerState.measurementInvalidator);
                                // Example: pending -10 with -3 left after the layout step gives
                                // consumed -7.
                                float consumed = pending - pagerState.scrollToBeConsumed;
                                // The local `orientation` holds `pagerState.prefetchingEnabled`.
                                // When it is false, no prefetch state is touched, not even
                                // `previousDelta`.
                                if (orientation) {
                                    // With no visible items the index search is skipped, but
                                    // `previousDelta` is still recorded below.
                                    if (!((Collection) clipSection.getVisibleItemsInfo()).isEmpty()) {
                                        // A negative consumed amount counts as forward, matching
                                        // the `canScrollForward` check for negative deltas.
                                        boolean forward = consumed < 0.0f;
                                        int index = AiProjectTileAction.findIndexToPrefetch(
                                                clipSection,
                                                forward);
                                        // Results outside 0 until `getTotalItemsCount()`, such as
                                        // -1 or the item count itself, leave the prefetch state
                                        // unchanged.
                                        if (index >= 0 && index < clipSection.getTotalItemsCount()) {
                                            // Only a new target index reschedules; repeated drags
                                            // toward the same index keep the current handle.
                                            if (index != pagerState2.indexToPrefetch) {
                                                // a direction change drops the pending prefetch
                                                if (pagerState2.wasScrollingForward != forward) {
                                                    pagerState2.indexToPrefetch = -1;
                                                    c0_2.b_2 scrollJob = pagerState2.currentHandle;
                                                    if (scrollJob != null) {
                                                        scrollJob.cancel();
                                                    }
                                                    pagerState2.currentHandle = null;
                                                }
                                                // Stores the direction and the index, then the
                                                // handle returned by `scrollAction.schedule(index)`.
                                                pagerState2.wasScrollingForward = forward;
                                                pagerState2.indexToPrefetch = index;
                                                pagerState2.currentHandle = scrollAction.schedule(index);
                                            }
                                            // Forward case. The lambda measures how far the last
                                            // visible item plus the after-content padding reaches
                                            // past the viewport end. Example: size 100 at offset
                                            // 950, padding 0, viewport end 1000 gives 50. A
                                            // consumed amount of -60 makes 50 < 60, so `c()` is
                                            // called on the current handle.
                                            if (forward) {
                                                LazyListItemInfo lastVisible = (LazyListItemInfo) CollectionsKt.last(
                                                        clipSection.getVisibleItemsInfo());
                                                int afterPadding = clipSection.getAfterContentPadding();
                                                int offset = lastVisible.getOffset();
                                                if (lastVisible.getSize() + offset + afterPadding
                                                        - clipSection.getViewportEndOffset() < -consumed) {
                                                    c0_2.b_2 scrollJob = pagerState2.currentHandle;
                                                    if (scrollJob != null) {
                                                        scrollJob.c();
                                                    }
                                                }
                                            } else {
                                                LazyListItemInfo firstVisible = (LazyListItemInfo) CollectionsKt.first(
                                                        clipSection.getVisibleItemsInfo());
                                                // Backward mirror of the check above. Example:
                                                // viewport start 0 and first offset -20 give 20. A
                                                // consumed amount of 30 makes 20 < 30, so `c()` is
                                                // called on the current handle.
                                                if (clipSection.getViewportStartOffset()
                                                        - firstVisible.getOffset() < consumed) {
                                                    c0_2.b_2 scrollJob = pagerState2.currentHandle;
                                                    if (scrollJob != null) {
                                                        scrollJob.c();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Set on every call with prefetching enabled, whether or not
                                    // an index was scheduled.
                                    pagerState2.previousDelta = consumed;
                                }
                            } else {
                                // Fallback when the layout could not be shifted: `d()` is called
                                // on the remeasurement if one is attached, and layout info is then
                                // read through `getLayoutInfo`.
                                E0_2 layoutState = pagerState.remeasurement;
                                if (layoutState != null) {
                                    layoutState.d();
                                }
                                // Uses the same consumed formula and the same prefetch steps as
                                // the fast path, run against `getLayoutInfo()` instead of the
                                // shifted section.
                                float consumed = pending - pagerState.scrollToBeConsumed;
                                AdSettings pagerState3 = pagerState.getLayoutInfo();
                                if (orientation) {
                                    if (!((Collection) pagerState3.getVisibleItemsInfo()).isEmpty()) {
                                        boolean forward = consumed < 0.0f;
                                        int index = AiProjectTileAction.findIndexToPrefetch(
                                                pagerState3,
                                                forward);
                                        if (index >= 0 && index < pagerState3.getTotalItemsCount()) {
                                            if (index != pagerState2.indexToPrefetch) {
                                                // a direction change drops the pending prefetch
                                                if (pagerState2.wasScrollingForward != forward) {
                                                    pagerState2.indexToPrefetch = -1;
                                                    c0_2.b_2 scrollJob = pagerState2.currentHandle;
                                                    if (scrollJob != null) {
                                                        scrollJob.cancel();
                                                    }
                                                    pagerState2.currentHandle = null;
                                                }
                                                pagerState2.wasScrollingForward = forward;
                                                pagerState2.indexToPrefetch = index;
                                                pagerState2.currentHandle = scrollAction.schedule(index);
                                            }
                                            if (forward) {
                                                LazyListItemInfo lastVisible = (LazyListItemInfo) CollectionsKt.last(
                                                        pagerState3.getVisibleItemsInfo());
                                                int afterPadding = pagerState3.getAfterContentPadding();
                                                int offset = lastVisible.getOffset();
                                                if (lastVisible.getSize() + offset + afterPadding
                                                        - pagerState3.getViewportEndOffset() < -consumed) {
                                                    c0_2.b_2 scrollJob = pagerState2.currentHandle;
                                                    if (scrollJob != null) {
                                                        scrollJob.c();
                                                    }
                                                }
                                            } else {
                                                LazyListItemInfo firstVisible = (LazyListItemInfo) CollectionsKt.first(
                                                        pagerState3.getVisibleItemsInfo());
                                                if (pagerState3.getViewportStartOffset()
                                                        - firstVisible.getOffset() < consumed) {
                                                    c0_2.b_2 scrollJob = pagerState2.currentHandle;
                                                    if (scrollJob != null) {
                                                        scrollJob.c();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    pagerState2.previousDelta = consumed;
                                }
                            }
                        }
                        // A leftover above half a pixel counts as unconsumed. It is removed from
                        // delta and cleared, e.g. delta -10 with -3 left becomes -7, and 7 is
                        // returned. Smaller leftovers stay pending for the next call.
                        if (!(Math.abs(pagerState.scrollToBeConsumed) <= 0.5f)) {
                            delta = delta - pagerState.scrollToBeConsumed;
                            pagerState.scrollToBeConsumed = 0.0f;
                        }
                    }
                    // Boxed as a Float with the caller's sign.
                    return -delta;
                }
            default:
                // The argument must be a Boolean; the callback's own result is discarded and
                // `Unit` is returned.
                final RewardedAdLoadCallback2 intent = (RewardedAdLoadCallback2) captured;
                intent.invoke((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
