/*
 * Wraps one of four static calls as a Runnable for later execution, keeping a target and an
 * argument as plain Objects. The constructor's first parameter selects the call. The casts to the
 * real parameter types happen only inside run, so a wrong pairing shows up as ClassCastException
 * when the task executes, not when it is built.
 */
package app.tasks;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.x2_2;
import com.google.common.util.concurrent.L_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.inmobi.media.Ai;
import com.inmobi.media.Bi;
import com.ironsource.Ge_2;
import com.ironsource.se_2;
import com.ironsource.ye_2;

import io.bidmachine.media3.common.util.Util;

import kotlin.jvm.functions.Function1;

public final class ActionRunnableB implements Runnable {
    public final Object target;
    public final Object argument;
    public final int switching_field;

    public ActionRunnableB(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Bi.a((Function1) obj2, (Ai) obj);
                return;
            case 1:
                x2_2.e((AppLovinNativeAdLoadListener) obj2, (AppLovinError) obj);
                return;
            case 2:
                ye_2 localInitCompleteList = (ye_2) obj2;
                // Unlike the other branches, this call takes the argument first and the target
                // second.
                Ge_2.m((se_2) obj, localInitCompleteList);
                return;
            // Selectors 0 to 2 have their own branches; every other value, negatives included,
            // comes here.
            default:
                Util.c((L_2) obj2, (ListenableFuture) obj);
                return;
        }
    }
}
