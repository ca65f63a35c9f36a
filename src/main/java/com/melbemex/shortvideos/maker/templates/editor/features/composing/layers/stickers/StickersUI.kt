package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

/**
 * The selected sticker layer's sheet under the editor's preview (EditingPanelComposable): the
 * sticker's actions (StickerMenu), whose control sheets open through the editor's selectedOption.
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
        StickerMenu(stickerViewModel, selectedTabIndex) { stickerViewModel.clearBitmaps() }
    }
}
