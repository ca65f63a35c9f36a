package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import android.content.Context;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders FpsSettings with the view model and context captured at construction. Showing it for
 * another context needs a new instance.
 */
public final class FpsSettingsUpdate implements Function2 {
    public final UIStateControlsViewModel viewModel;
    public final Context context;

    public FpsSettingsUpdate(UIStateControlsViewModel uIStateControlsViewModel, Context context, int i) {
        this.viewModel = uIStateControlsViewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        FpsSettingsKt.FpsSettings(this.viewModel, this.context, composer, R0_2.a(1));
        return Unit.INSTANCE;
    }
}
