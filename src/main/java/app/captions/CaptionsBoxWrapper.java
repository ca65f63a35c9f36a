/*
 * Restart block for CaptionsBox. On each invocation it redraws the box from the captured view
 * model, click callback and modifier, using the composer Compose passes in.
 */
package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CaptionsBoxWrapper implements Function2 {
    public final CaptionsViewModel viewModel;
    public final Function0 onClick;
    public final w0.l_2 modifier;
    public final int changed;

    public CaptionsBoxWrapper(CaptionsViewModel viewModel, Function0 onClick, w0.l_2 modifier, int changed) {
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Only the composer argument is used, and the changed value passed to invoke is discarded.
        // The stored changed has its lowest bit set before R0_2.a, so each redraw passes the same
        // flags.
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        ((Number) changedObject).intValue();
        CaptionsBoxKt.CaptionsBox(this.viewModel, this.onClick, this.modifier, composer, androidx.compose.runtime.R0_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
