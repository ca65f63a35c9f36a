package app.dispatch;

import app.dashboard.compose.DashboardLauncher;
import app.prefs.PreferenceUtils;
import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three.OnBoardingActivityShort;

import fallback.Defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import layout.Element;

import nodes.AttachableNode;
import nodes.NodeValues;

import yads.kl2;
import yads.ql2;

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
                response = kl2.e((kl2)target);
                break;
            case 1:
                response = ql2.a((ql2)target);
                break;
            case 2:
                OnBoardingActivityShort activity = (OnBoardingActivityShort) target;
                int constant = OnBoardingActivityShort.classInit;
                // The flag and the preference are written before the dashboard opens, so
                // onboarding stays recorded even if the launch throws.
                UiUtils.initialized = true;
                PreferenceUtils.putValue(activity, true, "onBoardingDone");
                DashboardLauncher.openMainDashboard(6, activity, null, true);
                response = Unit.a;
                break;
            case 3:
                Element.Node node = (AttachableNode) target;
                // A detached node yields Defaults.VALUE instead of reading NodeValues.
                response = node.isAttached() ? NodeValues.read(node) : Defaults.VALUE;
                break;
            default:
                response = com.inmobi.media.V_2.b((com.inmobi.media.V_2) target);
        }
        return response;
    }
}
