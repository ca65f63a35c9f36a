package app.dispatch;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three.OnBoardingActivityShort;
import com.yandex.mobile.ads.instream.adbreak.InstreamAdBreak;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.nativead.NativeAdPreloader;
import app.prefs.AppPrefsKt;
import app.prefs.PreferenceUtils;
import app.remotes.Remotes;
import app.paywall2.HelpersKt;
import items.SelectableItem;
import app.dashboard.compose.DashboardLauncher;
import screens.ActivityHelper;

import yads.uq5;

/**
 * Kind decides the meaning of target and extra. Each branch casts both, so they must be
 * constructed as a matching pair.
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
            case 0:
                return uq5.a((uq5) this.target, (InstreamAdBreak) this.extra);
            case 1:
                Context context = (Context) this.extra;
                int i = OnBoardingActivityShort.screenId;
                OnBoardingActivityShort onBoardingActivityShort = (OnBoardingActivityShort) this.target;
                // The shared preloaded ad is cleared before setup, whichever path follows.
                NativeAdPreloader.preloadedAd = null;
                ActivityHelper.setup(onBoardingActivityShort);
                // Only premium users with forceOnboardingAd off skip the placement, get
                // onboardingDone stored, and go to the dashboard. Everyone else sees
                // onboarding_short, with a callback bound to this activity.
                if (AppPrefsKt.getPrefs(onBoardingActivityShort).isPremium() && !Remotes.forceOnboardingAd) {
                    PreferenceUtils.put(onBoardingActivityShort, Boolean.TRUE, "onBoardingDone");
                    DashboardLauncher.launch(6, onBoardingActivityShort, null, true);
                } else {
                    HelpersKt.showPlacement(context, "onboarding_short", Remotes.onboardingShort, new OnboardingAdCallback(onBoardingActivityShort, 2));
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.s0_2 state = (androidx.compose.runtime.s0_2) this.target;
                Context context2 = (Context) this.extra;
                // The state is set to false before the placement is requested.
                state.setValue(Boolean.FALSE);
                HelpersKt.showPlacement(context2, "ai_load_template", Remotes.aiLoadTemplate, null);
                return Unit.INSTANCE;
            // Passes the item's key and false to the two-argument callback.
            default:
                ((Function2) this.target).invoke(((SelectableItem) this.extra).key, Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
