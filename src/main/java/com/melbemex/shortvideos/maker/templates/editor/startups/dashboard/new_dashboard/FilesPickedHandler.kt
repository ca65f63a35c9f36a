/*
 * Handles files returned from a picker. A non-empty list goes to the selection view model, the
 * busy and pending flags are set false, and the others sheet is collapsed. Then the hosting
 * activity is asked to move to the next screen through the dashboard create interstitial. A
 * ReelFormatSetAction built from adCompleted and onAdFinished is passed as the callback for that
 * move.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import android.content.Context
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.util.ActivityUtils
import ads.interstitial.moveToNextScreen

class FilesPickedHandler(
    val filesViewModel: PelroLioSelectionViewModel,
    val multiSelect: MutableState<Boolean>,
    val busyFlag: MutableState<Boolean>,
    val pendingFlag: MutableState<Boolean>,
    val othersUiState: OthersUIStateControlsViewModel,
    val context: Context,
    val adCompleted: MutableState<Boolean>,
    val onAdFinished: (String) -> Unit) : (List<Any>) -> Unit {
    override fun invoke(files: List<Any>) {
        // An empty list changes nothing: no files are added, no flags change, and there is no
        // navigation.
        if(files.isNotEmpty())
        {

            filesViewModel.addFilesCreate(
                files = files as List<app.media.serial.FileSelectionModel>,
                isGridItem = multiSelect.value
            )
            busyFlag.value = false
            pendingFlag.value = false
            othersUiState.isExpanded.value = false
            val activity = ActivityUtils.findActivity(context)
            // If no activity is found for the context, the files and flags are still updated but
            // no navigation happens.
            activity?.let {
                it.moveToNextScreen(
                    adCalledFrom = "dashboard_on_top_create",
                    enablingKey = "enable_dashboard_create_inter_ad",
                    onMoveNext = ReelFormatSetAction(adCompleted, onAdFinished) as () -> Unit
                )
            }

        }
    }
}
