/*
 * Builds the dashboard's "browse media files" card: a clickable box, 80 scaled units high, with a
 * stretched background and a row holding an icon and a label. Clicking runs an action that
 * receives the view model's isBusy, the context, a pending FrameSize holder and the warning flag.
 * When that flag is set, MediaPermissionDialog is shown with a handler that gets both the warning
 * flag and the picker-visibility flag. A LaunchedEffect runs a block built from the view model
 * when the card enters composition. The top-level reelFormat is a shared 9:16 FrameSize exposed to
 * Java as a static field.
 */
@file:JvmName("DashboardReelPickerScreen")

package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.PlayerStateHandler
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.MediaPickerDialog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.dashboard.projects.ResetStateAction
import app.compose.lambdas.HorizontalSpacer
import app.compose.lambdas.debouncedClickable
import dimens.scaledDpInt
import dimens.scaledSp
import app.models.FrameSize
import org.koin.androidx.compose.koinViewModel
import app.ui.theme.ColorPalette
import app.lambdas.MediaPermissionDialog

/** The 9:16 reel frame size. */
@JvmField
val reelFormat = FrameSize("Reel", "Portrait", 9, 16, 1920, 1080, 0.56, "file:///android_asset/dashboard/frames/ic_frame_reel.png")

/**
 * Full-width card that opens the media picker and hands the picked files
 * on to [onFilesPicked].
 */
@Composable
fun ReelPickerContent(
    context: Context,
    modifier: Modifier,
    onFilesPicked: (paths: List<String>) -> Unit
) {
    // Starts false; the click action and the dialog handler both hold this same object, so either
    // one can show or hide the dialog.
    val showMediaAudioWarning = remember { mutableStateOf(false) }
    // Starts false; among the live code, only the dialog's result handler receives it.
    val isMediaPickerSheetVisible = remember { mutableStateOf(false) }

    val pelroLioViewModel: PelroLioSelectionViewModel = koinViewModel()
    // Starts null; handed as a holder to the click action, which can store a format there.
    val pendingReelFormat = remember { mutableStateOf<FrameSize?>(null) }
    val reelPickerIsProcessing = remember { mutableStateOf(false) }
    // Used by the isBusy read, the start effect and the click action; the keyed remembers below
    // rebuild their handlers if Koin returns a different instance.
    val uiStateControlsViewModel: OthersUIStateControlsViewModel = koinViewModel()

    remember { mutableStateOf(false) }
    // Remembered without keys, so the isBusy reference is read once per composition. A later
    // replacement of that property is not picked up here.
    val reelPickerClickingAllowed = remember { uiStateControlsViewModel.isBusy }

    // Read through .value, so setting the flag recomposes and adds the dialog, and clearing it
    // removes the dialog and drops its remembered handler.
    if (showMediaAudioWarning.value) {
        // Has no keys, so it is built each time this branch enters composition; it gets the fixed
        // first argument 1 and both flag holders.
        val onMediaAudioWarningResult = remember {
            PlayerStateHandler(1, isMediaPickerSheetVisible, showMediaAudioWarning as MutableState<Any?>)
        }
        MediaPermissionDialog(onMediaAudioWarningResult)
    }

    if (isMediaPickerSheetVisible.value) {
        // val onDismissMediaPicker = remember(uiStateControlsViewModel) {
        //     ResetStateAction(isMediaPickerSheetVisible, reelPickerIsProcessing, uiStateControlsViewModel)
        // }
        // // Keyed on every captured input, so a new onFilesPicked or context rebuilds the handler
        // // instead of calling an old one.
        // val handleMediaFilesPicked = remember(onFilesPicked, pelroLioViewModel, uiStateControlsViewModel, context) {
        //     FilesPickedHandler(
        //         pelroLioViewModel,
        //         reelPickerIsProcessing,
        //         isMediaPickerSheetVisible,
        //         showMediaAudioWarning,
        //         uiStateControlsViewModel,
        //         context,
        //         pendingReelFormat,
        //         onFilesPicked
        //     )
        // }
        // // maxMediaItemCount caps a single selection at 20 items.
        // MediaPickerDialog(
        //     isVisible = false,
        //     isImageOnlyIfValuePresent = null,
        //     maxMediaItemCount = 20,
        //     showLoadingIndicator = false,
        //     actionLabel = "Create",
        //     onDismissRequest = onDismissMediaPicker,
        //     processMediaSelection = handleMediaFilesPicked
        // )
        throw UnsupportedOperationException("waits for a MediaPickerDialog(isVisible, …, processMediaSelection): in no file of the build")
    }

    // Keyed on the view model, so a different instance gives a new block object.
    val onStartEffect = remember(uiStateControlsViewModel) {
        OthersViewModelLogger(uiStateControlsViewModel)
    }
    // Unit is the only key and onStartEffect is the block itself, so the block runs once when the
    // card enters composition; a rebuilt onStartEffect is not started again.
    LaunchedEffect(Unit, onStartEffect)

    // Keyed on the view model and context only; the other arguments are remembered holders whose
    // identity stays the same across recompositions.
    val onReelPickerClick = remember(uiStateControlsViewModel, context) {
        ReelPickerClickAction(reelPickerClickingAllowed, uiStateControlsViewModel, context, pendingReelFormat, showMediaAudioWarning) as () -> Unit
    }
    // Unlike the create card, the caller's modifier starts this chain, so anything it adds sits
    // outside the 80-unit size and the clickable area; the padding comes after the clickable, so
    // it still takes clicks.
    Box(
        modifier = modifier.fillMaxWidth(1f)
            .height(scaledDpInt(80))
            .debouncedClickable(onClick = onReelPickerClick)
            .padding(top = scaledDpInt(8), start = scaledDpInt(6), end = scaledDpInt(6)),
        contentAlignment = Alignment.Center
    ) {
        // Drawn first, under the row, and stretched with FillBounds without keeping its aspect
        // ratio.
        Image(
            painter = painterResource(2131231553),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The Row sets no vertical alignment, so the icon and label line up at the top; the Box's
        // Center alignment places the whole Row.
        Row(Modifier) {
            // ContentScale.Inside draws the image at its own size and scales it down, keeping its
            // aspect ratio, only if it does not fit.
            Image(painterResource(2131231490), null, contentScale = ContentScale.Inside)
            HorizontalSpacer(scaledDpInt(6))
            Text(
                text = stringResource(R.string.browse_media_files),
                color = ColorPalette.White,
                fontSize = scaledSp(14)
            )
        }
    }
}
