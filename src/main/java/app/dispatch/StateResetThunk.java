/*
 * Function0 that, for any non-zero kind, sets the Boolean MutableState held in target to false and
 * returns Unit.
 */
package app.dispatch;

/** Zero-argument callback; what target holds depends on kind. */
public final class StateResetThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public StateResetThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return yads.po0.W((yads.po0)target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
        {
            androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState)target;
            // The value is set, not toggled, so repeated calls leave the state false; a target
            // that is not a MutableState fails at the cast above.
            state.setValue(java.lang.Boolean.valueOf(false));
            return kotlin.Unit.INSTANCE;
        }
        }
    }
}
