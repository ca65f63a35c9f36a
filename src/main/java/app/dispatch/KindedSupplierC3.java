/*
 * A supplier chosen by kind. Kinds 0 and 1 return static calls on bx2 and rl2 for the captured
 * value, and kind 2 runs a captured Function0 and returns Unit. Any other kind scans the handle
 * list of an e1.m_2 for the largest float given by a.b() and returns it boxed.
 */
package app.dispatch;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.rl2;

public final class KindedSupplierC3 implements Function0 {
    public final int kind;
    public final Object value;

    public KindedSupplierC3(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.n((bx2) this.value);
            case 1:
                return rl2.h((rl2) this.value);
            case 2:
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
            default:
                e1.m_2 cropState = (e1.m_2) this.value;
                ArrayList handles = cropState.e;
                Object bestHandle;
                // An empty list leaves bestHandle null, and the last step turns that into 0.0.
                if (handles.isEmpty()) {
                    bestHandle = null;
                } else {
                    // Pick the handle with the largest value, keeping the first on ties.
                    bestHandle = handles.get(0);
                    // The first handle seeds the maximum so the loop can start at index 1. Because
                    // lastIndex is the size minus one, a list with one element skips the loop.
                    float maxDist = ((e1.p_2) bestHandle).a.b();
                    int lastIndex = CollectionsKt.getLastIndex(handles);
                    int index = 1;
                    if (1 <= lastIndex) {
                        while (true) {
                            Object currentHandle = handles.get(index);
                            float currentDist = ((e1.p_2) currentHandle).a.b();
                            // Float.compare puts NaN above every other value, so a NaN replaces
                            // the current maximum and then can't be beaten. A later value equal to
                            // the maximum compares as 0 and does not replace it.
                            if (Float.compare(maxDist, currentDist) < 0) {
                                bestHandle = currentHandle;
                                maxDist = currentDist;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                e1.p_2 topHandle = (e1.p_2) bestHandle;
                // The result is read from the chosen handle. For example, with values 2, 5, 5 and
                // 3 the second handle wins and 5.0 is returned.
                return Float.valueOf(topHandle != null ? topHandle.a.b() : 0.0f);
        }
    }
}
