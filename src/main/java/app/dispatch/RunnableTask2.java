/*
 * Runnable carrying two payloads: kind 0 gives target and extra to fn.a, and any other kind gives
 * a SimpleGlFrameProcessor and a List to its f method.
 */
package app.dispatch;

import androidx.media3.effect.SimpleGlFrameProcessor;

import java.util.List;

public final class RunnableTask2 implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Second argument of the chosen call: an i5_2 for kind 0, a List otherwise.
     */
    public final Object extra;

    public RunnableTask2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> yads.fn.a((yads.fn) (this.target), (yads.i5_2) (this.extra));
            default -> SimpleGlFrameProcessor.f((SimpleGlFrameProcessor) (this.target), (List) (this.extra));
        }
    }
}
