/*
 * Imports one remote audio item through importAudioFile and applies the Boolean result to shared
 * state. The finally block clears loading on every path. On success it shows a toast, stores the
 * URL and a ("For you", title) pair in vmc, marks vm.isAudioSelected, notifies vm when the label
 * is "ForYou", resets saved and calls onDone. Cancellation is rethrown and suppresses the error
 * toast.
 */
package audio.items.foryou

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.models.AudioItem
import app.util.DebugLog
import app.util.AppSettings
import app.util.UiUtils
import app.audio.trim.importAudioFile
import kotlin.coroutines.cancellation.CancellationException
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

// Imports the remote audio and, on success, selects it in the picker
internal suspend fun saveAudioCoroutine(
    audioItem: AudioItem,
    vmc:PelroLioSelectionViewModel,
    context: Context,
    vm: UIStateControlsViewModel,
    label: String,
    onDone: (() -> Unit)?,
    saved: MutableState<Boolean>,
    loading: MutableState<Boolean>
) {
    // Any other exception is only logged; saved keeps its prior value, so the error toast follows.
    var cancelled = false
    try {
        DebugLog.write("AUDIO_URL_LOG",AppSettings.stateAlias.value+audioItem.audioLink)
        // This rebuilds the URL from the current alias, so it can differ from the URL the row's
        // player was given.
        val audioUri= AppSettings.stateAlias.value+ audioItem.audioLink
        val uri= Uri.parse(audioUri)
        // Whatever importAudioFile returns becomes saved's new value, and finally branches on it.
        val statusFlow= importAudioFile(vmc,context,uri)
        saved.value=statusFlow

    } catch (e: CancellationException) {
        // The flag is needed because finally cannot tell on its own whether it is unwinding from a
        // cancellation.
        cancelled = true
        throw e
    } catch (e: Exception) {
        DebugLog.write("ERROR_LOG",e.message.toString())
    }finally {
        loading.value=false; DebugLog.write("SAVED_FILE_LOG","File:${vmc.selectedMusic.value}")
        if(saved.value){
            UiUtils.showToast(context,UiUtils.getStringRes(R.string.audio_saved),true)
            vmc.selectedAudioUrl.value=AppSettings.stateAlias.value+audioItem.audioLink
            // If the item has no title, the localized unknown string is stored instead.
            vmc.selectedAudioInfo.value= Pair("For you",audioItem.title?:UiUtils.getStringRes(R.string.unknown))
            vm.isAudioSelected.value=saved.value
            if(label=="ForYou"){

                vm.onForYouAudioSaved()
            }
            // The reset means the next tap starts from false and the row's download icon shows
            // again.
            saved.value=false
            onDone?.invoke()
        }
        else if(!cancelled)
        {
            UiUtils.showToast(context,UiUtils.getStringRes(R.string.ff_error),true)
        }

    }
}
