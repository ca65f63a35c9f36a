/*
 * Frame callback that ignores the frame time, takes the float gathered in a shared FloatRef,
 * zeroes the ref and passes the taken amount on.
 */
package app.compose;

public final class ResetFloatCallback implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.internal.Ref.FloatRef drag;
    public final kotlin.jvm.functions.Function1 callback;
    public ResetFloatCallback(kotlin.jvm.internal.Ref.FloatRef drag, kotlin.jvm.functions.Function1 callback) {
        this.drag = drag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Long) obj).longValue();
        float deltaFloatRemaining = drag.element;
        // Zeroed before the callback runs, so anything added to the ref during the callback stays
        // for the next frame; e.g. 4.5 is passed on and the ref then reads 0.
        drag.element = 0.0f;
        callback.invoke(Float.valueOf(deltaFloatRemaining));
        return kotlin.Unit.INSTANCE;
    }
}
