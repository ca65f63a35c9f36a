/*
 * Builds a zero-argument action for one of two jobs, and the constructor used fixes the mode. Mode
 * 0 opens the app's store listing with a VIEW intent. If no activity can handle that, it opens the
 * listing in a browser, then runs the stored callback. Mode 1 hands a wrapped Function1 to
 * Re.h_2.c in the stored scope, together with Re.K_2.UNDISPATCHED.
 */
package app.compose.lambdas;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.AppFlags;

import app.ui2.P0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenStoreAction implements Function0 {
    public final int mode;
    public final Object target;
    public final we.h_2 action;

    public OpenStoreAction(Context context, Function0 function0) {
        this.mode = 0;
        this.target = context;
        this.action = function0;
    }

    public OpenStoreAction(Re.I_2 scope, Function1 function1) {
        this.mode = 1;
        this.target = scope;
        // The Function1 is cast to Be.k_2 at construction, so an incompatible function fails here
        // with ClassCastException rather than later.
        this.action = (Be.k_2) function1;
    }

    @Override
    public final Object invoke() {
        we.h_2 callback = this.action;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                Context context = (Context) obj;
                Function0 function0 = (Function0) callback;
                try {
                    boolean enabled = AppFlags.enabled;
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app"));
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. Android needs it when
                    // startActivity is called from a Context that is not an Activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    // No store app installed, open the store page in a browser
                    boolean enabled = AppFlags.enabled;
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                    intent2.addFlags(268435456);
                    // This second start is not guarded. If it also throws, the exception leaves
                    // invoke and the callback below is skipped.
                    context.startActivity(intent2);
                }
                // The callback runs only after one of the two starts returned normally.
                function0.invoke();
                return Unit.INSTANCE;
            default:
                Re.I_2 scope = (Re.I_2) obj;
                Be.k_2 block = (Be.k_2) callback;
                // The block is wrapped in a new P0_2 with a null second argument. invoke returns
                // Unit right after this call, without waiting on the block.
                Re.h_2.c(scope, null, Re.K_2.UNDISPATCHED, new P0_2((Function1) block, null), 1);
                return Unit.INSTANCE;
        }
    }
}
