/*
 * Handles a rewarded load result: it logs the result and readiness, then clears the loading flag
 * unless the load succeeded but the ad is not yet ready. For example, false clears it, true with
 * ready clears it, and true without ready leaves it set.
 */
package app.compress;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RewardedAdLoadCallback2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        boolean loaded = ((Boolean) obj).booleanValue();
        StringBuilder sb2 = new StringBuilder("rewarded load result: ");
        sb2.append(loaded);
        sb2.append(", ready=");
        sb2.append(CompressVideoAd.INSTANCE.isReady());
        DebugLog.write("CompressVideoAd", sb2.toString());
        if (loaded && !CompressVideoAd.INSTANCE.isReady()) {
            return Unit.INSTANCE;
        }
        CompressVideoAd.INSTANCE.setLoading(false);
        return Unit.INSTANCE;
    }
}
