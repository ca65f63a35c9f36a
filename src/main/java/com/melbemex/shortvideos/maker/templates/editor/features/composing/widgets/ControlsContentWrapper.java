/*
 * Packages the arguments of ClipWidgetsKt.drawMediaItemsRow, including three Function1 callbacks
 * and a changed-flags value, so the row can be drawn again from a (Composer, Integer) call.
 * Nothing is computed at construction; invoke reads every field on each call and forwards them in
 * the same order the constructor received them.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls ClipWidgetsKt.drawMediaItemsRow again with the captured arguments and the composer given as the
 * first argument.
 */
public final class ControlsContentWrapper implements Function2 {
    public final Context context;
    public final PelroLioSelectionViewModel viewModel;
    public final UIStateControlsViewModel controlsViewModel;
    public final String filePath;
    /**
     * The list reference is stored as given, so later changes to that same list are seen on the
     * next invoke.
     */
    public final List files;
    public final Function1 onFilesChanged;
    public final Function1 onSelect;
    public final Function1 onRemove;
    /**
     * Read only in invoke, where bit 1 is forced on before the flags are adjusted.
     */
    public final int changeFlags;

    public ControlsContentWrapper(Context context, PelroLioSelectionViewModel viewModel,
            UIStateControlsViewModel controlsViewModel, String filePath, List files, Function1 onFilesChanged,
            Function1 onSelect, Function1 onRemove, int changeFlags) {
        this.context = context;
        this.viewModel = viewModel;
        this.controlsViewModel = controlsViewModel;
        this.filePath = filePath;
        this.files = files;
        this.onFilesChanged = onFilesChanged;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A non-Composer first argument, or a null or non-Integer second argument, throws before
        // drawMediaItemsRow runs.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 1 is always added before updateChangedFlags. For example, changeFlags 6 becomes 7, and the
        // incoming Integer has no effect.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
        ClipWidgetsKt.drawMediaItemsRow(context, this.viewModel, controlsViewModel, filePath, files, onFilesChanged, onSelect,
                onRemove, composer, changed);
        return Unit.INSTANCE;
    }
}
