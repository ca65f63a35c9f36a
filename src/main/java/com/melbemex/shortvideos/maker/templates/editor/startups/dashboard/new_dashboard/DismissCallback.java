/*
 * Runs when the frame-size sheet closes. It logs the view model's hash. When a FrameSize was
 * chosen, it stores that size's type as the video type, sets the frame type to FILL, hands the
 * size to the grid view model as export settings and navigates to create. In every case it then
 * logs the previous expanded value and sets isExpanded to false, so the sheet state is reset
 * whether or not a size came back.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.dispatch.LogHandler2;
import app.models.FrameSize;
import app.util.DebugLog;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissCallback implements Function1 {

    public final OthersUIStateControlsViewModel others;
    public final UIStateControlsViewModel uiState;
    public final PelroLioSelectionViewModel gridViewModel;
    public final Context context;

    public DismissCallback(OthersUIStateControlsViewModel others, UIStateControlsViewModel uiState, PelroLioSelectionViewModel gridViewModel, Context context) {
        this.others = others;
        this.uiState = uiState;
        this.gridViewModel = gridViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        FrameSize frameSize = (FrameSize) obj;
        OthersUIStateControlsViewModel others = this.others;
        int vmHash = others.hashCode();
        // The expanded state is fetched before the branch and reused after it, so both paths clear
        // the same state object.
        MutableState<Boolean> expandedState = others.isExpanded();
        LogHandler2.logMessage(vmHash, "onDismissCallback invoked. VM Hash: ", "RootScreenNode");

        // A null frame size means the sheet was dismissed without a choice.
        if (frameSize != null) {
            UIStateControlsViewModel uiState = this.uiState;
            MutableState<String> orientation = uiState.getVideoType();
            String type = frameSize.getType();
            // A size with no type is treated as Portrait.
            if (type == null) {
                type = "Portrait";
            }
            ((MutableState) orientation).setValue(type);
            MutableState<String> fillMode = uiState.getFrameType();
            ((MutableState) fillMode).setValue("FILL");
            gridViewModel.setExportSettings(frameSize);
            Context context = this.context;
            // Navigation comes only after the video type, the frame type and the export settings
            // have all been set.
            RootScreenNodeKt.navigateTo(context, "create");
        }

        MutableState<Boolean> expandedState2 = expandedState;
        MutableState expandedStateImpl = (MutableState) expandedState2;
        Object currentVal = expandedStateImpl.getValue();
        // The log records the value before it is overwritten, for example Previous: true.
        DebugLog.write("RootScreenNode", "Setting visibility to false. Previous: " + currentVal);
        Boolean hidden = Boolean.FALSE;
        expandedStateImpl.setValue(hidden);
        return Unit.INSTANCE;
    }
}
