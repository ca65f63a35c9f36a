/*
 * Runs one of two captured two-argument calls. Kind 0 hands a HashSet and a kr2 to wo2.h; any
 * other kind passes the initialization configuration to the static n of l_2.
 */
package app.dispatch;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import java.util.HashSet;

import yads.kr2;
import yads.wo2;

public final class SetupRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SetupRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The set is the same object captured at construction, so changes made to it
                // before run are visible to wo2.h.
                wo2.h((HashSet) this.first, (kr2) this.second);
                return;
            default:
                com.applovin.impl.sdk.l_2.n((com.applovin.impl.sdk.l_2) this.first,
                        (AppLovinSdkInitializationConfiguration) this.second);
                return;
        }
    }
}
