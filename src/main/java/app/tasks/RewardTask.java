/*
 * Runnable that stores three objects and passes them to a static three-argument call chosen by
 * kind.
 */
package app.tasks;

import com.applovin.impl.x2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.inmobi.media.ub_2;

import java.util.Map;

public final class RewardTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Kind 0 needs a ub_2 and two Strings. Any other kind needs an AppLovinAdRewardListener, an
     * AppLovinAd and a Map, in that order.
     */
    public RewardTask(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ub_2.c((ub_2) this.target, (String) this.argument, (String) this.extra);
                return;
            default:
                x2_2.h((AppLovinAdRewardListener) this.target, (AppLovinAd) this.argument, (Map) this.extra);
                return;
        }
    }
}
