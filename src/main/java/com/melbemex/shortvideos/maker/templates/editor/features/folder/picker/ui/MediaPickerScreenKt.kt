/*
 * Shows a media-picker dialog for one tab. It resolves a per-tab MediaPickerViewModel by Koin
 * qualifier and restores the saved selection once. It then passes shared state holders down to
 * MediaPickerScreen inside LanguageDialogContent. A lifecycle observer feeds foreground and resume
 * flags to NativeAdSetupJob. Next clicks are debounced before reaching onNextClicked. The quit
 * confirmation exits through closeMediaPicker.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import ads.interstitial.moveToNextScreen
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.dashboard.compose.LanguageDialogContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.compose.lambdas.MusicDownloadingDialog
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.named
import app.remotes.Remotes
import app.ui.theme.ThemeStyle
import app.ui.theme.LocalAppTheme
import app.util.ActivityUtils
import app.util.DebugLog

@Composable
fun MediaPickerDialog(
    showDialog: Boolean = true,
    currentTab: String = "simple",
    gridColumns: Int,
    enableSelection: Boolean = false,
    videoProjectType: String,
    onDismissedDialog: () -> Unit,
    onNextClicked: (String?) -> Unit,
) {
    val appColors: ThemeStyle = LocalAppTheme.current
    DebugLog.logKmp("@@@@@@@@@@@@ INTO MEDIA PICKER______________________________________")
    // "simple" becomes the lowercased recents category name, and any other tab string is used
    // verbatim; the result is both the Koin qualifier and the tab identifier passed down.
    val tabIdentifier = if (currentTab == "simple") Remotes.recentsCategory.lowercase() else currentTab
    val context = LocalContext.current

    // The named qualifier means each tab identifier resolves its own separately registered
    // MediaPickerViewModel.
    val viewModel = koinInject<MediaPickerViewModel>(qualifier = named(tabIdentifier))
    val pelroLioSelectionViewModel = koinViewModel<PelroLioSelectionViewModel>()

    // Keyed on videoProjectType, so this count is recomputed only when the project type changes,
    // while remainingCount below is recomputed on every recomposition.
    val totalSelected = remember(videoProjectType) { pelroLioSelectionViewModel.countMediaItems(videoProjectType) }
    val remainingCount = pelroLioSelectionViewModel.countRemainingFiles(videoProjectType)
    val selectedItems = pelroLioSelectionViewModel.getClipFilesFlow().collectAsState()
    val isDialogVisible = remember { mutableStateOf(true) }
    val viewModel2 = koinViewModel<OthersUIStateControlsViewModel>()
    val isGeneratingMusic = remember { mutableStateOf(false) }
    // Insertion order is preserved, and because this is a plain map rather than State, changing it
    // triggers no recomposition.
    val mediaFilesMap = remember { LinkedHashMap<String, Pair<String, String>>() }
    val pendingDeleteRequest = remember { mutableStateOf<String?>(null) }
    val isInitialLoad = remember { mutableStateOf(true) }

    // Only the latest "next" click is delivered; a newer click cancels the pending one.
    val coroutineScope = rememberCoroutineScope()
    // A one-slot array keeps the pending Job across recompositions without being State. For
    // example, clicks at 0 ms and 200 ms cancel the first job, so onNextClicked fires once, at
    // about 500 ms, with the second value.
    val nextClickJob = remember { arrayOfNulls<Job>(1) }
    val debouncedNextClick: (String?) -> Unit = { value ->
        nextClickJob[0]?.cancel()
        nextClickJob[0] = coroutineScope.launch { delay(300L); onNextClicked(value) }
    }

    // Keyed on Unit, so this runs once per entry into composition and is not rerun if
    // videoProjectType or currentTab later change.
    LaunchedEffect(Unit) {
        pelroLioSelectionViewModel.restoreSelection(
            context,
            videoProjectType,
            currentTab,
            enableSelection,
            mediaFilesMap,
            isGeneratingMusic
        )
    }

    val alertQuit = remember { mutableStateOf(false) }

    // Both buttons clear alertQuit first, so the dialog leaves composition before the picker
    // closes.
    if (alertQuit.value) {
        ExitDialog(
            onExit = {
                alertQuit.value = false
                closeMediaPicker(showDialog, context, pelroLioSelectionViewModel, onDismissedDialog, mediaFilesMap)
            },
            onDismiss = { alertQuit.value = false }
        )
    }

    MusicDownloadingDialog(
        initialStatus = stringResource(R.string.downloading_soundtrack),
        visible = isGeneratingMusic.value
    )

    val isFirstResume = remember { mutableStateOf(false) }
    val adsHiding = remember { mutableStateOf(false) }

    // Tracks whether the screen is in the foreground and flags every resume.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            adsHiding.value = event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_START
            if (event == Lifecycle.Event.ON_RESUME) {
                // Nothing here resets the flag. Because an observer added late receives catch-up
                // events, this also fires right away if the screen is already resumed.
                updateFlag(isFirstResume, true)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    LaunchedEffect(Unit) {
        // The job object is built and invoked at once, a single time per entry into composition.
        NativeAdSetupJob(context, isFirstResume, adsHiding)()
    }

    // This dismissal hides the dialog and calls onDismissedDialog directly, without the resetState
    // that closeMediaPicker performs.
    LanguageDialogContent(
        isVisible = true,
        isRtl = false,
        onDismiss = {
            isDialogVisible.value = false
            onDismissedDialog()
        },
    ) {
        MediaPickerScreen(
            viewModel, context, isDialogVisible,
            appColors, viewModel2, selectedItems,
            showDialog, pelroLioSelectionViewModel,
            mediaFilesMap, onDismissedDialog,
            tabIdentifier, adsHiding, enableSelection,
            totalSelected, currentTab, remainingCount,
            videoProjectType, debouncedNextClick,
            alertQuit, isFirstResume,
            pendingDeleteRequest, isInitialLoad
        )
    }
}

fun closeMediaPicker(
    showDialog: Boolean,
    context: Context,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    onDismissedDialog: () -> Unit,
    mediaFilesMap: Map<String, Pair<String, String>>,
) {
    // When showDialog is true, the reset and dismissal run only inside the moveToNextScreen
    // callback. If no Activity is found for the context, neither one runs.
    if (showDialog) {
        ActivityUtils.get(context)?.let { act ->
            act.moveToNextScreen(
                "media_picker_next",
                "enable_mediapicker_back_inter_ad"
            ) {
                pelroLioSelectionViewModel.resetState()
                onDismissedDialog()
            }
        }
        // Returning here keeps the direct reset below from also running.
        return
    }
    pelroLioSelectionViewModel.resetState()
    onDismissedDialog()
}

fun updateFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
