/*
 * Runs one deferred action chosen by kind: kind 0 sends a fixed video-error message through a
 * static helper, kind 1 only calls getClass, throwing on a null target, and other kinds pass the
 * ad view to a static helper.
 */
package app.dispatch;

import io.bidmachine.rendering.ad.view.AdView;

import yads.br2;

public final class IndexedRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                br2.a((br2) target, "Video player returned error");
                return;
            case 1:
                com.facebook.internal.k_2.b_2 callback = (com.facebook.internal.k_2.b_2) target;
                callback.getClass();
                return;
            default:
                AdView.q((AdView) target);
                return;
        }
    }
}
