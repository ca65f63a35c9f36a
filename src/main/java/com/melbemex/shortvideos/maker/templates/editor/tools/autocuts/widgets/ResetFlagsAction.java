package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagsAction implements Function0 {
    public final s0_2<Boolean> $isAdRequested;
    public final s0_2<Boolean> $isInterstitialShown;

    public ResetFlagsAction(s0_2<Boolean> isInterstitialShown, s0_2<Boolean> isAdRequested) {
        this.$isInterstitialShown = isInterstitialShown;
        this.$isAdRequested = isAdRequested;
    }

    /**
     * Both flags are set to false unconditionally, with no reads, so calling this repeatedly has
     * the same effect.
     */
    @Override
    public final Object invoke() {
        this.$isInterstitialShown.setValue(Boolean.FALSE);
        this.$isAdRequested.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
