/*
 * Handles a tap on one file: the captured file goes to onSelect unless it carries a viral hook
 * url, in which case a toast is shown and onSelect is not called.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import app.media.serial.FileSelectionModel;
import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickerItemClickAction implements Function0 {
    public final FileSelectionModel file;
    public final Function1 onSelect;
    public final Context context;

    public PickerItemClickAction(FileSelectionModel file, Function1 onSelect, Context context) {
        this.file = file;
        this.onSelect = onSelect;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Items with a hook url are not selectable; a toast is shown instead
        if (this.file.getViralHookUrl() == null) {
            // Reached only when getViralHookUrl() returns null; an empty hook string still leads
            // to the toast.
            this.onSelect.invoke(this.file);
        } else {
            UiUtils.showToast(this.context, UiUtils.getStringRes(2131952466), true);
        }
        return Unit.INSTANCE;
    }
}
