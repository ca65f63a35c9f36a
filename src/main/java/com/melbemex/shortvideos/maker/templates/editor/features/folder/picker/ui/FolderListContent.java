/*
 * Composable lambda that forwards a captured context, count, selection view model, file list,
 * limit and next callback to DraftSelectionBottomBarKt.DraftSelectionBottomBar, using the composer
 * from invoke.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FolderListContent implements Function2 {
    public final Context context;
    public final int count;
    public final PelroLioSelectionViewModel pelroLioSelectionViewModel;
    public final List files;
    public final int limit;
    public final Function0 onNext;

    /**
     * flags is neither stored nor used, so two instances that differ only in flags behave the
     * same.
     */
    public FolderListContent(Context context, int count, PelroLioSelectionViewModel pelroLioSelectionViewModel, List files, int limit, Function0 onNext, int flags) {
        this.context = context;
        this.count = count;
        this.pelroLioSelectionViewModel = pelroLioSelectionViewModel;
        this.files = files;
        this.limit = limit;
        this.onNext = onNext;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Number) obj2).intValue();
        // The bits passed on are fixed as R0_2.a(1) and do not depend on the caller or on any
        // captured value.
        DraftSelectionBottomBarKt.DraftSelectionBottomBar(this.context, this.count, this.pelroLioSelectionViewModel, this.files, this.limit, this.onNext, composer, androidx.compose.runtime.R0_2.a(1));
        return Unit.INSTANCE;
    }
}
