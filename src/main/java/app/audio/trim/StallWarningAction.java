/*
 * Calls giveUp on the captured VideoEditingActivity with a fixed reason string when invoked, but
 * only if the flag captured at construction was true. With false, the call does nothing and
 * returns Unit.
 */
package app.audio.trim;

import app.media.effects.CutoutBitmapCache;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StallWarningAction implements Function0 {
    public final boolean $showStallWarning;
    public final VideoEditingActivity this$0;

    public StallWarningAction(boolean showStallWarning, VideoEditingActivity videoEditingActivity) {
        this.$showStallWarning = showStallWarning;
        this.this$0 = videoEditingActivity;
    }

    @Override
    public final Object invoke() {
        if (this.$showStallWarning) {
            CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
            this.this$0.giveUp("100ms-template stall on a weak device");
        }
        return Unit.INSTANCE;
    }
}
