/*
 * Handles a batch of selected files. It appends all of them to the observable selectedFiles list
 * at once, then logs each file and registers it with the view model as a selection and as a
 * "simple" template entry, in list order.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.media.serial.FileSelectionModel;
import app.util.DebugLog;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ProcessFileGroupsAction implements Function1 {
    public final SnapshotStateList selectedFiles;
    public final PelroLioSelectionViewModel viewModel;

    public ProcessFileGroupsAction(SnapshotStateList snapshotStateList, PelroLioSelectionViewModel pelroLioSelectionViewModel) {
        this.selectedFiles = snapshotStateList;
        this.viewModel = pelroLioSelectionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List files = (List) obj;
        // The whole batch is added before the loop, so observers of the list see every file before
        // any view model call has run.
        this.selectedFiles.addAll((Collection) files);
        int index = 0;
        // An empty list adds nothing and makes no view model calls. The index is used only for the
        // log line.
        for (Object item : files) {
            int nextIndex = index + 1;
            // Guards the counter against wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            FileSelectionModel fileSelectionModel = (FileSelectionModel) item;
            DebugLog.write("AI_VM_LOG", "Group Processing-->Completed " + index + "-->File-" + fileSelectionModel.isAiGeneratedFile() + "and" + fileSelectionModel.getUriString() + "and" + fileSelectionModel.getPath());
            PelroLioSelectionViewModel pelroLioSelectionViewModel = this.viewModel;
            pelroLioSelectionViewModel.addFileToSelections(fileSelectionModel);
            // Each file goes to the selections first and then to the template under the "simple"
            // key.
            pelroLioSelectionViewModel.addFileToTemplate("simple", fileSelectionModel);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
