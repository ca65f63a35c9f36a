/*
 * Clears three UI flags, switches the editing view model into AI template mode, and adds the
 * single chosen file to the grid view model before opening the video editor. Premium users go
 * straight to the editor. Otherwise the editor action is handed to
 * AdNavigationHelperKt.moveToNextScreen together with a placement name and a flag key, which
 * decides when to run it. The editor action itself calls onNextClick after starting the activity.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import ads.interstitial.AdNavigationHelperKt;
import app.media.serial.FileSelectionModel;
import app.util.ActivityUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiCreateNextAction implements Function0 {
    public final MutableState isLoading;
    public final MutableState showDialog;
    public final MutableState showProgress;
    public final UIStateControlsViewModel uiStateViewModel;
    public final PelroLioSelectionViewModel gridViewModel;
    public final FileSelectionModel selectedFile;
    public final Context context;
    public final Function0 onNextClick;
    public final MutableState isPremiumUser;

    public AiCreateNextAction(MutableState isLoading, MutableState showDialog, MutableState showProgress, UIStateControlsViewModel uiStateViewModel, PelroLioSelectionViewModel gridViewModel, FileSelectionModel selectedFile, Context context, Function0 onNextClick, MutableState isPremiumUser) {
        this.isLoading = isLoading;
        this.showDialog = showDialog;
        this.showProgress = showProgress;
        this.uiStateViewModel = uiStateViewModel;
        this.gridViewModel = gridViewModel;
        this.selectedFile = selectedFile;
        this.context = context;
        this.onNextClick = onNextClick;
        this.isPremiumUser = isPremiumUser;
    }

    @Override
    public final Object invoke() {
        // All three flags get the same Boolean.FALSE instance, so loading, dialog and progress are
        // all off before any screen change.
        Boolean bool = Boolean.FALSE;
        this.isLoading.setValue(bool);
        this.showDialog.setValue(bool);
        this.showProgress.setValue(bool);
        ((MutableState) this.uiStateViewModel.aiTemplateMode).setValue(Boolean.TRUE);
        // addFilesCreate takes a list, so the one selected file is wrapped in a one-element list;
        // false is passed as its second argument.
        List files = kotlin.collections.CollectionsKt.listOf(this.selectedFile);
        this.gridViewModel.addFilesCreate(files, false);
        OpenVideoEditorAction openVideoEditorAction = new OpenVideoEditorAction(this.context, this.onNextClick);
        // isPremiumUser must hold a Boolean: null throws NullPointerException on unboxing, and any
        // other type throws ClassCastException.
        Object value = this.isPremiumUser.getValue();
        boolean booleanValue = ((Boolean) value).booleanValue();
        Context context = this.context;
        if (booleanValue) {
            openVideoEditorAction.invoke();
            return Unit.INSTANCE;
        }
        // When no activity can be found from the context, no screen is opened, onNextClick is not
        // called, and invoke returns null instead of Unit.
        ComponentActivity activity = ActivityUtils.findActivity(context);
        if (activity != null) {
            AdNavigationHelperKt.moveToNextScreen(activity, "ai_create_next", "enable_ai_create_next_inter_ad", openVideoEditorAction);
            return Unit.INSTANCE;
        }
        return null;
    }
}
