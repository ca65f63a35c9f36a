/*
 * Defers one of several actions until invoke, chosen by the kind given at construction and applied
 * to the single held value. Kinds 3 to 5 act on app objects: they ask an effects view model to
 * load more effects, run a held function, or finish onboarding and open the main dashboard. Each
 * of these returns Unit.
 */
package app.dispatch;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.EffectsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator.OnBoardingActivityIndicators;

import app.dashboard.compose.DashboardLauncher;
import app.prefs.PreferenceUtils;
import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.fm2; (SDK internal, not in the build)
// import yads.rd0; (SDK internal, not in the build)

public final class MultiDispatcher implements Function0 {

    public final int kind;
    public final Object value;

    public MultiDispatcher(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                // return bx2.A0((bx2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return fm2.c((fm2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return rd0.d((Context) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3: {

                ((EffectsViewModel) this.value).loadMoreEffects();
                return Unit.INSTANCE;
            }
            case 4: {

                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
            }
            // Any kind above 4 lands here, so the held value must be an
            // OnBoardingActivityIndicators, which also serves as the Context for the preference
            // calls.
            default:
                OnBoardingActivityIndicators onBoardingActivityIndicators = (OnBoardingActivityIndicators) this.value;
                // Marks the UI as initialized and writes the onboarding-done flag, in that order,
                // before the dashboard is opened from the onboarding activity.
                UiUtils.INSTANCE.setInitialized(true);
                PreferenceUtils.putValue(onBoardingActivityIndicators, Boolean.TRUE, "onBoardingDone");
                PreferenceUtils.getBoolean(onBoardingActivityIndicators, "onBoardingDone", false);
                DashboardLauncher.INSTANCE.openMainDashboard(onBoardingActivityIndicators, null, false, true);
                return Unit.INSTANCE;
        }
    }
}
