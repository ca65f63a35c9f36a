/*
 * A Runnable that performs one of three actions on a captured target, chosen by kind. Kind 0 calls
 * br2.b, kind 1 calls AudioCapabilitiesReceiver.a, and other kinds call onSuccess on a k_2.b_2.
 */
package app.dispatch;

import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;

import yads.br2;

public final class KindedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The second argument is ignored and the kind is fixed at 2, so run always calls onSuccess on
     * the target.
     */
    public KindedRunnable(com.facebook.internal.k_2.b_2 target, com.facebook.internal.i_2 ignored) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * The target's type must match the kind, or run throws ClassCastException.
     */
    public KindedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                br2.b((br2) this.target);
                return;
            case 1:
                AudioCapabilitiesReceiver.a((AudioCapabilitiesReceiver) this.target);
                return;
            default:
                ((com.facebook.internal.k_2.b_2) this.target).onSuccess();
                return;
        }
    }
}
