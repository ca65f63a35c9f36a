package app.audio.loudness

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.media.effects.EqualizerMode
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

/**
 * One chip of the loudness panel's music equalizer: files[index] pairs a label with its
 * [EqualizerMode]. The chip whose mode is named [selectedName] stands out; a tap stores its mode's
 * name in the project's music (which the export turns into an equalizer) and calls [onItemClick].
 */
@Composable
fun FileGridRowContent(
    index: Int,
    files: List<*>,
    selectedName: String,
    selectionViewModel: PelroLioSelectionViewModel,
    onItemClick: () -> Unit,
) {
    val (label, mode) = files[index] as Pair<*, *>
    val name = (mode as EqualizerMode).name
    val theme = AppTheme.getThemeStyle()
    Text(
        label.toString(),
        Modifier.padding(horizontal = scaledDpInt(3))
            .background(if (name == selectedName) theme.accent else theme.chipBackground, RoundedCornerShape(scaledDpInt(12)))
            .clickable {
                selectionViewModel.setSelectedMusic(selectionViewModel.selectedMusic.value?.copy(musicEqualizer = name))
                onItemClick()
            }
            .padding(horizontal = scaledDpInt(10), vertical = scaledDpInt(4)),
        color = if (name == selectedName) theme.white else theme.textColor,
        fontSize = scaledSp(11),
    )
}
