/*
 * Binds an AnimationPhase, an enabled flag and a click callback. Each time the composer invokes
 * this lambda, they are passed to StickerAnimationSheetKt.AnimCategoryItem.
 */
package app.content;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.AnimationPhase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StickerLayerComposable implements Function2 {
    public final AnimationPhase layer;
    public final boolean enabled;
    public final Function0 onClick;

    public StickerLayerComposable(AnimationPhase layer, boolean enabled, Function0 onClick, int flags) {
        this.layer = layer;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object p2) {
        m_2 composer = (m_2) o;
        ((Integer) p2).getClass();
        // The changed value is computed from R0_2.a(1) on each call instead of being taken from
        // the integer argument.
        int changed = R0_2.a(1);
        StickerAnimationSheetKt.AnimCategoryItem(layer, enabled, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
