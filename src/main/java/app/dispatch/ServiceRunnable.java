/*
 * Runs one of five static helpers on the stored target, picked by kind from 0 to 3, with any other
 * value taking the last helper. The expected target type changes with kind: an il0, a Context, a
 * Function1, an InitListener or a j_2 executor object. A mismatch fails with ClassCastException
 * only when run is called.
 */
package app.dispatch;

import android.content.Context;

import com.appsflyer.AFLogger;
import com.ironsource.R9_2;
import com.unity3d.ironsourceads.InitListener;

import kotlin.jvm.functions.Function1;

import yads.il0;

public final class ServiceRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ServiceRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                il0.a((il0) target);
                return;
            case 1:
                com.applovin.impl.i1_2.c((Context) target);
                return;
            case 2:
                AFLogger.b((Function1) target);
                return;
            case 3:
                R9_2.d((InitListener) target);
                return;
            default:
                com.vungle.ads.internal.executor.j_2.a((com.vungle.ads.internal.executor.j_2) target);
                return;
        }
    }
}
