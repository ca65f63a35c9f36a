/*
 * Takes the outcome of a silent pre-load of a rewarded ad, logs it, stores it in isRewardLoaded
 * and then clears the loading flag.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.MutableState;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadResultHandler implements Function1 {
    public final MutableState<Boolean> $isLoading;
    public final MutableState<Boolean> $isRewardLoaded;

    public PreloadResultHandler(MutableState<Boolean> isRewardLoaded, MutableState<Boolean> isLoading) {
        this.$isRewardLoaded = isRewardLoaded;
        this.$isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean booleanValue = ((Boolean) p1).booleanValue();
        DebugLog.write("EXPORT_FLOW_LOG", "Silent pre-load finished: isRewardLoaded=" + booleanValue);
        this.$isRewardLoaded.setValue(Boolean.valueOf(booleanValue));
        // Loading is cleared whatever the outcome, so a failed pre-load also ends the loading
        // state.
        this.$isLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
