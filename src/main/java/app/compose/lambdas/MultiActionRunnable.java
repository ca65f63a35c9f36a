/*
 * Bundles click actions into one Function0 chosen by kind, with target and callback cast per kind.
 * Kind 0 opens the system Wi-Fi settings screen from a Context and then runs a callback; kind 1
 * logs an onboarding skip event and the intro exit at the pager's current page, then runs a
 * callback; every other kind throws UnsupportedOperationException.
 */
package app.compose.lambdas;

import android.content.Context;
import android.content.Intent;

import analytics.events.EventLogger;
import app.analytics.IntroAnalyticsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionRunnable implements Function0 {
    public final int kind;
    /**
     * A Context for kind 0, a PagerState for kind 1 and a CIOEngine otherwise; a wrong type fails
     * with ClassCastException before anything runs.
     */
    public final Object target;
    public final Object callback;

    public MultiActionRunnable(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                Context context = (Context) target;
                Function0 onAction = (Function0) callback;
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets startActivity work from
                // a Context that is not an Activity.
                intent.addFlags(0x10000000);
                context.startActivity(intent);
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 1 -> {
                androidx.compose.foundation.pager.PagerState sticker = (androidx.compose.foundation.pager.PagerState) target;
                Function0 onAction = (Function0) callback;
                EventLogger.logEvent("onboarding_feature_screen_skip");
                IntroAnalyticsKt.logIntroExit(sticker.getCurrentPage(), "skip_button", true);
                onAction.invoke();
                return Unit.INSTANCE;
            }
            default -> {
                // Any kind other than 0 or 1 is the CIO engine's own endpoint removal, which ktor
                // does itself on its private endpoints map.
                io.ktor.client.engine.cio.CIOEngine connection = (io.ktor.client.engine.cio.CIOEngine) target;
                String taskKey = (String) callback;
                throw new UnsupportedOperationException("ktor's own CIO endpoint removal: not in the build");
            }
        }
    }
}
