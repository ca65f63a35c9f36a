/*
 * Takes a CompressEngine and stores it in the view model's UI state, leaving every other field as
 * it was. The update is a compare-and-set loop on the MutableStateFlow, so a concurrent writer's
 * change is not overwritten. If the value changed between the read and the write, the copy is
 * rebuilt from the newer value and tried again.
 */
package app.compress;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetStateAction2 implements Function1 {
    public final CompressVideoViewModel $tmp0_rcvr;

    public ResetStateAction2(CompressVideoViewModel compressVideoViewModel) {
        this.$tmp0_rcvr = compressVideoViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object engine) {
        CompressEngine compressEngine = (CompressEngine) engine;
        MutableStateFlow mutableStateFlow = this.$tmp0_rcvr.getUiState();
        Object value;
        CompressVideoUiState updated;
        // Retry until the state flow accepts the updated copy.
        do {
            // Each retry rereads the current value, so fields changed by another writer in the
            // meantime survive the engine update.
            value = mutableStateFlow.getValue();
            CompressVideoUiState compressVideoUiState = (CompressVideoUiState) value;
            // Only the tenth argument, the engine, replaces its field.
            updated = compressVideoUiState.copy(compressVideoUiState.getVideoUri(), compressVideoUiState.getVideoInfo(), compressVideoUiState.isLoading(), compressVideoUiState.getLoadFailed(), compressVideoUiState.getSupportedCodecs(), compressVideoUiState.getSettings(), compressVideoUiState.getPlan(), compressVideoUiState.isProcessing(), compressVideoUiState.getProgress(), compressEngine, compressVideoUiState.getError(), compressVideoUiState.getResultFile(), compressVideoUiState.getAdGate());
        } while (!mutableStateFlow.compareAndSet(value, updated));
        return Unit.INSTANCE;
    }
}
