/*
 * Wraps the FpsSettings composable as a Kotlin two-argument function, keeping the
 * UIStateControlsViewModel and the Context so each call draws FpsSettings with the same inputs.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FpsSettingsUpdate implements Function2 {
    public final UIStateControlsViewModel viewModel;
    public final Context context;

    /**
     * The trailing int is dropped.
     */
    public FpsSettingsUpdate(UIStateControlsViewModel uIStateControlsViewModel, Context context, int i) {
        this.viewModel = uIStateControlsViewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored, and the changed flags always come from
        // updateChangedFlags(1).
        FpsSettingsKtKt.FpsSettings(this.viewModel, this.context, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
