/*
 * A no-argument callback run once remote values have been fetched: it logs the event, resets the
 * shared UI view model's bottom-navigation index to 0, and moves the activity's splash state flow
 * on to the app-updating state.
 */
package app.startup;

import app.util.DebugLog;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashState;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoteConfigFetchedAction implements Function0 {
    public final StarterActivity activity;
    public final OthersUIStateControlsViewModel viewModel;

    public RemoteConfigFetchedAction(OthersUIStateControlsViewModel othersUIStateControlsViewModel, StarterActivity starterActivity) {
        this.viewModel = othersUIStateControlsViewModel;
        this.activity = starterActivity;
    }

    @Override
    public final Object invoke() {
        OthersUIStateControlsViewModel viewModel = this.viewModel;
        StarterActivity activity = this.activity;
        DebugLog.write("Task_LOG", "Remote values fetched successfully. Moving to Update check.");
        viewModel.setBottomNavIndex(0);
        // Setting AppUpdatingState on stateFlow is what advances the splash sequence; anything
        // collecting the flow sees the update-check step next.
        activity.stateFlow.setValue(SplashState.AppUpdatingState.INSTANCE);
        return Unit.INSTANCE;
    }
}
