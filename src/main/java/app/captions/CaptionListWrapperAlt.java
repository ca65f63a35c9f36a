/*
 * Restart block that redraws CaptionList from a captured caption list, position and segment
 * whenever Compose invokes it with a composer.
 */
package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionViewsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.captions.CaptionSegment;

public final class CaptionListWrapperAlt implements Function2 {
    public final List captions;
    public final long position;
    public final CaptionSegment segment;
    public final int changed;

    public CaptionListWrapperAlt(List captions, long position, CaptionSegment segment, int changed) {
        this.captions = captions;
        this.position = position;
        this.segment = segment;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The incoming changed value is read and ignored. this.changed | 1 sets bit 0 of the
        // stored flags, so a stored 4 becomes 5 and a stored 5 stays 5 before reaching R0_2.a.
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        ((Number) changedObject).intValue();
        CaptionViewsKt.CaptionList(this.captions, this.position, this.segment, composer, androidx.compose.runtime.R0_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
