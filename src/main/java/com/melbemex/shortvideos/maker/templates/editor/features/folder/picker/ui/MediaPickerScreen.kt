package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.media.serial.FileSelectionModel
import app.ui.theme.ThemeStyle
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

/**
 * The picker dialog's sheet: slides up while isDialogVisible is true and shows the folder picker
 * body (folders, tabs, media grid and the selection bar), and over it the preview of a long-pressed
 * AI file. A confirmed pick hands the first picked file's uri to onNextClicked; the picked files
 * themselves stay in pelroLio.
 */
@Composable
fun MediaPickerScreen(
    viewModel: MediaPickerViewModel,
    context: Context,
    isDialogVisible: MutableState<Boolean>,
    appColors: ThemeStyle,
    othersViewModel: OthersUIStateControlsViewModel,
    selectedItems: State<List<FileSelectionModel>>,
    showDialog: Boolean,
    pelroLio: PelroLioSelectionViewModel,
    mediaFilesMap: Map<String, Pair<String, String>>,
    onDismissedDialog: () -> Unit,
    tabIdentifier: String,
    adsVisible: MutableState<Boolean>,
    enableSelection: Boolean,
    totalSelected: Int,
    currentTab: String,
    remainingCount: Int,
    videoProjectType: String,
    onNextClicked: (String?) -> Unit,
    alertQuit: MutableState<Boolean>,
    isFirstResume: MutableState<Boolean>,
    previewPath: MutableState<String?>,
    previewIsImage: MutableState<Boolean>
) {
    Box(Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars)) {
        AnimatedVisibility(
            visible = isDialogVisible.value,
            enter = slideInVertically { it },
            exit = slideOutVertically { it }
        ) {
            FolderPickerContent(
                appColors, othersViewModel, context, viewModel, selectedItems, showDialog, pelroLio,
                mediaFilesMap, onDismissedDialog, tabIdentifier, isFirstResume, enableSelection,
                totalSelected, currentTab, remainingCount, videoProjectType,
                { files -> onNextClicked(files.firstOrNull()?.uriString) },
                alertQuit, adsVisible, viewModel, viewModel, previewPath, previewIsImage
            )(this)
        }
        // While a file is previewed (a long press on the AI files tab), its preview covers the
        // sheet; Delete removes the file and closes the preview.
        val path = previewPath.value
        if (path != null) {
            val delete = remember(path, viewModel, context) { DeleteFileAction(path, viewModel, context, previewPath) }
            FilePreviewContent(
                path, previewIsImage.value,
                onBack = { previewPath.value = null },
                onDelete = { delete.invoke() }
            )
        }
    }
}

/** One media-type chip of the AI files tab. */
@Composable
fun MediaTypeChip(label: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(label) })
}
