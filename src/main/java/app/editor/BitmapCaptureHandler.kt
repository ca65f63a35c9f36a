/*
 * Serves as a callback that appends a captured bitmap overlay to the text view model's pending
 * list. It logs the pending and text layer counts first, then skips a null model or one whose
 * bitmap is already pending.
 */
package app.editor

import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.ui.models.BitmapOverlayModel

class BitmapCaptureHandler(private val viewModel: TextViewModel) : (BitmapOverlayModel?) -> Unit {

    override fun invoke(model: BitmapOverlayModel?) {
        val list = viewModel.pendingTextLayers

        // The counts are read before the add, so the logged pending total does not include this
        // model.
        DebugLog.log(
            "TEXT_VM_LOG",
            "TotalBitmaps will be captured ${viewModel.readonlyPendingTextLayers.value.size}:texts ${viewModel.readonlyTextLayers.value.size}"
        )
        // Add the bitmap only if it is not in the list yet
        model?.let {
            if (list.value.none { it.bitmap == model.bitmap }) {
                // Builds a new list and reassigns value instead of mutating the existing list in
                // place.
                list.value = list.value + it
            }
        }
    }
}
