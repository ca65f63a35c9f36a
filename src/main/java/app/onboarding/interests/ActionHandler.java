package app.onboarding.interests;

import ads3.NativeAdPresenter;
import app.prefs.PreferenceUtils;
import app.dashboard.compose.DashboardLauncher;
// import app.onboarding.DismissCallback; (in no file of the build)
// import app.panels.PanelItem; (in no file of the build)
import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.ih; (SDK internal, not in the build)
// import yads.zl2; (SDK internal, not in the build)

public final /* synthetic */ class ActionHandler implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 ends onboarding. It clears the dismiss callback, preloads the dashboard
                // ad and saves the done flag, then opens the main dashboard.
                OnBoardingActivityIntro intro = (OnBoardingActivityIntro) this.target;
                // DismissCallback.current = null; (waits for app.onboarding.DismissCallback: in no file of the build)
                NativeAdPresenter.INSTANCE.loadDashboardAd(intro);
                UiUtils.INSTANCE.setInitialized(true);
                // The done flag is saved before navigation starts.
                PreferenceUtils.putValue(intro, Boolean.TRUE, "onBoardingDone");
                DashboardLauncher.INSTANCE.openMainDashboard(intro, null, false, true);
                return Unit.INSTANCE;
            case 1:
                // return ih.a((ih) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return zl2.d((zl2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // Needs a non-empty list. An empty one throws IndexOutOfBoundsException.
                // return ((PanelItem) ((ArrayList) this.target).get(0)).getValue();
                throw new UnsupportedOperationException("waits for PanelItem: in no file of the build");
        }
    }
}
