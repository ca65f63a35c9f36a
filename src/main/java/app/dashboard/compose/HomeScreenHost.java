/*
 * Composable lambda that shows ExitAppDialog for the stored activity and onBack callback. The
 * composer argument is forwarded as is. The flags passed along are computed by
 * RecomposeScopeImplKt.updateChangedFlags(49) rather than taken from the invoke argument, so every
 * call passes the same flags.
 */
package app.dashboard.compose;

import android.app.Activity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeScreenHost implements Function2 {
    public final Activity activity;
    public final Function0 onBack;

    public HomeScreenHost(Activity activity, Function0 onBack, int changed) {
        this.activity = activity;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composable = (Composer) composer;
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        ExitAppDialogKt.ExitAppDialog(this.activity, this.onBack, composable, flags);
        return Unit.INSTANCE;
    }
}
