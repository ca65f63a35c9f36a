package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator;

import Re.I_2;
import Re.h_2;

import java.util.List;

import app.analytics.IntroAnalyticsKt;
import app.ui.lazy.StickerData;
import analytics.events.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnboardingBackPressAction implements Function0 {
    public final StickerData pager;
    public final List screens;
    public final I_2 scope;
    public final Function1 onBack;

    public OnboardingBackPressAction(StickerData pager, List screens, I_2 scope, Function1 onBack) {
        this.pager = pager;
        this.screens = screens;
        this.scope = scope;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke() {
        IntroAnalyticsKt.logIntroAction("ob_screen_backpress");
        StickerData pager = this.pager;
        // The event uses the current page index as is, unlike OnboardingNextAction, which logs
        // index + 1.
        EventLogger.logEvent("onboarding_feature_screen_" + pager.l() + "_backpress");

        // With 4 screens, pages 0 to 2 launch NextPageScroller; page 3 passes "backpress" to
        // onBack. An empty list gives size − 1 = −1, so onBack is called.
        if (pager.l() < screens.size() - 1) {
            NextPageScroller scroller = new NextPageScroller(pager, null);
            h_2.c(scope, null, null, scroller, 3);
        } else {
            onBack.invoke("backpress");
        }
        return Unit.INSTANCE;
    }
}
