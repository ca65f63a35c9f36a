/*
 * Runs a zero-argument action chosen by caseId from two stored values. Case 1 passes a state's
 * current ItemSelection to a callback, and the default case clears a selection view model's files
 * and finishes the hosting activity.
 */
package app.dispatch

import app.util.ActivityUtils
import android.content.Context
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.yandex.mobile.ads.video.playback.model.VideoAd
import files.FileItem
import models.ItemSelection
import yads.ns5

class ViewModelAction5(val caseId: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> ns5.d(first as ns5, second as VideoAd)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = first as Function1<ItemSelection, Any?>
                // The state's value is read at invoke time, not at construction.
                callback.invoke((second as MutableState<*>).value as ItemSelection)
                Unit
            }
            else -> {
                val viewModel = first as PelroLioSelectionViewModel
                val context = second as Context
                viewModel.selectedFiles = emptyList<FileItem>()
                // When no activity is found for the context, the files are still cleared.
                ActivityUtils.findActivity(context)?.finish()
                Unit
            }
        }
    }
}
