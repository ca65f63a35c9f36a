/*
 * Deletes the file at the stored path. On success it asks the view model to reload media, clears
 * the selected state and shows a success toast; when the file is missing or the delete fails, it
 * shows a different toast. Any exception thrown along the way is caught and dropped, so the caller
 * gets Unit in every case.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteFileAction2 implements Function0 {
    public final String path;
    public final MediaPickerViewModel mediaPickerViewModel;
    public final Context context;
    public final androidx.compose.runtime.MutableState selectedState;

    public DeleteFileAction2(String path, MediaPickerViewModel mediaPickerViewModel, Context context, androidx.compose.runtime.MutableState selectedState) {
        this.path = path;
        this.mediaPickerViewModel = mediaPickerViewModel;
        this.context = context;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        MediaPickerViewModel mediaPickerViewModel = this.mediaPickerViewModel;
        androidx.compose.runtime.MutableState selectedState = this.selectedState;
        try {
            File file = new File(this.path);
            // exists() is checked first, so delete() is only tried on a path that is present; a
            // false from either call goes to the failure toast.
            if (file.exists() && file.delete()) {
                mediaPickerViewModel.loadMedia(true);
                // Setting null drops the selection, which still referred to the file that was just
                // removed.
                selectedState.setValue(null);
                UiUtils.showToast(this.context, UiUtils.getStringRes(2131952400), true);
            } else {
                // A missing file and a failed delete share this branch and this toast, so the user
                // sees no difference between them.
                UiUtils.showToast(this.context, UiUtils.getStringRes(2131952884), true);
            }
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
