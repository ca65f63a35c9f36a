/*
 * Runs one of three static calls on a stored target, with the call chosen by opcode when run
 * executes.
 */
package app.system.ui;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource;

public final class DeferredActionRunner implements Runnable {
    public final int opcode;
    public final Object target;

    public DeferredActionRunner(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Opcode 0 expects a TestSuiteActivity, 1 expects a PreloadMediaSource, and any other
        // value expects the c_2 type; a target of the wrong type throws ClassCastException.
        int i = this.opcode;
        Object obj = this.target;
        switch (i) {
            case 0:
                TestSuiteActivity.c((TestSuiteActivity) obj);
                return;
            case 1:
                PreloadMediaSource.f((PreloadMediaSource) obj);
                return;
            default:
                com.vungle.ads.internal.omsdk.c_2.a((com.vungle.ads.internal.omsdk.c_2) obj);
                return;
        }
    }
}
