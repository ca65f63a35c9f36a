package app.dispatch;

import app.dashboard.compose.DashboardLauncher;
import app.prefs.PreferenceUtils;
import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three.OnBoardingActivityShort;

// import fallback.Defaults; (Compose internals, shrunk: not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import layout.Element; (Compose internals, shrunk: not in the build)

// import nodes.AttachableNode; (Compose internals, shrunk: not in the build)
// import nodes.NodeValues; (Compose internals, shrunk: not in the build)

// import yads.kl2; (SDK internal, not in the build)
// import yads.ql2; (SDK internal, not in the build)

// 온보딩 완료 처리
public final class OnboardingDispatchFunction implements Function0 {
    public final int mode;
    public final Object target;

    public OnboardingDispatchFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object response;
        // The mode decides the target type. Modes 4 and above go to V_2.b.
        switch (mode) {
            case 0:
                // response = kl2.e((kl2)target);
                // break;
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // response = ql2.a((ql2)target);
                // break;
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                OnBoardingActivityShort activity = (OnBoardingActivityShort) target;
                // The flag and the preference are written before the dashboard opens, so
                // onboarding stays recorded even if the launch throws.
                UiUtils.INSTANCE.setInitialized(true);
                PreferenceUtils.putValue(activity, true, "onBoardingDone");
                DashboardLauncher.INSTANCE.openMainDashboard(activity, null, false, true);
                response = Unit.INSTANCE;
                break;
            case 3:
                // Element.Node node = (AttachableNode) target;
                // A detached node yields Defaults.VALUE instead of reading NodeValues.
                // response = node.isAttached() ? NodeValues.read(node) : Defaults.VALUE;
                // break; (a Compose modifier node's local read, shrunk: not in the build yet)
                throw new UnsupportedOperationException("waits for Compose internals: not in the build");
            default:
                // response = com.inmobi.media.V_2.b((com.inmobi.media.V_2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
        return response;
    }
}
