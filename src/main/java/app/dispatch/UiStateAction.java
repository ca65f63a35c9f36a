package app.dispatch;

import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.y1_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.po0;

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
                return po0.l((po0) this.target);
            case 1:
                ((s0_2) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                y1_2 toggleState = (y1_2) ((UIStateControlsViewModel) this.target).toggleState;
                // The stored Boolean must not be null, or unboxing it throws NullPointerException.
                toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                return HandleInvocationsFromAdViewer.C((HandleInvocationsFromAdViewer) this.target);
        }
    }
}
