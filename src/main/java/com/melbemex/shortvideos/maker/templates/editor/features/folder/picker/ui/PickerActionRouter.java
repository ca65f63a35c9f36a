/*
 * A single no-argument callback class serves two actions, chosen by kind, and takes three untyped
 * slots that each branch casts to its own types. Kind 0 opens a content item unless that item has
 * a viral hook URL. Any other kind copies a pending category key into the dashboard and sets the
 * filter-open flag to false.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.media.serial.FileSelectionModel;

public final class PickerActionRouter implements Function0 {
    /**
     * 0 selects the content branch, and every other value, not just 1, takes the dashboard branch.
     * If the slot types do not fit the chosen branch, the casts throw ClassCastException.
     */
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

                // Content is passed to the click handler only when it has no viral hook URL.
                // Otherwise a toast built from a string resource is shown and the handler is not
                // called.
                if (content.getViralHookUrl() == null) {
                    contentClick.invoke(content);
                } else {
                    UiUtils.showToast(localContext, UiUtils.getStringRes(2131952466), true);
                }
                return Unit.INSTANCE;
            default:
                DashboardViewModel viewModel = (DashboardViewModel) this.source;
                State keyState = (androidx.compose.runtime.MutableState) this.state;
                OthersUIStateControlsViewModel uiStateControlsViewModel = (OthersUIStateControlsViewModel) this.controller;

                // The category key is written before the filter flag is cleared, so the new key is
                // already in place when the filter closes.
                androidx.compose.runtime.MutableState<String> categoryKey = viewModel.getCategoryViewKey();
                Object value = keyState.getValue();
                ((MutableState) categoryKey).setValue(value);

                androidx.compose.runtime.MutableState<Boolean> isFilterOpen = uiStateControlsViewModel.isFilterOpen();
                Boolean flag = Boolean.FALSE;
                ((MutableState) isFilterOpen).setValue(flag);
                return Unit.INSTANCE;
        }
    }
}
