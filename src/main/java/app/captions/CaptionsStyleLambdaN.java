/*
 * Keeps the layer, time, modifier, change flags and defaults mask of one drawTextLayer call so
 * Compose can run it again with another composer.
 */
package app.captions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionRendererKt;

import editor.models.TextLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionsStyleLambdaN implements Function2 {
    /**
     * Original change flags, stored unchanged and altered only inside invoke.
     */
    public final int $$changed;
    /**
     * Handed to drawTextLayer untouched as the final argument on every re-run, while the change
     * flags are modified.
     */
    public final int $$default;
    public final TextLayer $layer;
    public final androidx.compose.ui.Modifier $modifier;
    public final long $time;

    public CaptionsStyleLambdaN(TextLayer layer, long time, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.$layer = layer;
        this.$time = time;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // Sets the lowest bit, so stored flags 6 reach updateChangedFlags as 7; the flags argument
        // is unboxed and then ignored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CaptionRendererKt.drawTextLayer(this.$layer, this.$time, this.$modifier, composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
