/*
 * Runnable that stores one call and its arguments so the call can be handed to an executor or
 * handler and made later, with the constructor used deciding which call it is.
 */
package app.tasks;

import com.applovin.impl.x2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.inmobi.media.ub_2;

public final class AdCallbackTask implements Runnable {
    /**
     * Set to 0 by the ub_2 constructor and 1 by the MaxAdListener one. run switches on it to pick
     * the static call and the casts.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public AdCallbackTask(ub_2 adBridge, boolean z, String str) {
        this.kind = 0;
        this.target = adBridge;
        this.flag = z;
        this.argument = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ub_2.b((ub_2) this.target, this.flag, (String) this.argument);
                return;
            default:
                x2_2.v(this.flag, (MaxAdListener) this.target, (MaxAd) this.argument);
                return;
        }
    }

    public AdCallbackTask(boolean z, MaxAdListener maxAdListener, MaxAd maxAd) {
        this.kind = 1;
        this.flag = z;
        this.target = maxAdListener;
        this.argument = maxAd;
    }
}
