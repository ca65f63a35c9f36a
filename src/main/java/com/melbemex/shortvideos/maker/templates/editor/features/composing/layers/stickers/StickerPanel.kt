/*
 * Builds the horizontal action bar shown for a selected sticker and routes each tapped action to
 * the code that carries it out. StickerMenu assembles a fixed list of fourteen NavItemState
 * entries and marks the four layer-order entries isHidden when stickers and text layers together
 * number at most one. It renders each entry through StickerMenuItem, which passes back the entry's
 * key on a debounced tap. A when block dispatches on that key. Flips and Duplicate rewrite the
 * sticker list in StickerViewModel at its selectedIndex, order actions call LayerManager with the
 * selected sticker's sourceUrl, and the remaining actions only set flags in
 * UIStateControlsViewModel.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import dimens.scaledDp
import dimens.scaledSp
import app.editor.LayerManager
import app.inapp.models.NavItemState
import editor.models.StickerLayer
import app.compose.lambdas.debouncedClickable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import app.ui.theme.AppTheme
import kotlin.random.Random

/**
 * Horizontal menu of actions for the selected sticker.
 */
@Composable
fun StickerMenu(
    stickerViewModel: StickerViewModel,
    selectedTabIndex: MutableState<Int>,
    onBackClick: () -> Unit
) {
    // Both view models come from Koin for the current ViewModelStoreOwner, so the flags set below
    // reach whatever observes that same UIStateControlsViewModel instance.
    val uiControlsViewModel: UIStateControlsViewModel = koinViewModel()
    val textViewModel: TextViewModel = koinViewModel()

    // Collecting both lists as state makes the menu recompose after any layer is added or removed,
    // which keeps isSingleLayer current.
    val stickers by stickerViewModel.stickersReadOnly.collectAsState()
    val texts by textViewModel.readonlyTextLayers.collectAsState()
    // Layer-order actions are hidden while there is at most one layer of any type
    val isSingleLayer = stickers.size + texts.size <= 1
    // The list is rebuilt on every recomposition, and the key strings in it must match the when
    // branches below exactly. An entry whose key has no branch does nothing when tapped.
    val items = arrayListOf(
        NavItemState(R.drawable.add_layer, R.drawable.add_layer, 176, stringResource(R.string.add), "Add"),
        NavItemState(R.drawable.flip_x, R.drawable.flip_x, 176, "Flip X", "FlipX"),
        NavItemState(R.drawable.flip_y, R.drawable.flip_y, 176, "Flip Y", "FlipY"),
        NavItemState(R.drawable.background_music, R.drawable.background_music, 176, "Background", "Background"),
        NavItemState(R.drawable.background_controls, R.drawable.background_controls, 176, "Border", "Border"),
        NavItemState(R.drawable.opacity, R.drawable.opacity, 176, stringResource(R.string.opacity), "S_Opacity"),
        NavItemState(R.drawable.layer_animations, R.drawable.layer_animations, 176, stringResource(R.string.animation), "Animation"),
        NavItemState(R.drawable.layer_duration, R.drawable.layer_duration, 176, stringResource(R.string.duration), "Duration"),
        NavItemState(R.drawable.bring_front, R.drawable.bring_front, 176, stringResource(R.string.bring_front), "BringFront", isHidden = isSingleLayer),
        NavItemState(R.drawable.send_back, R.drawable.send_back, 176, stringResource(R.string.send_back), "SendBack", isHidden = isSingleLayer),
        NavItemState(R.drawable.make_first, R.drawable.make_first, 176, stringResource(R.string.make_first), "MakeFirst", isHidden = isSingleLayer),
        NavItemState(R.drawable.make_last, R.drawable.make_last, 176, stringResource(R.string.make_last), "MakeLast", isHidden = isSingleLayer),
        NavItemState(R.drawable.layer_duplicate, R.drawable.layer_duplicate, 176, stringResource(R.string.duplicate), "Duplicate"),
        NavItemState(R.drawable.pip_close, R.drawable.pip_close, 176, stringResource(R.string.delete), "Delete")
    )
    // LazyRow scrolls when the entries are wider than the screen, and Arrangement.Center centres
    // them when they fit.
    LazyRow(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The index counts every entry, including ones marked isHidden, so selectedTabIndex refers
        // to positions in the full fourteen-item list.
        itemsIndexed(items) { index, item ->
            val isSelected = selectedTabIndex.value == index
            StickerMenuItem(
                item = item,
                isSelected = isSelected,
                onClick = { title ->
                    when (title) {
                        "FlipX" -> {
                            // A selectedIndex of -1 means nothing is selected, and the flip is
                            // skipped.
                            val idx: Int = stickerViewModel.selectedIndex.intValue
                            if (idx != -1) {
                                val current: StickerLayer = stickerViewModel.stickersReadOnly.value[idx]
                                // The layer is replaced with a toggled copy. For example, flipX
                                // false becomes true and stays at the same index.
                                stickerViewModel.replaceSticker(idx, current.copy(flipX = !current.flipX))
                            }
                        }
                        "FlipY" -> {
                            val idx: Int = stickerViewModel.selectedIndex.intValue
                            if (idx != -1) {
                                val current: StickerLayer = stickerViewModel.stickersReadOnly.value[idx]
                                stickerViewModel.replaceSticker(idx, current.copy(flipY = !current.flipY))
                            }
                        }
                        "Add" -> uiControlsViewModel.isProjectStickerSheetVisible.value = true
                        "Duration" -> uiControlsViewModel.isDurationBottomSheetEnabled.value = true
                        "BringFront" -> stickerViewModel.selectedSticker.value?.let { LayerManager.moveLayerUp(it.sourceUrl) }
                        "SendBack" -> stickerViewModel.selectedSticker.value?.let { LayerManager.moveLayerDown(it.sourceUrl) }
                        "MakeFirst" -> stickerViewModel.selectedSticker.value?.let { LayerManager.sendLayerToBack(it.sourceUrl) }
                        "MakeLast" -> stickerViewModel.selectedSticker.value?.let { LayerManager.bringLayerToFront(it.sourceUrl) }
                        "Animation" -> uiControlsViewModel.isAnimationSheetEnabled.value = true
                        "Background" -> uiControlsViewModel.selectedOption.value = kotlin.Pair("Background", true)
                        "Border" -> uiControlsViewModel.selectedOption.value = kotlin.Pair("Border", true)
                        "S_Opacity", "Opacity" -> uiControlsViewModel.selectedOption.value = kotlin.Pair("Opacity", true)
                        "Delete" -> uiControlsViewModel.isDeleteBottomSheetEnabled.value = true
                        "Duplicate" -> {
                            // This uses the writable stickers state rather than stickersReadOnly,
                            // because the whole list is reassigned below.
                            val stickerList = stickerViewModel.stickers
                            val currentIdx = stickerViewModel.selectedIndex.intValue
                            // The bounds check covers both -1 and a stale index after stickers
                            // were removed.
                            if (currentIdx >= 0 && currentIdx < stickerList.value.size) {
                                val source = stickerList.value[currentIdx]
                                val id = System.currentTimeMillis()
                                // The id has the form sticker_<millis>_<0..999999>, so two
                                // duplicates made in the same millisecond still differ in the
                                // random part.
                                val newId = "sticker_${id}_${Random.nextInt(1000000)}"
                                // Every existing sticker is copied with fromGallery false, so only
                                // the new duplicate carries fromGallery true.
                                val newStickers = stickerList.value.map { it.copy(fromGallery = false) }.toMutableList()
                                val currentList = stickerList.value

                                // Text layers are counted here through GlobalContext instead of
                                // the textViewModel above. With 3 stickers and 2 text layers,
                                // totalLayers is 5.
                                val totalLayers = currentList.size + GlobalContext.get().get<TextViewModel>().readonlyTextLayers.value.size
                                // Continuing that example, the copy gets zIndex 4 and editIndex 5.
                                // It is shifted by 0.05 on each axis, so a null posX becomes 0.55
                                // and a posX of 0.3 becomes 0.35.
                                val dup = source.copy(stickerId = newId, zIndex = currentList.size + 1, posX = (source.posX ?: 0.5f) + 0.05f, posY = (source.posY ?: 0.5f) + 0.05f, fromGallery = true, editIndex = totalLayers)
                                newStickers.add(dup)
                                // Assigning a new list, rather than mutating the old one, is what
                                // notifies observers of the state.
                                stickerList.value = newStickers

                                // Selection moves to the copy, which sits at lastIndex. That index
                                // equals the old list size, for example 3 when there were 3
                                // stickers.
                                stickerViewModel.selectedSticker.value = dup
                                stickerViewModel.selectedIndex.intValue = newStickers.lastIndex
                            }
                        }
                    }
                }
            )
        }
    }
}

