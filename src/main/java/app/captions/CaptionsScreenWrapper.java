/*
 * Restart block for the captions panel. It redraws the panel from a view model, a captions State,
 * three no-argument callbacks, a one-argument selection callback and a modifier whenever Compose
 * invokes it with a composer.
 */
package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs CaptionsPanel with the captured arguments. The changed value given to invoke is read
 * and dropped, and the constructor's changed is not kept. updateChangedFlags always receives the fixed value
 * 221569.
 */
public final class CaptionsScreenWrapper implements Function2 {
    public final CaptionsViewModel viewModel;
    public final androidx.compose.runtime.State captionsState;
    public final Function0 onClose;
    public final Function0 onConfirm;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Every field is final and set only here, so each invocation redraws the panel with exactly
     * the same callbacks and state objects.
     */
    public CaptionsScreenWrapper(CaptionsViewModel viewModel, androidx.compose.runtime.State captionsState, Function0 onClose, Function0 onConfirm, Function0 onRetry, Function1 onSelect, androidx.compose.ui.Modifier modifier, int changed) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        // The final argument 0 is passed as the defaults value, while the changed flags are the
        // fixed literal.
        CaptionsPanelComponentsKt.CaptionsPanel(this.viewModel, this.captionsState, this.onClose, this.onConfirm, this.onRetry, this.onSelect, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(221569), 0);
        return Unit.INSTANCE;
    }
}
