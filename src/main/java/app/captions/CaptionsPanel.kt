/*
 * Builds a bottom-sheet panel that edits the caption settings of the currently selected track held
 * by CaptionsViewModel. It looks up that track in the view model's track map and derives the
 * current format and vertical position from it, using defaults when no track exists. It then draws
 * a header with a close icon, a track dropdown shown only when there are several tracks, a
 * three-column grid of formats and three position choices. Format and position taps go to the view
 * model, a track choice goes through SelectCaptionAction, and the close icon calls onDismiss. The
 * only state the panel keeps itself is whether the track menu is open.
 */
package app.captions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
import dimens.scaledDp
import dimens.scaledSp
import modifiers.debounceClickable
import app.ui.theme.AppTheme

@Composable
fun showCaptions(
    viewModel: CaptionsViewModel,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    // s supplies every color in the panel, so the theme decides all tints, borders and backgrounds
    // below.
    val s = AppTheme.getThemeStyle()
    val tracks = viewModel.tracks
    val selectedTrack = viewModel.selectedTrackType.value
    // The map is keyed by track type; if no entry exists for the selected type, track is null and
    // the fallbacks on the next two lines apply.
    val track = tracks[selectedTrack]
    val currentFormat = track?.format ?: CaptionFormat.ORIGINAL
    // 0.85f matches none of the three preset positions (0.12, 0.50, 0.88), so with no track no
    // position box is drawn as selected.
    val currentPosition = track?.positionY ?: 0.85f

        // Only the top two corners are rounded, which suits a sheet anchored at the bottom edge.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(s.sheetBackground, RoundedCornerShape(topStart = 16.scaledDp, topEnd = 16.scaledDp))
                .padding(12.scaledDp),
        ){

            // SpaceBetween pushes the title to the left edge and the close icon to the right.
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.scaledDp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.captions),
                    color = s.textPrimary,
                    fontSize = 13.scaledSp,
                    fontWeight = FontWeight.Bold,
                )
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier.size(18.scaledDp).debounceClickable { onDismiss() },
                    tint = s.textPrimary,
                )
            }

            // Track selector (if multiple tracks)
            if (tracks.size > 1) {
                // The dropdown lists tracks in the map's iteration order.
                val trackTypes = tracks.values.toList()
                // The flag is remembered inside the if-branch, so it is dropped and the menu
                // starts closed again whenever the branch leaves composition, e.g. when tracks
                // falls to one entry.
                val showTrackMenu = remember { mutableStateOf(false) }
                Box(modifier = Modifier.fillMaxWidth().padding(bottom = 8.scaledDp)) {
                    // The click flips the flag, so a second tap on the row closes an open menu.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.scaledDp))
                            .background(s.primary.copy(alpha = 0.15f))
                            .debounceClickable { showTrackMenu.value = !showTrackMenu.value }
                            .padding(8.scaledDp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The header shows the label of the selected key, while menu items show
                        // track.type.label from each track value.
                        Text(
                            text = selectedTrack.label,
                            color = s.primary,
                            fontSize = 11.scaledSp,
                            fontWeight = FontWeight.Medium,
                        )
                        Icon(
                            imageVector = Icons.Default.ArrowDropDown,
                            contentDescription = "Select Track",
                            tint = s.primary,
                        )
                    }
                    // The menu is anchored to the enclosing Box, and a tap outside it clears the
                    // flag through onDismissRequest.
                    DropdownMenu(
                        expanded = showTrackMenu.value,
                        onDismissRequest = { showTrackMenu.value = false },
                    ) {
                        // Here track is the loop element and shadows the outer track; each item
                        // hands the view model, that element and the menu flag to
                        // SelectCaptionAction.
                        trackTypes.forEach { track ->
                            DropdownMenuItem(text = { Text(track.type.label) }, onClick = { SelectCaptionAction(viewModel, track, showTrackMenu).invoke() })
                        }
                    }
                }
            }

            // Format options
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.scaledDp),
                horizontalArrangement = Arrangement.spacedBy(8.scaledDp),
            ) {
                // One cell per CaptionFormat constant in declaration order, three to a row, so for
                // example seven entries give rows of 3, 3 and 1. The selected cell is found by
                // equality with currentFormat, which is ORIGINAL when no track exists.
                items(CaptionFormat.entries) { format ->
                    Text(
                        text = format.label,
                        color = if (currentFormat == format) s.textPrimary else s.outline,
                        fontSize = 11.scaledSp,
                        fontWeight = if (currentFormat == format) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.scaledDp)
                            .debounceClickable {
                                // Only the format is passed; the call names no track.
                                viewModel.setCaptionFormat(format)
                            },
                    )
                }
            }

            // Separates the format grid from the position section.
            Spacer(modifier = Modifier.height(16.scaledDp))

            // Position options
            Text(
                text = stringResource(R.string.position),
                color = s.textPrimary,
                fontSize = 12.scaledSp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(bottom = 8.scaledDp),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.scaledDp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each label maps to a fixed positionY value, and that same literal is passed to
                // setCaptionPosition. Selection is tested with exact Float equality, so a stored
                // value such as 0.85f highlights none of the boxes.
                val positionOptions = listOf(
                    "Top" to 0.12f,
                    "Center" to 0.50f,
                    "Bottom" to 0.88f,
                )
                positionOptions.forEach { (label, value) ->
                    val isSelected = currentPosition == value
                    // weight(1f) splits the row into three equal widths. Clip comes before border
                    // and background so both follow the rounded shape, and the click comes before
                    // padding so the padded area also takes taps.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(8.scaledDp))
                            .border(
                                width = if (isSelected) 1.5f.scaledDp else 1.scaledDp,
                                color = if (isSelected) s.primary else s.outline.copy(alpha = 0.3f),
                                shape = RoundedCornerShape(8.scaledDp),
                            )
                            .background(if (isSelected) s.primary.copy(alpha = 0.1f) else Color.Transparent)
                            .debounceClickable { viewModel.setCaptionPosition(value) }
                            .padding(vertical = 10.scaledDp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The label's color and weight follow the same isSelected flag as the box.
                        Text(
                            text = label,
                            color = if (isSelected) s.primary else s.textPrimary,
                            fontSize = 11.scaledSp,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

        }

}
