/*
 * Wraps one target as a no-argument action whose kind picks both the call made on it and the type
 * returned. Kind 0 yields a Pair of Integers, kind 3 a Boolean, and kind 4 Unit after running the
 * target as a Function0. Kinds 1, 2 and any other value return whatever the matching static helper
 * returns.
 */
package app.dashboard.ui;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import yads.jl2;
import yads.po0;

public final class MixedResultAction implements Function0 {
    public final int kind;
    public final Object target;

    public MixedResultAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // last visible item index paired with the total item count
                L.y_2 layoutInfo = ((L.Q_2) target).j();
                L.n_2 lastItem = (L.n_2) CollectionsKt.lastOrNull(layoutInfo.h());
                // An empty item list gives index 0, so an empty list and a list whose last item
                // has index 0 yield the same first value.
                return new Pair(Integer.valueOf(lastItem != null ? lastItem.getIndex() : 0), Integer.valueOf(layoutInfo.d()));
            case 1:
                return jl2.i((jl2) target);
            case 2:
                return po0.e((po0) target);
            case 3:
                b0.r_2 node = (b0.r_2) target;
                node.r = null;
                U0.k_2.f(node).U();
                U0.k_2.f(node).T();
                U0.t_2.a(node);
                return Boolean.TRUE;
            case 4:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                return HandleInvocationsFromAdViewer.T((HandleInvocationsFromAdViewer) target);
        }
    }
}
