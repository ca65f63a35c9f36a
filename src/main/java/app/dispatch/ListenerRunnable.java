/*
 * Runnable that picks its action by kind. Kind 0 calls f84.a with the first and second objects,
 * and any other kind calls q5_2.e with a q5_2 and an AppLovin ad load listener. The casts happen
 * inside run, so wrong types fail only when it runs.
 */
package app.dispatch;

import com.applovin.impl.q5_2;
import com.applovin.sdk.AppLovinAdLoadListener;

import yads.f84;

public final class ListenerRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public ListenerRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0: {

                f84.a((f84) this.first, (yads.l4_2) this.second);
                return;
            }
            default: {

                q5_2.e((q5_2) this.first, (AppLovinAdLoadListener) this.second);
                return;
            }
        }
    }
}
