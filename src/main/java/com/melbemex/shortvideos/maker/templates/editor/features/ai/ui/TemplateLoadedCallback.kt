/*
 * Receives a fully loaded Template and either reports that it has no media or hands its media
 * items to the folder-picker selection view model. On success it stores the template, calls
 * selectMiniTemplate with -1 and the navigator, replaces the picker's mediaItems and sets
 * selectionDone. Every path clears isLoading.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.util.UiUtils
import app.remote.templates.MiniTemplate
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import editor.models.Template

class TemplateLoadedCallback(
    private val isLoading: MutableState<Boolean>,
    private val context: Context,
    private val templateState: MutableState<Template?>,
    private val dashboardViewModel: DashboardViewModel,
    private val navigator: MiniTemplate,
    private val filesSelectionViewModel: PelroLioSelectionViewModel,
    private val selectionDone: MutableState<Boolean>,
) : ((Template) -> Unit) {
    
    override fun invoke(fullTemplate: Template) {
        // Only an empty list stops here. A null mediaItems passes through and becomes an empty
        // list through orEmpty() below.
        if (fullTemplate.mediaItems?.isEmpty() == true) {
            isLoading.value = false
            UiUtils.showToast(context, UiUtils.getStringRes(R.string.no_media_items_found_for_this_template), show = true)
            return
        }
        
        templateState.value = fullTemplate
        val template = templateState.value
        if (template != null) {
            isLoading.value = false
            dashboardViewModel.selectMiniTemplate(-1, navigator, null, false)
            val mediaItemList = template.mediaItems.orEmpty()
            // clear() before addAll() replaces the list instead of appending to it, so items from
            // an earlier template do not remain.
            filesSelectionViewModel.mediaItems.clear()
            filesSelectionViewModel.mediaItems.addAll(mediaItemList)
            // This is set last, after the media items are in place, so anything reacting to
            // selectionDone sees the filled list.
            selectionDone.value = true
        } else {
            isLoading.value = false
            UiUtils.showToast(context, UiUtils.getStringRes(R.string.failed_to_obtain_template_media_items), show = true)
        }
    }
}
