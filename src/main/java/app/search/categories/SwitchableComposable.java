package app.search.categories;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import app.paywall8.ControlButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposable implements Function2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final int changed;

    /**
     * Kind 0 calls SearchCategoriesNode.Content with the modifier, with 1 ORed into changed.
     */
    public SwitchableComposable(SearchCategoriesNode searchCategoriesNode, w0.l_2 modifier, int i) {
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
                m_2 composer = (m_2) obj;
                ((Integer) obj2).intValue();
                ((SearchCategoriesNode) this.receiver).Content((w0.l_2) this.argument, composer, R0_2.a(this.changed | 1));
                return Unit.a;
            default:
                m_2 composer2 = (m_2) obj;
                ((Integer) obj2).getClass();
                // Passes R0_2.a(1) as the fourth argument and the stored changed value unmodified
                // as the last.
                ControlButtonsKt.showAlignedIcon((w0.d_2) this.receiver, (Function0) this.argument, composer2, R0_2.a(1), this.changed);
                return Unit.a;
        }
    }

    /**
     * Kind 1 does not store the third argument. i2 becomes changed and is passed last to
     * showAlignedIcon.
     */
    public SwitchableComposable(w0.d_2 alignment, Function0 function0, int i, int i2) {
        this.kind = 1;
        this.receiver = alignment;
        this.argument = function0;
        this.changed = i2;
    }
}
