package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import androidx.compose.runtime.L1_2;
import androidx.compose.runtime.y1_2;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.media.serial.FileSelectionModel;

/**
 * The meaning of source, state and controller depends on kind. A mismatched set fails with
 * ClassCastException at the casts below.
 */
public final class PickerActionRouter implements Function0 {
    public final int kind;
    public final Object source;
    public final Object state;
    public final Object controller;

    public PickerActionRouter(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.source = obj;
        this.state = obj2;
        this.controller = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FileSelectionModel content = (FileSelectionModel) this.source;
                Function1 contentClick = (Function1) this.state;
                Context localContext = (Context) this.controller;

                // The click is forwarded only when viralHookUrl is null. Otherwise a toast is
                // shown and contentClick does not run.
                if (content.viralHookUrl == null) {
                    contentClick.invoke(content);
                } else {
                    UiUtils.showToast(localContext, UiUtils.getStringRes(2131952466), true);
                }
                return Unit.a;
            // Every kind other than 0 lands here. It copies keyState's current value into
            // categoryViewKey and then sets isFilterOpen to false.
            default:
                DashboardViewModel viewModel = (DashboardViewModel) this.source;
                L1_2 keyState = (androidx.compose.runtime.s0_2) this.state;
                OthersUIStateControlsViewModel uiStateControlsViewModel = (OthersUIStateControlsViewModel) this.controller;

                androidx.compose.runtime.s0_2<String> categoryKey = viewModel.categoryViewKey;
                Object value = keyState.getValue();
                ((y1_2) categoryKey).setValue(value);

                androidx.compose.runtime.s0_2<Boolean> isFilterOpen = uiStateControlsViewModel.isFilterOpen;
                Boolean flag = Boolean.FALSE;
                ((y1_2) isFilterOpen).setValue(flag);
                return Unit.a;
        }
    }
}
