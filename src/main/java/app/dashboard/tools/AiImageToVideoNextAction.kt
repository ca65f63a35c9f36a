/*
 * Handles a file picked for AI image-to-video. It stores the file, logs and charges the
 * generation, clears both loading flags, marks processing and queues the file. It then moves on
 * through an interstitial-gated step whose next action opens the video editor. All state it
 * touches comes in through the constructor's Compose states and view models.
 */
package app.dashboard.tools

import android.content.Context
import androidx.compose.runtime.MutableState
import analytics.events.EventLogger
import app.coins.CoinManager
import app.media.serial.FileSelectionModel
import app.remotes.Remotes
import app.util.ActivityUtils
import ads.interstitial.moveToNextScreen
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.OpenVideoEditorAction
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

class AiImageToVideoNextAction(
    private val selectedMedia: MutableState<FileSelectionModel?>,
    private val prompt: String,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val isSubmitting: MutableState<Boolean>,
    private val uiStateControls: UIStateControlsViewModel,
    private val filesSelectionViewModel: PelroLioSelectionViewModel,
    private val onAdDismissed: () -> Unit,
) : (FileSelectionModel) -> Unit {
    override fun invoke(file: FileSelectionModel) {
        selectedMedia.value = file

        // The charge is Remotes.fetchIntervalSeconds as an Int. The same number goes into the
        // event name and to CoinManager.consumeCoins.
        val cost = Remotes.fetchIntervalSeconds.toInt()

        // For example, prompt "Dance" with cost 5 logs generated_ai_video_dance_c5.
        EventLogger.logEvent(
            "generated_ai_video_${prompt.lowercase()}_c${cost}"
        )

        CoinManager.consumeCoins(context, cost)
        isLoading.value = false
        isSubmitting.value = false

        uiStateControls.isProcessing.value = true

        filesSelectionViewModel.addFilesCreate(listOf(file), isGridItem = false)

        val activity = ActivityUtils.getActivity(context)
        // If the context gives no activity, the charge and state changes above still stand, but no
        // screen opens.
        activity?.let {
            it.moveToNextScreen(
                adCalledFrom = "ai_image_to_video_next",
                enablingKey = "enable_ai_create_next_inter_ad",
                onMoveNext = { OpenVideoEditorAction(context, onAdDismissed).invoke() }
            )
        }
    }
}
