/*
 * Handles one selected file. It appends the file to the observable selectedFiles list, logs the
 * new list size, and registers the file with the view model as a selection and as a "simple"
 * template entry.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.media.serial.FileSelectionModel;
import app.util.DebugLog;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProcessSingleGroupAction implements Function1 {
    public final SnapshotStateList selectedFiles;
    public final PelroLioSelectionViewModel viewModel;

    public ProcessSingleGroupAction(SnapshotStateList snapshotStateList, PelroLioSelectionViewModel pelroLioSelectionViewModel) {
        this.selectedFiles = snapshotStateList;
        this.viewModel = pelroLioSelectionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        FileSelectionModel fileSelectionModel = (FileSelectionModel) obj;
        SnapshotStateList snapshotStateList = this.selectedFiles;
        // The file is added before logging, so the logged size includes it. For example, a list of
        // 2 logs 3.
        snapshotStateList.add(fileSelectionModel);
        DebugLog.write("AI_VM_LOG", "Group Processing-->Completed for " + snapshotStateList.size());
        PelroLioSelectionViewModel pelroLioSelectionViewModel = this.viewModel;
        pelroLioSelectionViewModel.addFileToSelections(fileSelectionModel);
        // Follows the same selection-then-template order as ProcessFileGroupsAction.
        pelroLioSelectionViewModel.addFileToTemplate("simple", fileSelectionModel);
        return Unit.INSTANCE;
    }
}
