/*
 * Runnable that by kind hands its target to wa5.a for kind 0 or to MultipleInputVideoGraph.c for
 * any other kind.
 */
package app.dispatch;

import androidx.media3.effect.MultipleInputVideoGraph;

import yads.wa5;

public final class ReleaseRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public ReleaseRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> wa5.a((wa5) (this.target));
            // The target has to match the branch's type or run throws ClassCastException.
            default -> MultipleInputVideoGraph.c((MultipleInputVideoGraph) (this.target));
        }
    }
}
