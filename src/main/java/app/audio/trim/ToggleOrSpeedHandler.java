package app.audio.trim;

import app.talnedor.SetStrokeWidthCoroutine;
import app.talnedor.VideoEditorUiState;
import app.coroutines.BuildersKt;
import app.coroutines.CoroutineJobHandle;
import app.flows.MutableStateFlow;
import app.media.effects.CutoutBitmapCache;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One handler class with two behaviours. $r8$classId 0 takes a Boolean for a
 * VideoEditingActivity; any other id takes a Float for a VideoEditorViewModel.
 */
public final class ToggleOrSpeedHandler implements Function1 {
    public final int $r8$classId;
    public final Object this$0;

    public ToggleOrSpeedHandler(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        Object captured = this.this$0;
        switch (i) {
            // Only true calls onOptionEnabled; false is ignored. A null argument fails when it is
            // unboxed.
            case 0:
                VideoEditingActivity videoEditingActivityCopy = (VideoEditingActivity) captured;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
                if (booleanValue) {
                    videoEditingActivityCopy.onOptionEnabled();
                }
                return Unit.INSTANCE;
            default:
                // The value is unboxed once and reused for both the stored state and the
                // coroutine, so they always agree.
                float floatValue = ((Float) obj).floatValue();
                VideoEditorViewModel videoEditorViewModel = (VideoEditorViewModel) captured;
                MutableStateFlow mutableStateFlow = videoEditorViewModel.state;
                // retry the compare-and-set until the updated state is stored
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    if (mutableStateFlow.d(value, VideoEditorUiState.copy$default((VideoEditorUiState) value, null, null, null, null, 0L, null, null, 0.0f, 0.0f, null, false, null, null, null, 0.0f, null, 0, floatValue, 0, false, false, false, false, null, null, null, null, false, null, -2097153, 31))) {
                        // The next lines run only after the state update has succeeded.
                        CoroutineJobHandle coroutineJobHandle = videoEditorViewModel.loadJob;
                        // A previous job started here is cancelled before loadJob is replaced, so
                        // an older stroke width cannot finish after a newer one.
                        if (coroutineJobHandle != null) {
                            coroutineJobHandle.cancel(null);
                        }
                        videoEditorViewModel.loadJob = BuildersKt.c(androidx.lifecycle.T_2.a(videoEditorViewModel), null, null, new SetStrokeWidthCoroutine(videoEditorViewModel, floatValue, null), 3);
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
