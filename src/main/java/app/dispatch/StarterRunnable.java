/*
 * Moves a splash sequence forward one visible step per run. Each run reads the remote step list,
 * resumes at the activity's counter and skips steps the activity declines. It stops at the first
 * step that shows something: it publishes a splash state, launches a paywall or starts the
 * onboarding screen. The counter lives on the activity, so the next run continues after the last
 * step handled.
 */
package app.dispatch;

import analytics.events.AnalyticsTracker;
import app.editor.ui.DeferredTaskRunner;
import app.paywall2.HelpersKt;
import app.remotes.Remotes;
import app.startup.OnboardingDoneAction;

import android.content.Intent;

import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator.OnBoardingActivityIndicators;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashEvent;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashState;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

import kotlinx.coroutines.flow.MutableStateFlow;


/**
 * Selector 1 advances the splash flow of a StarterActivity. (Selector 0 and the others were two
 * ad SDKs' runnables that the shrinker had merged here; they are not kept.)
 */
public final class StarterRunnable implements Runnable {
    public final int selector;
    public final Object target;

    public StarterRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        MutableStateFlow mutableStateFlow;
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 1:
                StarterActivity starterActivity = (StarterActivity) target;
                List<? extends SplashEvent> steps = Remotes.INSTANCE.getSplashEvents();
                // Walk the remaining splash steps until one of them has to be shown
                while (true) {
                    // The flow is read before the bound check, so it is assigned on the path that
                    // breaks out to the code after the loop.
                    mutableStateFlow = starterActivity.stateFlow;
                    // An empty list, or a counter already at the end, breaks at once. For example,
                    // with two steps and the counter at 2, the run goes straight to the final ad
                    // check.
                    if (starterActivity.counter >= steps.size()) {
                        break;
                    }
                    SplashEvent splashEvent = steps.get(starterActivity.counter);
                    // The counter moves past the step before the step is acted on, so a return
                    // here leaves the next run at the following step instead of repeating this
                    // one.
                    starterActivity.counter++;
                    if (splashEvent instanceof SplashEvent.Ad) {
                        // Example: with steps Language then Ad and the counter at 0, a declined
                        // Language step sets the counter to 1 and loops. The Ad step then sets it
                        // to 2, copies its enabled flag into readyToProceed and publishes the
                        // loading state.
                        starterActivity.readyToProceed = ((SplashEvent.Ad) splashEvent).getEnabled();
                        mutableStateFlow.setValue(new SplashState.AdLoadingState());
                        return;
                    }
                    if (splashEvent instanceof SplashEvent.Language) {
                        if (starterActivity.shouldShowLanguageStep((SplashEvent.Language) splashEvent)) {
                            mutableStateFlow.setValue(SplashState.LanguageSelectionState.INSTANCE);
                            return;
                        }
                    } else if (splashEvent instanceof SplashEvent.Paywall) {
                        SplashEvent.Paywall paywallEvent = (SplashEvent.Paywall) splashEvent;
                        String type = paywallEvent.getType();
                        if (starterActivity.shouldShowPaywallStep(paywallEvent)) {
                            // If steps remain, the paywall resumes the flow later through the
                            // deferred runner and the activity stays open. On the last step, the
                            // activity finishes once the paywall is launched.
                            if (starterActivity.hasPendingStepFrom(starterActivity.counter)) {
                                starterActivity.pendingResumeRedirect = true;
                                HelpersKt.launchPaywall(starterActivity, "splash_flow", type, new DeferredTaskRunner(starterActivity, 1));
                                return;
                            } else {
                                HelpersKt.launchPaywall(starterActivity, "onboarding_indicator", type, new OnboardingDoneAction(starterActivity, 0));
                                starterActivity.finish();
                                return;
                            }
                        }
                    } else {
                        // Any other step type must be onboarding, so an unknown subtype throws
                        // instead of being skipped.
                        if (!(splashEvent instanceof SplashEvent.Onboarding)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        if (starterActivity.shouldShowOnboardingStep((SplashEvent.Onboarding) splashEvent)) {
                            JSONObject eventJson = new JSONObject(java.util.Collections.singletonMap("onboarding flow", "intro_indicators"));
                            AnalyticsTracker.INSTANCE.getTracker().track(eventJson);
                            boolean hasPendingStep = starterActivity.hasPendingStepFrom(starterActivity.counter);
                            // The onboarding screen is told whether it is the last step. The
                            // activity finishes only when no step remains; otherwise it waits to
                            // be resumed.
                            starterActivity.pendingResumeRedirect = hasPendingStep;
                            starterActivity.startActivity(new Intent(starterActivity, OnBoardingActivityIndicators.class).putExtra("from", "splash_flow").putExtra("is_last_flow_step", !hasPendingStep));
                            if (hasPendingStep) {
                                return;
                            }
                            starterActivity.finish();
                            return;
                        }
                    }
                }
                // Once all steps are used up, the outcome depends on the ad. If the ad has not
                // proceeded, readiness is cleared and the loading state is shown again; otherwise
                // the splash reports completion.
                if (!starterActivity.adProceeded) {
                    starterActivity.readyToProceed = false;
                    mutableStateFlow.setValue(new SplashState.AdLoadingState());
                    return;
                } else {
                    mutableStateFlow.setValue(SplashState.AllCompleted.INSTANCE);
                    return;
                }
            default:
                throw new IllegalArgumentException("StarterRunnable selector " + selector);
        }
    }
}
