/*
 * Runs one of two dismiss actions picked by branch, and casts the two Object fields to different
 * types on each path. Branch 0 reads them as a MutableState and a Context, clears the state and
 * shows a toast. Any other value reads them as a UIStateControlsViewModel and a Function0, and
 * calls the function.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissStateAction implements Function0 {
    /**
     * 0 selects the state-and-toast path; every other value, negative ones included, selects the
     * callback path.
     */
    public final int branch;
    public final Object stateOrViewModel;
    public final Object callbackOrContext;

    public DismissStateAction(int branch, Object stateOrViewModel, Object callbackOrContext) {
        this.branch = branch;
        this.stateOrViewModel = stateOrViewModel;
        this.callbackOrContext = callbackOrContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // The casts throw ClassCastException if the constructor arguments do not match the
                // branch, for example branch 0 given a view model.
                MutableState mutableState = (MutableState) this.stateOrViewModel;
                Context context = (Context) this.callbackOrContext;
                // The state is set to false before the toast is shown.
                mutableState.setValue(Boolean.FALSE);
                UiUtils.showToast(context, UiUtils.getStringRes(2131953118), true);
                return Unit.INSTANCE;
            default:
                UIStateControlsViewModel viewModel = (UIStateControlsViewModel) this.stateOrViewModel;
                // callbackOrContext must be a Function0 on this path; its return value is dropped
                // and Unit is returned.
                Function0 callback = (Function0) this.callbackOrContext;
                // waits for UIStateControlsViewModel.controlsVisible: not in the build yet
                // ((MutableState) viewModel.controlsVisible).setValue(Boolean.FALSE);
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
