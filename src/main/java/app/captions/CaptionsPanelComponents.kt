/*
 * Builds the captions editing panel in Compose. It shows a header, an optional track picker, and
 * then one of four bodies: a progress view, an error view, an empty message, or a scrollable
 * timeline of captions and fillable silences with a transliteration bar and action buttons.
 * CaptionsPanel reads segments, tracks, busy state and progress from CaptionsViewModel, and sends
 * text edits, new captions, track choices and transliteration requests back to it. Playback is
 * reached only through callbacks: the current time arrives as a State<Long> that drives
 * highlighting and auto-scroll, while onPause and onSeek fire when a row gains focus or a caption
 * is added. CaptionItemRow and TimeRangeItem draw the timeline rows, CaptionActionButton draws the
 * bottom buttons, and formatTime makes their mm:ss labels.
 */
package app.captions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.sdp
import dimens.ssp
import modifiers.debounceClickable
import app.ui.theme.appColors
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel

/**
 * Draws one bottom-bar button as an icon or text glyph above a small label. The label resource
 * also serves as the icon's content description. If both iconRes and iconText are null, only the
 * label is drawn.
 */
@Composable
fun CaptionActionButton(
    @StringRes labelRes: Int,
    @DrawableRes iconRes: Int?,
    iconText: String? = null,
    onClick: () -> Unit,
) {
    // The click modifier comes before the padding, so the padded area is part of the tap target.
    // The 100L value is passed to debounceClickable as its argument.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(Color.Transparent, RoundedCornerShape(8.sdp))
            .debounceClickable(100L) { onClick() }
            .padding(horizontal = 12.sdp, vertical = 4.sdp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // One color is shared by the icon, the glyph and the label so the three parts always
            // match.
            val contentColor = appColors.onBackground
            // iconRes takes precedence: iconText is only drawn when no drawable resource is given.
            if (iconRes != null) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = stringResource(labelRes),
                    modifier = Modifier
                        .size(24.sdp)
                        .padding(2.sdp),
                    tint = contentColor,
                )
            } else if (iconText != null) {
                Text(
                    text = iconText,
                    modifier = Modifier.padding(2.sdp),
                    color = contentColor,
                    fontSize = 16.ssp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The small gap separates the icon or glyph from the label. It is drawn even when
            // there is neither icon nor glyph.
            Spacer(modifier = Modifier.height(2.sdp))
            Text(
                text = stringResource(labelRes),
                color = contentColor,
                fontSize = 9.ssp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 10.ssp,
            )
        }
    }
}

/**
 * Shows one caption's start time beside an editable text field, highlighted while isActive. Every
 * keystroke updates the local text and is forwarded through onTextChange, so the caller receives
 * the full current string each time.
 */
@Composable
fun CaptionItemRow(
    segment: CaptionSegment,
    isActive: Boolean,
    onTextChange: (String) -> Unit,
    onFocus: () -> Unit,
    onSeek: (Long) -> Unit,
) {
    // The remember is keyed on segment.id and segment.text. When the caller passes a different
    // segment or a changed text, the local copy is rebuilt from it. Otherwise, typed text survives
    // recomposition.
    val text = remember(segment.id, segment.text) { mutableStateOf(segment.text) }
    // Holds the previous focus state so the listener below can tell a real gain of focus apart
    // from other focus callbacks.
    val isFocused = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (isActive) Color.White.copy(alpha = 0.1f) else Color.Transparent,
                RectangleShape,
            )
            .padding(horizontal = 12.sdp, vertical = 6.sdp),
        verticalAlignment = Alignment.Top,
    ) {
        // The fixed 38.sdp time column matches the one in TimeRangeItem, so text in caption rows
        // and gap rows lines up.
        Text(
            text = formatTime(segment.startTimeMs),
            modifier = Modifier.width(38.sdp),
            color = if (isActive) appColors.primary else appColors.onBackground.copy(alpha = 0.6f),
            fontSize = 10.ssp,
        )
        val colors = appColors
        BasicTextField(
            value = text.value,
            onValueChange = {
                text.value = it
                onTextChange(it)
            },
            modifier = Modifier
                .weight(1f)
                .onFocusChanged { focusState ->
                    // Jump to the caption once when its text field gains focus.
                    if (focusState.isFocused && !isFocused.value) {
                        // This runs only on the transition from unfocused to focused. The panel
                        // passes onPause as onFocus, so playback is paused first and then moved to
                        // this caption's start.
                        onFocus()
                        onSeek(segment.startTimeMs)
                    }
                    // The state is recorded after the check. Losing focus resets it to false, so
                    // focusing the same row again seeks again.
                    isFocused.value = focusState.isFocused
                },
            textStyle = TextStyle(
                color = if (isActive) colors.primary else colors.onBackground.copy(alpha = 0.6f),
                fontSize = 12.ssp,
                fontWeight = if (isActive) FontWeight.SemiBold else FontWeight.Normal,
            ),
            cursorBrush = SolidColor(appColors.primary),
        )
    }
}

