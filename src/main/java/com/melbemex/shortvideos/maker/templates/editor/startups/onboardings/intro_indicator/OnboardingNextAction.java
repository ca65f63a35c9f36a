/*
 * Advances the onboarding pager when the user presses next. It logs an event naming the target
 * page. If that page exists, it launches a PagerScrollLambda to it in the given coroutine scope.
 * Otherwise it calls onFinish.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.List;

import androidx.compose.foundation.pager.PagerState;
import analytics.events.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingNextAction implements Function0 {
    public final PagerState pager;
    public final List screens;
    public final CoroutineScope scope;
    public final Function0 onFinish;

    public OnboardingNextAction(PagerState pager, List screens, CoroutineScope scope, Function0 onFinish) {
        this.pager = pager;
        this.screens = screens;
        this.scope = scope;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke() {
        PagerState pager = this.pager;
        // The logged index is the page being moved to, one above the current page. From page 0 the
        // event ends in "_1_next".
        int nextIndex = pager.getCurrentPage() + 1;
        EventLogger.logEvent("onboarding_feature_screen_" + nextIndex + "_next");

        // With 3 screens, page 1 gives index 2 and scrolls, while page 2 gives index 3 and calls
        // onFinish.
        if (nextIndex < screens.size()) {
            PagerScrollLambda scroll = new PagerScrollLambda(pager, nextIndex);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scroll);
        } else {
            onFinish.invoke();
        }
        return Unit.INSTANCE;
    }
}
