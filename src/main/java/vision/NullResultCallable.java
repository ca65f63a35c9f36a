/*
 * Shared stateless Callable whose call always returns null; MobileVisionBase passes INSTANCE to
 * callAfterLoad as the preload work.
 */
package vision;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.concurrent.Callable;

public final class NullResultCallable implements Callable {
    public static final NullResultCallable INSTANCE = new NullResultCallable();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        GmsLogger gmsLogger = MobileVisionBase.logger;
        return null;
    }
}
