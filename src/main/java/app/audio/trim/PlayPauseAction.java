/*
 * Applies a Boolean from a play/pause control to the captured VideoEditingActivity: true calls
 * resumePlayer and false calls pausePlayer. EditingPanelComposable keeps one instance per activity
 * for the sticker editor sheet.
 */
package app.audio.trim;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import app.media.effects.CutoutBitmapCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayPauseAction implements Function1 {
    public final VideoEditingActivity this$0;

    public PlayPauseAction(VideoEditingActivity videoEditingActivity) {
        this.this$0 = videoEditingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
        VideoEditingActivity videoEditingActivity = this.this$0;
        if (booleanValue) {
            videoEditingActivity.resumePlayer();
        } else {
            videoEditingActivity.pausePlayer();
        }
        return Unit.INSTANCE;
    }
}
