/*
 * The Float path writes the incoming value into the VideoEditorViewModel's state and then runs
 * setStrokeWidthCoroutine with it in a new job. Its steps must stay in this order: the state
 * update succeeds first, then the job held in loadJob is cancelled and the new one is launched and
 * stored. The Boolean path behaves like id 0 of ToggleOrPickerHandler.
 */
package app.audio.trim;

import app.talnedor.SetStrokeWidthCoroutineKt;
import app.talnedor.VideoEditorUiState;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.media.effects.CutoutBitmapCache;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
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
            case 0:
                VideoEditingActivity videoEditingActivityCopy = (VideoEditingActivity) captured;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
                if (booleanValue) {
                    videoEditingActivityCopy.onOptionEnabled();
                }
                return Unit.INSTANCE;
            default:
                float floatValue = ((Float) obj).floatValue();
                VideoEditorViewModel videoEditorViewModel = (VideoEditorViewModel) captured;
                MutableStateFlow mutableStateFlow = videoEditorViewModel.getState();
                // retry the compare-and-set until the updated state is stored
                while (true) {
                    // Each pass rereads the current state, so if another writer replaced it before
                    // compareAndSet, the copy is rebuilt from the newer state instead of
                    // overwriting it.
                    Object value = mutableStateFlow.getValue();
                    VideoEditorUiState s = (VideoEditorUiState) value;
                    // Every current field is passed back unchanged except one: the incoming Float
                    // takes the slot between getSelectedTab() and getStrokeColor(). For example,
                    // with 8.0 passed in, that slot becomes 8.0 and the rest stay as read. Keep
                    // the argument order matched to the copy signature.
                    if (mutableStateFlow.compareAndSet(value, s.copy(s.getVideo(), s.getCurrentFrame(), s.getCurrentMask(), s.getProcessedFrame(), s.getCurrentPositionMs(), s.getBackgroundOption(), s.getProcessingState(), s.getProcessingProgress(), s.getExportProgress(), s.getExportedUri(), s.isPlaying(), s.isLoading(), s.isProcessing(), s.getError(), s.getEditMode(), s.getSelectedTool(), s.getBrushSize(), s.getCurrentStroke(), s.getChromaConfig(), s.getStrokeHistories(), s.getSelectedTab(), floatValue, s.getStrokeColor(), s.isAutoEnabled(), s.isManualEnabled(), s.isChromaEnabled(), s.getShowOriginalVideo(), s.getOriginalPlayerReady(), s.getBrushPaths(), s.getErasePaths(), s.getUndoStack(), s.getRedoStack(), s.getAutoProcessingTriggered(), s.isAutoModeActive(), s.getPendingStrokes(), s.getShowApplyButton(), s.getProcessingMessage()))) {
                        Job coroutineJobHandle = videoEditorViewModel.getLoadJob();
                        if (coroutineJobHandle != null) {
                            // A null cause means the default CancellationException; cancellation
                            // is cooperative, so the old job may still be winding down when the
                            // new one starts.
                            coroutineJobHandle.cancel((java.util.concurrent.CancellationException) null);
                        }
                        // The job runs in viewModelScope with EmptyCoroutineContext and default
                        // start, so it is scheduled at once and ends when that scope is cancelled;
                        // it is stored so the next call can cancel it.
                        videoEditorViewModel.setLoadJob(BuildersKt.launch(ViewModelKt.getViewModelScope(videoEditorViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> SetStrokeWidthCoroutineKt.setStrokeWidthCoroutine(videoEditorViewModel, floatValue, continuation)));
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
