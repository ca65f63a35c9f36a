/*
 * A Function0 chosen by kind code, where kind 1 switches a VideoEditorViewModel into automatic
 * editing. If auto is already enabled, it only stops playback and sets the edit mode to AUTO.
 * Otherwise, when a video is loaded, it stops playback, drops the composited frames and publishes
 * a PROCESSING state with auto enabled. It then starts an AutoModeCoroutine in the view model
 * scope and stores its job as the frame job. Every state change goes through compareAndSet on the
 * view model's MutableStateFlow.
 */
package app.dispatch;

import app.talnedor.AutoModeCoroutine;
import app.talnedor.VideoEditorUiState;
import app.talnedor.ui2.EditMode;
import app.talnedor.ui2.ProcessingState;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens.EditableVideo;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;


public final class EditorInitAction implements Function0 {

    public final Object target;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // waits for yads.bx2 (an ad SDK's internals): not in the build yet
                // return bx2.i0((bx2) obj);
                return Unit.INSTANCE;
            case 1:
                VideoEditorViewModel videoEditorViewModel = (VideoEditorViewModel) obj;
                // state is a MutableStateFlow of VideoEditorUiState, and every update below goes
                // through compareAndSet so that a concurrent writer's change is not overwritten.
                MutableStateFlow state = videoEditorViewModel.getState();
                // When auto is already enabled, nothing is reprocessed: playback stops and only
                // the mode is switched.
                if (((VideoEditorUiState) state.getValue()).isAutoEnabled()) {
                    videoEditorViewModel.stopPlayback();
                    // This retry loop reads the current value, builds a copy from it and exits
                    // only when compareAndSet confirms that no other update landed in between. If
                    // one did, the copy is rebuilt from the newer value.
                    while (true) {
                        Object value = state.getValue();
                        VideoEditorUiState videoEditorUiState = (VideoEditorUiState) value;
                        // Only two values change in this copy: the edit mode becomes
                        // EditMode.AUTO, and the argument between isChromaEnabled and
                        // getOriginalPlayerReady is forced to false. Every other field carries
                        // over from the value just read.
                        if (state.compareAndSet(value, videoEditorUiState.copy(videoEditorUiState.getVideo(), videoEditorUiState.getCurrentFrame(), videoEditorUiState.getCurrentMask(), videoEditorUiState.getProcessedFrame(), videoEditorUiState.getCurrentPositionMs(), videoEditorUiState.getBackgroundOption(), videoEditorUiState.getProcessingState(), videoEditorUiState.getProcessingProgress(), videoEditorUiState.getExportProgress(), videoEditorUiState.getExportedUri(), videoEditorUiState.isPlaying(), videoEditorUiState.isLoading(), videoEditorUiState.isProcessing(), videoEditorUiState.getError(), EditMode.AUTO, videoEditorUiState.getSelectedTool(), videoEditorUiState.getBrushSize(), videoEditorUiState.getCurrentStroke(), videoEditorUiState.getChromaConfig(), videoEditorUiState.getStrokeHistories(), videoEditorUiState.getSelectedTab(), videoEditorUiState.getStrokeWidth(), videoEditorUiState.getStrokeColor(), videoEditorUiState.isAutoEnabled(), videoEditorUiState.isManualEnabled(), videoEditorUiState.isChromaEnabled(), false, videoEditorUiState.getOriginalPlayerReady(), videoEditorUiState.getBrushPaths(), videoEditorUiState.getErasePaths(), videoEditorUiState.getUndoStack(), videoEditorUiState.getRedoStack(), videoEditorUiState.getAutoProcessingTriggered(), videoEditorUiState.isAutoModeActive(), videoEditorUiState.getPendingStrokes(), videoEditorUiState.getShowApplyButton(), videoEditorUiState.getProcessingMessage()))) {
                            break;
                        }
                    }
                } else {
                    // The video is read from a fresh snapshot. With no video loaded, nothing
                    // happens and Unit is still returned.
                    EditableVideo editableVideo = ((VideoEditorUiState) state.getValue()).getVideo();
                    if (editableVideo != null) {
                        videoEditorViewModel.stopPlayback();
                        // Composited frames are cleared before the new pass starts, so frames from
                        // an earlier pass are not kept alongside the new ones.
                        videoEditorViewModel.getCompositedFrames().clear();
                        while (true) {
                            Object value2 = state.getValue();
                            VideoEditorUiState videoEditorUiState2 = (VideoEditorUiState) value2;
                            // Besides edit mode AUTO and the same forced false as above, this copy
                            // sets the processing state to PROCESSING and the auto-enabled flag to
                            // true.
                            if (state.compareAndSet(value2, videoEditorUiState2.copy(videoEditorUiState2.getVideo(), videoEditorUiState2.getCurrentFrame(), videoEditorUiState2.getCurrentMask(), videoEditorUiState2.getProcessedFrame(), videoEditorUiState2.getCurrentPositionMs(), videoEditorUiState2.getBackgroundOption(), ProcessingState.PROCESSING, videoEditorUiState2.getProcessingProgress(), videoEditorUiState2.getExportProgress(), videoEditorUiState2.getExportedUri(), videoEditorUiState2.isPlaying(), videoEditorUiState2.isLoading(), videoEditorUiState2.isProcessing(), videoEditorUiState2.getError(), EditMode.AUTO, videoEditorUiState2.getSelectedTool(), videoEditorUiState2.getBrushSize(), videoEditorUiState2.getCurrentStroke(), videoEditorUiState2.getChromaConfig(), videoEditorUiState2.getStrokeHistories(), videoEditorUiState2.getSelectedTab(), videoEditorUiState2.getStrokeWidth(), videoEditorUiState2.getStrokeColor(), true, videoEditorUiState2.isManualEnabled(), videoEditorUiState2.isChromaEnabled(), false, videoEditorUiState2.getOriginalPlayerReady(), videoEditorUiState2.getBrushPaths(), videoEditorUiState2.getErasePaths(), videoEditorUiState2.getUndoStack(), videoEditorUiState2.getRedoStack(), videoEditorUiState2.getAutoProcessingTriggered(), videoEditorUiState2.isAutoModeActive(), videoEditorUiState2.getPendingStrokes(), videoEditorUiState2.getShowApplyButton(), videoEditorUiState2.getProcessingMessage()))) {
                                break;
                            }
                        }
                        // The coroutine is launched only after the state update succeeds, so it
                        // starts with PROCESSING already published. The returned Job becomes the
                        // view model's frame job, and viewModelScope cancels it when the view
                        // model is cleared.
                        videoEditorViewModel.setFrameJob(BuildersKt.launch(ViewModelKt.getViewModelScope(videoEditorViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new AutoModeCoroutine(videoEditorViewModel, editableVideo).run(continuation)));
                    }
                }
                return Unit.INSTANCE;
            default:
                // waits for com.unity3d.services.core.di.ServiceProvider (an ad SDK's internals): not in the build yet
                // return ServiceProvider.I1((ServicesRegistry) obj);
                return Unit.INSTANCE;
        }
    }

    public EditorInitAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
