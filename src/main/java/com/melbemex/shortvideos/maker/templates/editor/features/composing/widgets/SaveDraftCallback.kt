/*
 * Runs after a draft is saved and receives its id. It stores the id as the last draft, schedules a
 * "notif_save" notification and queues a DeferredAction to run 500 ms later. It then logs editor
 * figures as a "save_to_projects" event and resets the selection view model. Finally it picks the
 * bottom navigation tab from saveMode, resets the sort mode, calls onFinished, raises
 * projectsDb.loadingState, clears the UI controls and finishes the hosting activity. The figures
 * must be read before resetAll.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import analytics.events.EditorEvents
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.notifications.NotificationHelper
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import app.prefs.setLastDraftId
import app.schedule.DeferredAction
import app.util.DebugLog
import app.util.ActivityUtils
import app.util.UiUtils

class SaveDraftCallback(
    private val context: Context,
    private val pelroLioViewModel: PelroLioSelectionViewModel,
    private val textViewModel: TextViewModel,
    private val sourceTag: String,
    private val templateName: String,
    private val editorMode: String,
    private val uiStateControls: UIStateControlsViewModel,
    private val saveMode: String,
    private val othersUiStateControls: OthersUIStateControlsViewModel,
    private val onFinished: () -> Unit,
    private val projectsDb: ProjectsDBViewModel
) : (Long) -> Unit {

    override fun invoke(draftId: Long) {
        // The id is stored as text, so a draftId of 42 is saved as "42".
        setLastDraftId(context, draftId.toString())
        NotificationHelper.scheduleNotification(context, "notif_save")
        // DeferredAction is built with the context and 0, cast to a plain no-argument function,
        // and run after 500 ms.
        UiUtils.runDelayed(
            500,
            DeferredAction(
                context, 0
            ) as () -> Unit
        )

        DebugLog.write("Save-Draft_LOG", "saved draft successfully")

        val templateTypeCount = pelroLioViewModel.templateLabel.value
        val clipCounts = pelroLioViewModel.getClipFilesFlow().value.size.toString()
        val orientation = templateTypeCount.first
        val xAspectRatio = templateTypeCount.second
        val textLayersCount = textViewModel.readonlyTextLayers.value.size.toString()

        val effectNames = pelroLioViewModel.activeEffectsViewModel.joinEffectNames()
        val filterNames = pelroLioViewModel.filterViewModel.getSelectedNames()

        // The arguments are positional: sourceTag is third, and templateName comes after the text
        // layer count. Check the logger's parameter order before changing this call.
        EditorEvents.logEditorScreen(
            "save_to_projects",
            clipCounts,
            sourceTag,
            orientation,
            xAspectRatio,
            textLayersCount,
            templateName,
            editorMode,
            filterNames,
            effectNames
        )

        // The reset runs only after the figures above have been captured.
        pelroLioViewModel.resetAll()
        pelroLioViewModel.templateDurationLabel.value = null
        pelroLioViewModel.templateCategory.value = null


        uiStateControls.isLoading.value = false

        // Only the exact string "Save" selects tab 2; any other value, including a different case,
        // selects tab 0.
        if (saveMode == "Save") {
            othersUiStateControls.setBottomNavIndex(2)
        } else {
            othersUiStateControls.setBottomNavIndex(0)
        }

        // The sort mode goes back to 0 on every save, whichever tab was chosen.
        othersUiStateControls.sortMode.intValue = 0

        onFinished()
        // loadingState is raised before the activity finishes, so it is already true when the next
        // screen reads it.
        projectsDb.loadingState.value = true
        uiStateControls.onClear()
        ActivityUtils.findActivity(context)?.finish()
    }
}
