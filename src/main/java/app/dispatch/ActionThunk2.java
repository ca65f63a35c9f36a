/*
 * Zero-argument callback whose behaviour is picked by kind: kinds 0 and 1 throw
 * UnsupportedOperationException, and every other kind runs the Function0 held in target and
 * returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.po0; (SDK internal, not in the build)

public final class ActionThunk2 implements Function0 {
    /**
     * Picks the switch branch; any value other than 0 and 1 falls to the default branch, so target
     * must then be a Function0 or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionThunk2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            // case 0 -> po0.x((po0) this.target);
            case 0 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // case 1 -> com.inmobi.media.Mk.a((com.inmobi.media.Md_2) this.target);
            case 1 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default -> ActionThunk2.runAction((Function0) this.target);
        };
    }

    /**
     * The action's own return value is dropped and Unit is returned in its place.
     */
    private static Unit runAction(Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }
}
