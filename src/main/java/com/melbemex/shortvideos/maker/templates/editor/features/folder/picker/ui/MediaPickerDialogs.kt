/*
 * Shows the media picker inside a dialog and wires its side effects. It injects a view model
 * chosen by a qualifier from remote config and clears any earlier selection on first composition.
 * It also keeps a resume observer that shows the overlay again after an ad failed, and
 * LifecycleObserverHandle removes that observer. A next tap with too few items opens a confirm
 * dialog. That dialog can still proceed through handleNextClick, which hands navigation to
 * AdNavigationHelper.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import ads.interstitial.AdNavigationHelper
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import app.dashboard.compose.LanguageDialog
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.qualifier.named
import app.remotes.Remotes
import util.getActivity

@Composable
fun MediaPickerDialog(
    dismissable: Boolean = true,
    limit: Int,
    videoProjectType: String,
    onDismissedDialog: () -> Unit,
    onNextClicked: (Int) -> Unit
) {
    val context = LocalContext.current
    // The qualifier is the rewarded ad unit id in lower case, so which instance is injected
    // depends on that remote value.
    val track = Remotes.getRewardedAdUnitId.lowercase()
    val natService = koinInject<MediaPickerViewModel>(qualifier = named(track))
    val selectionViewModel = koinViewModel<PelroLioSelectionViewModel>()

    // Currently selected media items
    val selectedItems by selectionViewModel.mediaItemsFlow.collectAsState()
    val isDialogVisible = remember { mutableStateOf(true) }
    // Runs once each time the dialog enters composition, so every opening starts with an empty
    // selection.
    LaunchedEffect(Unit) {
        selectionViewModel.clearSelection()
    }
    val showLimitDialog = remember { mutableStateOf(false) }
    val overlayVisible = remember { mutableStateOf(false) }
    val isAdFailed = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if it changes, the old handle disposes first, clearing both flags and
    // removing its observer, and then a new observer is added.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if (isAdFailed.value) {
                    isAdFailed.value = false
                    setFlag(overlayVisible, true)
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverHandle(isAdFailed, lifecycleOwner, observer, overlayVisible)
    }
    LaunchedEffect(Unit) {
        // The overlay starts visible only when the context resolves to an activity.
        setFlag(overlayVisible, context.getActivity() != null)
    }
    // Shown when fewer items than required are selected
    if (showLimitDialog.value) {
        // The first callback closes the limit dialog and proceeds anyway. The second callback only
        // closes it.
        ExitDialog({
            showLimitDialog.value = false
            handleNextClick(
                context,
                selectionViewModel,
                onDismissedDialog
            )
        }, {
            showLimitDialog.value = false
        })
    }

    // Dismissing the outer dialog hides it and reports the dismissal to the caller.
    LanguageDialog(true, false, {
        isDialogVisible.value = false
        onDismissedDialog()
    }) {
        MediaPickerContent(
            isDialogVisible,
            context,
            natService,
            selectedItems,
            selectionViewModel,
            onDismissedDialog,
            limit,
            onNextClicked,
            showLimitDialog,
            overlayVisible
        )
    }
}

fun handleNextClick(
    context: Context,
    viewModel: PelroLioSelectionViewModel,
    onComplete: () -> Unit
) {
    // Without an activity nothing runs, so onComplete is not called either.
    context.getActivity()?.let { activity ->
        AdNavigationHelper.moveToNextScreen(
            activity,
            "media_picker_next",
            "enable_mediapicker_back_inter_ad",
            ViewModelResetAction(0, viewModel, onComplete)
        )
    }
}

fun setFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}
