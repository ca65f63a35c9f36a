/*
 * Zero-argument action chosen by a kind fixed at construction and applied to a captured target,
 * whose runtime type must match that kind or the cast throws ClassCastException. Kinds 0 and 3
 * throw UnsupportedOperationException, and kinds 1, 2 and 4 change view-model state and return
 * Unit. Every other kind returns a Float for how far a swipe has moved between its settled anchor
 * and its target anchor.
 */
package app.dispatch;

import app.export.text.DebugLog;
import app.remotes.Remotes;
import app.reversevideo.ReverseVideoUiState;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoViewModel;
import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

/** Zero-argument action; {@code kind} selects what it does with {@code target}. */
public final class OnboardingActionFunction implements Function0 {
    public final int kind;
    public final Object target;

    public OnboardingActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.kind;
Object obj = this.target;
switch (switchingField) {
    case 0:
        // return bx2.s1((bx2) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 1:
        OthersUIStateControlsViewModel model = (OthersUIStateControlsViewModel) obj;
        DebugLog.INSTANCE.log("opening onboarding_new_paywall from PaywallNode, ", Remotes.INSTANCE.getOnboardingPaywallConfig());
        // Only the loading flag is changed here; this case sets no other state.
        model.isLoading().setValue(true);
        return Unit.INSTANCE;
    case 2:
        ((CompressVideoViewModel) obj).discardResult();
        return Unit.INSTANCE;
    case 3:
        // return ServiceProvider.R1((ServicesRegistry) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 4:
        ReverseVideoViewModel viewModel = (ReverseVideoViewModel) obj;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = viewModel.getUiState();
        // Toggles the muted flag with a compare-and-set retry loop.
        while (true) {
            // Each attempt rereads the current value, so an update made by another thread between
            // the read and compareAndSet makes the swap fail and the loop retries with fresh state
            // instead of overwriting that update.
            Object value = mutableStateFlow.getValue();
            ReverseVideoUiState state = (ReverseVideoUiState) value;
            // copy passes every field through unchanged except muteAudio, which is inverted; the
            // arguments are positional, so their order must match the copy signature.
            if (mutableStateFlow.compareAndSet(value, state.copy(state.getVideoUri(), state.getDurationMs(), state.isLoaded(), state.isProcessing(), state.getProgress(), state.getOutputUri(), state.getOutputPath(), state.getError(), state.isCompleted(), !state.getMuteAudio(), state.getShowReversed(), state.isSaved(), state.isSaving(), state.getSavedUri()))) {
                return Unit.INSTANCE;
            }
        }
    // Every kind outside 0 to 4, negatives included, lands here.
    default:
        androidx.compose.foundation.gestures.AnchoredDraggableState swipeState = (androidx.compose.foundation.gestures.AnchoredDraggableState) obj;
        // Progress from the current anchor towards the target anchor, clamped to [0, 1].
        float start = swipeState.getAnchors().positionOf(swipeState.getSettledValue());
        // Worked example: settled anchor at 0 and target anchor at 300 give a distance of 300, so
        // an offset of 150 yields progress 0.5, and an offset of -10 yields about -0.033, which is
        // then clamped to 0.
        float distance = swipeState.getAnchors().positionOf(swipeState.getTargetValue()) - start;
        float abs = Math.abs(distance);
        // When the two anchors coincide there is no distance to divide by, so progress is reported
        // as complete.
        if (Float.isNaN(abs) || abs <= 1.0E-6f) {
            return Float.valueOf(1.0f);
        }
        // requireOffset throws IllegalStateException if the offset has not been initialized yet.
        float progress = (swipeState.requireOffset() - start) / distance;
        // Values within 1e-6 of either end snap to that end, and anything outside [0, 1] is
        // clamped.
        if (progress < 1.0E-6f) {
            progress = 0.0f;
        } else if (progress > 0.999999f) {
            progress = 1.0f;
        }
        return Float.valueOf(progress);
}
    }
}
