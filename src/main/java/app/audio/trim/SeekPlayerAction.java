/*
 * Moves playback of the captured VideoEditingActivity to a Long position. It first writes the
 * position to the current-position flow in the UI state view model, then seeks the preview player.
 * The flow is written even when no preview player exists.
 */
package app.audio.trim;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.media3.common.Player;

import app.media.effects.CutoutBitmapCache;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeekPlayerAction implements Function1 {
    public final VideoEditingActivity this$0;

    public SeekPlayerAction(VideoEditingActivity videoEditingActivity) {
        this.this$0 = videoEditingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Long) obj).longValue();
        CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
        VideoEditingActivity videoEditingActivity = this.this$0;
        MutableStateFlow mutableStateFlow = videoEditingActivity.getUiStateControlsViewModel().getCurrentPlayerPosition();
        // getClass() throws NullPointerException if the flow is null, before setValue can run.
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(Long.valueOf(longValue));
        Player basePlayer = videoEditingActivity.getPreviewPlayer();
        if (basePlayer != null) {
            basePlayer.seekTo(longValue);
        }
        return Unit.INSTANCE;
    }
}
