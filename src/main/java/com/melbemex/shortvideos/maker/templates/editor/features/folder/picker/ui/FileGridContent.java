package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that draws SelectionBottomBarKtKt.SelectionBottomBar from the captured selection parameters
 * and the back and next callbacks.
 */
public final class FileGridContent implements Function2 {
    public final Context context;
    public final int count;
    public final String title;
    public final PelroLioSelectionViewModel pelroLioSelectionViewModel;
    public final List files;
    public final int minCount;
    public final int maxCount;
    public final double amount;
    public final Function0 onBack;
    public final Function0 onNext;

    public FileGridContent(Context context, int count, String title, PelroLioSelectionViewModel pelroLioSelectionViewModel, List files, int minCount, int maxCount, double amount, Function0 onBack, Function0 onNext, int flags) {
        this.context = context;
        this.count = count;
        this.title = title;
        this.pelroLioSelectionViewModel = pelroLioSelectionViewModel;
        this.files = files;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.amount = amount;
        this.onBack = onBack;
        this.onNext = onNext;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // minCount and maxCount are adjacent ints, and onBack and onNext are adjacent Function0
        // values. Swapping either pair still compiles, so keep this order aligned with SelectionBottomBar.
        SelectionBottomBarKtKt.SelectionBottomBar(this.context, this.count, this.title, this.pelroLioSelectionViewModel, this.files, this.minCount, this.maxCount, this.amount, this.onBack, this.onNext, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
