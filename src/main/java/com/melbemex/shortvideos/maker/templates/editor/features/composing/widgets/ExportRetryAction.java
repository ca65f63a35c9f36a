/*
 * Retries a failed export. Invoke clears the isError flag on UIStateControlsViewModel and then
 * calls ExportScreenKtKt.startExportingVideo with the eleven values captured at construction.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportRetryAction implements Function0 {
    public final UIStateControlsViewModel uiStateViewModel;
    public final OthersUIStateControlsViewModel othersUiStateViewModel;
    public final Context context;
    public final String exportName;
    /**
     * stateF through stateI, stateK and stateL are passed on by position only. Their meaning is
     * set by the parameter order of startExportingVideo, so swapping constructor arguments
     * silently changes which state gets which role.
     */
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState stateH;
    public final MutableState stateI;
    public final String exportPath;
    public final MutableState stateK;
    public final MutableState stateL;

    public ExportRetryAction(UIStateControlsViewModel uiStateViewModel, OthersUIStateControlsViewModel othersUiStateViewModel, Context context, String exportName, MutableState stateF, MutableState stateG, MutableState stateH, MutableState stateI, String exportPath, MutableState stateK, MutableState stateL) {
        this.uiStateViewModel = uiStateViewModel;
        this.othersUiStateViewModel = othersUiStateViewModel;
        this.context = context;
        this.exportName = exportName;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.exportPath = exportPath;
        this.stateK = stateK;
        this.stateL = stateL;
    }

    @Override
    public final Object invoke() {
        // Cleared first, so the error from the previous attempt is already gone when
        // startExportingVideo runs.
        this.uiStateViewModel.isError().setValue(Boolean.FALSE);
        // Unlike ExportClickAction, this logs no event and does not check the item list for
        // emptiness.
        ExportScreenKtKt.startExportingVideo(this.uiStateViewModel, this.othersUiStateViewModel, this.context, this.exportName, this.stateF, this.stateG, this.stateH, this.stateI, this.exportPath, this.stateK, this.stateL);
        return Unit.INSTANCE;
    }
}
