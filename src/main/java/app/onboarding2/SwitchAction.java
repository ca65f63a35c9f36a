package app.onboarding2;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.local.db.AppDatabase;
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import app.paywall2.HelpersKt;
import app.remotes.Remotes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dashboard.compose.DashboardLauncher;
import app.startup.DismissCallback;


import app.prefs.PreferenceUtils;


import state.AppState;

/**
 * One Function0 that branches on kind. The payload's expected type depends on kind, and a payload
 * of any other type fails with ClassCastException.
 */
public final class SwitchAction implements Function0 {
    public final int kind;
    public final Object payload;

    public SwitchAction(Object payload, int i) {
        this.kind = i;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                // Case 0 sets the in-memory flag before the preference write and the navigation,
                // so code reading AppState during navigation already sees onboarding as done. The
                // preference keeps it across restarts.
                AppState.onBoardingDone = true;
                PreferenceUtils.put(context, Boolean.TRUE, "onBoardingDone");
                DashboardLauncher.INSTANCE.openMainDashboard(context, null, false, true);
                return Unit.INSTANCE;
            case 1:
                StarterActivity activity = (StarterActivity) obj;
                // Case 1 shows the "intro_onboarding" placement, with DismissCallback(activity, 0)
                // (open the intro onboarding) as its follow-up.
                HelpersKt.launchPaywall(activity, "intro_onboarding", Remotes.INSTANCE.getIntroOnboardingPaywall(), new DismissCallback(activity, 0));
                return Unit.INSTANCE;
            case 2:
                return ((TemplatesLocalDBViewModel) obj).getDatabase().cachedTemplateDao();
            case 3:
                SettingsViewModel model = (SettingsViewModel) obj;
                // SettingsViewModel holds no refreshSettings or loadSettings, and nothing runs this
                // kind: model.refreshSettings(); model.loadSettings();
                return Unit.INSTANCE;
            default:
                // (Kind 4 and the rest were an ad SDK's lookup and a player controller's step that
                // the shrinker had merged here; they are not kept.)
                throw new IllegalArgumentException("SwitchAction kind " + i);
        }
    }
}
