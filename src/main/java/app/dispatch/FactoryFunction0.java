package app.dispatch;

import com.google.firebase.ai.type.Schema;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

import yads.po0;

/**
 * Stateless supplier in which kind picks a factory. Any kind above 2 uses
 * HandleInvocationsFromAdViewer.m.
 */
public final class FactoryFunction0 implements Function0 {
    public final int kind;

    public FactoryFunction0(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return po0.a();
            case 1:
                return Schema.InternalOpenAPI.b();
            case 2:
                return androidx.compose.runtime.A1_2.h(Boolean.FALSE);
            default:
                return HandleInvocationsFromAdViewer.m();
        }
    }
}
