package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers;

import app.inapp.models.OnBoardingModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes IntroOption with the item, enabled flag and click handler captured at construction.
 * The composer arrives as the first argument.
 */
public final class IntroBackgroundLambda implements Function2 {
    public final OnBoardingModel $item;

    public final boolean $enabled;

    public final Function0 $onClick;

    // changed is not kept; the composable is restarted with fixed flags
    public IntroBackgroundLambda(OnBoardingModel item, boolean enabled, Function0 onClick, int changed) {
        this.$item = item;
        this.$enabled = enabled;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer $composer = (Composer) composerObj;
        ((Number) flags).intValue();
        // The flags argument is unboxed but ignored. Every re-run passes the result of RecomposeScopeImplKt.updateChangedFlags(1),
        // whatever the caller supplied.
        IntroOptionKt.IntroOption(this.$item, this.$enabled, this.$onClick, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
