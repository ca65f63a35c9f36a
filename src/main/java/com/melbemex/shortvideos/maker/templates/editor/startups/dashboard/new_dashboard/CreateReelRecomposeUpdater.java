/*
 * Replays CreateReelContent for a recomposition: given a Composer and an Integer, it calls
 * CreateReelContent with the held context, modifier and format callback, and returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class CreateReelRecomposeUpdater implements Function2 {

    public final Context context;
    public final Modifier modifier;
    public final Function1 onReelFormatSelected;

    public CreateReelRecomposeUpdater(
        Context context,
        Modifier modifier,
        Function1 onReelFormatSelected,
        int flags1
    ) {
        this.context = context;
        this.modifier = modifier;
        this.onReelFormatSelected = onReelFormatSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer, or the cast on the next line throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags always come from the fixed value 385 put through updateChangedFlags, so they
        // are the same on every call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        DashboardCreateReelScreen.CreateReelContent(this.context, this.modifier, this.onReelFormatSelected, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
