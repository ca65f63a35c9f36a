/*
 * Same deferred call as FileRowContent. The captured context, title, view model, count and files
 * are passed unchanged to SelectedItemsList, together with the composer given to invoke.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that draws SelectionBottomBarKtKt.SelectedItemsList from context, title, view model, count
 * and files.
 */
public final class FileRowPreview implements Function2 {
    public final Context context;
    public final String title;
    public final PelroLioSelectionViewModel pelroLioSelectionViewModel;
    public final int count;
    public final List files;
    /**
     * Captured changed bits; only these reach the callee, never the int passed to invoke.
     */
    public final int changed;

    public FileRowPreview(Context context, String title, PelroLioSelectionViewModel pelroLioSelectionViewModel, int count, List files, int changed) {
        this.context = context;
        this.title = title;
        this.pelroLioSelectionViewModel = pelroLioSelectionViewModel;
        this.count = count;
        this.files = files;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit is always set before updateChangedFlags, so a captured 0 becomes 1 and 2
        // becomes 3.
        SelectionBottomBarKtKt.SelectedItemsList(this.context, this.title, this.pelroLioSelectionViewModel, this.count, this.files, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
