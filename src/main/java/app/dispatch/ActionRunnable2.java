/*
 * Wraps one of four deferred calls in a Runnable: the constructor stores a mode plus a target and
 * an argument, and run casts both to the types that mode needs and forwards them. A wrong pairing
 * fails with ClassCastException when run is called, not at construction.
 */
package app.dispatch;

import android.content.Context;

import com.appsflyer.internal.AFj1rSDK;
import com.ironsource.Za_2;

import io.bidmachine.SessionManager;

import yads.di5;
import yads.ug0;

// 액션 실행
public final class ActionRunnable2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public ActionRunnable2(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((di5)this.target).c((ug0) this.argument);
                break;
            case 1:
                AFj1rSDK.f((AFj1rSDK)this.target, (Runnable)this.argument);
                break;
            case 2:
                Za_2.j((com.ironsource.l0_2)this.target, (Za_2)this.argument);
                break;
            // Any mode other than 0, 1 or 2, negatives included, lands here, so the target must be
            // a SessionManager and the argument a Context.
            default:
                SessionManager.d((SessionManager)this.target, (Context)this.argument);
                break;
        }
    }
}
