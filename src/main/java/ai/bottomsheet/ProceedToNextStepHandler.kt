/*
 * Moves on once the user picks media: with a selected template it writes the media into the
 * current clip through the selection view model, passes a DirectVideoExporter for that template to
 * runDelayed with a 300 ms delay, clears both loading flags and calls onDone(false); without a
 * template it only shows an invalid-template toast.
 */
package ai.bottomsheet

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.serial.FileSelectionModel
import app.util.getStringRes
import app.util.log
import app.util.runDelayed
import app.util.showToast
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import editor.models.Clip
import editor.models.Template

class ProceedToNextStepHandler(
    private val selectedTemplate: MutableState<Template?>,
    private val viewModel: PelroLioSelectionViewModel,
    private val clip: Clip,
    private val isLoading: MutableState<Boolean>,
    private val isDownloading: MutableState<Boolean>,
    private val onDone: (Boolean) -> Unit,
    private val context: Context
) : (FileSelectionModel) -> Unit {

    override fun invoke(media: FileSelectionModel) {
        val template = selectedTemplate.value

        if (template != null) {
            // The clip must have an id; a null id throws here before any state changes.
            val clipId = clip.id!!

            // Update clip with selected media
            viewModel.updateClipFile(
                id = clipId,
                selection = media,
                uriDuration = media.uriDuration,
                callBack = null,
                isProcessImage = false
            )

            log("------------------------######movingNext")

            // Proceed to next step with delay
            runDelayed(
                delayTime = 300L,
                block = DirectVideoExporter(viewModel, template)
            )

            // Update state
            isLoading.value = false
            isDownloading.value = false
            // This path always reports false.
            onDone(false)
        } else {
            // Here the loading flags are left untouched and onDone is not called.
            showToast(
                context,
                getStringRes(R.string.alert_invalid_template_data),
                true
            )
        }
    }
}
