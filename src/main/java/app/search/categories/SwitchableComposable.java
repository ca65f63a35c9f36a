/*
 * Function2 shared by two composable calls, chosen by kind, which only the constructors set. Kind
 * 0 re-invokes SearchCategoriesNode.Content with the stored modifier and flags rebuilt from
 * changed | 1. Kind 1 calls ControlButtonsKtKt.showAlignedIcon with the stored Alignment and
 * Function0. receiver and argument are typed Object and cast back for each kind, so they must
 * match the constructor that set kind.
 */
package app.search.categories;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.paywall8.ControlButtonsKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposable implements Function2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final int changed;

    public SwitchableComposable(SearchCategoriesNode searchCategoriesNode, androidx.compose.ui.Modifier modifier, int i) {
        // This constructor always gives kind 0, with the node as receiver and the modifier as
        // argument.
        this.kind = 0;
        this.receiver = searchCategoriesNode;
        this.argument = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind picks which of the merged composables runs
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ((SearchCategoriesNode) this.receiver).Content((androidx.compose.ui.Modifier) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes RecomposeScopeImplKt.updateChangedFlags(1) as the fourth argument and the stored changed value unmodified
                // as the last.
                ControlButtonsKtKt.showAlignedIcon((androidx.compose.ui.Alignment) this.receiver, (Function0) this.argument, composer2, RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
                return Unit.INSTANCE;
        }
    }

    public SwitchableComposable(androidx.compose.ui.Alignment alignment, Function0 function0, int i, int i2) {
        // Kind 1 stores i2 as changed, which reaches showAlignedIcon unaltered as its last
        // argument.
        this.kind = 1;
        this.receiver = alignment;
        this.argument = function0;
        this.changed = i2;
    }
}
