package app.captions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel

/** The captions panel's Effects: the animated caption looks (StylePicker) for the selected track. */
@Composable
fun CaptionEffectsPanel(viewModel: CaptionsViewModel, onDismiss: () -> Unit, modifier: Modifier) {
    val style = viewModel.tracks[viewModel.selectedTrackType.value]?.style ?: CaptionStyle.HIGHLIGHT
    StylePicker(style, { viewModel.selectStyle(it) }, onDismiss, modifier)
}