/**
 * Renders one action as a tinted icon above a small label and reports item.key to onClick.
 */
@Composable
fun StickerMenuItem(item: NavItemState, isSelected: Boolean, onClick: (String) -> Unit) {
    // The clickable modifier comes before padding, so taps on the padded area also count. Repeated
    // taps within 100 ms are debounced.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(Color.Transparent, RectangleShape)
            .debouncedClickable(100L) { onClick(item.key) }
            .padding(
                horizontal = 12.scaledDp(),
                vertical = 4.scaledDp()
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When isReversed is false the icon is selectedIcon and the label is normal weight.
            // When it is true the icon is unselectedIcon and the label is bold.
            Image(
                painter = painterResource(if (!item.isReversed) item.selectedIcon else item.unselectedIcon),
                contentDescription = item.title,
                modifier = Modifier.size(24.scaledDp()).padding(2.scaledDp()),
                colorFilter = ColorFilter.tint(AppTheme.getThemeStyle().contentColor)
            )

            // The label uses the same theme colour as the icon, with a fixed 9 sp size on a 10 sp
            // line height, both scaled.
            Text(
                item.title,
                color = AppTheme.getThemeStyle().contentColor,
                fontSize = 9.scaledSp(),
                fontWeight = if (!item.isReversed) FontWeight.Normal else FontWeight.Bold,
                lineHeight = 10.scaledSp()
            )
        }
    }
}
