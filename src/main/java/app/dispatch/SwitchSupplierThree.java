package app.dispatch;

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which action runs on the held value. */
public final class SwitchSupplierThree implements Function0 {
    public final int kind;
    public final Object value;

    public SwitchSupplierThree(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 and the default return their static call's result; only kind 3 acts
        // directly and returns Unit.
        switch (kind) {
            // case 0: return yads.am2.m((yads.am2) value);
            case 0: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // case 1: return yads.po0.d0((yads.po0) value);
            case 1: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // case 2: return yads.tq5.b((yads.tq5) value);
            case 2: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3: {
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) value;
                // For kind 3 the value must be the mutable state, which is set to false.
                mutableState.setValue(java.lang.Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            // default: return com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer.x((com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer) value);
            default: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
