/*
 * Binds a section, title, size, enabled flag and action callback into a two-argument composable
 * lambda. Each time the composer invokes it, those same values are passed to
 * StickerAnimationSheet.
 */
package app.content;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import editor.models.StickerLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class EditorSectionComposable implements Function2 {
    public final StickerLayer section;
    public final String title;
    public final Integer size;
    public final Boolean enabled;
    public final Function4 onAction;

    public EditorSectionComposable(StickerLayer section, String title, Integer size, Boolean enabled, Function4 onAction, int flags) {
        this.section = section;
        this.title = title;
        this.size = size;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object p2) {
        m_2 composer = (m_2) o;
        ((Integer) p2).getClass();
        // The changed value comes from R0_2.a(1), not from the incoming integer. That integer is
        // only cast, so a null or non-Integer second argument throws before this line runs.
        int changed = R0_2.a(1);
        StickerAnimationSheetKt.StickerAnimationSheet(section, title, size, enabled, onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
