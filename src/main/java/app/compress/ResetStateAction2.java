package app.compress;

import Ue.x0_2;

import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the given engine in the view model's UI state and leaves every other field unchanged.
 */
public final class ResetStateAction2 implements Function1 {
    public final CompressVideoViewModel $tmp0_rcvr;

    public ResetStateAction2(CompressVideoViewModel compressVideoViewModel) {
        this.$tmp0_rcvr = compressVideoViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object engine) {
        CompressEngine compressEngine = (CompressEngine) engine;
        x0_2 mutableStateFlow = this.$tmp0_rcvr.mutableState;
        Object value;
        CompressVideoUiState updated;
        // Retry until the state flow accepts the updated copy.
        do {
            value = mutableStateFlow.getValue();
            CompressVideoUiState compressVideoUiState = (CompressVideoUiState) value;
            // Mask 7679 is 8191 with bit 9 (512) cleared, so only the tenth argument, the engine,
            // replaces its field.
            updated = CompressVideoUiState.copy$default(compressVideoUiState, null, null, false, false, null, null, null, false, 0.0f, compressEngine, null, null, null, 7679);
        } while (!mutableStateFlow.d(value, updated));
        return Unit.INSTANCE;
    }
}
