package app.startup;


import app.prefs.PreferenceUtils;
import app.remotes.Remotes;

import ads3.NativeAdPresenter;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashEvent;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * $r8$classId picks the body: 0 chooses which ad to preload after the splash, 1 runs the wrapped
 * Function0. (Other values were an ad SDK's registry lookup and an I/O source peek that the
 * shrinker had merged here; they are not kept.)
 */
public final /* synthetic */ class StartupTask implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ StartupTask(Object obj, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                StarterActivity starterActivity = (StarterActivity) this.f$0;
                // In flow mode the native ad loads only if some remote OnboardingEvent passes
                // shouldShowOnboardingStep. An empty or fully rejected list falls through to the
                // dashboard ad.
                if (starterActivity.flowModeActive) {
                    Iterable iterable = (Iterable) Remotes.INSTANCE.getSplashEvents();
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        if (obj instanceof SplashEvent.Onboarding) {
                            arrayList.add(obj);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        for (Object next : arrayList) {
                            // The first accepted event returns at once, so at most one load
                            // starts.
                            if (starterActivity.shouldShowOnboardingStep((SplashEvent.Onboarding) next)) {
                                // The onboarding screens' native ad is precached now, while the splash still shows.
                                NativeAdPresenter.INSTANCE.loadPrecachedAd(starterActivity, "onboarding");
                                return Unit.INSTANCE;
                            }
                        }
                    }
                } else if ((Remotes.INSTANCE.getForceOnboarding() || !PreferenceUtils.getBoolean(starterActivity, "onBoardingDone", false)) && Remotes.INSTANCE.getOnboardingEnabled()) {
                    // Outside flow mode this needs onboarding enabled remotely, plus either the
                    // force flag or "onBoardingDone" still false. A missing key reads as false.
                    // The onboarding screens' native ad is precached now, while the splash still shows.
                    NativeAdPresenter.INSTANCE.loadPrecachedAd(starterActivity, "onboarding");
                    return Unit.INSTANCE;
                }
                // Reached whenever no onboarding screen is expected.
                NativeAdPresenter.INSTANCE.loadDashboardAd(starterActivity);
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.f$0).invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("StartupTask kind " + this.$r8$classId);
        }
    }
}
