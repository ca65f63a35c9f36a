/*
 * Restart lambda for ComposeSectionsKt.SelectionDialog. Each time Compose invokes it, it passes
 * the stored config, enabled flag, count and three callbacks to the dialog.
 */
package app.ui.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.inapp.models.PaywallMainConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaywallComposable implements Function2 {
    /**
     * The config is passed through as is, with no check for null.
     */
    public final PaywallMainConfig state;
    public final boolean enabled;
    public final int count;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Function2 onConfirm;

    /**
     * The last int is not stored, because invoke rebuilds the flags from 1.
     */
    public PaywallComposable(PaywallMainConfig paywallMainConfig, boolean z, int i, Function1 function1, Function0 function0, Function2 function2, int i2) {
        this.state = paywallMainConfig;
        this.enabled = z;
        this.count = i;
        this.onChange = function1;
        this.onClick = function0;
        this.onConfirm = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iA = RecomposeScopeImplKt.updateChangedFlags(1);
        // The callbacks keep the constructor's order: onChange (one argument), then onClick
        // (none), then onConfirm (two).
        ComposeSectionsKt.SelectionDialog(this.state, this.enabled, this.count, this.onChange, this.onClick, this.onConfirm, composer, iA);
        return Unit.INSTANCE;
    }
}
