package app.captions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
// import app.inapp.models.DialogState (in no file of the build)
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity
import androidx.media3.transformer.CompositionPlayer

/**
 * Two actions share this class, selected by id. The owner, argument and state must match the casts
 * for that id, or invoke throws ClassCastException.
 */
internal class StateUpdateAction(
    private val owner: ViewModel,
    private val argument: Any,
    private val state: MutableState<Any?>,
    val id: Int
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            // Applies the track's type and sets state to false.
            0 -> {
                val model = owner as CaptionsViewModel
                val track = argument as CaptionTrack
                model.selectedTrackType.value = track.type
                state.value = false
            }
            // else -> {
            //     val model = owner as UIStateControlsViewModel
            //     val context = argument as AutoCutsActivity
            //     (state.value as CompositionPlayer?)?.pause()
            //     val title = context.getString(R.string.alert)
            //     val message = context.getString(R.string.open_ads_limit_reached_message)
            //     model.dialogState.value = DialogState(0, 48, title, "", null, message)
            //     model.showDialog.value = true
            // }
            else -> throw UnsupportedOperationException("waits for app.inapp.models.DialogState: in no file of the build")
        }
    }
}
