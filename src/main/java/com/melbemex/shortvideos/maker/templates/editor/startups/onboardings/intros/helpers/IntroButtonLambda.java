package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers;

import app.inapp.models.OnBoardingModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes IntroItem with the captured item, selection flag and click handler. The fields are
 * final, so a new selection needs a new instance.
 */
public final class IntroButtonLambda implements Function2 {
    public final OnBoardingModel $item;

    public final boolean $itemSelected;

    public final Function0 $onClick;

    // changed is not kept; the composable is restarted with fixed flags
    public IntroButtonLambda(OnBoardingModel item, boolean itemSelected, Function0 onClick, int changed) {
        this.$item = item;
        this.$itemSelected = itemSelected;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer $composer = (Composer) composerObj;
        ((Number) flags).intValue();
        // As in the other intro lambdas, the flags argument is ignored and updateChangedFlags always receives
        // 1.
        IntroItemKtKt.IntroItem(this.$item, this.$itemSelected, this.$onClick, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
