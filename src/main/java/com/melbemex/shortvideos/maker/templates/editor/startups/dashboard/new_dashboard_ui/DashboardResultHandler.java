/*
 * Handles the result of a frame-size picker that closes from the dashboard. A non-null FrameSize
 * copies its orientation into the UI controls, forces the frame type to "FILL", hands the size to
 * the folder view model as export settings and navigates to "create". Whether or not a size was
 * chosen, the expanded state of the other controls model is then set to false, so the picker
 * always closes.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import app.dispatch.LogHandler2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.models.FrameSize;
import app.util.DebugLog;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardResultHandler implements Function1<Object, Unit> {
    public final OthersUIStateControlsViewModel othersControls;
    public final UIStateControlsViewModel uiControls;
    public final PelroLioSelectionViewModel folderViewModel;
    public final Context context;

    public DashboardResultHandler(OthersUIStateControlsViewModel othersControls, UIStateControlsViewModel uiControls, PelroLioSelectionViewModel folderViewModel, Context context) {
        this.othersControls = othersControls;
        this.uiControls = uiControls;
        this.folderViewModel = folderViewModel;
        this.context = context;
    }

    @Override
    public final Unit invoke(Object frame) {
        // A null argument is allowed and means the picker was dismissed without a choice. Any
        // non-null value must be a FrameSize or the cast throws.
        FrameSize frameSize = (FrameSize) frame;
        OthersUIStateControlsViewModel controls = this.othersControls;

        // The view model's hash is logged so each dismissal can be matched to a specific view
        // model instance in the logs.
        int hashCode = controls.hashCode();
        MutableState<Boolean> expandedState = controls.isExpanded();
        LogHandler2.logMessage(hashCode, "onDismissCallback invoked. VM Hash: ", "RootScreenNode");

        if (frameSize != null) {
            UIStateControlsViewModel uiControls = this.uiControls;
            MutableState<String> orientationState = uiControls.getVideoType();
            String orientation = frameSize.getType();
            // A size with a null type falls back to "Portrait". For example, a size whose
            // getType() returns null sets the video type to "Portrait".
            String newVal = orientation == null ? "Portrait" : orientation;
            orientationState.setValue(newVal);
            MutableState<String> fillState = uiControls.getFrameType();
            fillState.setValue("FILL");
            PelroLioSelectionViewModel folderViewModel2 = folderViewModel;
            // The export settings are stored before navigation so the "create" destination can
            // read them.
            folderViewModel2.setExportSettings(frameSize);

            String displayName = "create";
            NewRootScreenNodeKt.navigateTo(context, displayName);
        }

        // This part runs after the null check, so both picking a size and dismissing without one
        // end by hiding the panel.
        MutableState<Boolean> impl2 = expandedState;
        // The previous value is captured into the log text before it is overwritten on the next
        // lines.
        String currentVal = "" + impl2.getValue();
        DebugLog.write("RootScreenNode", "Setting visibility to false. Previous: " + currentVal);
        impl2.setValue(false);
        return Unit.INSTANCE;
    }
}
