/*
 * Draws a fixed caption list through CaptionRendererKt.drawShadowWords each time it is invoked
 * with a Composer, using the offset, TextLayer style and flags given once to the constructor.
 */
package app.captions;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionRendererKt;

import editor.models.TextLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionsHeaderContent implements Function2 {
    public final int flags;

    public final List captions;

    public final long offset;

    public final TextLayer style;

    public CaptionsHeaderContent(List list, long j, TextLayer textLayer, int i) {
            this.captions = list;
            this.offset = j;
            this.style = textLayer;
            this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            // The int argument is only unboxed, so a null there throws, and is otherwise ignored;
            // the renderer gets the stored flags with the lowest bit set and run through
            // updateChangedFlags, so flags 6 become 7 and 0 become 1 first.
            int i = this.flags;
            CaptionRendererKt.drawShadowWords(this.captions, this.offset, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
            return Unit.INSTANCE;
    }
}
