package app.language.selection;

import androidx.compose.runtime.s0_2;

import app.talnedor.ui2.DrawTool;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yads.bx2;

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
        // Kind 1 and the default return the callee's result; kinds 0, 2 and 3 return Unit.
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                result = Unit.INSTANCE;
                break;
            case 1:
                return bx2.O1((bx2) this.target);
            // Kind 2 always selects the brush tool.
            case 2:
                ((Function1) this.target).invoke(DrawTool.BRUSH);
                result = Unit.INSTANCE;
                break;
            // Kind 3 sets the state to FALSE; repeating it has no further effect.
            case 3:
                ((s0_2) this.target).setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            default:
                return ServiceProvider.d1((ServicesRegistry) this.target);
        }
        return result;
    }
}
