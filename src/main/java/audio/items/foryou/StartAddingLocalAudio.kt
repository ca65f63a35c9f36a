/*
 * Imports a picked audio file and reports the result with toasts. Loading is switched off on every
 * path. Failures show the not-added toast and are rethrown. A successful import refreshes the
 * local audio list and then signals that audio was added.
 */
package audio.items.foryou

import android.content.Context
import android.net.Uri
import app.audio.trim.importAudioFile
import app.util.UiUtils.getStringRes
import app.util.UiUtils.showToast
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

suspend fun startAddingLocalAudio(
    foldersViewModel: PelroLioSelectionViewModel,
    context: Context,
    fileUri: Uri?,
    setLoading: (Boolean) -> Unit,
    uiStateControlsViewModel: UIStateControlsViewModel,
) {
    // A null fileUri throws at the !! inside the try, so it follows the same path as a failed
    // import: loading off, toast, rethrow.
    val isAudioFileAdded = try {
        importAudioFile(
            foldersViewModel,
            context = context,
            uri = fileUri!!,
        )
    } catch (e: Throwable) {
        setLoading(false)
        showToast(context, getStringRes(R.string.local_audio_not_added), true)
        throw e
    }
    setLoading(false)
    if (isAudioFileAdded) {
        showToast(
            context,
            getStringRes(R.string.local_audio_added_successfully),
            true,
        )
        uiStateControlsViewModel.refreshLocalAudios()
        uiStateControlsViewModel.onLocalAudioAdded()
    } else {
        // A false result, unlike an exception, is not rethrown, so the function returns normally
        // after this toast.
        showToast(
            context,
            getStringRes(R.string.local_audio_not_added),
            true,
        )
    }
}
