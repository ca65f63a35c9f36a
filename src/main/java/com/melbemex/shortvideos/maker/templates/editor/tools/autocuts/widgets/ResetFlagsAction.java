/*
 * Sets both captured Compose states, interstitial shown and ad requested, to false each time it is
 * invoked. Calling it again changes nothing more.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagsAction implements Function0 {
    public final MutableState<Boolean> $isAdRequested;
    public final MutableState<Boolean> $isInterstitialShown;

    public ResetFlagsAction(MutableState<Boolean> isInterstitialShown, MutableState<Boolean> isAdRequested) {
        this.$isInterstitialShown = isInterstitialShown;
        this.$isAdRequested = isAdRequested;
    }

    @Override
    public final Object invoke() {
        this.$isInterstitialShown.setValue(Boolean.FALSE);
        this.$isAdRequested.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
