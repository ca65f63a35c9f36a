package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator;

import Re.I_2;
import Re.h_2;

import java.util.List;

import app.ui.lazy.StickerData;
import analytics.events.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingNextAction implements Function0 {
    public final StickerData pager;
    public final List screens;
    public final I_2 scope;
    public final Function0 onFinish;

    public OnboardingNextAction(StickerData pager, List screens, I_2 scope, Function0 onFinish) {
        this.pager = pager;
        this.screens = screens;
        this.scope = scope;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke() {
        StickerData pager = this.pager;
        // nextIndex is one past the current page. With 4 screens, page 0 logs "_1_next" and
        // scrolls to 1, while page 3 gives 4 and calls onFinish.
        int nextIndex = pager.l() + 1;
        EventLogger.logEvent("onboarding_feature_screen_" + nextIndex + "_next");

        // An empty list always reaches onFinish, because nextIndex is at least 1.
        if (nextIndex < screens.size()) {
            PagerScrollLambda scroll = new PagerScrollLambda(pager, nextIndex, null);
            h_2.c(scope, null, null, scroll, 3);
        } else {
            onFinish.invoke();
        }
        return Unit.INSTANCE;
    }
}
