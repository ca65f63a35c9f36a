/*
 * Runs a deferred callback chosen by mode. Any nonzero mode treats the argument as a
 * DownloadHelper.Callback and reports the target helper to it through onPrepared.
 */
package app.dispatch;

import androidx.media3.exoplayer.offline.DownloadHelper;

// import yads.g84; (SDK internal, not in the build)

// 다운로드 콜백을 실행
public final class DownloadCallbackRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public DownloadCallbackRunnable(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // g84.a((yads.v6_2)this.target, (g84)this.argument);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // The target and argument are cast only here, so a mismatched pair fails with
            // ClassCastException on run, not at construction.
            default:
                ((DownloadHelper.Callback)this.argument).onPrepared((DownloadHelper)this.target);
        }
    }
}
