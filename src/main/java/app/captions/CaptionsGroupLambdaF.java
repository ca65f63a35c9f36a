/*
 * Records the words, time, layer and change flags of one drawOutlinedBangerWord call so Compose
 * can repeat it with a new composer.
 */
package app.captions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionRendererKt;

import editor.models.TextLayer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionsGroupLambdaF implements Function2 {
    /**
     * Change flags of the original call, stored as given.
     */
    public final int $$changed;
    public final TextLayer $layer;
    public final long $time;
    public final List $words;

    public CaptionsGroupLambdaF(List words, long time, TextLayer layer, int changed) {
        this.$words = words;
        this.$time = time;
        this.$layer = layer;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // Sets the lowest bit before remapping, so stored flags 2 reach updateChangedFlags as 3;
        // the incoming flags argument is unboxed and then ignored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CaptionRendererKt.drawOutlinedBangerWord(this.$words, this.$time, this.$layer, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
