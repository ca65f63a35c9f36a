package app.talnedor.ui2;

import app.talnedor.VideoEditorUiState;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes a new seek position into the view model's state flow.
 */
public final class VideoSeekUpdater implements Function1 {
    public final VideoEditorViewModel viewModel;

    public VideoSeekUpdater(VideoEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object seekArg) {
        final float seek = ((Number) seekArg).floatValue();
        MutableStateFlow stateFlow = this.viewModel.state;
        // Retry until the new seek position is stored without losing a concurrent update.
        while (true) {
            Object value;
            value = stateFlow.getValue();
            VideoEditorUiState currentValue = (VideoEditorUiState) value;
            // Copies the state read above with only the seek value replaced, so all other fields
            // keep their current values.
            final VideoEditorUiState newValue = VideoEditorUiState.copy$default(currentValue, null, null, null, null, 0L, null, null, 0.0f, 0.0f, null, false, null, null, null, seek, null, 0, 0.0f, 0, false, false, false, false, null, null, null, null, false, null, -65537, 31);
            // Succeeds only if no other writer replaced the state since it was read. If one did,
            // the loop rebuilds the copy from the newer state.
            if (stateFlow.compareAndSet(value, newValue)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
