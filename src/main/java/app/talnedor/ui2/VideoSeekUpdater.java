package app.talnedor.ui2;

import app.talnedor.VideoEditorUiState;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes a new brush size (the manual toolbar's slider) into the view model's state flow.
 */
public final class VideoSeekUpdater implements Function1 {
    public final VideoEditorViewModel viewModel;

    public VideoSeekUpdater(VideoEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object seekArg) {
        final float seek = ((Number) seekArg).floatValue();
        MutableStateFlow stateFlow = this.viewModel.getState();
        // Retry until the new brush size is stored without losing a concurrent update.
        while (true) {
            Object value;
            value = stateFlow.getValue();
            VideoEditorUiState currentValue = (VideoEditorUiState) value;
            // Copies the state read above with only the brush size replaced, so all other fields
            // keep their current values.
            final VideoEditorUiState newValue = currentValue.copy(currentValue.getVideo(), currentValue.getCurrentFrame(), currentValue.getCurrentMask(), currentValue.getProcessedFrame(), currentValue.getCurrentPositionMs(), currentValue.getBackgroundOption(), currentValue.getProcessingState(), currentValue.getProcessingProgress(), currentValue.getExportProgress(), currentValue.getExportedUri(), currentValue.isPlaying(), currentValue.isLoading(), currentValue.isProcessing(), currentValue.getError(), currentValue.getEditMode(), currentValue.getSelectedTool(), seek, currentValue.getCurrentStroke(), currentValue.getChromaConfig(), currentValue.getStrokeHistories(), currentValue.getSelectedTab(), currentValue.getStrokeWidth(), currentValue.getStrokeColor(), currentValue.isAutoEnabled(), currentValue.isManualEnabled(), currentValue.isChromaEnabled(), currentValue.getShowOriginalVideo(), currentValue.getOriginalPlayerReady(), currentValue.getBrushPaths(), currentValue.getErasePaths(), currentValue.getUndoStack(), currentValue.getRedoStack(), currentValue.getAutoProcessingTriggered(), currentValue.isAutoModeActive(), currentValue.getPendingStrokes(), currentValue.getShowApplyButton(), currentValue.getProcessingMessage());
            // Succeeds only if no other writer replaced the state since it was read. If one did,
            // the loop rebuilds the copy from the newer state.
            if (stateFlow.compareAndSet(value, newValue)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
