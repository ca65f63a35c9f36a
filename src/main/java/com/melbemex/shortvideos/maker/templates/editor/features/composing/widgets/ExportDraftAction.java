/*
 * Runs when the user keeps the current editor work as a draft. Invoke first builds a
 * SaveDraftCallback from the context, the view models, the text values, exportTitle and onDone. It
 * then calls CreateDraftCoroutineKt.createDraft with the files and projects view models and the
 * project name, path and folder, passing that callback as the final argument.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import app.pelrolio.draft.CreateDraftCoroutineKt;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Saves the current editor state as a project tagged "Draft". The fields are passed through
 * unchanged to SaveDraftCallback and createDraft.
 */
public final class ExportDraftAction implements Function0 {
    /**
     * Shared by both calls: createDraft and SaveDraftCallback each receive the same filesViewModel
     * and projectsDbViewModel.
     */
    public final PelroLioSelectionViewModel filesViewModel;
    public final ProjectsDBViewModel projectsDbViewModel;
    public final String projectName;
    public final String projectPath;
    public final String textValue;
    public final boolean isExportEnabled;
    public final Context context;
    public final TextViewModel textViewModel;
    public final String textKey;
    public final UIStateControlsViewModel uiStateViewModel;
    public final String exportTitle;
    public final String projectFolder;
    public final OthersUIStateControlsViewModel othersUiStateViewModel;
    /**
     * Not called here directly. It reaches the code only through SaveDraftCallback.
     */
    public final Function0 onDone;

    /**
     * Parameter order differs from field order. For example, projectFolder is the fifth parameter
     * here, so callers must follow this signature and not the list of fields.
     */
    public ExportDraftAction(PelroLioSelectionViewModel filesViewModel, ProjectsDBViewModel projectsDbViewModel, String projectName, String projectPath, String projectFolder, boolean isExportEnabled, Context context, TextViewModel textViewModel, String textValue, String textKey, UIStateControlsViewModel uiStateViewModel, String exportTitle, OthersUIStateControlsViewModel othersUiStateViewModel, Function0 onDone) {
        this.filesViewModel = filesViewModel;
        this.projectsDbViewModel = projectsDbViewModel;
        this.projectName = projectName;
        this.projectPath = projectPath;
        this.projectFolder = projectFolder;
        this.isExportEnabled = isExportEnabled;
        this.context = context;
        this.textViewModel = textViewModel;
        this.textValue = textValue;
        this.textKey = textKey;
        this.uiStateViewModel = uiStateViewModel;
        this.exportTitle = exportTitle;
        this.othersUiStateViewModel = othersUiStateViewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Built fresh on every invocation, so each save gets its own callback. projectPath,
        // projectFolder and isExportEnabled go only to createDraft and never to the callback.
        SaveDraftCallback saveDraftCallback = new SaveDraftCallback(this.context, this.filesViewModel, this.textViewModel, this.textValue, this.textKey, this.projectName, this.uiStateViewModel, this.exportTitle, this.othersUiStateViewModel, this.onDone, this.projectsDbViewModel);
        // "Draft" is a fixed argument ahead of projectFolder and isExportEnabled. The null (no uri)
        // is fixed too.
        CreateDraftCoroutineKt.createDraft(this.filesViewModel, this.projectsDbViewModel, this.projectName, this.projectPath, "Draft", this.projectFolder, this.isExportEnabled, null, saveDraftCallback);
        return Unit.INSTANCE;
    }
}
