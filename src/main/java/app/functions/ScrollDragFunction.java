/*
 * Single-argument function dispatching on type. Type 2 handles a scroll delta for a paging state,
 * type 0 redraws a draw node, and types 1 and default return a helper result for a Long or a JSON
 * object. For type 2, the delta is negated, set to zero when the state cannot scroll that way, and
 * added to pendingScroll. Once more than half a pixel is pending, the rounded amount is applied
 * either by shifting the current measure result in place or through the remeasurement path. Either
 * path then refreshes prefetch requests in the scroll direction, and the handler returns the
 * amount it kept, negated.
 */
package app.functions;

import app.compose.Orientation;
import app.ui.base.BaseConfig;

import checks.Checks;

import com.inmobi.media.w6_2;

import drawing.DrawArea;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import measuring.ItemMeasure;

import node.DrawNode;

import org.json.JSONObject;

import paging.PageItem;
import paging.PagingLayout;
import paging.PagingMeasureResult;
import paging.PagingState;
import paging.PrefetchProvider;
import paging.PrefetchStrategy;

import vectors.ObjectVector;

import yads.o15;

public final class ScrollDragFunction implements Function1 {

  public final Object target;
  public final int type;

  public ScrollDragFunction(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    int type = this.type;
    Object obj2 = this.target;
    switch (type) {
      case 0:
        // Type 0 does not read the draw area it receives; it only redraws the node.
        DrawNode drawNode = (DrawNode) obj2;
        DrawArea drawArea = (DrawArea) obj;
        drawNode.redraw();
        return Unit.INSTANCE;
      case 1:
        return o15.a((o15) obj2, ((Long) obj).longValue());
      case 2:
        PagingState state = (PagingState) obj2;
        PrefetchProvider prefetchProvider = state.prefetchProvider;
        PrefetchStrategy strategy = state.prefetchStrategy;
        boolean prefetchEnabled = state.prefetchEnabled;
        // The input is negated here and the result is negated again on return, so the caller gets
        // back its own sign; for example, an input of 30 becomes a delta of -30, a backward move.
        float delta = -(Float) obj;
        // A move toward an edge the state cannot pass is dropped: delta becomes 0, pendingScroll
        // is untouched, and -0.0 is returned.
        if (delta < 0.0f && !state.canScrollBackward() || delta > 0.0f && !state.canScrollForward()) {
          delta = 0.0f;
        } else {
          // pendingScroll must be within half a pixel on entry; the end of this branch keeps it
          // within 0.5 for the next call.
          if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
            Checks.fail("entered drag with non-zero pending scroll");
          }
          // Deltas under half a pixel only accumulate; for example, 0.3 and then 0.3 gives 0.6,
          // which crosses the threshold on the second call and is applied as 1 pixel.
          if (Math.abs(state.pendingScroll += delta) > 0.5f) {
            float pending = state.pendingScroll;
            int rounded = BaseConfig.roundToInt(pending);
            PagingMeasureResult current = (PagingMeasureResult) ((androidx.compose.runtime.y1_2) state.layoutState).getValue();
            boolean lookahead = state.lookahead;
            boolean forward = true;
            // A null from scrolledBy sends control to the remeasurement path below; the second
            // argument is the negation of lookahead.
            PagingMeasureResult scrolled = current.scrolledBy(rounded, !lookahead);
            if (scrolled != null) {
              // When a secondary layout exists, it must shift by the same rounded amount. If it
              // cannot, the primary result is dropped and the remeasurement path runs instead. The
              // secondary layout is replaced only when its own shift succeeds.
              PagingMeasureResult secondary = state.secondaryLayout;
              if (secondary != null) {
                PagingMeasureResult secondaryScrolled = secondary.scrolledBy(rounded, true);
                if (secondaryScrolled != null) {
                  state.secondaryLayout = secondaryScrolled;
                } else {
                  scrolled = null;
                }
              }
            }
            int index = 0;
            if (scrolled != null) {
              // The scroll fits into the current layout: apply it without a full remeasure.
              state.applyLayout(scrolled, state.lookahead, true);
              androidx.compose.foundation.lazy.layout.D0_2.b(state.measureTrigger);
              // consumed is the change in pendingScroll across applyLayout; for example, 4.2
              // pending with 0.2 left afterwards gives 4.0.
              float consumed = pending - state.pendingScroll;
              if (prefetchEnabled) {
                ObjectVector handles = strategy.handles;
                if (!((Collection) scrolled.visibleItems()).isEmpty()) {
                  // Direction comes from the sign of consumed: a negative value means forward, and
                  // zero or a positive value means backward.
                  if (!(consumed < 0.0f)) {
                    forward = false;
                  }
                  int prefetchIndex = PrefetchStrategy.prefetchIndex(scrolled, forward);
                  int boundaryIndex = PrefetchStrategy.boundaryIndex(scrolled, forward);
                  // Prefetching is skipped when the boundary index falls outside 0 to itemCount -
                  // 1.
                  if (boundaryIndex >= 0 && boundaryIndex < scrolled.itemCount()) {
                    // New requests are made only when the prefetch index changes and is not
                    // negative. A direction flip first cancels every existing handle. In all such
                    // cases the handles are then cleared and refilled from the provider for the
                    // new index.
                    if (prefetchIndex != strategy.index && prefetchIndex >= 0) {
                      if (strategy.forward != forward) {
                        Object[] content = handles.content;
                        int size = handles.size;
                        for (int i = 0; i < size; i++) {
                          ((androidx.compose.foundation.lazy.layout.c0_2.b_2) content[i]).cancel();
                        }
                      }
                      strategy.forward = forward;
                      strategy.index = prefetchIndex;
                      handles.clear();
                      ArrayList list = prefetchProvider.requestsFor(prefetchIndex);
                      handles.addAll(handles.size, list);
                    }
                    // Forward: the last visible item's main-axis offset is unpacked from a long,
                    // using the low 32 bits for vertical and the high 32 bits otherwise; for
                    // example, 0x0000000A_00000014 gives 20 vertically and 10 horizontally.
                    if (forward) {
                      PageItem item = CollectionsKt.last(scrolled.visibleItems());
                      int itemOffset = (int) (scrolled.getOrientation() == Orientation.Vertical
                          ? item.offset() & 0xffffffffL : item.offset() >> 32);
                      int spacing = scrolled.spacing();
                      // Example: size 100, offset 950, spacing 8 and viewportEnd 1000 give 58;
                      // with consumed -60, 58 < 60, so c is called on every handle.
                      if (ItemMeasure.mainAxisSize(item, scrolled.getOrientation()) + itemOffset + spacing - scrolled.viewportEnd() < -consumed) {
                        Object[] content = handles.content;
                        int size = handles.size;
                        for (; index < size; index++) {
                          ((androidx.compose.foundation.lazy.layout.c0_2.b_2) content[index]).c();
                        }
                      }
                    } else {
                      PageItem item = CollectionsKt.first(scrolled.visibleItems());
                      // Backward: viewportStart 0 and a first-item size of 100 give -100, which is
                      // below any non-negative consumed, so c is called on every handle.
                      if (scrolled.viewportStart() - ItemMeasure.mainAxisSize(item, scrolled.getOrientation()) < consumed) {
                        Object[] content = handles.content;
                        int size = handles.size;
                        for (; index < size; index++) {
                          ((androidx.compose.foundation.lazy.layout.c0_2.b_2) content[index]).c();
                        }
                      }
                    }
                  }
                }
                // lastDelta records consumed whenever prefetching is enabled, even when there are
                // no visible items.
                strategy.lastDelta = consumed;
              }
            } else {
              // Remeasurement path: d is called on the remeasurement when one is attached, and
              // then consumed and prefetching are worked out as above, but from currentLayout().
              androidx.compose.ui.layout.E0_2 remeasurement = state.remeasurement;
              if (remeasurement != null) {
                remeasurement.d();
              }
              float consumed = pending - state.pendingScroll;
              PagingLayout layout = state.currentLayout();
              if (prefetchEnabled) {
                ObjectVector handles = strategy.handles;
                if (!((Collection) layout.visibleItems()).isEmpty()) {
                  if (!(consumed < 0.0f)) {
                    forward = false;
                  }
                  int prefetchIndex = PrefetchStrategy.prefetchIndex(layout, forward);
                  int boundaryIndex = PrefetchStrategy.boundaryIndex(layout, forward);
                  if (boundaryIndex >= 0 && boundaryIndex < layout.itemCount()) {
                    if (prefetchIndex != strategy.index && prefetchIndex >= 0) {
                      if (strategy.forward != forward) {
                        Object[] content = handles.content;
                        int size = handles.size;
                        for (int i = 0; i < size; i++) {
                          ((androidx.compose.foundation.lazy.layout.c0_2.b_2) content[i]).cancel();
                        }
                      }
                      strategy.forward = forward;
                      strategy.index = prefetchIndex;
                      handles.clear();
                      ArrayList list = prefetchProvider.requestsFor(prefetchIndex);
                      handles.addAll(handles.size, list);
                    }
                    if (forward) {
                      PageItem item = CollectionsKt.last(layout.visibleItems());
                      int itemOffset = (int) (layout.getOrientation() == Orientation.Vertical
                          ? item.offset() & 0xffffffffL : item.offset() >> 32);
                      int spacing = layout.spacing();
                      if (ItemMeasure.mainAxisSize(item, layout.getOrientation()) + itemOffset + spacing - layout.viewportEnd() < -consumed) {
                        Object[] content = handles.content;
                        int size = handles.size;
                        for (; index < size; index++) {
                          ((androidx.compose.foundation.lazy.layout.c0_2.b_2) content[index]).c();
                        }
                      }
                    } else {
                      PageItem item = CollectionsKt.first(layout.visibleItems());
                      if (layout.viewportStart() - ItemMeasure.mainAxisSize(item, layout.getOrientation()) < consumed) {
                        Object[] content = handles.content;
                        int size = handles.size;
                        for (; index < size; index++) {
                          ((androidx.compose.foundation.lazy.layout.c0_2.b_2) content[index]).c();
                        }
                      }
                    }
                  }
                }
                strategy.lastDelta = consumed;
              }
            }
          }
          // Anything more than half a pixel still pending is taken out of the reported delta and
          // reset to zero; for example, delta -30 with -4 pending becomes -26, so 26 is returned.
          if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
            delta -= state.pendingScroll;
            state.pendingScroll = 0.0f;
          }
        }
        return -delta;
      default:
        return w6_2.a((w6_2) obj2, (JSONObject) obj);
    }
  }
}