/**
 * The top-level captions panel. It reads view-model state on each recomposition, and its local
 * flags decide whether a full-size sub-editor replaces the caption list or a track dialog is shown
 * on top of it.
 */
@Composable
fun CaptionsPanel(
    viewModel: CaptionsViewModel,
    currentTimeState: State<Long>,
    onDismiss: () -> Unit,
    onApply: () -> Unit,
    onPause: () -> Unit,
    onSeek: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    val segments = viewModel.getCurrentSegments()
    val selectedTrack = viewModel.selectedTrackType
    val tracks = viewModel.tracks
    val isBusy = viewModel.isBusy.value
    val progress = viewModel.progress.value
    // The error view needs three things at once: a status message, no work in progress, and no
    // segments. If segments exist, the list is shown even when a status message is set.
    val showError = viewModel.statusMessage.value != null && !isBusy && segments.isEmpty()
    val colors = appColors
    val context = LocalContext.current

    // Each of the first three flags swaps the whole panel for a sub-editor, whose close callback
    // sets the flag back to false. showTrackDialog instead shows a dialog over the normal panel.
    val showEffects = remember { mutableStateOf(false) }
    val showPosition = remember { mutableStateOf(false) }
    val showStyle = remember { mutableStateOf(false) }
    val showTrackDialog = remember { mutableStateOf(false) }
    // The list state is shared between the auto-scroll effect and the LazyColumn, so the effect
    // can drive the list's position.
    val listState = rememberLazyListState()
    // A value of -1 means no row has been scrolled to yet. The effect scrolls only when the
    // playhead's row index differs from this value, so playback within one caption does not
    // restart the animation.
    val lastScrolledIndex = remember { mutableIntStateOf(-1) }

    // The flags are checked in the order effects, style, position. If more than one were true, the
    // first wins.
    if (showEffects.value) {
        CaptionEffectsPanel(viewModel, { showEffects.value = false }, Modifier)
    } else if (showStyle.value) {
        CaptionTrackEditor(viewModel, { showStyle.value = false }, Modifier)
    } else if (showPosition.value) {
        showCaptions(viewModel, { showPosition.value = false }, Modifier)
    } else {
        // This is the normal panel, a full-size surface with rounded top corners that holds the
        // header, the body and the dialog.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 12.sdp, topEnd = 12.sdp))
                .background(appColors.surface),
        ) {
            // Drag handle
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.sdp),
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    modifier = Modifier
                        .width(32.sdp)
                        .height(3.sdp)
                        .clip(RoundedCornerShape(2.sdp))
                        .background(Color.Gray.copy(alpha = 0.5f)),
                )
            }

            // The header row places dismiss, title and apply with SpaceBetween.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.sdp, vertical = 6.sdp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Dismiss",
                    modifier = Modifier
                        .size(20.sdp)
                        .debounceClickable { onDismiss() },
                    tint = appColors.textPrimary,
                )
                Text(
                    text = stringResource(2131951797),
                    color = appColors.textPrimary,
                    fontSize = 13.ssp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Apply is hidden while busy or while the error view shows. The spacer has the
                // same 20.sdp size, so the title stays centered.
                if (!showError && !isBusy) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "Apply",
                        modifier = Modifier
                            .size(20.sdp)
                            .debounceClickable { onApply() },
                        tint = appColors.textPrimary,
                    )
                } else {
                    Spacer(modifier = Modifier.size(20.sdp))
                }
            }

            // The dropdown appears only when there is more than one track. With a single track
            // there is nothing to switch to.
            if (tracks.size > 1) {
                // This is a snapshot of the map's values, taken in the map's iteration order.
                val trackList = tracks.values.toList()
                // Because this remember sits inside the if, the expanded flag is dropped whenever
                // the track count falls to one.
                val expanded = remember { mutableStateOf(false) }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.sdp, vertical = 2.sdp),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.sdp))
                            .background(colors.accent.copy(alpha = 0.15f))
                            .debounceClickable { expanded.value = true }
                            .padding(8.sdp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The dropdown's face shows the label of the currently selected track
                        // type.
                        Text(
                            text = selectedTrack.value.label,
                            color = colors.accent,
                            fontSize = 12.ssp,
                            fontWeight = FontWeight.Medium,
                        )
                        Icon(
                            imageVector = Icons.Default.ArrowDropDown,
                            contentDescription = "Select Track",
                            tint = colors.accent,
                        )
                    }
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                    ) {
                        // Picking an item calls selectTrack at once and closes the menu. The
                        // dialog further down, by contrast, waits for confirmation.
                        trackList.forEach { track ->
                            DropdownMenuItem(
                                text = { Text(text = track.type.label) },
                                onClick = {
                                    viewModel.selectTrack(track.type)
                                    expanded.value = false
                                },
                            )
                        }
                    }
                }
            }

            // Busy takes precedence over every other body. showError already excludes the busy
            // case.
            if (isBusy) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The lambda form of progress is read when the indicator draws.
                        CircularProgressIndicator(
                            progress = { progress },
                            modifier = Modifier.size(36.sdp),
                            color = appColors.accent,
                            strokeWidth = 3.sdp,
                            trackColor = appColors.textPrimary.copy(alpha = 0.15f),
                        )
                        Spacer(modifier = Modifier.height(12.sdp))
                        Text(
                            text = stringResource(2131952964, (progress * 100).toInt()),
                            color = appColors.textPrimary,
                            fontSize = 13.ssp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(4.sdp))
                        Text(
                            text = stringResource(2131951708),
                            color = appColors.textPrimary.copy(alpha = 0.5f),
                            fontSize = 11.ssp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            } else if (showError) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 24.sdp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A large glyph is drawn above the error message.
                        Text(
                            text = "\u26a0\ufe0f",
                            fontSize = 28.ssp,
                        )
                        Spacer(modifier = Modifier.height(8.sdp))
                        Text(
                            text = stringResource(2131952914),
                            color = appColors.textPrimary.copy(alpha = 0.7f),
                            fontSize = 13.ssp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            } else if (segments.isNotEmpty()) {
                // Long pauses between captions are split into 5-second slots that can take a manual caption.
                val timeline = remember(segments.toList()) {
                    // Each segment is preceded by Gap entries covering the silence since the
                    // previous segment ended; the first segment counts from 0. Each Gap stores the
                    // index of the segment that follows it. The remember key is a fresh list copy,
                    // so the timeline is rebuilt whenever that copy compares unequal to the last
                    // one.
                    val items = ArrayList<TimelineEntry>()
                    var lastEnd = 0L
                    segments.forEachIndexed { index, segment ->
                        val gap = segment.startTimeMs - lastEnd
                        // Silences shorter than 5000 ms produce no slot. Overlapping segments give
                        // a negative gap and are skipped as well.
                        if (gap >= 5000L) {
                            // The slot count uses floor division. For example, with lastEnd 2000
                            // and a start of 14500, the gap is 12500 and the count is 2.
                            val slotCount = (gap / 5000L).toInt()
                            for (slot in 0 until slotCount) {
                                val slotStart = slot * 5000L + lastEnd
                                // The last slot absorbs the remainder. In the example, the slots
                                // are 2000–7000 and 7000–14500, so together they cover the whole
                                // silence.
                                val slotEnd = if (slot == slotCount - 1) segment.startTimeMs else slotStart + 5000L
                                items.add(TimelineEntry.Gap(slotStart, slotEnd, index))
                            }
                        }
                        // The order of entries here equals the LazyColumn item index, and the
                        // scroll effect depends on that.
                        items.add(TimelineEntry.Segment(index, segment))
                        // The next gap is measured from this segment's end, not its start.
                        lastEnd = segment.endTimeMs
                    }
                    items
                }

                // Keep the caption under the playhead in view.
                LaunchedEffect(timeline) {
                    // snapshotFlow emits whenever the playback time changes, and the collection
                    // restarts whenever the timeline is rebuilt. Only Segment entries are matched,
                    // so a playhead inside a silence never triggers a scroll. For example, at 7200
                    // ms a segment spanning 7000–9000 matches, while a gap slot over the same time
                    // does not.
                    snapshotFlow { currentTimeState.value }.collect { time ->
                        val index = timeline.indexOfFirst { item ->
                            item is TimelineEntry.Segment &&
                                time >= item.segment.startTimeMs &&
                                time < item.segment.endTimeMs
                        }
                        // Skipping a repeated index stops the list from re-animating on every
                        // frame. lastScrolledIndex is not reset when the timeline is rebuilt.
                        if (index >= 0 && index != lastScrolledIndex.intValue) {
                            lastScrolledIndex.intValue = index
                            // animateScrollToItem suspends inside the collector, so the next time
                            // value is handled only after the animation returns.
                            listState.animateScrollToItem(index)
                        }
                    }
                }

                // The list of timeline rows fills the space left between the header and the bottom
                // bars.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    state = listState,
                    contentPadding = PaddingValues(4.sdp),
                ) {
                    // No keys are supplied, so rows are identified by their position in the
                    // timeline.
                    items(timeline.size) { index ->
                        val currentTime = currentTimeState.value
                        // Both row kinds use start-inclusive, end-exclusive ranges. At exactly a
                        // segment's end time, that row is no longer active.
                        when (val item = timeline[index]) {
                            is TimelineEntry.Gap -> TimeRangeItem(
                                startTime = item.startTimeMs,
                                endTime = item.endTimeMs,
                                isSelected = currentTime >= item.startTimeMs && currentTime < item.endTimeMs,
                                onAddCaption = { text -> viewModel.addSegment(item.startTimeMs, item.endTimeMs, text) },
                                onFocus = onPause,
                                onSeek = onSeek,
                            )

                            is TimelineEntry.Segment -> CaptionItemRow(
                                segment = item.segment,
                                isActive = currentTime >= item.segment.startTimeMs &&
                                    currentTime < item.segment.endTimeMs,
                                onTextChange = { text -> viewModel.updateSegmentText(item.segment.id, text) },
                                onFocus = onPause,
                                onSeek = onSeek,
                            )
                        }
                    }
                }

                // These per-type lookups feed the transliteration bar below. Any of them may be
                // null.
                val originalTrack = tracks[TrackType.ORIGINAL]
                val translatedTrack = tracks[TrackType.TRANSLATED]
                val transliteratedTrack = tracks[TrackType.TRANSLITERATED]
                val isTrackUpdating = viewModel.isTranslating
                // The bar appears only when an ORIGINAL track exists.
                if (originalTrack != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.sdp, vertical = 0.sdp)
                            .clip(RoundedCornerShape(6.sdp))
                            .background(colors.accent.copy(alpha = 0.5f))
                            .padding(horizontal = 8.sdp, vertical = 4.sdp),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(2131953181),
                                color = colors.textPrimary,
                                fontSize = 10.ssp,
                                fontWeight = FontWeight.Medium,
                            )
                            // While isTranslating is true, a small spinner replaces the actions,
                            // so this bar offers no second request.
                            if (isTrackUpdating.value) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(12.sdp),
                                    color = colors.accent,
                                    strokeWidth = 1.5f.sdp,
                                )
                            } else if (transliteratedTrack != null) {
                                // Once a TRANSLITERATED track exists, the only action offered is
                                // to remove it.
                                Text(
                                    text = "Remove",
                                    modifier = Modifier
                                        .clickable { viewModel.removeTrack(TrackType.TRANSLITERATED) }
                                        .padding(vertical = 2.sdp),
                                    color = colors.accent,
                                    fontSize = 9.ssp,
                                )
                            } else {
                                // Otherwise, the bar offers to transliterate the original track,
                                // and also the translated track if one exists. Each action passes
                                // that track's languageCode together with the context.
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        text = "Add Original",
                                        modifier = Modifier
                                            .clickable {
                                                viewModel.transliterateSegments(context, originalTrack.languageCode)
                                            }
                                            .padding(vertical = 2.sdp),
                                        color = colors.accent,
                                        fontSize = 9.ssp,
                                    )
                                    if (translatedTrack != null) {
                                        Spacer(modifier = Modifier.width(8.sdp))
                                        Text(
                                            text = "Add Translated",
                                            modifier = Modifier
                                                .clickable {
                                                    viewModel.transliterateSegments(context, translatedTrack.languageCode)
                                                }
                                                .padding(vertical = 2.sdp),
                                            color = colors.accent,
                                            fontSize = 9.ssp,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // The four action buttons appear only when segments exist. The first three open
                // sub-editors, and the last opens the track dialog.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.sdp, vertical = 4.sdp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CaptionActionButton(2131952528, 2131231619, onClick = { showPosition.value = true })
                    CaptionActionButton(2131953139, 2131231300, onClick = { showEffects.value = true })
                    CaptionActionButton(2131952424, null, "Tt", onClick = { showStyle.value = true })
                    CaptionActionButton(2131952234, 2131231641, onClick = { showTrackDialog.value = true })
                }
            } else {
                // This is the empty state: not busy, no error condition, and no segments.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(2131952859),
                        color = Color.Gray,
                        fontSize = 12.ssp,
                    )
                }
            }

            // The dialog is declared after the body branches. AlertDialog shows in its own window,
            // so where it sits in the Column does not affect the layout.
            if (showTrackDialog.value) {
                // pendingTrack is created when the dialog enters composition and dropped when it
                // closes. Each opening therefore starts from the current selection, and cancelling
                // discards the choice.
                val pendingTrack = remember { mutableStateOf(selectedTrack.value) }
                AlertDialog(
                    onDismissRequest = { showTrackDialog.value = false },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                viewModel.selectTrack(pendingTrack.value)
                                showTrackDialog.value = false
                            },
                        ) {
                            // Confirming applies the pending type through selectTrack and then
                            // closes the dialog.
                            Text(text = stringResource(android.R.string.ok))
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { showTrackDialog.value = false }) {
                            Text(text = stringResource(android.R.string.cancel))
                        }
                    },
                    title = { Text(text = stringResource(2131952234)) },
                    text = {
                        Column {
                            // Every TrackType entry is listed. Types with no track in the map are
                            // shown but disabled.
                            TrackType.entries.forEach { type ->
                                val available = viewModel.tracks.containsKey(type)
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable(enabled = available) { pendingTrack.value = type },
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The row and the radio button both set the pending type. Both
                                    // are disabled when no track of that type exists.
                                    RadioButton(
                                        selected = pendingTrack.value == type,
                                        onClick = { pendingTrack.value = type },
                                        enabled = available,
                                        colors = RadioButtonDefaults.colors(selectedColor = colors.primary),
                                    )
                                    Text(text = type.label, color = colors.textPrimary)
                                }
                            }
                        }
                    },
                )
            }
        }
    }
}

