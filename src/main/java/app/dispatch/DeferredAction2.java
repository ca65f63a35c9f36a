/*
 * Runnable that defers one of three calls on a stored target with a stored argument; the kind
 * chosen at construction picks the call, and run casts both values to the types that call needs.
 */
package app.dispatch;

import androidx.media3.effect.PassthroughShaderProgram;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.z9;

import yads.wl;

public final class DeferredAction2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 calls b on a wl with a String. Kind 1 passes an Exception to
        // PassthroughShaderProgram.a. Every other kind sends an IronSourceError to z9.h.
        switch (kind) {
            case 0:
                ((wl) target).b((String) argument);
                return;
            case 1:
                PassthroughShaderProgram.a((PassthroughShaderProgram) target, (Exception) argument);
                return;
            default:
                z9.h((z9) target, (IronSourceError) argument);
        }
    }
}
