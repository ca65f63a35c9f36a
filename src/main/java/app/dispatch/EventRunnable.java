/*
 * Defers one call until run. Type 0 hands the target and a String argument to la0.a. Any other
 * type passes the DecoderCounters argument to the audio renderer event dispatcher's k method.
 * Target and argument must match the casts of the chosen branch, or run throws ClassCastException.
 */
package app.dispatch;

import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;

import yads.la0;

public final class EventRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public EventRunnable(int i, Object obj, Object argument) {
        this.type = i;
        this.target = obj;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                la0.a((la0) this.target, (String) this.argument);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.k((AudioRendererEventListener.EventDispatcher) this.target, (DecoderCounters) this.argument);
                return;
        }
    }
}
