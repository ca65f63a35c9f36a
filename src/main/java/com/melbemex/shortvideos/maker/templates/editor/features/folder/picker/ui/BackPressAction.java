/*
 * Handles a back request on the file picker screen. When the selected-files state holds a
 * non-empty list, it only raises the dialog flag and stays on the screen. Otherwise it finds the
 * hosting activity from the context and hands a DeferredAction, built from the view model, file
 * map and back callback, to AdNavigationHelperKt.moveToNextScreen. The two branches exclude each
 * other, and onBack is never called directly here.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.State;

import app.compose.DeferredAction;
import app.util.ActivityUtils;

import ads.interstitial.AdNavigationHelperKt;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressAction implements Function0 {
    public final androidx.compose.runtime.MutableState showDialogState;
    public final State selectedFilesState;
    public final Context context;
    public final PelroLioSelectionViewModel pelroLioSelectionViewModel;
    public final Map fileMap;
    public final Function0 onBack;

    public BackPressAction(androidx.compose.runtime.MutableState showDialogState, State selectedFilesState, Context context, PelroLioSelectionViewModel pelroLioSelectionViewModel, Map fileMap, Function0 onBack) {
        this.showDialogState = showDialogState;
        this.selectedFilesState = selectedFilesState;
        this.context = context;
        this.pelroLioSelectionViewModel = pelroLioSelectionViewModel;
        this.fileMap = fileMap;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke() {
        State state = this.selectedFilesState;
        // The value is cast to List and then Collection, so the state must hold a List; a null
        // value throws a NullPointerException here rather than counting as empty.
        if (!((Collection) (List) state.getValue()).isEmpty()) {
            // With a selection present, only the flag changes: no navigation happens and onBack is
            // not passed anywhere.
            this.showDialogState.setValue(Boolean.TRUE);
        } else {
            ComponentActivity activity = ActivityUtils.findActivity(this.context);
            // If no activity can be found from the context, nothing happens at all: no dialog, no
            // navigation and no onBack.
            if (activity != null) {
                // The DeferredAction gets 1 as its first argument, plus the view model, file map
                // and onBack; the two readable string keys go to moveToNextScreen as they are.
                AdNavigationHelperKt.moveToNextScreen(activity, "media_picker_next", "enable_mediapicker_back_inter_ad", new DeferredAction(1, this.pelroLioSelectionViewModel, this.fileMap, this.onBack));
            }
        }
        return Unit.INSTANCE;
    }
}
