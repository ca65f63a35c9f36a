/*
 * Decides what a next tap does for a given selection count. With no items it shows a toast.
 * Otherwise it checks the minimum for the config mode and either opens the limit dialog, shows a
 * toast, or asks the activity to move to the next screen, with onComplete wrapped in DualAction.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.language.selection.DualAction
import ads.interstitial.moveToNextScreen
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.util.UiUtils
import app.util.getActivity

class NextActionHandler(
    val count: Int,
    val context: Context,
    val config: String,
    val limit: Int,
    val showLimitDialog: MutableState<Boolean>,
    val actionsViewModel: OthersUIStateControlsViewModel,
    val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Zero or negative counts stop here, before config is looked at.
        if (count < 1) {
            UiUtils.showToast(context, UiUtils.getStringRes(R.string.please_select_atleast_one_image_video), true)
        } else {
            // Branches are checked in order. "Template" with fewer than limit items opens the
            // limit dialog (count 2, limit 3 gives the dialog). "Create" needs two items only
            // while isMuted is true. Any other config goes straight to navigation.
            when {
                config == "Template" && count < limit -> showLimitDialog.value = true
                config == "Create" && count < 2 && actionsViewModel.isMuted.value -> UiUtils.showToast(
                    context,
                    UiUtils.getStringRes(R.string.please_select_two_media_at_least),
                    true
                )

                else -> {
                    // With no activity there is no navigation and onComplete never runs.
                    context.getActivity()?.let { activity ->
                        activity.moveToNextScreen(
                            "media_picker_next", "enable_mediapicker_next_inter_ad",
                            DualAction(1, onComplete) as () -> Unit
                        )
                    }
                }
            }
        }
    }
}
