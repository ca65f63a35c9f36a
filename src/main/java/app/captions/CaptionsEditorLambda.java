/*
 * Captures the captions panel arguments so Compose can re-run showCaptionsPanel with the same view
 * model, close callback and modifier.
 */
package app.captions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CaptionsEditorLambda implements Function2 {
    /**
     * Change flags from the original call; invoke reuses them on every re-run.
     */
    public final int $$changed;
    public final Function0 $onClose;
    public final androidx.compose.ui.Modifier $modifier;
    public final CaptionsViewModel $viewModel;

    public CaptionsEditorLambda(CaptionsViewModel viewModel, Function0 onClose, androidx.compose.ui.Modifier modifier, int i) {
        this.$viewModel = viewModel;
        this.$onClose = onClose;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // ORing 1 sets the lowest bit before updateChangedFlags, so for example stored flags 6
        // become 7; the incoming flags argument only has to be an Integer.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CaptionsPanelKtKt.showCaptionsPanel(this.$viewModel, this.$onClose, this.$modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
