/*
 * One-argument callback that starts the startup data fetch: each call launches a new
 * DataFetchCoordinator coroutine with the dashboard and general view models, on the IO dispatcher,
 * in the activity's lifecycle scope.
 */
package app.startup;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity.DataFetchCoordinator;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StarterLaunchAction implements Function1 {
    public final StarterActivity activity;
    public final DashboardViewModel dashboard;
    public final GeneralViewModel general;

    public StarterLaunchAction(StarterActivity starterActivity, DashboardViewModel dashboardViewModel, GeneralViewModel generalViewModel) {
        this.activity = starterActivity;
        this.dashboard = dashboardViewModel;
        this.general = generalViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // The argument must be a non-null Boolean, or the cast or unboxing throws; its value does
        // not affect what runs.
        bool.booleanValue();
        // The lifecycle scope cancels the fetch when the activity is destroyed, so it cannot
        // outlive the screen.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.activity);
        // Launch the data fetch in the activity's lifecycle scope
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DataFetchCoordinator(this.dashboard, this.general, null));
        return Unit.INSTANCE;
    }
}
