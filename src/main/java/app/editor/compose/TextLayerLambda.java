/*
 * Replays ComposingPanelsKt.TextItem for one captured text layer, its enabled flag and its click
 * callback, using the Composer passed as the first argument.
 */
package app.editor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import editor.models.TextLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextLayerLambda implements Function2 {
    public final TextLayer layerState;
    public final boolean enabled;
    public final Function0 onClick;

    public TextLayerLambda(TextLayer layerState, boolean enabled, Function0 onClick, int changedFlags) {
        this.layerState = layerState;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object composer) {
        // Each replay uses updateChangedFlags(1), and the same layer object is passed each time,
        // so changes to it show in the next call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ((Integer) composer).intValue();
        ComposingPanelsKt.TextItem(layerState, enabled, onClick, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
