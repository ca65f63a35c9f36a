/*
 * Draws the horizontal media strip of the composing screen and lets the user reorder items and
 * clips by dragging. drawMediaItemsRow holds all drag state: dragged and hovered indices for
 * thumbnails and for clips, one shared active flag and a vibration flag. It passes that state down
 * as isSelected and isDragging, plus callbacks, to drawMediaThumbnail for top-level items and
 * collapsed groups, and to drawClipItem for the clips of the one expanded group. Each child tracks
 * only its own pixel drag offset, reports a target slot while dragging and calls back on release,
 * and the row then asks the selection view model to swap items or move a clip. Which group is
 * expanded lives in UIStateControlsViewModel.expandedGridIndex, where -1 means none.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.media.serial.FileSelectionModel
import app.models2.MediaItem2
import app.prefs.createVideoFrame
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import editor.models.Clip
import app.util.UiUtils.roundToOneDecimal
import kotlin.math.roundToInt

/**
 * Draws one clip of an expanded group as a 48 dp draggable card with a thumbnail, an optional
 * speed label, a fixed "G" badge and a file-type icon. Drag progress is reported as a slot index
 * within the group's clip list, and the caller decides what to do with it.
 */
@Composable
fun drawClipItem(
    context: Context,
    selectionModel: FileSelectionModel,
    clip: Clip,
    index: Int,
    mediaItemId: String,
    isSelected: Boolean,
    isDragging: Boolean,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit,
    onDragOver: (Int) -> Unit,
    onItemClick: () -> Unit,
) {
    // The frame painter is looked up by stableId when it is present, otherwise by path;
    // uriDuration is multiplied by 1000 and truncated to Long, so 2.5 becomes 2500.
    val thumbsItem = createVideoFrame(
        selectionModel.stableId ?: selectionModel.path,
        context,
        (selectionModel.uriDuration * 1000).toLong()
    )
    // Pixel offset of the current drag, local to this composable; it is remembered per caller key,
    // so a clip that moves to another position starts again from zero.
    var currentDragOffset by remember { mutableStateOf(Offset.Zero) }

    Box(
        modifier = Modifier
            .padding(horizontal = scaledDpInt(2))
            .size(scaledDpInt(48))
    ) {
        // Highlight behind the card when this slot is the hover target of another drag; the card's
        // extra horizontal padding while hovered leaves this colour visible at its sides.
        if (isDragging) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = AppTheme.colors.primary.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(scaledDpInt(4))
                    )
            )
        }
        // The offset lambda reads currentDragOffset during placement, so the card follows the
        // finger; the higher z-index puts the dragged card above the highlight box that shares
        // this parent.
        Box(
            modifier = Modifier
                .offset { IntOffset(currentDragOffset.x.roundToInt(), currentDragOffset.y.roundToInt()) }
                .size(scaledDpInt(48))
                .zIndex(if (isSelected) 10f else 0f)
                .pointerInput(Unit) {
                    // Tap and drag use separate pointerInput blocks keyed on Unit, so each
                    // detector is set up once per composable; the caller's key includes the clip
                    // index, so a reordered clip gets a fresh composable and fresh detectors.
                    detectTapGestures(
                        onTap = { onItemClick() }
                    )
                }
                .pointerInput(Unit) {
                    // Cancel is handled exactly like end: the offset snaps back to zero and the
                    // caller's onDragEnd runs. For the slot, with index 2 and an item width of 144
                    // px, a drag of 200 px gives 1.39, rounded to 1, so slot 3 is reported; -100
                    // px gives -0.69, rounded to -1, so slot 1. change.consume() keeps the
                    // movement from reaching other handlers.
                    detectDragGestures(
                        onDragStart = { onDragStart() },
                        onDragEnd = {
                            currentDragOffset = Offset.Zero
                            onDragEnd()
                        },
                        onDragCancel = {
                            currentDragOffset = Offset.Zero
                            onDragEnd()
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            currentDragOffset += dragAmount
                            // Target slot derived from how many item widths the drag has covered
                            onDragOver(index + (currentDragOffset.x / size.width).roundToInt())
                        }
                    )
                }
        ) {
            // When a card is both selected and hovered, the when picks the selected colour first;
            // elevation rises from 2 to 8 dp only while this card is the one being dragged.
            Card(
                modifier = Modifier
                    .padding(
                        horizontal = if (isDragging) scaledDpInt(4) else scaledDpInt(0),
                        vertical = scaledDpInt(2)
                    )
                    .height(scaledDpInt(48))
                    .width(scaledDpInt(48)),
                shape = RoundedCornerShape(scaledDpInt(4)),
                colors = CardDefaults.cardColors(
                    containerColor = when {
                        isSelected -> AppTheme.colors.onBackground.copy(alpha = 0.3f)
                        isDragging -> AppTheme.colors.primary.copy(alpha = 0.5f)
                        else -> AppTheme.colors.surface
                    }
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = if (isSelected) scaledDpInt(8) else scaledDpInt(2)
                )
            ) {
                Image(
                    painter = thumbsItem,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // The speed label appears whenever the clip has a non-null speed, including 1.0; it is
            // rounded to one decimal by roundToOneDecimal and drawn over a light full-card tint.
            clip.speed?.let { speedValue ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            AppTheme.colors.onBackground.copy(alpha = 0.1f),
                            RoundedCornerShape(scaledDpInt(4))
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = roundToOneDecimal(speedValue.toDouble()).toString(),
                        color = Color.White,
                        fontSize = scaledSp(10),
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            // Fixed badge in the top-end corner; its text does not depend on the clip.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(scaledDpInt(2))
                    .size(scaledDpInt(12))
                    .background(Color.Black.copy(alpha = 0.7f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "G",
                    color = Color.White,
                    fontSize = scaledSp(6),
                    fontWeight = FontWeight.Bold
                )
            }

            // File-type icon in the top-start corner: one resource when fileType equals "Video"
            // exactly, the other for any other value, including other capitalisations.
            Image(
                painter = painterResource(if (selectionModel.fileType == "Video") 2131231660 else 2131231465),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(scaledDpInt(2))
                    .size(scaledDpInt(10), scaledDpInt(9))
            )
        }
    }
}

/**
 * Builds the scrollable strip in this order: an optional mute toggle, one entry per media item (or
 * the inline clips of the expanded group), then an add button. Thumbnail indices are positions in
 * mediaItems, and clip indices are positions in the expanded group's clips list.
 */
@Composable
fun drawMediaItemsRow(
    context: Context,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    uiStateViewModel: UIStateControlsViewModel,
    videoProjectType: String,
    mediaItems: List<MediaItem2>,
    moveToEdit: (FileSelectionModel) -> Unit,
    openPickerDialog: (MediaItem2?) -> Unit,
    deleteFile: (MediaItem2) -> Unit,
) {
    // Shared by the horizontal scroll modifier and the auto-scroll effect.
    val scrollState = rememberScrollState()
    // -1 means no drag. The dragged indices name the card being dragged, and the hover indices
    // name the slot it would land on. isDragActive is a single flag for both kinds of drag and is
    // combined with the matching dragged index to mark the selected card.
    var draggedThumbIndex by remember { mutableIntStateOf(-1) }
    var draggedClipIndex by remember { mutableIntStateOf(-1) }
    var isDragActive by remember { mutableStateOf(false) }
    var hoverThumbIndex by remember { mutableIntStateOf(-1) }
    var hoverClipIndex by remember { mutableIntStateOf(-1) }
    // Set only when a thumbnail drag starts; clip drags do not vibrate.
    var shouldVibrate by remember { mutableStateOf(false) }
    val hasMultipleItems = remember { mutableStateOf(mediaItems.size > 1) }

    // The effect is in composition only while shouldVibrate is true. Resetting the flag to false
    // removes the effect, so the next drag start enters it again and vibrates once more.
    if (shouldVibrate) {
        // If getSystemService returns no Vibrator, the safe call skips the pulse and the flag is
        // still cleared afterwards.
        LaunchedEffect(Unit) {
            // Short haptic pulse when a thumbnail drag begins
            context.getSystemService(Vibrator::class.java)
                ?.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
            shouldVibrate = false
        }
    }
    // Auto-scroll applies only to "Create" projects. The effect is keyed on the item count, so it
    // reruns whenever the count changes, in either direction, and scrolls to maxValue as it stands
    // when the effect runs.
    if (videoProjectType == "Create") {
        // Keep the newest item in view when items are added
        LaunchedEffect(mediaItems.size) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = scaledDpInt(2))
            .horizontalScroll(scrollState)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = scaledDpInt(4), vertical = scaledDpInt(2)),
            horizontalArrangement = Arrangement.spacedBy(scaledDpInt(4)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reads the view model's current flow value rather than the mediaItems parameter; it
            // is true if any clip of any item has a file with containsAudio == true. Template
            // projects never show the toggle.
            val hasAudioClip = videoProjectType != "Template" &&
                pelroLioSelectionViewModel.getMediaItemsFlow().value.any { item ->
                    item.clips?.any { it.file?.containsAudio == true } == true
                }
            if (hasAudioClip) {
                Box(
                    modifier = Modifier
                        .clickable { pelroLioSelectionViewModel.toggleMute() }
                        .padding(scaledDpInt(2))
                        .size(scaledDpInt(24))
                ) {
                    // The icon is chosen from isMuted() when this row composes, and tapping the
                    // box calls toggleMute().
                    Image(
                        painter = painterResource(
                            if (pelroLioSelectionViewModel.isMuted()) 2131231381 else 2131231380
                        ),
                        contentDescription = "mute_unmute",
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(AppTheme.colors.onBackground)
                    )
                }
            }

            // expandedGridIndex picks at most one position. Only a grid item at that position
            // renders its clips inline; every other item renders as a single thumbnail.
            mediaItems.forEachIndexed { index, mediaItem ->
                val isCurrent = uiStateViewModel.expandedGridIndex.intValue == index
                val clips = mediaItem.clips
                val id = mediaItem.id
                // isGridItem is nullable, so only true makes the item a group; null and false take
                // the single-item path.
                if (mediaItem.isGridItem == true) {
                    if (isCurrent) {
                        // Expanded group: divider, its clips, then a button to collapse it
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(scaledDpInt(3))
                                .padding(horizontal = scaledDpInt(1))
                                .background(AppTheme.colors.primary, RoundedCornerShape(scaledDpInt(1)))
                        )
                        // clipIndex counts every clip, including those skipped because their file
                        // is null, so the indices given to moveClip are positions in the full
                        // clips list.
                        clips?.forEachIndexed { clipIndex, clip ->
                            val clipSelection = clip.file
                            if (clipSelection != null) {
                                // The key includes clipIndex, so after a move each clip composes
                                // anew with a zero drag offset and fresh gesture detectors.
                                key("${id}_${clip.id}_$clipIndex") {
                                    // Tapping a clip keeps this group expanded, selects the clip
                                    // in the view model, then passes its file to moveToEdit.
                                    drawClipItem(
                                        context = context,
                                        selectionModel = clipSelection,
                                        clip = clip,
                                        index = clipIndex,
                                        mediaItemId = id ?: "",
                                        isSelected = isDragActive && draggedClipIndex == clipIndex,
                                        isDragging = hoverClipIndex == clipIndex,
                                        onDragStart = {
                                            draggedClipIndex = clipIndex
                                            isDragActive = true
                                        },
                                        onDragEnd = {
                                            if (hoverClipIndex != -1 && hoverClipIndex != draggedClipIndex) {
                                                // A move happens only when a hover slot was set and
                                                // differs from the dragged clip; all three drag
                                                // fields are reset afterwards, whether or not a move
                                                // happened.
                                                pelroLioSelectionViewModel.moveClip(mediaItem, draggedClipIndex, hoverClipIndex)
                                            }
                                            hoverClipIndex = -1
                                            draggedClipIndex = -1
                                            isDragActive = false
                                        },
                                        onDragOver = { target ->
                                            if (target != draggedClipIndex) {
                                                // Targets equal to the dragged clip are ignored, so
                                                // hoverClipIndex only ever holds -1 or another slot.
                                                hoverClipIndex = target
                                            }
                                        },
                                        onItemClick = {
                                            uiStateViewModel.expandedGridIndex.intValue = index
                                            pelroLioSelectionViewModel.selectClip(mediaItem, clipSelection)
                                            moveToEdit(clipSelection)
                                        }
                                    )
                                }
                            }
                        }
                        // Clicking this box sets expandedGridIndex to -1, which collapses the
                        // group back to its thumbnail on the next composition.
                        Box(
                            modifier = Modifier
                                .height(scaledDpInt(48))
                                .clickable { uiStateViewModel.expandedGridIndex.intValue = -1 }
                                .background(AppTheme.colors.surface, RoundedCornerShape(scaledDpInt(2))),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(2131231269),
                                contentDescription = "Back",
                                modifier = Modifier
                                    .size(scaledDpInt(20))
                                    .padding(start = scaledDpInt(6)),
                                tint = AppTheme.colors.primary
                            )
                        }
                    } else {
                        // A collapsed group is shown through its first clip's file; if the first
                        // clip is missing or has no file, nothing is drawn for the group.
                        val firstSelection = clips?.firstOrNull()?.file
                        if (firstSelection != null) {
                            // Group thumbnails use the item id plus a suffix as their key, so they
                            // stay apart from the keys of single items and clips.
                            key("${id}_thumb") {
                                // Starting a drag collapses any expanded group, requests a
                                // vibration and marks this thumbnail as dragged, and release swaps
                                // it with the hovered item. A tap expands the group, a double tap
                                // splits it, and a tap on an item whose path is empty opens the
                                // picker for this item.
                                drawMediaThumbnail(
                                    context = context,
                                    mediaItem = mediaItem,
                                    selectionModel = firstSelection,
                                    index = index,
                                    isSelected = isDragActive && draggedThumbIndex == index,
                                    isDragging = hoverThumbIndex == index,
                                    onDragStart = {
                                        uiStateViewModel.expandedGridIndex.intValue = -1
                                        shouldVibrate = true
                                        draggedThumbIndex = index
                                        isDragActive = true
                                    },
                                    onDragEnd = {
                                        if (hoverThumbIndex != -1 && hoverThumbIndex != draggedThumbIndex) {
                                            // Swaps only when a hover slot is set and is not the
                                            // dragged slot; the slot comes straight from the
                                            // thumbnail's offset arithmetic.
                                            pelroLioSelectionViewModel.swapMediaItems(draggedThumbIndex, hoverThumbIndex)
                                        }
                                        hoverThumbIndex = -1
                                        draggedThumbIndex = -1
                                        isDragActive = false
                                    },
                                    onDragOver = { target ->
                                        if (target != draggedThumbIndex) {
                                            hoverThumbIndex = target
                                        }
                                    },
                                    onAddNewClips = { openPickerDialog(mediaItem) },
                                    onClick = { uiStateViewModel.expandedGridIndex.intValue = index },
                                    onDoubleTap = { pelroLioSelectionViewModel.splitGroup(index, mediaItem) },
                                    isGroup = true
                                )
                            }
                        }
                    }
                } else {
                    // Single items also need a first clip with a file in order to appear.
                    val firstSelection = clips?.firstOrNull()?.file
                    if (firstSelection != null) {
                        // Uses the position as the key when the item has no id.
                        key(id ?: index) {
                            // Same drag wiring as a collapsed group. A tap here sets
                            // expandedGridIndex to this index, selects the first clip and opens it
                            // for editing; a double tap does nothing.
                            drawMediaThumbnail(
                                context = context,
                                mediaItem = mediaItem,
                                selectionModel = firstSelection,
                                index = index,
                                isSelected = isDragActive && draggedThumbIndex == index,
                                isDragging = hoverThumbIndex == index,
                                onDragStart = {
                                    uiStateViewModel.expandedGridIndex.intValue = -1
                                    shouldVibrate = true
                                    draggedThumbIndex = index
                                    isDragActive = true
                                },
                                onDragEnd = {
                                    if (hoverThumbIndex != -1 && hoverThumbIndex != draggedThumbIndex) {
                                        pelroLioSelectionViewModel.swapMediaItems(draggedThumbIndex, hoverThumbIndex)
                                    }
                                    hoverThumbIndex = -1
                                    draggedThumbIndex = -1
                                    isDragActive = false
                                },
                                onDragOver = { target ->
                                    if (target != draggedThumbIndex) {
                                        hoverThumbIndex = target
                                    }
                                },
                                onAddNewClips = { openPickerDialog(mediaItem) },
                                onClick = {
                                    uiStateViewModel.expandedGridIndex.intValue = index
                                    pelroLioSelectionViewModel.selectClip(mediaItem, firstSelection)
                                    moveToEdit(firstSelection)
                                },
                                onDoubleTap = {},
                                isGroup = false
                            )
                        }
                    }
                }
            }

            // The add button shows for every project type except Template and Autocut; it
            // collapses any expanded group before opening the picker with no target item.
            if (videoProjectType != "Template" && videoProjectType != "Autocut") {
                Box(
                    modifier = Modifier
                        .clickable {
                            uiStateViewModel.expandedGridIndex.intValue = -1
                            openPickerDialog(null)
                        }
                        .padding(scaledDpInt(2))
                        .size(scaledDpInt(48))
                ) {
                    // The icon resource is chosen by AppTheme.isDarkTheme.
                    Image(
                        painter = painterResource(if (AppTheme.isDarkTheme) 2131231264 else 2131231265),
                        contentDescription = "Add",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
        }
    }
}

