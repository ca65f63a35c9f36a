/*
 * Builds a Compose volume panel from the view model's state. It collects the media items flow,
 * reads the selected music, and derives the starting slider values. It then draws a header with a
 * done action and an original-volume slider, which is hidden for template projects. When music is
 * selected, it adds a music-volume slider, a heading and a horizontal row of equalizer presets.
 * Original-volume changes go straight to the view model. Music-volume changes go through
 * MusicLoudnessHandler, and equalizer choices go through FileRowItems; both receive the view model
 * and reCallComposition.
 */
package app.audio.loudness

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.animation.DoneBar
import app.editor.SettingSlider
import com.melbemex.shortvideos.maker.templates.editor.R
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.media.effects.EqualizerMode
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.FileRowItems
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import androidx.compose.ui.text.font.FontWeight

object AudioLoudnessSection {
    /**
     * State is read again on each composition, so slider starting values follow the latest media
     * items and selected music. onDone is only handed to DoneBar, and reCallComposition only
     * reaches the music slider handler and the equalizer row.
     */
    @Composable
    fun showLoudnessControls(
        videoProjectType: String,
        pelroLioSelectionViewModel: PelroLioSelectionViewModel,
        reCallComposition: () -> Unit,
        onDone: () -> Unit
    ) {
        // collectAsState subscribes to the flow, so each new media list it emits recomposes this
        // panel and recomputes originalVolume.
        val mediaItemsState by pelroLioSelectionViewModel.getMediaItemsFlow().collectAsState()
        val selectedMusic = pelroLioSelectionViewModel.selectedMusic.value

        // Compute original volume from state
        val firstFile = mediaItemsState.firstOrNull()?.clips?.firstOrNull()?.file
        // Only the first clip of the first media item is read. An empty list, or a null item, clip
        // or file, gives 1f: with no media yet, the slider opens at 1.0, the middle of its 0 to 2
        // range.
        val originalVolume = firstFile?.volume ?: 1f

        // Compute music volume
        val musicVolume = selectedMusic?.volume ?: 1f

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.getThemeStyle().panelBackground)
                .padding(all = scaledDpInt(0))
                .padding(horizontal = scaledDpInt(8)),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The title takes weight 1f, which leaves DoneBar at its wrapped width at the end of
            // the row.
            Row(
                modifier = Modifier
                    .padding(vertical = scaledDpInt(4))
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.VOLUME),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    color = AppTheme.getThemeStyle().primaryText,
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    lineHeight = scaledSp(14),
                )
                DoneBar(
                    modifier = Modifier.wrapContentWidth()
                ) { onDone() }
            }
            Spacer(modifier = Modifier.height(8.dp))

            // This is an exact, case-sensitive match, so only the literal "Template" hides the
            // original-volume slider; the music controls below are unaffected.
            if (videoProjectType != "Template") {
                // Each value is passed straight to onOriginalLoudnessChanged; unlike the music
                // slider, reCallComposition is not invoked on this path.
                SettingSlider(
                    heading = stringResource(R.string.Original_Loudness),
                    key = "Original_Loudness",
                    initialValue = originalVolume,
                    minValue = 0f,
                    maxValue = 2f,
                    steps = 20,
                    showLabel = true,
                    onValueChange = {
                        pelroLioSelectionViewModel.onOriginalLoudnessChanged(it)
                    }
                )
            }

            VerticalSpacer(scaledDpInt(8))
            // All music controls exist only while a track is selected. The block refers to
            // selectedMusic directly, which Kotlin treats as non-null here because it is a local
            // val.
            selectedMusic?.let {
                SettingSlider(
                    heading = stringResource(R.string.Music_Loudness),
                    key = "Music_Loudness",
                    initialValue = musicVolume,
                    minValue = 0f,
                    maxValue = 2f,
                    steps = 20,
                    showLabel = true,
                    onValueChange = MusicLoudnessHandler(pelroLioSelectionViewModel , reCallComposition)
                )

                VerticalSpacer(scaledDpInt(8))

                Text(
                    stringResource(R.string.MUSIC_EQUALIZER),
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = AppTheme.getThemeStyle().primaryText,
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                )

                VerticalSpacer(scaledDpInt(8))

                // Row order follows this list. The labels are fixed literals rather than string
                // resources, so they are not localized.
                val list: List<Pair<String, EqualizerMode>> = listOf(
                    "Normal" to EqualizerMode.NORMAL,
                    "Low" to EqualizerMode.LOW,
                    "Bass" to EqualizerMode.BASS_BOOST,
                    "Treble" to EqualizerMode.TREBLE_BOOST,
                    "Beat" to EqualizerMode.BEAT,
                    "Pop" to EqualizerMode.POP,
                    "Rock" to EqualizerMode.ROCK,
                    "Smooth" to EqualizerMode.SMOOTH,
                    "High" to EqualizerMode.HIGH
                )

                // When the track has no equalizer value, the mode passed on is the string
                // "NORMAL".
                val selectedMode = selectedMusic.musicEqualizer ?: "NORMAL"

                // FileRowItems builds the row's items from the preset pairs, the current mode
                // string, the view model and the recomposition callback.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(
                        horizontal = scaledDpInt(8)
                    ),
                    content = FileRowItems(
                        list,
                        selectedMode,
                        pelroLioSelectionViewModel,
                        reCallComposition
                    )
                )
                VerticalSpacer(scaledDpInt(20))
            }
        }
    }
}