/**
 * One fillable silence slot. In idle mode it shows a placeholder and an add icon; once adding
 * starts, it shows an inline field and a confirm button. Submitted text goes to onAddCaption,
 * which the panel binds to the slot's start and end.
 */
@Composable
fun TimeRangeItem(
    startTime: Long,
    endTime: Long,
    isSelected: Boolean,
    onAddCaption: (String) -> Unit,
    onFocus: () -> Unit,
    onSeek: (Long) -> Unit,
) {
    // The adding flag and the draft text are local to this row. The draft is cleared on every
    // submit.
    val isAdding = remember { mutableStateOf(false) }
    val newText = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }

    // Focus the new caption field as soon as it appears.
    LaunchedEffect(isAdding.value) {
        if (isAdding.value) {
            // Focus is requested only after the effect runs. By then the field holding
            // focusRequester has entered composition, so the request has a target.
            focusRequester.requestFocus()
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (isSelected) Color.White.copy(alpha = 0.1f) else Color.Transparent,
                RectangleShape,
            )
            .padding(horizontal = 12.sdp, vertical = 6.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 38.sdp time column matches CaptionItemRow so the text columns line up.
        Text(
            text = formatTime(startTime),
            modifier = Modifier.width(38.sdp),
            color = if (isSelected) appColors.primary else appColors.onBackground.copy(alpha = 0.6f),
            fontSize = 10.ssp,
        )
        if (isAdding.value) {
            // The field exists only while adding, so focusRequester is attached only in this mode.
            BasicTextField(
                value = newText.value,
                onValueChange = { newText.value = it },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .onFocusChanged { if (it.isFocused) onFocus() },
                textStyle = TextStyle(
                    color = appColors.onBackground,
                    fontSize = 12.ssp,
                    fontWeight = FontWeight.SemiBold,
                ),
                cursorBrush = SolidColor(appColors.primary),
            )
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.sdp))
                    .background(appColors.primary, RectangleShape)
                    .debounceClickable {
                        // The text is trimmed first. Empty or whitespace-only input closes the
                        // editor without adding a caption.
                        val text = newText.value.trim()
                        if (text.isNotEmpty()) {
                            // A caption is added first, then playback moves to the slot's start.
                            onAddCaption(text)
                            onSeek(startTime)
                        }
                        // The draft and the mode are reset whether or not a caption was added.
                        newText.value = ""
                        isAdding.value = false
                    }
                    .padding(horizontal = 8.sdp, vertical = 4.sdp),
            ) {
                Text(
                    text = stringResource(2131952247),
                    color = Color.White,
                    fontSize = 10.ssp,
                    fontWeight = FontWeight.Bold,
                )
            }
        } else {
            // In idle mode, a dim placeholder fills the row beside the add icon.
            Text(
                text = stringResource(2131952860),
                modifier = Modifier.weight(1f),
                color = appColors.onBackground.copy(alpha = 0.4f),
                fontSize = 12.ssp,
            )
            Icon(
                painter = painterResource(2131231263),
                contentDescription = "Add Manual Caption",
                modifier = Modifier
                    .size(20.sdp)
                    .debounceClickable {
                        // Tapping add switches to editing and pauses through onFocus. Focusing the
                        // field then calls onFocus again.
                        isAdding.value = true
                        onFocus()
                    }
                    .padding(4.sdp),
                tint = appColors.primary,
            )
        }
    }
}

/**
 * Formats milliseconds as minutes and seconds using truncating division. For example, 125900 ms
 * becomes 125 s and then "02:05". Minutes do not wrap at an hour, so 3725000 ms gives "62:05".
 */
fun formatTime(timeMs: Long): String {
    val totalSeconds = timeMs / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    // %02d pads each part to at least two digits. String.format here uses the default locale.
    return String.format("%02d:%02d", minutes, seconds)
}
