/*
 * Logs whether an interstitial was shown under a fixed debug tag, then hands the same flag to an
 * optional callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialCallbackLogger implements Function1 {
    public final Function1 $onAdShow;

    public InterstitialCallbackLogger(Function1 onAdShow) {
        this.$onAdShow = onAdShow;
    }

    @Override
    public final Object invoke(Object p1) {
        Boolean isShown = (Boolean) p1;
        DebugLog.write("INTER_ISSUE_LOG", "showInterstitialAd from ads callback ->->->->-> isADShown" + isShown.booleanValue() + " ----------------------------");
        Function1 callback = this.$onAdShow;
        // The callback can be null, and in that case the result is only logged.
        if (callback != null) {
            callback.invoke(isShown);
        }
        return Unit.INSTANCE;
    }
}
