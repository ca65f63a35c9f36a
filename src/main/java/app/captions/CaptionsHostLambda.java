/*
 * Captures the style picker's current style, change callback, dismiss callback and modifier so
 * Compose can call StylePicker again with them.
 */
package app.captions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CaptionsHostLambda implements Function2 {
    public final Function0 $onDismiss;
    public final Function1 $onStyleChange;
    public final androidx.compose.ui.Modifier $modifier;
    public final CaptionStyle $style;

    /**
     * The trailing int is not kept, so invoke never consults the caller's original flags.
     */
    public CaptionsHostLambda(CaptionStyle captionStyle, Function1 onStyleChange, Function0 onDismiss, androidx.compose.ui.Modifier modifier, int i) {
        this.$style = captionStyle;
        this.$onStyleChange = onStyleChange;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // updateChangedFlags always receives 1 here and the final 0 passed to StylePicker is a
        // constant, so every re-run sends the same flag values whatever the first call used.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        CaptionComposablesKt.StylePicker(this.$style, this.$onStyleChange, this.$onDismiss, this.$modifier, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
