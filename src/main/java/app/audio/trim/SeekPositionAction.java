/*
 * Does the same two steps as SeekPlayerAction: it stores the Long position in the UI state view
 * model's current-position flow, then seeks the preview player when one exists.
 * EditingPanelComposable gives this one to the text panel and SeekPlayerAction to the sticker
 * sheet.
 */
package app.audio.trim;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.media3.common.Player;

import app.media.effects.CutoutBitmapCache;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeekPositionAction implements Function1 {
    public final VideoEditingActivity this$0;

    public SeekPositionAction(VideoEditingActivity videoEditingActivity) {
        this.this$0 = videoEditingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Long) obj).longValue();
        CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
        VideoEditingActivity videoEditingActivity = this.this$0;
        MutableStateFlow mutableStateFlow = videoEditingActivity.getUiStateControlsViewModel().getCurrentPlayerPosition();
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(Long.valueOf(longValue));
        // A null player skips only the seek, because the flow already holds the new position.
        Player basePlayer = videoEditingActivity.getPreviewPlayer();
        if (basePlayer != null) {
            basePlayer.seekTo(longValue);
        }
        return Unit.INSTANCE;
    }
}
