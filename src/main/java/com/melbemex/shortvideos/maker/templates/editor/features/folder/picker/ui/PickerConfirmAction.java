/*
 * Decides what a confirm press does with the current files list: when at least one file has a
 * non-blank uri it sets dialogState to true, otherwise it closes the picker at once through
 * closeMediaPicker with the captured selection flag, context, view model, back callback and
 * thumbnails. PickerDismissAction makes the same close call after setting dialogState to false.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.media.serial.FileSelectionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class PickerConfirmAction implements Function0 {
    public final MutableState dialogState;
    public final State filesList;
    public final boolean allowSelection;
    public final Context context;
    public final PelroLioSelectionViewModel viewModel;
    public final Function0 onBack;
    public final Map thumbnails;

    public PickerConfirmAction(MutableState dialogState, State filesList, boolean allowSelection, Context context,
            PelroLioSelectionViewModel viewModel, Function0 onBack, Map thumbnails) {
        this.dialogState = dialogState;
        this.filesList = filesList;
        this.allowSelection = allowSelection;
        this.context = context;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.thumbnails = thumbnails;
    }

    @Override
    public final Object invoke() {
        State filesList = this.filesList;
        Iterable files = (Iterable) (List) filesList.getValue();
        boolean isCollection = files instanceof Collection;
        int found = 0;
        // The labelled block leaves found at 0 for an empty collection or when every uri is blank,
        // and sets it to 1 at the first non-blank uri; for example, uris "", " ", "x" stop on "x"
        // with found 1.
        search: {
            if (!isCollection || !((Collection) files).isEmpty()) {
                Iterator iterator = files.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break search;
                    }
                } while (StringsKt.isBlank(((FileSelectionModel) iterator.next()).getUriString()));
                found = 1;
            }
        }
        // With only the uris "" and " ", found stays 0 and the picker closes without the dialog.
        if (!((Collection) (List) filesList.getValue()).isEmpty() && found != 0) {
            this.dialogState.setValue(true);
        } else {
            MediaPickerScreenKtKt.closeMediaPicker(this.allowSelection, this.context, this.viewModel, this.onBack, this.thumbnails);
        }
        return Unit.INSTANCE;
    }
}
