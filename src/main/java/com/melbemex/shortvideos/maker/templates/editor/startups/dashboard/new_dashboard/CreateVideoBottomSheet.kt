package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.models.FrameSize
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The "create video" sheet: the export formats to start from. onSelected gets the chosen format,
 * or null when the sheet is dismissed without a choice.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateVideoBottomSheet(from: String, context: Context, onSelected: (FrameSize?) -> Unit) {
    val controlsViewModel: OthersUIStateControlsViewModel = koinViewModel()
    val generalViewModel: GeneralViewModel = koinViewModel()
    val isSheetOpen = remember { mutableStateOf(true) }
    val isLoading = remember { mutableStateOf(false) }
    val selectionMode = remember { mutableStateOf(false) }
    val selectedFormat = remember { mutableStateOf<FrameSize?>(null) }
    val pendingFile = remember { mutableStateOf(false) }

    // A tap on a format stores it here; the choice is handed on once.
    LaunchedEffect(selectedFormat.value) {
        selectedFormat.value?.let { onSelected(it) }
    }

    ModalBottomSheet(onDismissRequest = { onSelected(null) }) {
        with(
            BottomSheetContent(
                isSheetOpen, controlsViewModel, isLoading, selectionMode, selectedFormat,
                generalViewModel, context, from, pendingFile
            )
        ) { invoke() }
    }
}
