package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel;

import app.compress.RoundedTenthsAction;
import app.reversevideo.ReverseVideoUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// import yads.rf1; (SDK internal, not in the build)
// import yads.vf1; (SDK internal, not in the build)

public final class ValueFunction1 implements Function1 {
    public final int kind;
    public final Object first;

    public ValueFunction1(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                // return rf1.a((vf1) this.first, (String) input);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Input must be a boxed Float; it is wrapped in an action and forwarded, and Unit is
            // returned.
            case 1:
                ((Function1) this.first).invoke(new RoundedTenthsAction((Float) input));
                return Unit.INSTANCE;
            case 2:
                {
                    ReverseVideoViewModel reverseVideoViewModel = (ReverseVideoViewModel) this.first;
                    float floatValue = ((Float) input).floatValue();
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = reverseVideoViewModel.getUiState();
                    // Retry until the state is replaced without a concurrent change in between
                    while (true) {
                        // Each pass rereads the current state, so the copy is built from the
                        // latest value and not a stale one.
                        Object value = stateFlow.getValue();
                        // Only the position holding floatValue takes the new value.
                        ReverseVideoUiState state = (ReverseVideoUiState) value;
                        if (stateFlow.compareAndSet(value, state.copy(
                                state.getVideoUri(), state.getDurationMs(), state.isLoaded(), state.isProcessing(),
                                floatValue, state.getOutputUri(),
                                state.getOutputPath(), state.getError(), state.isCompleted(), state.getMuteAudio(),
                                state.getShowReversed(), state.isSaved(), state.isSaving(), state.getSavedUri()))) {
                            return Unit.INSTANCE;
                        }
                    }
                }
            case 3:
                {
                    // Returns a new object wrapping first on every call.
                    // androidx.compose.runtime.S_2 onEdit = (androidx.compose.runtime.S_2) input;
                    // return new app.layout2.D_2((h0.y5_2) this.first);
                    throw new UnsupportedOperationException("waits for app.layout2.D_2: in no file of the build");
                }
            default:
                {
                    // A null throwable, or a channel already closed for writing, leaves the channel
                    // alone; otherwise the channel is cancelled with the throwable.
                    Throwable th = (Throwable) input;
                    io.ktor.utils.io.ByteWriteChannel channel = (io.ktor.utils.io.ByteWriteChannel) this.first;
                    if (th != null && !channel.isClosedForWrite()) {
                        channel.cancel(th);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
