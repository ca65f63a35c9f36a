package app.editor.panel;

import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;

import app.talnedor.ui2.ChromaKeyConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Two behaviours share this class, so the fields are typed Object and cast per variant. A variant
 * that does not match the stored types throws ClassCastException.
 */
public final class MultiActionLambda implements Function1 {
    public final int variant;
    public final Object onChange$;
    public final Object original$;

    public MultiActionLambda(int variant, Object onChange, Object original) {
        this.variant = variant;
        this.onChange$ = onChange;
        this.original$ = original;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                Function1 function1 = (Function1) this.onChange$;
                ChromaKeyConfig config = (ChromaKeyConfig) this.original$;
                // Third float slot with mask 23, following the sibling copy lambdas.
                function1.invoke(ChromaKeyConfig.copy$default(config, 0.0f, 0.0f, floatValue, 0.0f, 23));
                return Unit.INSTANCE;
            default:
                s0_2 mutableState = (s0_2) this.onChange$;
                q0_2 intState = (q0_2) this.original$;
                boolean checked = ((Boolean) obj).booleanValue();
                mutableState.setValue(Boolean.valueOf(checked));
                // Every toggle, on or off, also calls intState.a(0) after the flag is written.
                intState.a(0);
                return Unit.INSTANCE;
        }
    }
}
