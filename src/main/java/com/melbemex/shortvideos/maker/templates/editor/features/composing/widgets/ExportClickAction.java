/*
 * Handles a tap on the export button. Each tap logs the analytics event first and then checks the
 * list held in exportItemsState. If the list is empty, a toast is shown from a string resource and
 * nothing is exported. Otherwise every captured value is passed unchanged to
 * ExportScreenKtKt.startExportingVideo. ExportRetryAction reaches the same export call, but
 * without the event and without the empty check.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import analytics.events.EventLogger;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportClickAction implements Function0 {
    public final UIStateControlsViewModel uiStateViewModel;
    public final OthersUIStateControlsViewModel othersUiStateViewModel;
    public final Context context;
    public final String exportName;
    public final MutableState stateG;
    public final MutableState stateH;
    public final MutableState stateI;
    public final MutableState stateJ;
    public final String exportPath;
    public final MutableState stateL;
    public final MutableState stateM;
    /**
     * Must hold a List. The constructor takes a MutableState but stores it as a read-only State,
     * since only getValue is used.
     */
    public final State exportItemsState;

    public ExportClickAction(Context context, MutableState exportItemsState, UIStateControlsViewModel uiStateViewModel, OthersUIStateControlsViewModel othersUiStateViewModel, String exportName, MutableState stateG, MutableState stateH, MutableState stateI, MutableState stateJ, String exportPath, MutableState stateL, MutableState stateM) {
        this.context = context;
        this.exportItemsState = exportItemsState;
        this.uiStateViewModel = uiStateViewModel;
        this.othersUiStateViewModel = othersUiStateViewModel;
        this.exportName = exportName;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.exportPath = exportPath;
        this.stateL = stateL;
        this.stateM = stateM;
    }

    @Override
    public final Object invoke() {
        EventLogger.logEvent("editor_export_btn_click");
        // The list is read at tap time, not at construction, so items added after this action was
        // built are counted. With zero items the toast shows; with one or more, the export starts.
        // A null value throws.
        if (((List) this.exportItemsState.getValue()).isEmpty()) {
            UiUtils.showToastById(this.context, 2131951669);
        } else {
            // The argument order is fixed by startExportingVideo: stateG through stateJ go between
            // exportName and exportPath, and stateL and stateM come after exportPath.
            ExportScreenKtKt.startExportingVideo(this.uiStateViewModel, this.othersUiStateViewModel, this.context, this.exportName, this.stateG, this.stateH, this.stateI, this.stateJ, this.exportPath, this.stateL, this.stateM);
        }
        return Unit.INSTANCE;
    }
}
