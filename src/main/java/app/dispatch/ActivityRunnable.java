/*
 * Runnable that picks one of two static calls by kind and casts its two stored objects to that
 * call's argument types. Kind 0 calls yg_2.a with an Activity, and any other kind calls Ge_2.r. A
 * wrong pairing of kind and objects fails with ClassCastException only when run.
 */
package app.dispatch;

import android.app.Activity;

import com.ironsource.Ge_2;
import com.ironsource.ue_2;

import yads.yg_2;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActivityRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                yg_2.a((yg_2) this.first, (Activity) this.second);
                return;
            default:
                Ge_2.r((Ge_2) this.first, (ue_2) this.second);
                return;
        }
    }
}
