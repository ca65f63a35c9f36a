package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nf.F0_2;

import yads.bx2;
import yads.y81;

/** Zero-argument action; {@code kind} selects what it does with {@code target}. */
public final class ResetFlagFunction implements Function0 {
    public final int kind;
    public final Object target;

    public ResetFlagFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.kind;
Object obj = this.target;
switch (switchingField) {
    case 0:
        return bx2.f1((bx2) obj);
    case 1:
        return y81.c((y81) obj);
    case 2:
        ((androidx.compose.runtime.s0_2) obj).setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    case 3:
        return ServiceProvider.q2((ServicesRegistry) obj);
    default:
        lf.g_2 descriptor = (lf.g_2) obj;
        // The descriptor is passed together with its own k field.
        return F0_2.a(descriptor, descriptor.k);
}
    }
}
