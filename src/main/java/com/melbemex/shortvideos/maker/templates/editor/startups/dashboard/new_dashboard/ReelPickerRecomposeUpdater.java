/*
 * Recomposes the reel picker: invoke takes a Composer and an Integer and calls ReelPickerContent
 * with the held context, modifier and format callback, using flags from updateChangedFlags(1),
 * then returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ReelPickerRecomposeUpdater implements Function2 {

    public final Context context;
    public final Modifier modifier;
    public final Function1 onReelFormatSelected;

    public ReelPickerRecomposeUpdater(Context context, Modifier modifier, Function1 onReelFormatSelected, int flags) {
        this.context = context;
        this.modifier = modifier;
        this.onReelFormatSelected = onReelFormatSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or invoke throws before
        // composing.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are fixed at 1 for every call, unlike CreateReelRecomposeUpdater, which uses
        // 385.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        DashboardReelPickerScreen.ReelPickerContent(this.context, this.modifier, this.onReelFormatSelected, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
