/*
 * Binds the arguments for StickerAnimationEditor.AnimationSettings into a two-argument lambda that
 * the composer calls with itself and an integer. The stored section, the start, center and end
 * animation configs, the title, size, enabled flag and scale, and the three callbacks are
 * forwarded unchanged on every call.
 */
package app.content;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import editor.models.AnimationConfig;
import editor.models.StickerLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EditorSectionComposable2 implements Function2 {
    public final StickerLayer section;
    public final AnimationConfig start;
    public final AnimationConfig center;
    public final AnimationConfig end;
    public final String title;
    public final Integer size;
    public final Boolean enabled;
    public final float scale;
    public final Function3 onStart;
    public final Function3 onEnd;
    public final Function0 onReset;

    public EditorSectionComposable2(StickerLayer section, AnimationConfig start, AnimationConfig center, AnimationConfig end, String title, Integer size, Boolean enabled, float scale, Function3 onStart, Function3 onEnd, Function0 onReset, int flags) {
        this.section = section;
        this.start = start;
        this.center = center;
        this.end = end;
        this.title = title;
        this.size = size;
        this.enabled = enabled;
        this.scale = scale;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke(Object o, Object p2) {
        m_2 composer = (m_2) o;
        ((Integer) p2).getClass();
        // The incoming integer is only cast, so a null or non-Integer value throws. Whatever the
        // integer holds, the changed value passed on is R0_2.a(1).
        int changed = R0_2.a(1);
        StickerAnimationEditor.AnimationSettings(section, start, center, end, title, size, enabled, scale, onStart, onEnd, onReset, composer, changed);
        return Unit.INSTANCE;
    }
}
