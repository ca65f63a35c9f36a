/*
 * Composable lambda that forwards a captured context, selection view model, count and item list to
 * DraftSelectionBottomBarKt.DraftSelectedItemsList, using the composer it is invoked with.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FolderListBody implements Function2 {
    public final Context context;
    public final PelroLioSelectionViewModel pelroLioSelectionViewModel;
    public final int count;
    public final List items;
    /**
     * Captured bits; invoke passes changed | 1 through R0_2.a, so bit 0 is always set, and 0
     * becomes 1.
     */
    public final int changed;

    public FolderListBody(Context context, PelroLioSelectionViewModel pelroLioSelectionViewModel, int count, List items, int changed) {
        this.context = context;
        this.pelroLioSelectionViewModel = pelroLioSelectionViewModel;
        this.count = count;
        this.items = items;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument of any other type than m_2 throws ClassCastException.
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Number) obj2).intValue();
        // The items list is passed by reference, so the callee sees any later changes to that
        // list.
        DraftSelectionBottomBarKt.DraftSelectedItemsList(this.context, this.pelroLioSelectionViewModel, this.count, this.items, composer, androidx.compose.runtime.R0_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
