package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import app.media.serial.SelectedAudioFile;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import Re.I_2;
import Re.h_2;

import androidx.compose.runtime.p0_2;

/**
 * Starts a trim job only when startState's value exceeds endState's by at least 2.0. Otherwise it
 * only shows a message.
 */
public final class DragSeekAction implements Function0 {
    public final p0_2 startState;
    public final p0_2 endState;
    public final I_2 scope;
    public final Context context;
    public final PelroLioSelectionViewModel viewModel;
    public final SelectedAudioFile pickedItem;
    public final Function1 onSelected;

    public DragSeekAction(p0_2 startState, p0_2 endState, I_2 scope, Context context,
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
        p0_2 startState = this.startState;
        float startValue = startState.e();
        p0_2 endState = this.endState;
        // For example, 5.5 minus 3.0 gives 2.5 and starts the job, while 4.0 minus 2.5 gives 1.5
        // and does not. A start below the end gives a negative delta and also fails.
        double delta = startValue - endState.e();
        Context context = this.context;
        // The range must span at least 2.0, otherwise only a message is shown
        if (delta >= 2.0) {
            // endState is passed to the job before startState.
            AudioTrimJob block = new AudioTrimJob(viewModel, context, pickedItem, endState, startState, onSelected, null);
            h_2.c(this.scope, null, null, block, 3);
        } else {
            UiUtils.showMessage(context, 2131953186);
        }
        return Unit.INSTANCE;
    }
}
