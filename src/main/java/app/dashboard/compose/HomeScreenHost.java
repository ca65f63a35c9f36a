package app.dashboard.compose;

import android.app.Activity;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeScreenHost implements Function2 {
    public final Activity activity;
    public final Function0 onBack;

    /**
     * The changed argument is not stored.
     */
    public HomeScreenHost(Activity activity, Function0 onBack, int changed) {
        this.activity = activity;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        m_2 composable = (m_2) composer;
        // Flags come from a fixed value rather than from the caller's changed, so ExitAppDialog
        // gets the same flags on every call.
        int flags = R0_2.a(49);
        ExitAppDialogKt.ExitAppDialog(this.activity, this.onBack, composable, flags);
        return Unit.a;
    }
}
