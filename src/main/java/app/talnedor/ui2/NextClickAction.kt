/*
 * Builds the click handler for the next button. It reads the exported Uri and the video from the
 * UI state, then adds the export to the selection view model as one "Video" item. It then asks the
 * hosting activity to move to the next screen, passing two string keys and an IntentAction that
 * wraps the context and onComplete. The kind field picks the branch in invoke.
 */
package app.talnedor.ui2

import android.content.Context
import androidx.compose.runtime.State
import app.talnedor.VideoEditorUiState
import app.media.serial.FileSelectionModel
import app.util.ActivityUtils
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import app.dispatch.IntentAction
import ads.interstitial.moveToNextScreen

/**
 * The slots are untyped and their meaning depends on kind. invoke casts them back, so a kind that
 * does not match the slot types fails with a ClassCastException.
 */
internal class NextClickAction private constructor(
    private val kind: Int,
    private val state: State<*>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function0<Unit> {

    /**
     * Fills the slots for kind 0: first is the view model, second is the context and third is
     * onComplete. This order matches the casts in invoke.
     */
    constructor(
        context: Context,
        uiState: State<VideoEditorUiState>,
        viewModel: PelroLioSelectionViewModel,
        onComplete: () -> Unit,
    ) : this(0, uiState, viewModel, context, onComplete)

    // waits for the curve editor's drag types (kotlin.jvm.internal.F_2, androidx.compose.runtime.q0_2): not in the build yet
    // constructor(
    //     dragRef: F_2,
    //     dragValue: q0_2,
    //     state: MutableState<*>,
    //     targetState: MutableState<*>,
    // ) : this(1, state, dragRef, dragValue, targetState)

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = first as PelroLioSelectionViewModel
                val context = second as Context
                val onComplete = third as () -> Unit
                val uri = (state.value as VideoEditorUiState).exportedUri
                // With no exported Uri yet, the click does nothing: no item is added and no
                // navigation happens.
                if (uri != null) {
                    // path is the Uri's string form, identical to uriString, not a resolved file
                    // path.
                    val path = uri.toString()
                    // Duration in seconds, e.g. durationMs 12500 gives 12.5. With no video it
                    // falls back to 0.0.
                    val duration = (state.value as VideoEditorUiState).video?.let { it.durationMs / 1000.0 }
                        ?: 0.0
                    val item = FileSelectionModel(
                        fileType = "Video",
                        uriString = uri.toString(),
                        path = path,
                        uriDuration = duration
                    )
                    viewModel.addFilesCreate(listOf(item), false)

                    // If findActivity returns null, navigation is skipped, but the item has
                    // already been added.
                    ActivityUtils.findActivity(context)?.let {
                        it.moveToNextScreen(
                            "bg_remover_next",
                            "enable_bg_remover_next_inter_ad",
                            IntentAction(1, context, onComplete) as () -> Unit
                        )
                    }
                }
            }
            // waits for CurvePointerInput.finishDrag (the curve editor's drag): not in the build yet
            else -> {}
        }

    }

}
