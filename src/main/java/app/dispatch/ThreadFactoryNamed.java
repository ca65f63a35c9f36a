package app.dispatch;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

// import yads.i95; (SDK internal, not in the build)

/**
 * Kind picks which factory builds the thread, and both get the same prefix.
 */
public final class ThreadFactoryNamed implements ThreadFactory {
    public final int kind;
    public final String prefix;

    public ThreadFactoryNamed(String str, int i) {
        this.kind = i;
        this.prefix = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // return i95.a(this.prefix, runnable);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // As media3's Util names the threads of its single-thread executors.
                return new Thread(runnable, this.prefix);
        }
    }
}
