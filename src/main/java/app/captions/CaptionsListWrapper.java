/*
 * Restart block for CaptionStylePreview. Whenever Compose invokes it with a composer, it redraws a
 * style preview for the captured style, caption list and modifier.
 */
package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionViewsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionsListWrapper implements Function2 {
    public final com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle style;
    public final List captions;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaults;

    public CaptionsListWrapper(com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle style, List captions, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.style = style;
        this.captions = captions;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The changed value passed to invoke is read and dropped. The stored changed with its
        // lowest bit set goes through updateChangedFlags, and defaults is passed unchanged, so the
        // same parameters stay defaulted as in the first call.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        CaptionViewsKt.CaptionStylePreview(this.style, this.captions, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
