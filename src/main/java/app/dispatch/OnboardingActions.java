package app.dispatch;

import android.content.Context;

import androidx.activity.EdgeToEdge;
import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three.OnBoardingActivityShort;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.nativead.NativeAdPreloader;
import app.prefs.AppPrefsKt;
import app.prefs.PreferenceUtils;
import app.remotes.Remotes;
import app.paywall2.HelpersKt;
import app.dashboard.compose.DashboardLauncher;

/**
 * Kind decides the meaning of target and extra. Each branch casts both, so they must be
 * constructed as a matching pair. (An ad SDK's callback that the shrinker had merged in as kind 0,
 * and a selectable-item callback whose item type no file holds and that nothing constructs, are
 * not kept.) A placement is the paywall that launchPaywall opens for the given type.
 */
public final class OnboardingActions implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public OnboardingActions(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                Context context = (Context) this.extra;
                OnBoardingActivityShort onBoardingActivityShort = (OnBoardingActivityShort) this.target;
                // The shared preloaded ad is cleared before setup, whichever path follows.
                NativeAdPreloader.INSTANCE.setPreloadedAd(null);
                EdgeToEdge.enable(onBoardingActivityShort);
                // Only premium users with forceOnboardingAd off skip the placement, get
                // onboardingDone stored, and go to the dashboard. Everyone else sees
                // onboarding_short, with a callback bound to this activity.
                if (AppPrefsKt.getBillingCapability(onBoardingActivityShort).isPremium() && !Remotes.INSTANCE.getForceOnboardingAd()) {
                    PreferenceUtils.put(onBoardingActivityShort, Boolean.TRUE, "onBoardingDone");
                    DashboardLauncher.INSTANCE.openMainDashboard(onBoardingActivityShort, null, false, true);
                } else {
                    HelpersKt.launchPaywall(context, "onboarding_short", Remotes.INSTANCE.getOnboardingShort(), new OnboardingAdCallback(onBoardingActivityShort, 2));
                }
                return Unit.INSTANCE;
            case 2:
                MutableState state = (MutableState) this.target;
                Context context2 = (Context) this.extra;
                // The state is set to false before the placement is requested.
                state.setValue(Boolean.FALSE);
                HelpersKt.launchPaywall(context2, "ai_load_template", Remotes.INSTANCE.getAiLoadTemplate(), null);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("OnboardingActions kind " + this.kind);
        }
    }
}
