/*
 * Stores the arguments of InAppContentKt.InAppScreen: a main config, a visibility flag, a count,
 * and dismiss, close and action callbacks. When invoked with a Composer and a boxed int, it
 * repeats that call with the stored values and a fresh changed flag. All fields are final, so
 * every replay uses the values captured at construction. The changedFlags constructor argument is
 * not kept.
 */
package app.paywall.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.inapp.models.PaywallMainConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaywallContentLambda implements Function2 {
    public final PaywallMainConfig animSpec;
    public final boolean isVisible;
    public final int count;
    public final Function1 onDismiss;
    public final Function0 onClose;
    public final Function2 onAction;

    public PaywallContentLambda(PaywallMainConfig animSpec, boolean isVisible,
                         int count, Function1 onDismiss, Function0 onClose,
                         Function2 onAction, int changedFlags) {
        this.animSpec = animSpec;
        this.isVisible = isVisible;
        this.count = count;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a boxed Integer, or the casts throw.
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        // A fresh flag from RecomposeScopeImplKt.updateChangedFlags(1) is passed, not the incoming flags.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments keep the constructor order, with the composer and flag last, matching
        // InAppScreen's parameter order.
        InAppContentKt.InAppScreen(
            this.animSpec, this.isVisible, this.count,
            this.onDismiss, this.onClose, this.onAction, composer, a
        );
        return  Unit.INSTANCE;
    }
}
