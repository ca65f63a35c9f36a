package app.startup;

import app.prefs.PreferenceUtils;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingDoneAction implements Function0 {
    // Selects which of the bundled actions this instance runs
    public final int kind;
    public final Object target;

    public OnboardingDoneAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                StarterActivity starterActivity = (StarterActivity) obj;
                // The flag is written before onboarding launches, so it is already stored if
                // launchOnboarding throws.
                PreferenceUtils.putValue(starterActivity, Boolean.TRUE, "onBoardingDone");
                starterActivity.launchOnboarding();
                return Unit.INSTANCE;
            default:
                // (Other kinds were an ad SDK's registry lookups that the shrinker had merged
                // here; they are not kept.)
                throw new IllegalArgumentException("OnboardingDoneAction kind " + i);
        }
    }
}
