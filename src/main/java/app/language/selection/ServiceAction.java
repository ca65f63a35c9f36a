package app.language.selection;

import androidx.compose.runtime.MutableState;

import app.talnedor.ui2.DrawTool;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ServiceAction implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Kind 1 and the default return the ad SDK callee's result (that SDK is not in the build);
        // kinds 0, 2 and 3 return Unit.
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                result = Unit.INSTANCE;
                break;
            case 1:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Kind 2 always selects the brush tool.
            case 2:
                ((Function1) this.target).invoke(DrawTool.BRUSH);
                result = Unit.INSTANCE;
                break;
            // Kind 3 sets the state to FALSE; repeating it has no further effect.
            case 3:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            default:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
        return result;
    }
}
