package app.captions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs CaptionStyleItem with the captured arguments. The constructor's changed is not stored,
 * and R0_2.a always receives 1.
 */
public final class StyleWrapper implements Function2 {
    public final CaptionStyleOption option;
    public final boolean selected;
    public final Function1 onSelect;
    public final Function0 onClick;
    public final Function1 onChange;

    public StyleWrapper(CaptionStyleOption option, boolean selected, Function1 onSelect, Function0 onClick, Function1 onChange, int changed) {
        this.option = option;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        ((Number) changedObject).intValue();
        CaptionsComponentsKt.CaptionStyleItem(this.option, this.selected, this.onSelect, this.onClick, this.onChange, composer, androidx.compose.runtime.R0_2.a(1));
        return Unit.INSTANCE;
    }
}
