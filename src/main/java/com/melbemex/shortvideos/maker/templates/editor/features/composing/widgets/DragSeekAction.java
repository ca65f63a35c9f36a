/*
 * Decides, when run, whether to start an audio trim for the picked file or only show a toast,
 * based on the gap between two shared float states read at that moment.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import app.media.serial.SelectedAudioFile;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableFloatState;

public final class DragSeekAction implements Function0 {
    public final MutableFloatState startState;
    public final MutableFloatState endState;
    public final CoroutineScope scope;
    public final Context context;
    public final PelroLioSelectionViewModel viewModel;
    public final SelectedAudioFile pickedItem;
    public final Function1 onSelected;

    public DragSeekAction(MutableFloatState startState, MutableFloatState endState, CoroutineScope scope, Context context,
            PelroLioSelectionViewModel viewModel, SelectedAudioFile pickedItem, Function1 onSelected) {
        this.startState = startState;
        this.endState = endState;
        this.scope = scope;
        this.context = context;
        this.viewModel = viewModel;
        this.pickedItem = pickedItem;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        MutableFloatState startState = this.startState;
        float startValue = startState.getFloatValue();
        MutableFloatState endState = this.endState;
        // The gap is start minus end, so start must exceed end: start 10.5 and end 8.0 give 2.5
        // and launch the trim, while start 9.0 and end 8.0 give 1.0 and show the toast; a negative
        // gap also shows the toast.
        double delta = startValue - endState.getFloatValue();
        Context context = this.context;
        // The range must span at least 2.0, otherwise only a message is shown
        if (delta >= 2.0) {
            // The states themselves, not their current values, are passed, with endState before
            // startState, so launchAudioTrim can read or write them later.
            TrimAudioBottomSheetKt.launchAudioTrim(this.scope, viewModel, context, pickedItem, endState, startState, onSelected);
        } else {
            UiUtils.showToastById(context, 2131953186);
        }
        return Unit.INSTANCE;
    }
}
