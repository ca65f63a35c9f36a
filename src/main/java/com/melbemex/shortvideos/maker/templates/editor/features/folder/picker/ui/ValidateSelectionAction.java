/*
 * Decides what the next action does. When the selected-files list is non-empty and at least one
 * entry has a non-blank uriString, it only sets the dialog flag to true. Otherwise it calls
 * MediaPickerDialogs.handleNextClick with the context, view model and onNext. The list is read
 * from the same state twice, once for the uri scan and once for the emptiness test.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import androidx.compose.runtime.L1_2;

import app.media.serial.FileSelectionModel;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ValidateSelectionAction implements Function0 {
    public final androidx.compose.runtime.s0_2 showDialogState;
    public final L1_2 selectedFilesState;
    public final Context context;
    public final PelroLioSelectionViewModel pelroLioSelectionViewModel;
    public final Function0 onNext;

    public ValidateSelectionAction(androidx.compose.runtime.s0_2 showDialogState, L1_2 selectedFilesState, Context context, PelroLioSelectionViewModel pelroLioSelectionViewModel, Function0 onNext) {
        this.showDialogState = showDialogState;
        this.selectedFilesState = selectedFilesState;
        this.context = context;
        this.pelroLioSelectionViewModel = pelroLioSelectionViewModel;
        this.onNext = onNext;
    }

    @Override
    public final Object invoke() {
        L1_2 state = this.selectedFilesState;
        // The state value must be a List of FileSelectionModel; other element types fail at the
        // cast inside the loop.
        Iterable iterable = (List) state.getValue();
        // true when any selected file has a non-blank uri
        boolean hasUri = false;
        // An empty collection skips the scan and leaves hasUri false; a non-Collection iterable
        // would still be scanned.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // StringsKt.R is applied to each uriString, and the loop stops at the first entry
                // for which it returns false.
                if (!StringsKt.R(((FileSelectionModel) it.next()).uriString)) {
                    hasUri = true;
                    break;
                }
            }
        }
        // For example, an empty list, or one where every uriString makes StringsKt.R return true,
        // goes to handleNextClick instead of opening the dialog.
        if (!((Collection) state.getValue()).isEmpty() && hasUri) {
            this.showDialogState.setValue(Boolean.TRUE);
        } else {
            // onNext is not called here; it is handed to handleNextClick together with the context
            // and view model.
            MediaPickerDialogs.handleNextClick(this.context, this.pelroLioSelectionViewModel, this.onNext);
        }
        return Unit.INSTANCE;
    }
}
