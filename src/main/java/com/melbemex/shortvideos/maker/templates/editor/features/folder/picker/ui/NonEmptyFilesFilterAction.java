/*
 * Delivers a filtered copy of the files list to onFilesReady, but only when index equals
 * targetIndex; for any other pair invoke does nothing and still returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import androidx.compose.runtime.State;

import app.media.serial.FileSelectionModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NonEmptyFilesFilterAction implements Function0 {
    public final int index;
    public final int targetIndex;
    public final Function1 onFilesReady;
    public final State filesList;

    public NonEmptyFilesFilterAction(int index, int targetIndex, Function1 onFilesReady, State filesList) {
        this.index = index;
        this.targetIndex = targetIndex;
        this.onFilesReady = onFilesReady;
        this.filesList = filesList;
    }

    @Override
    public final Object invoke() {
        if (this.index == this.targetIndex) {
            // Passes on only the files whose uri is not empty
            Iterable files = (Iterable) (List) this.filesList.getValue();
            ArrayList list = new ArrayList<>();
            for (Object item : files) {
                // length() > 0 keeps whitespace-only uris, unlike the isBlank test in
                // PickerConfirmAction: uris "a", "" and " " pass on "a" and " ". The callback gets
                // a new list even when it ends up empty.
                if (((FileSelectionModel) item).getUriString().length() > 0) {
                    list.add(item);
                }
            }
            this.onFilesReady.invoke(list);
        }
        return Unit.INSTANCE;
    }
}
