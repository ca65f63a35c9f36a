/*
 * Leaves the editor without saving. In "Autocut" mode it only clears the loading flag, calls
 * onDone and finishes the hosting activity. In any other mode it first reads clip, text, effect
 * and filter figures from the view models and logs them as a "do_not_save" editor event. It then
 * resets the selection view model and the draft fields in projectsDb, clears the UI controls and
 * finishes the activity.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import analytics.events.EditorEvents
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import app.util.ActivityUtils

class ExitEditorAction(
    private val mode: String,
    private val uiStateControls: UIStateControlsViewModel,
    private val onDone: () -> Unit,
    private val context: Context,
    private val pelroLioViewModel: PelroLioSelectionViewModel,
    private val textViewModel: TextViewModel,
    private val templateName: String,
    private val editorMode: String,
    private val mediaType: String,
    private val projectsDb: ProjectsDBViewModel,
) : () -> Unit {

    override fun invoke() {
        // The match is exact and case-sensitive, and this branch logs nothing and resets no
        // selection state.
        if (mode == "Autocut") {
            uiStateControls.isLoading.value = false
            onDone()
            // findActivity may return null; the ?. call then finishes nothing and the editor stays
            // open.
            ActivityUtils.findActivity(context)?.finish()
        } else {
            // templateLabel holds a pair: first is logged as the orientation and second as the
            // aspect ratio.
            val templateTypeCount = pelroLioViewModel.templateLabel.value
            // Counts are turned into strings because the event logger takes them as text; for
            // example, three clips log as "3".
            val clipCounts = pelroLioViewModel.getClipFilesFlow().value.size.toString()
            val orientation = templateTypeCount.first
            val xAspectRatio = templateTypeCount.second
            val textLayersCount = textViewModel.readonlyTextLayers.value.size.toString()
            val effectNames = pelroLioViewModel.activeEffectsViewModel.joinEffectNames()
            val filterNames = pelroLioViewModel.filterViewModel.getSelectedNames()

            // All values are read before resetAll below, so the event describes the session as it
            // was when the user left.
            EditorEvents.logEditorScreen(
                "do_not_save",
                clipCounts,
                templateName,
                orientation,
                xAspectRatio,
                textLayersCount,
                editorMode,
                mediaType,
                filterNames,
                effectNames
            )

            pelroLioViewModel.resetAll()
            onDone()
            // The draft id and name are reset on projectsDb, so they no longer point at this
            // session's draft.
            projectsDb.draftId = -1L
            projectsDb.currentName = ""
            pelroLioViewModel.templateDurationLabel.value = null
            uiStateControls.isLoading.value = false
            pelroLioViewModel.templateCategory.value = null
            uiStateControls.onClear()
            // The activity is finished last, after every reset above has run.
            ActivityUtils.findActivity(context)?.finish()
        }
    }
}
