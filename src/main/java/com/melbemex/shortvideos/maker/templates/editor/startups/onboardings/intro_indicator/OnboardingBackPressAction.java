/*
 * Handles the back button on the onboarding pager. Each press logs a generic backpress event and a
 * per-page event, then checks the current page. Any page before the last launches NextPageScroller
 * on the pager in the given coroutine scope. The last page calls onBack with "backpress".
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.List;

import app.analytics.IntroAnalyticsKt;
import androidx.compose.foundation.pager.PagerState;
import analytics.events.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingBackPressAction implements Function0 {
    public final PagerState pager;
    public final List screens;
    public final CoroutineScope scope;
    public final Function1 onBack;

    public OnboardingBackPressAction(PagerState pager, List screens, CoroutineScope scope, Function1 onBack) {
        this.pager = pager;
        this.screens = screens;
        this.scope = scope;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke() {
        IntroAnalyticsKt.logIntroAction("ob_screen_backpress");
        PagerState pager = this.pager;
        // The page index is read before the branch, so the event names the page the user was on
        // when pressing back.
        EventLogger.logEvent("onboarding_feature_screen_" + pager.getCurrentPage() + "_backpress");

        // With 4 screens, pages 0 to 2 launch the scroller and page 3 calls onBack. An empty list
        // gives a limit of -1, so the onBack branch runs.
        if (pager.getCurrentPage() < screens.size() - 1) {
            // The scroll suspends, so it runs in a coroutine launched in the stored scope and this
            // method returns at once.
            Function2 scroller = (receiver, continuation) -> NextPageScrollerKt.NextPageScroller(pager, (Continuation) continuation);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scroller);
        } else {
            onBack.invoke("backpress");
        }
        return Unit.INSTANCE;
    }
}
