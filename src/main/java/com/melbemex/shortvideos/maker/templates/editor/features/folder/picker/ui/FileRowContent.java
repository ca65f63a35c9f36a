/*
 * Holds fixed arguments for a deferred SelectedItemsList call. Nothing is computed at
 * construction; each invoke pairs the same captured values with the composer it receives, so
 * repeated invocations draw from identical inputs.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that draws SelectionBottomBarKtKt.SelectedItemsList from title, view model, count and files,
 * and carries the stored changed bits.
 */
public final class FileRowContent implements Function2 {
    public final Context context;
    public final String title;
    public final PelroLioSelectionViewModel pelroLioSelectionViewModel;
    public final int count;
    public final List files;
    /**
     * Changed bits supplied by the creator; invoke always ORs in 1 before passing them on.
     */
    public final int changed;

    public FileRowContent(Context context, String title, PelroLioSelectionViewModel pelroLioSelectionViewModel, int count, List files, int changed) {
        this.context = context;
        this.title = title;
        this.pelroLioSelectionViewModel = pelroLioSelectionViewModel;
        this.count = count;
        this.files = files;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The composer must be the first argument; the Number in the second argument is read and
        // ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 forces the lowest bit before updateChangedFlags is applied: a captured 4
        // becomes 5, and 5 stays 5.
        SelectionBottomBarKtKt.SelectedItemsList(this.context, this.title, this.pelroLioSelectionViewModel, this.count, this.files, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
