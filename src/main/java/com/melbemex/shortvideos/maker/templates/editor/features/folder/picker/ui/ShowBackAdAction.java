/*
 * Closes a dialog, then hands the move to the next screen to the ad navigation helper. The helper
 * also receives a deferred action built from the view model, the selection map and the finish
 * callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;

import app.compose.DeferredAction;
import ads.interstitial.AdNavigationHelperKt;
import app.util.ActivityUtils;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowBackAdAction implements Function0 {
    public final Context context;
    public final androidx.compose.runtime.MutableState showDialog;
    public final Map selectedItems;
    public final PelroLioSelectionViewModel viewModel;
    public final Function0 onFinished;

    public ShowBackAdAction(androidx.compose.runtime.MutableState showDialog, Context context, PelroLioSelectionViewModel viewModel, Map selectedItems, Function0 onContinue) {
        this.showDialog = showDialog;
        this.context = context;
        this.viewModel = viewModel;
        this.selectedItems = selectedItems;
        this.onFinished = onContinue;
    }

    @Override
    public final Object invoke() {
        Boolean falseValue = Boolean.FALSE;
        // The dialog state is set to false before the activity lookup, so the dialog closes even
        // when no activity is found.
        this.showDialog.setValue(falseValue);
        ComponentActivity activity = ActivityUtils.findActivity(context);

        // If the context does not resolve to a ComponentActivity, nothing further happens and
        // onFinished is never handed on.
        if (activity != null) {
            // The two strings are fixed keys given to moveToNextScreen. The deferred action is
            // built with 1 as its first argument.
            AdNavigationHelperKt.moveToNextScreen(activity, "media_picker_next", "enable_mediapicker_back_inter_ad", new DeferredAction(1, this.viewModel, this.selectedItems, this.onFinished));
        }
        return Unit.INSTANCE;
    }
}
