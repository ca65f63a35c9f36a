package app.compose;

// import collection.ObjectVector; (Compose internals, see case 0)

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

// import core.Outcome;

// import coroutines.PendingContinuation;

// import geometry.LayoutInfo;

import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object state;
    public final Object map;
    public final Object function;

    public DeferredAction(int kind, Object state, Object map, Object function) {
        this.kind = kind;
        this.state = state;
        this.map = map;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object function = this.function;
        Object map = this.map;
        Object state = this.state;
        switch (kind) {
            case 0:
                // {
                    // MutableGesture gesture = (MutableGesture) state;
                    // DragState dragState = (DragState) map;
                    // ScrollState scrollState = (ScrollState) function;
                    // ScrollAnchor anchor = gesture.anchor;
                    // int one;
                    // // resume queued requests from the end while their bounds are visible
                    // while (true) {
                        // ObjectVector vector = anchor.requests;
                        // int size = vector.size;
                        // one = 1;
						// if (size == 0) {
                            // break;
                        // }
                        // if (size == 0) {
                            // throw new NoSuchElementException("MutableVector is empty.");
                        // }
                        // size--;
                        // LayoutInfo info = (LayoutInfo) ((MutableGesture.PendingItem) vector.content[size]).infoProvider.invoke();
                        // if (info == null ? false : !MutableGesture.isVisible(gesture, info, 0L, 0L, 3)) {
                            // break;
                        // }
                        // ObjectVector top = anchor.requests;
                        // PendingContinuation continuation = ((MutableGesture.PendingItem) top.removeAt(top.size - 1)).continuation;
                        // Unit unit = Unit.INSTANCE;
                        // Outcome.Companion key = Outcome.COMPANION;
                        // continuation.resumeWith(unit);
                    // }
                    // if (gesture.trackingFocus) {
                        // LayoutInfo info = (LayoutInfo) gesture.focusedInfo.invoke();
                        // if ((info == null || !MutableGesture.isVisible(gesture, info, 0L, 0L, 3)) ? false : one != 0) {
                            // gesture.trackingFocus = false;
                        // }
                    // }
                    // dragState.value = MutableGesture.computeScrollDelta(gesture, scrollState, 0L);
                    // return Unit.INSTANCE;
                // }
                throw new UnsupportedOperationException("waits for Compose's bring-into-view internals: the served Compose library holds them");
            default:
                {
                    PelroLioSelectionViewModel model = (PelroLioSelectionViewModel) state;
                    Map target = (Map) map;
                    Function0 callback = (Function0) function;
                    model.clearPelroLio();
                    model.resetAll();
                    target.clear();
                    callback.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
