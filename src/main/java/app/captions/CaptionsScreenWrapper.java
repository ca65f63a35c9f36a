package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs CaptionsScreen with the captured arguments. The changed value given to invoke is read
 * and dropped, and the constructor's changed is not kept. R0_2.a always receives the fixed value
 * 221569.
 */
public final class CaptionsScreenWrapper implements Function2 {
    public final CaptionsViewModel viewModel;
    public final androidx.compose.runtime.L1_2 captionsState;
    public final Function0 onClose;
    public final Function0 onConfirm;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final w0.l_2 modifier;

    public CaptionsScreenWrapper(CaptionsViewModel viewModel, androidx.compose.runtime.L1_2 captionsState, Function0 onClose, Function0 onConfirm, Function0 onRetry, Function1 onSelect, w0.l_2 modifier, int changed) {
        this.viewModel = viewModel;
        this.captionsState = captionsState;
        this.onClose = onClose;
        this.onConfirm = onConfirm;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        ((Number) changedObject).intValue();
        CaptionsComponentsKt.CaptionsScreen(this.viewModel, this.captionsState, this.onClose, this.onConfirm, this.onRetry, this.onSelect, this.modifier, composer, androidx.compose.runtime.R0_2.a(221569));
        return Unit.INSTANCE;
    }
}
