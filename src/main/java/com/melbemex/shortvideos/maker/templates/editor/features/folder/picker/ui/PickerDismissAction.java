/*
 * Sets dialogState to false and then closes the picker through closeMediaPicker, passing the
 * captured selection flag, context, selection view model, back callback and thumbnails map
 * unchanged.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickerDismissAction implements Function0 {
    public final MutableState dialogState;
    public final boolean allowSelection;
    public final Context context;
    public final PelroLioSelectionViewModel viewModel;
    public final Function0 onBack;
    public final Map thumbnails;

    public PickerDismissAction(MutableState dialogState, boolean allowSelection, Context context,
            PelroLioSelectionViewModel viewModel, Function0 onBack, Map thumbnails) {
        this.dialogState = dialogState;
        this.allowSelection = allowSelection;
        this.context = context;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.thumbnails = thumbnails;
    }

    @Override
    public final Object invoke() {
        // The dialog flag is cleared first, so dialogState is already false when closeMediaPicker
        // runs; this is the same close call that PickerConfirmAction makes when no file has a
        // non-blank uri.
        this.dialogState.setValue(false);
        MediaPickerScreenKtKt.closeMediaPicker(this.allowSelection, this.context, this.viewModel, this.onBack, this.thumbnails);
        return Unit.INSTANCE;
    }
}
