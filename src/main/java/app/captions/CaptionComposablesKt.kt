/*
 * Renders two panels that let the user pick a caption style from a four-column grid of preview
 * cards, and every card gets the same fixed sample words. StylePicker keeps no state of its own:
 * it highlights the style it is given and reports taps through callbacks. CaptionTrackEditor reads
 * the tracks and the selected track type from CaptionsViewModel. When there are two or more tracks
 * it shows a dropdown to switch between them. Style taps go to the model's selectStyle, so the
 * highlight follows whatever the model exposes on the next recomposition.
 */
@file:JvmName("CaptionComposablesKt")

package app.captions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppTheme
import app.compose.lambdas.debouncedClickable
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import editor.models.WordSegment
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel

/**
 * Selection here is only visual: the card equal to selectedStyle is highlighted, and the caller
 * must pass the new style back after onStyleSelected before the highlight moves.
 */
@Composable
fun StylePicker(
    /** Currently committed (applied) style - shown as selected. */
    selectedStyle: CaptionStyle,
    /** Called when user taps a style card - commits the style choice. */
    onStyleSelected: (CaptionStyle) -> Unit,
    /** Called when the close icon is tapped. */
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Theme colors used for the panel background, the header text and icon tint, and passed to
    // each card.
    val color = AppTheme.getThemeStyle()

    // Sample word timings handed to the style cards
    val dummyWords = listOf(
        WordSegment("Hello", 0, 400),
        WordSegment("World", 400, 800),
        WordSegment("Caption", 800, 1400),
        WordSegment("Style", 1400, 2000),
    )

    // Only the top two corners of the panel background are rounded.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = color.surface,
                shape = RoundedCornerShape(topStart = scaledDpInt(16), topEnd = scaledDpInt(16)),
            )
            .run {
                // Padding comes after background in the chain, so the background covers the padded
                // area and the content sits 12 scaled units inside it.
                padding(scaledDpInt(12))
            }
    ) {
        // Header row: title + close

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = scaledDpInt(12)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Panel title string resource
            Text(
                text = stringResource(2131953140),
                color = color.onSurface,
                fontSize = scaledSp(13),
                fontWeight = FontWeight.SemiBold
            )
            // Close the panel
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
                tint = color.onSurface,
                modifier = Modifier
                    .size(scaledDpInt(18))
                    .debouncedClickable(onClick = {
                        onDismiss()
                    })
            )

        }

        // Style cards in a four-column grid
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(scaledDpInt(6)),
            horizontalArrangement = Arrangement.spacedBy(scaledDpInt(6)),
        ) {
            // There is one card per CaptionStyle constant, in declaration order, and a card is
            // selected when its constant equals selectedStyle, so exactly one card is highlighted.
            items(CaptionStyle.entries) { cardStyle ->
                CaptionStyleCard(
                    style = cardStyle,
                    isSelected = cardStyle == selectedStyle,
                    colors = color,
                    words = dummyWords,
                    onClick = {
                        onStyleSelected(cardStyle)
                    },
                )
            }
        }

    }
}

/**
 * Variant driven by CaptionsViewModel: it reads the model's tracks and selected type on each
 * recomposition and writes back only through selectTrack and selectStyle.
 */
@Composable
fun CaptionTrackEditor(
    model: CaptionsViewModel,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val color = AppTheme.getThemeStyle()

    // The tracks are indexed by track type below and their values are listed for the menu.
    val tracks = model.tracks
    // This is null when the selected type has no entry in the tracks.
    val currentTrackStyle = tracks[model.selectedTrackType.value]
    // With no entry for the selected type, the grid highlights HIGHLIGHT as a fallback, but
    // nothing is written to the model until a card is tapped.
    val style = currentTrackStyle?.style ?: CaptionStyle.HIGHLIGHT

    // These are the same sample words as in StylePicker: four back-to-back spans from 0 to 2000,
    // where for example Caption runs from 800 to 1400.
    val dummyWords = listOf(
        WordSegment("Hello", 0, 400),
        WordSegment("World", 400, 800),
        WordSegment("Caption", 800, 1400),
        WordSegment("Style", 1400, 2000),
    )

    // then(Modifier.fillMaxWidth()) has the same effect as calling fillMaxWidth directly, and the
    // rest of the chain matches StylePicker.
    Column(
        modifier = modifier
            .then(Modifier.fillMaxWidth())
            .background(
                color = color.surface,
                shape = RoundedCornerShape(topStart = scaledDpInt(16), topEnd = scaledDpInt(16)),
            )
            .run {
                padding(scaledDpInt(12))
            }
    ) {
        // Header row: title + close

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = scaledDpInt(12)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Panel title string resource
            Text(
                text = stringResource(2131953140),
                color = color.onSurface,
                fontSize = scaledSp(13),
                fontWeight = FontWeight.SemiBold
            )
            // Close the panel
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
                tint = color.onSurface,
                modifier = Modifier
                    .size(scaledDpInt(18))
                    .debouncedClickable(onClick = {
                        onDismiss()
                    })
            )

        }
        // Track selector, only shown when there is more than one track
        if (tracks.isNotEmpty() && tracks.size>1) {
            // The menu starts closed; because this sits inside the if, the flag is dropped and
            // reset whenever the selector leaves composition.
            val expanded = remember { mutableStateOf(false) }
            // This shadows the map with a list of its values so the menu can iterate the track
            // entries in the map's iteration order.
            val tracks=tracks.values.toList()
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = scaledDpInt(12))
            ) {

                // Tapping anywhere on the row opens the menu, and clip comes before background so
                // the tinted fill gets rounded corners.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(scaledDpInt(8)))
                        .background(color.primary.copy(alpha = 0.15f))
                        .debouncedClickable(onClick = {
                            expanded.value = true
                        })
                        .padding(scaledDpInt(8)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The label comes from the selected type, not from a track entry, so it shows
                    // even when that type has no track.
                    Text(
                        text = "Editing: ${model.selectedTrackType.value.label}",
                        color = color.primary,
                        fontSize = scaledSp(11),
                        fontWeight = FontWeight.Medium
                    )

                    Icon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = "Select Track",
                        tint = color.primary
                    )

                }

                // Dismissing by tapping outside only closes the menu and leaves the selected track
                // unchanged.
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = {
                        expanded.value = false
                    }
                ) {
                    // An item tells the model about the new track first and then closes the menu;
                    // the header label and highlighted style update on the next recomposition.
                    tracks.forEach { track ->
                        DropdownMenuItem(
                            text = { Text(text = track.type.label) },
                            onClick = {
                                model.selectTrack(track.type)
                                expanded.value = false
                            }
                        )
                    }
                }
            }
        }

        // Style cards in a four-column grid
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(scaledDpInt(6)),
            horizontalArrangement = Arrangement.spacedBy(scaledDpInt(6)),
        ) {
            // The highlight uses the resolved style above, so when the track is missing the
            // HIGHLIGHT card appears selected; a tap sends the card's style to model.selectStyle.
            items(CaptionStyle.entries) { cardStyle ->
                CaptionStyleCard(
                    style = cardStyle,
                    isSelected = cardStyle == style,
                    colors = color,
                    words = dummyWords,
                    onClick = {
                        model.selectStyle(cardStyle)
                    },
                )
            }
        }

    }
}
