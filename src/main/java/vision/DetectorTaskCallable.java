/*
 * Callable that runs the detector's MLTask on one input image between a zzlx object's d and close
 * calls. It takes that object either from a shared default or from a registry keyed by name. close
 * runs on both the success and failure paths, and on failure the detector's own exception is the
 * one rethrown.
 */
package vision;

import C6.W1_2;

import com.google.android.gms.internal.mlkit_vision_common.zzlx;
import com.google.android.gms.internal.mlkit_vision_common.zzmw;
import com.google.mlkit.common.MlKitException;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class DetectorTaskCallable implements Callable {
    public final W8.d_2 detector;
    public final T8.a_2 input;

    public DetectorTaskCallable(W8.d_2 detector, T8.a_2 input) {
        this.detector = detector;
        this.input = input;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws MlKitException {
        MobileVisionBase base = this.detector;
        T8.a_2 image = this.input;
        HashMap timers = zzlx.g;
        zzmw.a();
        int flag = W1_2.a;
        zzmw.a();
        zzlx timer;
        if (!Boolean.parseBoolean("")) {
            timer = com.google.android.gms.internal.mlkit_vision_common.a_2.h;
        } else {
            HashMap registry = zzlx.g;
            // An entry is created on first use and reused after that, so every run under this name
            // shares one zzlx.
            if (registry.get("detectorTaskWithResource#run") == null) {
                registry.put("detectorTaskWithResource#run", new zzlx("detectorTaskWithResource#run"));
            }
            timer = (zzlx) registry.get("detectorTaskWithResource#run");
        }
        timer.d();
        Object result;
        try {
            result = base.detector.run(image);
        } catch (Throwable e) {
            try {
                // Closing before rethrowing keeps d and close paired, and a close failure here
                // cannot replace the detector's exception.
                timer.close();
            } catch (Throwable closeError) {
                // attach the close failure to the original one through reflection
                try {
                    Object[] args = {closeError};
                    Class[] types = {Throwable.class};
                    Throwable.class.getDeclaredMethod("addSuppressed", types).invoke(e, args);
                } catch (Exception ignored) {}
            }
            throw e;
        }
        // On success, a close failure is not caught and propagates instead of the result.
        timer.close();
        return result;
    }
}
