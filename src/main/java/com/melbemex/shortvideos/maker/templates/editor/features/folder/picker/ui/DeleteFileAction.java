/*
 * Deletes the file at the captured path when invoked as a no-argument callback, then refreshes the
 * picker and reports the outcome with a toast. In PickerScaffoldContent it is built for the path
 * held in pathState and given to the file preview as its delete action, so clearing pathState here
 * is what ends that preview.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteFileAction implements Function0 {
    public final String path;
    public final MediaPickerViewModel viewModel;
    public final Context context;
    public final MutableState pathState;

    public DeleteFileAction(String path, MediaPickerViewModel viewModel, Context context, MutableState pathState) {
        this.path = path;
        this.viewModel = viewModel;
        this.context = context;
        this.pathState = pathState;
    }

    @Override
    public final Object invoke() {
        String str = this.path;
        MediaPickerViewModel mediaPickerViewModel = this.viewModel;
        MutableState lastProcessedPath = this.pathState;
        try {
            File file = new File(str);
            // exists() is checked first, so a path that is already gone, or one that delete()
            // refuses, shows the second toast and leaves both pathState and the media list
            // untouched.
            if (file.exists() && file.delete()) {
                mediaPickerViewModel.loadMedia(true);
                lastProcessedPath.setValue(null);
                UiUtils.showToast(this.context, UiUtils.getStringRes(2131952400), true);
            } else {
                UiUtils.showToast(this.context, UiUtils.getStringRes(2131952884), true);
            }
        } catch (Exception e) {
            // failures are ignored
        }
        return Unit.INSTANCE;
    }
}
