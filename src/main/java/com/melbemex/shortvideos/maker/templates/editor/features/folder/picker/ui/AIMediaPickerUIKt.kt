/*
 * Shows the AI media picker as a dialog. It resolves a media picker view model from Koin under the
 * lowercased remote AI category name. It also gets the selection and UI-state view models and
 * keeps local state for slide visibility, loading, per-folder selections, errors, progress and two
 * ad flags. A lifecycle observer and a one-off native ad load share those ad flags, an exit dialog
 * appears while clickState is true, and everything is handed to FolderPickerContent2 inside
 * LanguageDialogContent.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.dashboard.compose.LanguageDialog
import app.compose.lambdas.MusicDownloadingDialog
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.qualifier.named
import app.remotes.Remotes
import app.media.serial.FileSelectionModel
import app.ui.theme.AppTheme
import app.util.DebugLog

@Composable
fun AiMediaPickerUI(
    description: String?,
    enabled: Boolean,
    videoProjectType: String,
    onDismissedDialog: () -> Unit,
    onNextClicked: (String) -> Unit,
) {
    val iColors = AppTheme.iColors.current

    val mediaTag = Remotes.imagesAiCategory.lowercase()

    DebugLog.write(
        "PICKER_LOG",
        "@@@@@@@@@@@@ INTO AI MEDIA PICKER______________________________________ " + mediaTag
    )

    val context = LocalContext.current

    // Fetched with koinInject under the mediaTag qualifier, so a definition must be registered
    // under that exact lowercase name; the two view models below come from koinViewModel instead.
    val viewModel = koinInject<MediaPickerViewModel>(named(mediaTag))

    val selectionViewModel = koinViewModel<PelroLioSelectionViewModel>()

    val stateControlsViewModel = koinViewModel<OthersUIStateControlsViewModel>()

    // Remembered without keys, so the total is counted once each time the picker enters
    // composition and a later videoProjectType change is not recounted; selectedCount below, by
    // contrast, is called again on every recomposition.
    val totalItems = remember { selectionViewModel.countMediaItems(videoProjectType) }
    val selectedCount =
        selectionViewModel.countRemainingFiles(videoProjectType)
    val paginatedFiles by selectionViewModel.clipFilesFlow.collectAsState()

    val animateVisibility = remember { mutableStateOf(true) }

    val isLoading = remember {
        mutableStateOf(false)
    }

    // A plain map, not snapshot state, so changing it never triggers recomposition; the same
    // instance is shared with ShowBackAdAction, DelayedClearSelection and FolderPickerContent2.
    val folderSelections = remember {
        mutableMapOf<String, MutableList<FileSelectionModel>>()
    }

    val selectionError = remember {
        mutableStateOf<CharSequence?>(null)
    }

    val isProgressActive = remember {
        mutableStateOf(true)
    }

    val adLoadState = remember {
        mutableStateOf(false)
    }

    val isBannerLoaded = remember {
        mutableStateOf(false)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: when the owner changes or the picker leaves composition,
    // LifecycleObserverEffect4 resets both ad flags and removes this observer before any new one
    // is added.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = ResumeStateObserver2(
            isBannerLoadedState = isBannerLoaded,
            adLoadState = adLoadState
        )
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        LifecycleObserverEffect4(isBannerLoaded, lifecycleOwner, lifecycleObserver, adLoadState)
    }

    // The Unit key means the ad is requested once each time the picker enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        AiNativeAdLoader(context, adLoadState, isBannerLoaded).load()
    }

    // Controls the exit confirmation dialog
    val clickState = remember {
        mutableStateOf(false)
    }

    if (clickState.value) {

        // Built only while the exit dialog is open, and rebuilt if the context, the selection view
        // model or the map instance changes.
        val confirmCloseAction = remember(context, selectionViewModel, folderSelections) {
            ShowBackAdAction(
                clickState,
                context,
                selectionViewModel,
                folderSelections,
                onDismissedDialog
            )
        }

        ExitDialog(
            onConfirm = confirmCloseAction,
            onDismiss = {
                clickState.value = false
            }
        )
    }

    MusicDownloadingDialog(
        message = stringResource(R.string.please_wait),
        isVisible = isLoading.value
    )

    // Slides the content: the offset is 0 while visible and 1000 once animateVisibility turns
    // false, animated over 2000 ms.
    val yOffset by animateIntAsState(
        targetValue = if (animateVisibility.value) 0 else 1000,
        animationSpec = tween(durationMillis = 2000, easing = C.G_2.b),
        label = "topUpOffsetY"
    )

    // Passed to LanguageDialogContent as its close handler; remembered on the map so the same
    // instance survives recomposition.
    val onCloseListner = remember(folderSelections) {
        DelayedClearSelection(
            animateVisibility,
            folderSelections,
            onDismissedDialog
        )
    }

    LanguageDialog.LanguageDialogContent(
        true,
        false,
        onCloseListner,
        content = {
            FolderPickerContent2(
                yOffset,
                iColors,
                viewModel,
                context,
                stateControlsViewModel,
                paginatedFiles,
                selectionViewModel,
                folderSelections,
                onDismissedDialog,
                mediaTag,
                isBannerLoaded,
                totalItems,
                description,
                selectedCount,
                videoProjectType,
                onNextClicked,
                clickState,
                adLoadState,
                viewModel,
                viewModel,
                selectionError,
                isProgressActive
            )
        }
    )
}

fun MutableState<Boolean>.setFlagState(state: Boolean) {
    this.value = state
}
