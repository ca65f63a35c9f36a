/*
 * Copies the selected template's category, title and premium flag into the caller's states, sets
 * fixed project title and type strings, and writes output width, height and aspect ratio from the
 * picker view model's export settings. Nothing is written when no template is selected, so every
 * state keeps its earlier value. Each setting falls back on its own; for example, a width of 720
 * with a null height gives 720x1920.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import editor.models.Template

/**
 * Coroutine body of a TopActionBar LaunchedEffect: fills the project fields from the selected
 * template and the output size from the export settings, defaulting to 1080x1920 and 0.56f.
 */
internal fun populateProjectState(
        selectedTemplate: MutableState<Template?>,
        projectTitle: MutableState<String>,
        titleLine1: MutableState<String>,
        titleLine2: MutableState<String>,
        isPremium: MutableState<Boolean?>,
        projectType: MutableState<String>,
        pelroLioFlowViewModel: PelroLioSelectionViewModel,
        dimensionsState: MutableState<Pair<Int, Int>>,
        aspectRatioState: MutableFloatState
) {
                val template = selectedTemplate.value
                if (template != null) {
                        projectTitle.value = "AutoCut"
                        // A null category or title becomes an empty string, while isPremium is
                        // copied as is, null included.
                        titleLine1.value = template.category ?: ""
                        titleLine2.value = template.title ?: ""
                        isPremium.value = template.isPremium
                        projectType.value = "auto_cuts"

                        // Populate from AutoCuts Selection state
                        val st = pelroLioFlowViewModel.exportSettings
                        // current is a property delegate over dimensionsState, read at the copy
                        // below. Both fields of the Pair are replaced, so nothing from the old
                        // value survives.
                        val current by dimensionsState
                        dimensionsState.value =
                                current.copy(
                                        first = st.width ?: 1080,
                                        second = st.height ?: 1920
                                )
                        // When aspectRatio is null, 0.56f is used regardless of the width and
                        // height chosen above, so ratio and dimensions can disagree.
                        aspectRatioState.floatValue = st.aspectRatio?.toFloat() ?: 0.56f
                }
}
