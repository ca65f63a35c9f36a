/*
 * Guard before moving on: invoke compares the captured selected count with the minimum and either
 * shows a toast by resource id or runs onProceed, never both.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MinCountCheckAction implements Function0 {
    public final int selectedCount;
    public final int minCount;
    public final Context context;
    public final Function0 onProceed;

    public MinCountCheckAction(int selectedCount, int minCount, Context context, Function0 onProceed) {
        this.selectedCount = selectedCount;
        this.minCount = minCount;
        this.context = context;
        this.onProceed = onProceed;
    }

    @Override
    public final Object invoke() {
        int count = this.selectedCount;
        // Both counts are fixed at construction: with selectedCount 2 and minCount 3 the toast
        // shows, and with 3 and 3 onProceed runs, since equality passes.
        if (count < this.minCount) {
            UiUtils.showToastById(this.context, 2131951677);
        } else {
            this.onProceed.invoke();
        }
        return Unit.INSTANCE;
    }
}
