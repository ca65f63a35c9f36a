/*
 * Click action that sets the processing dialog text, runs the supplied callback, flips the view
 * model's refresh trigger and shows a toast, in that order, on each invoke.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyCutoutsAction implements Function0 {
    public final Function0 $onCutoutsApplied;
    public final Context $context;
    public final UIStateControlsViewModel $viewModel;

    public ApplyCutoutsAction(UIStateControlsViewModel viewModel, Function0 onCutoutsApplied, Context context) {
        $viewModel = viewModel;
        $onCutoutsApplied = onCutoutsApplied;
        $context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UIStateControlsViewModel viewModel = $viewModel;
        ((androidx.compose.runtime.MutableState) viewModel.getVideoProcessingDialogText()).setValue("Applying cutouts");
        $onCutoutsApplied.invoke();
        androidx.compose.runtime.MutableState<Boolean> refreshTrigger = (androidx.compose.runtime.MutableState) viewModel.getRefreshTrigger();
        // Negating the stored Boolean gives a different value on every call, so a second apply in
        // a row still counts as a change, which setting true each time would not.
        refreshTrigger.setValue(!refreshTrigger.getValue().booleanValue());
        UiUtils.showToastById($context, 2131951740);
        return Unit.INSTANCE;
    }
}