/**
 * Draws one top-level thumbnail, used both for single items and for collapsed groups, with the
 * same 48 dp card, drag offset and slot arithmetic as drawClipItem. It adds a duration label, a
 * group badge, a file-type icon and a marker for AI-generated files, and it splits taps into
 * click, add-clips and double tap.
 */
@Composable
fun drawMediaThumbnail(
    context: Context,
    mediaItem: MediaItem2,
    selectionModel: FileSelectionModel,
    index: Int,
    isSelected: Boolean,
    isDragging: Boolean,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit,
    onDragOver: (Int) -> Unit,
    onAddNewClips: () -> Unit,
    onClick: () -> Unit,
    onDoubleTap: () -> Unit,
    isGroup: Boolean,
) {
    // Same painter lookup as in drawClipItem: stableId first, then path, with uriDuration scaled
    // by 1000 and truncated.
    val thumbsItem = createVideoFrame(
        selectionModel.stableId ?: selectionModel.path,
        context,
        (selectionModel.uriDuration * 1000).toLong()
    )
    var currentDragOffset by remember { mutableStateOf(Offset.Zero) }

    Box(
        modifier = Modifier
            .padding(horizontal = scaledDpInt(2))
            .size(scaledDpInt(48))
    ) {
        if (isDragging) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = AppTheme.colors.primary.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(scaledDpInt(4))
                    )
            )
        }
        // Both gesture detectors are keyed on index and mediaItem, so they restart with fresh
        // callbacks when the item changes position or content.
        Box(
            modifier = Modifier
                .offset { IntOffset(currentDragOffset.x.roundToInt(), currentDragOffset.y.roundToInt()) }
                .size(scaledDpInt(48))
                .pointerInput(index, mediaItem) {
                    // Because an onDoubleTap handler is supplied, a single tap runs onTap only
                    // after the double-tap timeout, and this holds for single items too. The
                    // double tap reaches the callback only when isGroup is true.
                    detectTapGestures(
                        onDoubleTap = {
                            if (isGroup) {
                                onDoubleTap()
                            }
                        },
                        onTap = {
                            // An item without a file opens the picker instead of selecting it
                            if (selectionModel.path.isEmpty()) {
                                onAddNewClips()
                            } else {
                                onClick()
                            }
                        }
                    )
                }
                .pointerInput(index, mediaItem) {
                    // Same pixel arithmetic as in drawClipItem: for index 0 and a width of 144 px,
                    // a drag of 300 px gives 2.08, rounded to 2, so slot 2 is reported.
                    detectDragGestures(
                        onDragStart = { onDragStart() },
                        onDragEnd = {
                            currentDragOffset = Offset.Zero
                            onDragEnd()
                        },
                        onDragCancel = {
                            currentDragOffset = Offset.Zero
                            onDragEnd()
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            currentDragOffset += dragAmount
                            // Target slot derived from how many item widths the drag has covered
                            onDragOver(index + (currentDragOffset.x / size.width).roundToInt())
                        }
                    )
                }
                .zIndex(if (isSelected) 10f else 0f)
        ) {
            // Container colour and elevation follow the same order as in drawClipItem: the
            // selected colour first, then the hover colour.
            Card(
                modifier = Modifier
                    .padding(
                        horizontal = if (isDragging) scaledDpInt(4) else scaledDpInt(0),
                        vertical = scaledDpInt(2)
                    )
                    .height(scaledDpInt(48))
                    .width(scaledDpInt(48)),
                shape = RoundedCornerShape(scaledDpInt(4)),
                colors = CardDefaults.cardColors(
                    containerColor = when {
                        isSelected -> AppTheme.colors.onBackground.copy(alpha = 0.3f)
                        isDragging -> AppTheme.colors.primary.copy(alpha = 0.5f)
                        else -> AppTheme.colors.surface
                    }
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = if (isSelected) scaledDpInt(8) else scaledDpInt(2)
                )
            ) {
                Image(
                    painter = thumbsItem,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // The duration label is centred at size 10 for single items and moved to the top end
            // at size 8 for groups. It is white when the item has a path and uses onBackground
            // when the path is empty.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaledDpInt(2))
                    .background(
                        AppTheme.colors.onBackground.copy(alpha = 0.1f),
                        RoundedCornerShape(scaledDpInt(4))
                    ),
                contentAlignment = if (!isGroup) Alignment.Center else Alignment.TopEnd
            ) {
                // The duration is rounded to one decimal with roundToOneDecimal before it is
                // turned into text.
                Text(
                    text = mediaItem.duration?.let { roundToOneDecimal(it) }.toString(),
                    color = if (selectionModel.path.isNotEmpty()) Color.White else AppTheme.colors.onBackground,
                    fontSize = if (!isGroup) scaledSp(10) else scaledSp(8),
                    fontWeight = FontWeight.SemiBold
                )
            }

            // Groups get an extra centred badge over the thumbnail.
            if (isGroup) {
                Image(
                    painter = painterResource(2131231580),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(scaledDpInt(20))
                )
            }

            Image(
                painter = painterResource(if (selectionModel.fileType == "Video") 2131231660 else 2131231465),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(scaledDpInt(2))
                    .size(scaledDpInt(10), scaledDpInt(9))
            )

            // Drawn only when isAiGeneratedFile is true, in the top-end corner of the card.
            if (selectionModel.isAiGeneratedFile) {
                Image(
                    painter = painterResource(2131231288),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(scaledDpInt(2))
                        .size(scaledDpInt(10), scaledDpInt(9))
                )
            }
        }
    }
}
