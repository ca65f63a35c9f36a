package app.onboarding2;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.local.db.AppDatabase;
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import config.PlacementConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.ScreenNavigator;

import placement.PlacementHelper;

import app.prefs.PreferenceUtils;

import splash.StarterAction;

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
                ScreenNavigator.open(6, context, null, true);
                return Unit.a;
            case 1:
                StarterActivity activity = (StarterActivity) obj;
                // Case 1 shows the "intro_onboarding" placement, with StarterAction(activity, 0)
                // as its follow-up.
                PlacementHelper.show(activity, "intro_onboarding", PlacementConfig.introConfig, new StarterAction(activity, 0));
                return Unit.a;
            case 2:
                return ((AppDatabase) ((we.j_2) ((TemplatesLocalDBViewModel) obj).database).getValue()).templatesDao();
            case 3:
                SettingsViewModel model = (SettingsViewModel) obj;
                model.refreshSettings();
                model.loadSettings();
                return Unit.a;
            case 4:
                return ServiceProvider.v((ServicesRegistry) obj);
            default:
                jc.f_2 controller = (jc.f_2) obj;
                // s() runs only when n and m are both false, nc.d_2.a accepts controller.e.a, and
                // o is strictly above 500.
                if (!controller.n && !controller.m && nc.d_2.a(controller.e.a) && controller.o > 500L) {
                    controller.s();
                }
                return Unit.a;
        }
    }
}
