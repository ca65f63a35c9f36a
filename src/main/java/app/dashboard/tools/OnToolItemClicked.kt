/*
 * Composable that runs a dashboard tool chosen by its action string. On each new action, a
 * LaunchedEffect saves the action to a recent list in shared preferences and logs an event. It
 * then either navigates, opens the AI create screen or raises the media permission dialog, and
 * often toggles an editor sheet flag as well. Granting permission opens the media picker, whose
 * tab and selection flag come from the action. Dismissing or confirming the picker ends with
 * onDone, and confirming also hands the chosen file to goForSteps.
 */
package app.dashboard.tools

import android.content.Context
import analytics.events.EventLogger
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.edit
import app.defaults.SharedStates
import app.dashboard.compose.TemplateNavigator
import app.lambdas.MediaPermissionDialog
import app.media.serial.FileSelectionModel
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.AiCreate
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.MediaPickerDialog
import editor.models.DashboardCategory

@Composable
fun OnToolItemClicked(
    context: Context,
    action : String?,
    onDone : () -> Unit
) {
    // A null action renders nothing; the return comes before any remember or effect is set up.
    if (action == null) return
    val model = SharedStates.LocalOthersUIStateControlsViewModel.current
    val selection = SharedStates.LocalPelroLioSelectionViewModel.current
    val uiStateControls = SharedStates.LocalUIStateControlsViewModel.current
    val dashboardViewModel = SharedStates.LocalDashboardViewModel.current
    // Keyed on action, so a new action starts with both dialogs closed, while recompositions for
    // the same action keep their values.
    val isMediaDialogOpen = remember(action) { mutableStateOf(false) }
    var isMainPickerOpen=remember(action) { mutableStateOf(false) }
    var isAiGenerateOpen=remember { mutableStateOf(false) }
    var selectedFile=remember { mutableStateOf<FileSelectionModel?>(null) }
    var isBgRemovalSupported = remember { mutableStateOf(false) }
    // Runs once for each distinct action value, so recompositions caused by the flags below do not
    // repeat the saving, logging or toggles.
    LaunchedEffect(action) {
        // persist recent clicks
        val prefs = context.getSharedPreferences("recent_tools", Context.MODE_PRIVATE)
        val raw = prefs.getString("recent_list", "") ?: ""
        // An empty stored string gives an empty list instead of a list holding one empty entry.
        val list = if (raw.isNotEmpty()) raw.split(",").toMutableList() else mutableListOf()
        // Moves the action to the front without duplicating it and keeps at most six; stored
        // "A,B,C" with action B becomes "B,A,C".
        list.remove(action)
        list.add(0, action)
        val newStr = list.take(6).joinToString(",")
        // recent_version grows by one on every run, even when a repeated click leaves the list
        // text unchanged.
        val ver = prefs.getInt("recent_version", 0)
        prefs.edit { putString("recent_list", newStr).putInt("recent_version", ver + 1) }
        // The action is lowercased into the event name, so REMOVE_BG logs selected_tool_remove_bg.
        EventLogger.logEvent("selected_tool_${action.lowercase()}")
        // Only REMOVE_BG updates this flag, and only REMOVE_BG reads it when the picker tab is
        // chosen below.
        if (action == "REMOVE_BG") {
            isBgRemovalSupported.value = VideoBgRemovalSupport.isSupported(context)
        }

        // Actions not listed here are still saved and logged but open nothing, and the picker
        // settings below fall back to the simple default.
        when (action) {
            "NEW_VIDEO" -> isMediaDialogOpen.value = true
            "MEDIA_FILTERS" -> {
                isMediaDialogOpen.value = true
                uiStateControls.setProjectFilterSheetVisibility()
            }
            "CUTOUT" -> {
                // Sets the selected category before navigating, then calls onDone at once because
                // no dialog follows.
                dashboardViewModel.selectedCategoryFlow.value = DashboardCategory(categoryName = "✂️ Cut Out")
                TemplateNavigator.navigateByTarget(
                    context,
                    "category",
                    "✂️ Cut Out",
                    "simple"
                )
                onDone()
            }
            "SLIDE_EFFECT" -> {
                isMediaDialogOpen.value = true
                // These sheet flags are toggled, not set: if one is still true from an earlier
                // run, this turns it off.
                uiStateControls.openSlideEffects.value = !uiStateControls.openSlideEffects.value
                // waits for UIStateControlsViewModel.refreshPreview: not in the build yet.
                // uiStateControls.refreshPreview()
            }
            "REVERSE_VIDEO" -> {
                isMediaDialogOpen.value = true
            }
            "AUTO_TRIM" -> {
                isMediaDialogOpen.value = true
                uiStateControls.setOpenDirectVideoTrim()
            }
            "ADJUST_SPEED" -> {
                isMediaDialogOpen.value = true
                uiStateControls.setProjectSpeedSheetVisibility()
            }
            "SINGLE_PIP" -> {
                isMediaDialogOpen.value = true
                uiStateControls.openSinglePipEffects.value = !uiStateControls.openSinglePipEffects.value
                // waits for UIStateControlsViewModel.refreshPreview: not in the build yet.
                // uiStateControls.refreshPreview()
            }
            "BLUR_VIDEO" -> {
                isMediaDialogOpen.value = true
                uiStateControls.openBlurEffects.value = !uiStateControls.openBlurEffects.value
                // waits for UIStateControlsViewModel.refreshPreview: not in the build yet.
                // uiStateControls.refreshPreview()
            }
            "MUTE_VIDEO" -> {
                isMediaDialogOpen.value = true
                uiStateControls.openMuteVideo.value = !uiStateControls.openMuteVideo.value
            }
            "AUTO_CUT" -> {
                isMediaDialogOpen.value = true
            }
            "CAPTIONS" -> {
                isMediaDialogOpen.value = true
                uiStateControls.openVideoCaptions.value = !uiStateControls.openVideoCaptions.value
            }
            "COMPRESS_VIDEO" -> {
                isMediaDialogOpen.value = true
            }
            "REMOVE_BG" -> {
                isMediaDialogOpen.value = true
            }
            "AI_IMAGE_VIDEO" -> {
                // The three AI actions skip the permission dialog and the picker; they rely on the
                // AiCreate block below, which receives the action.
                model.isAiCreateOpen.value = true
            }
            "AI_TEXT_IMAGE" -> {
                model.isAiCreateOpen.value = true
            }
            "AI_TEXT_VIDEO" -> {
                model.isAiCreateOpen.value = true
            }
        }
    }
    // Picks the picker tab and its enableSelection value. General tools get simple with false, and
    // video tools get videos_only with true. REMOVE_BG gets rv2i_ai only when both the remote
    // switch and the device check pass, and otherwise images_only. This is recomputed on each
    // composition, so it picks up the support flag after the effect sets it.
    val (target, allowRemove) = when (action) {
        "AUTO_CUT" -> "simple" to false
        "NEW_VIDEO" -> "simple" to false
        "SLIDE_EFFECT" -> "simple" to false
        "ADJUST_SPEED" -> "simple" to false
        "MEDIA_FILTERS" -> "simple" to false
        "SINGLE_PIP" -> "simple" to false
        "REVERSE_VIDEO" -> "videos_only" to true
        "AUTO_TRIM" -> "videos_only" to true
        "BLUR_VIDEO" -> "videos_only" to true
        "CAPTIONS" -> "videos_only" to true
        "COMPRESS_VIDEO" -> "videos_only" to true
        "MUTE_VIDEO" -> "videos_only" to true
        "REMOVE_BG" -> if (Remotes.rv2iAiEnabled && isBgRemovalSupported.value) {
            "rv2i_ai" to true
        } else {
            "images_only" to true
        }

        else -> "simple" to false
    }

    // Reads the shared model's flag, so AiCreate shows whenever that flag is true; closing it
    // clears the flag and calls onDone.
    if (model.isAiCreateOpen.value) {
        AiCreate(action, {
            model.isAiCreateOpen.value = false
            onDone()
        })
    }

    // The dialog closes itself on either answer: a grant opens the picker, and a refusal ends the
    // flow through onDone.
    if(isMediaDialogOpen.value){
        MediaPermissionDialog { granted ->
            isMediaDialogOpen.value = false
            if (granted) {
                isMainPickerOpen.value=true
            } else {
                onDone()
            }
        }
    }

    if (isMainPickerOpen.value) {
        // Keyed on Unit, so it is created once while the picker is shown; when the picker leaves
        // composition, ModelDisposer sets model.isVisible back to true.
        DisposableEffect(Unit) {
            ModelDisposer(model)
        }
        // AUTO_CUT passes 60 as gridColumns and every other action passes 20.
        val maxCount = if (action == "AUTO_CUT") 60 else 20
        // Both callbacks close the picker, clear the AI flag and call onDone; confirming then
        // passes the chosen file, the action and the two view models to goForSteps.
        MediaPickerDialog(
            currentTab = target,
            gridColumns = maxCount,
            enableSelection = allowRemove,
            videoProjectType = "Create",
            onDismissedDialog = {
                isMainPickerOpen.value = false
                model.isAiCreateOpen.value = false
                onDone()
            },
            onNextClicked = { selectedFile ->
                isMainPickerOpen.value = false
                model.isAiCreateOpen.value = false
                onDone()
                goForSteps(
                    context = context,
                    selectedFile = selectedFile,
                    actionSelectedType = action,
                    gridFileSelection = selection,
                    uiStateControls = uiStateControls
                )
            }
        )
    }

    // waits for AiGenerateVideo (AI video from the picked image): not in the build yet.
    // if (isAiGenerateOpen.value) {
    //     val actionLabel = action.lowercase()
    //     AiGenerateVideo(
    //         action = actionLabel,
    //         context = context,
    //         promptTitle = "Generate video for the image input",
    //         inputMedia = selectedFile.value,
    //         onDismiss = {
    //             isAiGenerateOpen.value = false
    //         },
    //         onGenerateSuccess = {
    //             isAiGenerateOpen.value = false
    //             isMainPickerOpen.value = false
    //             onDone()
    //             goForSteps(
    //                 context = context,
    //                 selectedFile = selectedFile.value,
    //                 actionSelectedType = action,
    //                 gridFileSelection = selection,
    //                 uiStateControls = uiStateControls
    //             )
    //         }
    //     )
    // }
}
