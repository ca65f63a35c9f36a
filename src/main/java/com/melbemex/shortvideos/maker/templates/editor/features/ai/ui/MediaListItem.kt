package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.compose.ui.input.pointer.pointerInput
import app.ai.models.AiPromptSlot
import app.prefs.createVideoFrame
import app.ui.theme.AppTheme
import app.ui.theme.TextStyles
import dimens.scaledDp
import dimens.scaledSp

/**
 * Content for one media slot in a lazy list. An empty slot shows an add placeholder; a filled slot
 * shows a draggable preview with replace and delete buttons. Selection, drag and bounds state is
 * passed in as shared holders, so every item reads and writes the same values.
 */
class MediaListItem(
    val mediaList: SnapshotStateList<AiPromptSlot>,
    val selectedIndex: MutableIntState,
    val activeIndex: MutableIntState,
    val dragController: HapticFeedback,
    val dragThreshold: Float,
    val isTrimming: MutableState<Boolean>,
    val onEdit: MutableState<String?>,
    val onPreview: MutableState<Boolean>,
    val isExpanded: MutableState<Int?>,
    val itemBounds: SnapshotStateMap<Int, Rect>,
    val offsetState: MutableState<Offset>,
    val pointerOffset: MutableState<Offset>,
    val draggingIndex: MutableIntState,
    val dragOffsetY: MutableFloatState,
    val onDragEnd: () -> Unit,
    val context: Context,
    val onReplace: MutableState<Boolean>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        // The item in its Kotlin form: the compiled form's groups and nodes are the Box, Column and
        // Image calls below.
        val item: @Composable () -> Unit = { Content(lazyItemScope, index) }
        @Suppress("UNCHECKED_CAST")
        (item as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Content(lazyItemScope: LazyItemScope, index: Int) {
        // Throws if index is outside mediaList, so the size check below always sees at least one
        // item.
        val aiPromptSlot = mediaList[index]
        val isSelect = selectedIndex.intValue == index
        // The alpha animatable starts fully opaque at 1.0.
        val alpha = remember { Animatable(1.0f) }
        // Keyed on isSelect, so the effect restarts each time this item gains or loses selection.
        LaunchedEffect(isSelect) { AlphaEffect(isSelect, alpha, selectedIndex).run() }
        val count = mediaList.size
        // The fraction depends on item count: one item takes 1.0, two take 0.5 each, three or more
        // take 0.444 each, so two items cover 0.889 and a third shows in part. Height is 90 scaled
        // dp, with 4 and 2 scaled dp of padding.
        val fraction = when {
            count == 1 -> 1.0f
            count == 2 -> 0.5f
            else -> 0.44444445f
        }
        val itemModifier = with(lazyItemScope) { Modifier.fillParentMaxWidth(fraction) }
            .height(scaledDp(90))
            .padding(horizontal = scaledDp(4), vertical = scaledDp(2))
        // Alpha is read inside the layer block rather than during composition, so animating it
        // does not rebuild this item.
        val alphaBlock = remember(alpha) { AlphaLayerBlock(alpha) }
        Box(
            itemModifier
                .graphicsLayer(alphaBlock)
                .zIndex(if (activeIndex.intValue == index) 100.0f else 0.0f)
        ) {
            // An empty path marks a slot with no media yet.
            if (aiPromptSlot.file.path.isEmpty()) {
                // Empty slot: "add media" placeholder. The add action is rebuilt when the slot
                // object or its index changes, so a tap never acts on an old position.
                val addAction = remember(aiPromptSlot, index) {
                    SelectIndexAction(index, isTrimming, onEdit, aiPromptSlot, onPreview, isExpanded)
                }
                Column(
                    Modifier.fillMaxSize()
                        .background(AppTheme.colors().slotBackground, RoundedCornerShape(scaledDp(6)))
                        .clickable { addAction.invoke() },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painterResource(2131231284),
                        "Add Media",
                        Modifier.size(scaledDp(24)),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(AppTheme.colors().slotContent)
                    )
                    Text(
                        stringResource(2131953077),
                        color = AppTheme.colors().slotContent,
                        fontSize = scaledSp(10),
                        fontFamily = TextStyles.fontFamily
                    )
                }
            } else {
                // Filled slot: media preview with replace and delete. Stores this item's bounds
                // under its index; the drag handler gets the same map and can read where each slot
                // sits.
                val positionListener = remember(index) { ItemPositionListener(itemBounds, index) }
                val offsetBlock = remember(index) { SelectedItemGraphicsBlock(index, activeIndex, offsetState) }
                // The pointer input is keyed on the handler object, which is rebuilt
                // when the index, controller or threshold changes.
                val dragHandler = remember(index, dragController, dragThreshold) {
                    DragPointerHandler(
                        mediaList,
                        index,
                        dragController,
                        itemBounds,
                        activeIndex,
                        offsetState,
                        pointerOffset,
                        draggingIndex,
                        dragOffsetY,
                        dragThreshold,
                        onDragEnd
                    )
                }
                Box(
                    Modifier.fillMaxSize()
                        .onGloballyPositioned(positionListener)
                        .graphicsLayer(offsetBlock)
                        .pointerInput(dragHandler) { dragHandler(this) }
                ) {
                    // Highlight the slot currently targeted by a drag.
                    if (draggingIndex.intValue == index && activeIndex.intValue != -1) {
                        Box(
                            Modifier.fillMaxSize()
                                .background(AppTheme.colors().highlight.copy(alpha = 0.5f), RoundedCornerShape(scaledDp(6)))
                                .zIndex(5.0f)
                        )
                    }
                    // waits for MediaFrameModifiers.frame: not in the build yet; the preview is
                    // clipped to the slot's rounded frame
                    Image(
                        createVideoFrame(aiPromptSlot.file.path, context),
                        "Media",
                        Modifier.fillMaxSize()
                            .background(AppTheme.colors().slotBackground, RoundedCornerShape(scaledDp(6)))
                            .clip(RoundedCornerShape(scaledDp(6))),
                        contentScale = ContentScale.Crop
                    )
                    // Replace opens the picker for this slot (SetIndexAndShowAction).
                    val replaceAction = remember(index) { SetIndexAndShowAction(index, onReplace, isExpanded) }
                    SlotIcon(2131231301, "Replace", Alignment.TopEnd) { replaceAction.invoke() }
                    // The delete action captures mediaList and this index, so it must be rebuilt
                    // whenever the item's index changes (ResetAiItemAction).
                    val deleteAction = remember(index) { ResetAiItemAction(mediaList, index) }
                    SlotIcon(2131231292, "Delete", Alignment.TopStart) { deleteAction.invoke() }
                }
            }
        }
    }

    /** One corner icon of a filled slot, 18 scaled dp with 2 of padding. */
    @Composable
    private fun BoxScope.SlotIcon(icon: Int, description: String, alignment: Alignment, onClick: () -> Unit) {
        Image(
            painterResource(icon),
            description,
            Modifier.align(alignment).padding(scaledDp(2)).size(scaledDp(18)).clickable { onClick() }
        )
    }
}
