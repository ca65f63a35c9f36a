/*
 * Restart block for TimedCaption. Whenever Compose invokes it with a composer, it redraws a
 * caption segment at the captured playback position with the captured modifier.
 */
package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.captions.CaptionSegment;

public final class TimedCaptionWrapper implements Function2 {
    public final CaptionSegment segment;
    public final long position;
    public final w0.l_2 modifier;
    public final int changed;
    public final int defaults;

    public TimedCaptionWrapper(CaptionSegment segment, long position, w0.l_2 modifier, int changed, int defaults) {
        this.segment = segment;
        this.position = position;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The changed argument is read and dropped. The stored changed with its lowest bit set
        // goes through R0_2.a, and defaults is forwarded unchanged to TimedCaption.
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        ((Number) changedObject).intValue();
        CaptionViewsKt.TimedCaption(this.segment, this.position, this.modifier, composer, androidx.compose.runtime.R0_2.a(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
