/*
 * Replays CategoryViewNode with the captured Context and DashboardViewModel when Compose invokes
 * it with a Composer and an Integer flag argument.
 */
package app.dashboard.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardComposable implements Function2 {
    public final Context $context;
    public final DashboardViewModel $dashboardViewModel;

    /**
     * The changed argument is not stored, so every replay passes updateChangedFlags(1) rather than
     * the caller's flags.
     */
    public DashboardComposable(Context context, DashboardViewModel dashboardViewModel, int changed) {
        this.$context = context;
        this.$dashboardViewModel = dashboardViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Both arguments are cast up front. The Integer is unboxed and discarded, so a null second
        // argument throws before CategoryViewNode runs.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CategoriesViewNodeKt.CategoryViewNode(this.$context, this.$dashboardViewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
