/*
 * Groups three zero-argument actions behind one Function0, with kind choosing the branch and
 * target cast to that branch's type. Kind 0 delegates to bx2.K1. Kind 1 logs an event and then
 * adds or replaces music on a UIStateControlsViewModel. Any other kind returns, boxed, the largest
 * extent among a MeasuredGroup's items. A target whose type does not fit its kind fails with
 * ClassCastException only when invoke runs.
 */
package app.dispatch;

import androidx.compose.runtime.y1_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import analytics.events.EditorEvents;
import measure.MeasuredGroup;
import measure.MeasuredItem;
import yads.bx2;

public final class ActionRunner3 implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunner3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.K1((bx2) this.target);
            case 1:
                UIStateControlsViewModel uiStateControlsViewModel = (UIStateControlsViewModel) this.target;
                // Add runs when musicEmptyState holds true and replace runs otherwise; a null
                // stored value would throw on unboxing.
                if (((Boolean) ((y1_2) uiStateControlsViewModel.musicEmptyState).getValue()).booleanValue()) {
                    EditorEvents.log("add_music");
                    uiStateControlsViewModel.addMusic();
                } else {
                    EditorEvents.log("replace_music");
                    uiStateControlsViewModel.replaceMusic();
                }
                return Unit.INSTANCE;
            default:
                ArrayList arrayList = ((MeasuredGroup) this.target).items;
                Object best;
                // An empty list leaves best null, which later yields 0.0f.
                if (arrayList.isEmpty()) {
                    best = null;
                } else {
                    // keeps the first item with the largest extent
                    best = arrayList.get(0);
                    float maxExtent = ((MeasuredItem) best).source.metrics.getExtent();
                    int lastIndex = CollectionsKt.getLastIndex(arrayList);
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            Object next = arrayList.get(i);
                            float extent = ((MeasuredItem) next).source.metrics.getExtent();
                            // Only a strictly larger extent replaces best, so ties keep the
                            // earlier item; Float.compare ranks NaN above all values, so a NaN
                            // extent wins. Example: extents 2, 5, 5 pick index 1 and return 5.0.
                            if (Float.compare(maxExtent, extent) < 0) {
                                best = next;
                                maxExtent = extent;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                MeasuredItem item = (MeasuredItem) best;
                if (item != null) {
                    return Float.valueOf(item.source.metrics.getExtent());
                }
                return Float.valueOf(0.0f);
        }
    }
}
