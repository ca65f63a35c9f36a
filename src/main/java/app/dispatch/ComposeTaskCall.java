/*
 * Packs six unrelated no-argument actions into one Kotlin Function0. Kind picks the action, and
 * first is that action's input.
 */
package app.dispatch;

import analytics.events.UserActionAnalyticsKt;

import android.content.Context;

import androidx.room.B_2;

import app.paywall2.HelpersKt;
import app.remotes.Remotes;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.t30;
import yads.zl2;

public final class ComposeTaskCall implements Function0 {
    public final int kind;
    public final Object first;

    public ComposeTaskCall(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object first = this.first;
        switch (kind) {
            case 0:
                return t30.a((t30) first);
            case 1:
                return zl2.e((zl2) first);
            case 2:
                ((Function0) first).invoke();
                return Unit.INSTANCE;
            case 3:
                return B_2.b((Callable) first);
            case 4:
                Context context = (Context) first;
                // The analytics event is logged before the paywall opens, with the
                // "settings_premium" placement and Remotes.settingsPaywall.
                UserActionAnalyticsKt.logUserActionOnly("get_premium");
                HelpersKt.launchPaywall(context, "settings_premium", Remotes.settingsPaywall, null);
                return Unit.INSTANCE;
            default:
                // Any kind above 4 reads only the list's first element, so an empty list throws
                // IndexOutOfBoundsException.
                return ((Oe.o_2) ((List) first).get(0)).g();
        }
    }
}
