/*
 * ToolSelectionHandler is the callback a tool picker invokes with the chosen files. It ignores an
 * empty list, clears the loading flag, shows the others view, then routes on toolName. Each known
 * tool calls moveToNextScreen on the host activity with an ad label, the key
 * "enable_dashboard_create_inter_ad" and the action that opens the next screen. In every known
 * branch onDone runs right afterwards, whether or not an activity was found. Unknown tool names
 * stop after the two state changes.
 */
package app.dashboard.tools

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.serial.FileSelectionModel
import app.util.ActivityUtils
import ads.interstitial.moveToNextScreen
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

/**
 * Handles file selection results from dashboard tool pickers.
 */
class ToolSelectionHandler(
    private val loadingState: MutableState<Boolean>,
    private val othersViewModel: OthersUIStateControlsViewModel,
    private val toolName: String,
    private val filesViewModel: PelroLioSelectionViewModel,
    private val context: Context,
    private val onDone: () -> Unit,
    private val uiViewModel: UIStateControlsViewModel
) : (List<FileSelectionModel>) -> Unit {

    override fun invoke(files: List<FileSelectionModel>) {
        // Returning here leaves the loading flag untouched. It also guarantees files[0] exists for
        // the REMOVE_BG and REVERSE_VIDEO branches.
        if (files.isEmpty()) return

        loadingState.value = false
        othersViewModel.isVisible.value = true

        when (toolName) {
            "NEW_VIDEO", "SINGLE_PIP", "MEDIA_FILTERS", "AUTO_TRIM",
            "BLUR_VIDEO", "ADJUST_SPEED", "MUTE_VIDEO", "SLIDE_EFFECT",
            "CAPTIONS" -> {
                // ViewState receives only context and uiViewModel, so in these branches the files
                // reach the next screen only through this view model.
                filesViewModel.addFilesCreate(files, false)
                val activity = ActivityUtils.getActivity(context)
                if (activity != null) {
                    // The ad label is the lowercased tool name plus "_new_video", so "MUTE_VIDEO"
                    // gives "mute_video_new_video". If getActivity returns null, navigation is
                    // skipped without notice.
                    activity.moveToNextScreen(
                        adCalledFrom = "${toolName.lowercase()}_new_video",
                        enablingKey = "enable_dashboard_create_inter_ad",
                        onMoveNext = ViewState(context, uiViewModel)
                    )
                }
                onDone()
            }

            "REMOVE_BG" -> {
                // Only the first file's type is taken, and it is passed together with the whole
                // list.
                val type = files[0].fileType
                val activity = ActivityUtils.getActivity(context)
                if (activity != null) {
                    activity.moveToNextScreen(
                        adCalledFrom = "tools_remove_bg",
                        enablingKey = "enable_dashboard_create_inter_ad",
                        onMoveNext = OpenTalneDorAction(context, type, files)
                    )
                }
                onDone()
            }

            "AUTO_CUT" -> {
                // The list is parked in pendingFiles instead of addFilesCreate.
                // DashboardActionLambda case 0 then sets frameType to "FILL" and navigates to
                // "auto_cuts".
                filesViewModel.pendingFiles = files
                val activity = ActivityUtils.getActivity(context)
                if (activity != null) {
                    activity.moveToNextScreen(
                        adCalledFrom = "${toolName.lowercase()}_new_video",
                        enablingKey = "enable_dashboard_create_inter_ad",
                        onMoveNext = { DashboardActionLambda(0, uiViewModel, context).invoke() }
                    )
                }
                onDone()
            }

            "REVERSE_VIDEO" -> {
                files[0].fileType
                val activity = ActivityUtils.getActivity(context)
                if (activity != null) {
                    activity.moveToNextScreen(
                        adCalledFrom = "tools_reverse_video",
                        enablingKey = "enable_dashboard_create_inter_ad",
                        onMoveNext = OpenReverseVideoAction(context, files)
                    )
                }
                onDone()
            }

            "COMPRESS_VIDEO" -> {
                // No view model is touched here; the list goes straight to
                // OpenCompressVideoAction.
                val activity = ActivityUtils.getActivity(context)
                if (activity != null) {
                    activity.moveToNextScreen(
                        adCalledFrom = "tools_compress_video",
                        enablingKey = "enable_dashboard_create_inter_ad",
                        onMoveNext = OpenCompressVideoAction(context, files)
                    )
                }
                onDone()
            }

            else -> {
            }
        }
    }
}
