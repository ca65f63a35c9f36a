package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.colorpicker.DurationSheet
import app.colorpicker.SlidersSheet
import app.content.BorderSheet
import app.content.ColorAndSliderSheet
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

/**
 * The selected sticker layer's sheet under the editor's preview (EditingPanelComposable): the
 * sticker's actions (StickerMenu), whose control sheets open through the editor's selectedOption
 * above it.
 */
@Composable
fun StickerEditorSheet(
    stickerViewModel: StickerViewModel,
    uiStateControlsViewModel: UIStateControlsViewModel,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    playPausePlayer: (Boolean) -> Unit,
    modifier: Modifier,
    onSeek: (Long) -> Unit,
) {
    val selectedTabIndex = remember { mutableStateOf(-1) }
    Column(modifier) {
        val option = uiStateControlsViewModel.selectedOption.value
        // The menu's "S_Opacity" entry opens the sticker's opacity slider; each move sets it on the selected
        // sticker, and a finished one closes it.
        if (option.second && option.first == "Opacity") {
            SlidersSheet("S_Opacity", stickerViewModel.selectedSticker.value?.opacity ?: 1f,
                remember(stickerViewModel) { StickerTransformCallback(uiStateControlsViewModel, stickerViewModel, "S_Opacity") })
        }
        // "Border" opens the border sheet (BorderSheet) over the selected sticker's border; its
        // changes go to StickerBorderUpdater, and its Done closes it.
        if (option.second && option.first == "Border") {
            val sticker = stickerViewModel.selectedSticker.value
            val update = remember(stickerViewModel) { StickerBorderUpdater(uiStateControlsViewModel, stickerViewModel) }
            BorderSheet(sticker?.backgroundRadius ?: 0f, sticker?.borderPadding ?: 0f, sticker?.borderWidth ?: 2f, sticker?.borderAlpha ?: 1f,
                sticker?.borderColor, sticker?.borderType) { color, radius, padding, width, alpha, style, title, done ->
                update(color, radius, padding, width, alpha, style ?: "Solid", title, done)
            }
        }
        // "Background" opens the colour and slider sheet over the sticker's background colour,
        // opacity and radius; its changes go to StickerBackgroundUpdate, and its Done closes it.
        if (option.second && option.first == "Background") {
            val sticker = stickerViewModel.selectedSticker.value
            ColorAndSliderSheet(stringResource(R.string.background), sticker?.backgroundColor, sticker?.backgroundOpacity ?: 1f,
                stringResource(R.string.opacity), sticker?.backgroundRadius ?: 0f, 0f..50f, 50, stringResource(R.string.radius),
                remember(stickerViewModel) { StickerBackgroundUpdate(uiStateControlsViewModel, stickerViewModel) })
        }
        // "Duration" opens the duration sheet over the selected sticker's time in the project;
        // its Done writes the range through StickerDurationUpdate and closes it.
        if (uiStateControlsViewModel.isDurationBottomSheetEnabled.value) {
            val sticker = stickerViewModel.selectedSticker.value
            val total = pelroLioSelectionViewModel.getTotalDuration()
            DurationSheet(-1, pelroLioSelectionViewModel, total, Pair(sticker?.startTime ?: 0f, sticker?.endTime ?: total.toFloat()),
                remember(stickerViewModel) { StickerDurationUpdate(uiStateControlsViewModel, stickerViewModel) })
        }
        StickerMenu(stickerViewModel, selectedTabIndex) { stickerViewModel.clearBitmaps() }
    }
}
