package app.dispatch;

import app.talnedor.AutoModeCoroutine;
import app.talnedor.VideoEditorUiState;
import app.talnedor.ui2.EditMode;
import app.talnedor.ui2.ProcessingState;
import app.flow.StateStore;
import app.tasks.TaskLauncher;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens.EditableVideo;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;

/**
 * Function0 where kind picks the call. Kind 1 switches the video editor to AUTO mode.
 */
public final class EditorInitAction implements Function0 {

    public final Object target;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return bx2.i0((bx2) obj);
            case 1:
                VideoEditorViewModel videoEditorViewModel = (VideoEditorViewModel) obj;
                StateStore state = videoEditorViewModel.state;
                // When auto is already enabled, playback is only stopped and the mode set to AUTO;
                // nothing is reprocessed.
                if (((VideoEditorUiState) state.getValue()).isAutoEnabled) {
                    videoEditorViewModel.stopPlayback();
                    // Retries until compareAndSet succeeds against the value just read. A
                    // concurrent update is re-based rather than overwritten.
                    while (true) {
                        Object value = state.getValue();
                        VideoEditorUiState videoEditorUiState = (VideoEditorUiState) value;
                        if (state.compareAndSet(value, VideoEditorUiState.copy$default(videoEditorUiState, null, null, null, null, 0L, null, null, 0.0f, 0.0f, null, false, null, EditMode.AUTO, null, 0.0f, null, 0, 0.0f, 0, false, false, false, false, null, null, null, null, false, null, -67125249, 31))) {
                            break;
                        }
                    }
                } else {
                    // With no video loaded there is nothing to process, and the call returns
                    // without changing state.
                    EditableVideo editableVideo = ((VideoEditorUiState) state.getValue()).video;
                    if (editableVideo != null) {
                        videoEditorViewModel.stopPlayback();
                        // Cached composited frames are dropped before reprocessing starts.
                        videoEditorViewModel.compositedFrames.clear();
                        while (true) {
                            Object value2 = state.getValue();
                            VideoEditorUiState videoEditorUiState2 = (VideoEditorUiState) value2;
                            // Also sets PROCESSING and one boolean flag in the same atomic update
                            // as the AUTO mode.
                            if (state.compareAndSet(value2, VideoEditorUiState.copy$default(videoEditorUiState2, null, null, null, null, 0L, null, ProcessingState.PROCESSING, 0.0f, 0.0f, null, false, null, EditMode.AUTO, null, 0.0f, null, 0, 0.0f, 0, true, false, false, false, null, null, null, null, false, null, -75513921, 31))) {
                                break;
                            }
                        }
                        // Launched only after the state shows PROCESSING. The job is kept in
                        // frameJob.
                        videoEditorViewModel.frameJob = TaskLauncher.launch(androidx.lifecycle.T_2.a(videoEditorViewModel), null, null, new AutoModeCoroutine(videoEditorViewModel, editableVideo, null), 3);
                    }
                }
                return Unit.INSTANCE;
            default:
                return ServiceProvider.I1((ServicesRegistry) obj);
        }
    }

    public EditorInitAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
