package app.dispatch;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.po0; (SDK internal, not in the build)

public final class UiStateAction implements Function0 {
    public final int kind;
    public final Object target;

    public UiStateAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 1 sets the target state to true whatever it held. Kind 2 toggles the view model's
        // toggleState.
        switch (this.kind) {
            case 0:
                // return po0.l((po0) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                // y1_2 toggleState = (y1_2) ((UIStateControlsViewModel) this.target).toggleState;
                // The stored Boolean must not be null, or unboxing it throws NullPointerException.
                // toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
                throw new UnsupportedOperationException("waits for UIStateControlsViewModel.toggleState: not in the build");
            default:
                // return HandleInvocationsFromAdViewer.C((HandleInvocationsFromAdViewer) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
