/*
 * Adds labelled actions to a b1.L_2 receiver based on a sheet's current state, and only when
 * visible is true. The v entry, pairing expandLabel with onDismiss wrapped in LazyInitFunction0,
 * is added first. At most one more follows: t with collapseLabel and E1_2 when the state is
 * PartiallyExpanded, or u with dismissLabel and ActionRunner when sheetStateHolder.e().f accepts
 * PartiallyExpanded.
 */
package app.material;

import app.dispatch.LazyInitFunction0;
import app.onboarding.interests.ActionRunner;

import androidx.compose.runtime.y1_2;

import app.material.E1_2;
import app.material.N3_2;
import app.material.O3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetExpandEffect implements Function1 {
    public final boolean visible;
    public final String collapseLabel;
    public final String dismissLabel;
    public final String expandLabel;
    public final Function0 onDismiss;
    public final N3_2 sheet;
    public final Re.I_2 scope;

    public SheetExpandEffect(boolean visible, N3_2 sheet, String expandLabel, String collapseLabel, String dismissLabel, Function0 onDismiss, Re.I_2 scope) {
        this.visible = visible;
        this.sheet = sheet;
        this.expandLabel = expandLabel;
        this.collapseLabel = collapseLabel;
        this.dismissLabel = dismissLabel;
        this.onDismiss = onDismiss;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object receiverArg) {
        N3_2 sheetState = sheet;
        i0.u_2 sheetStateHolder = sheetState.d;
        b1.L_2 receiver = (b1.L_2) receiverArg;
        if (visible) {
            LazyInitFunction0 lazyInitFunction0 = new LazyInitFunction0(onDismiss, 6);
            Oe.k_2<Object>[] properties = b1.I_2.a;
            receiver.b(b1.p_2.v, new b1.a_2<>(expandLabel, lazyInitFunction0));
            // The state is read each time invoke runs, so the entries added match the sheet as it
            // is at that moment.
            O3_2 value = (O3_2) ((y1_2) sheetStateHolder.g).getValue();
            O3_2 partiallyExpanded = O3_2.PartiallyExpanded;
            Re.I_2 coroutineScope = scope;
            if (value == partiallyExpanded) {
                E1_2 expandAction = new E1_2(sheetState, coroutineScope, sheetState);
                receiver.b(b1.p_2.t, new b1.a_2<>(collapseLabel, expandAction));
            } else if (sheetStateHolder.e().f(partiallyExpanded)) {
                ActionRunner collapseAction = new ActionRunner(3, sheetState, coroutineScope);
                receiver.b(b1.p_2.u, new b1.a_2<>(dismissLabel, collapseAction));
            }
        }
        return Unit.INSTANCE;
    }
}
