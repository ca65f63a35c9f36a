/*
 * Shows the AI creation bottom sheet and runs its flow. CreateBottomSheetContent draws the prompt
 * and action area, and Done opens the image dialog when a photo was picked, or the text dialog
 * when none was. Picking a photo goes through the permission dialog, then the media picker, which
 * stores the choice in selectedMedia. A success from either dialog closes both, turns on the
 * loading overlay and waits in aiCreateWaitCoroutine for a rewarded ad before calling
 * onDismissedDialog. The remembered flags below are shared by the sheet content and the dialogs;
 * CoinsBar is a separate header row with close, help and coin balance.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.RewardDialog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.MediaPickerDialog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import ai.processing.showAiTemplateDialog
import app.ads.AdLoader
import app.coins.CoinManager
import app.media.MediaItem
import app.lambdas.MediaPermissionDialog
import app.remotes.Remotes
import ads.rewarded.RewardedAdLoaderUI
import paywall.coins.CoinsPaywallUi
import app.compose.lambdas.HorizontalSpacer
import app.compose.lambdas.debouncedClickable
import dimens.sdp
import dimens.ssp
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import app.util.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AiCreate(
    openFromKey: String,
    onDismissedDialog: () -> Unit
) {
    val editTextFocusRequester = remember { FocusRequester() }
    val context = LocalContext.current

    val promptState = remember { mutableStateOf(TextFieldValue("")) }
    // Delegated to promptState, so reads here see the edits that CreateBottomSheetContent makes
    // through the same state object.
    var boketosgislero by promptState

    val interactionSource = remember { MutableInteractionSource() }

    // Kept in step with the text by PromptTextValidator: true while the prompt is under 20
    // characters. Done does nothing while this is true.
    val isEmpty = remember { mutableStateOf(boketosgislero.text.isEmpty()) }
    val isTextFieldFocused = remember { mutableStateOf(false) }
    // Set by the prompt card's clear button when a long prompt waits for a second tap.
    val clearArmed = remember { mutableStateOf(false) }
    val insets = WindowInsets.ime
    val density = LocalDensity.current
    // Recomputed only when the IME bottom inset changes. Any inset above 0 px counts as an open
    // keyboard, and this feeds the sheet's hide check below.
    val isKeyboardVisible = remember { derivedStateOf { insets.getBottom(density) > 0 } }

    // The sheet may only be hidden while the keyboard is closed
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden || !isKeyboardVisible.value }
    )

    // Each flag below gates one conditional block further down. Setting it to true shows that
    // dialog on the next recomposition, and the dialog's own callbacks set it back to false.
    val requestMediaPermission = remember { mutableStateOf(false) }
    val showPicker = remember { mutableStateOf(false) }
    val selectedMedia = remember { mutableStateOf<MediaItem?>(null) }
    val showImageCreate = remember { mutableStateOf(false) }
    val showTextCreate = remember { mutableStateOf(false) }
    val showRewardDialog = remember { mutableStateOf(false) }
    // Not read in this function; it is only passed on to the sheet content.
    val reservedFlag = remember { mutableStateOf(false) }

    val viewModel2 = koinViewModel<UIStateControlsViewModel>()
    val filesModel = koinViewModel<PelroLioSelectionViewModel>()

    // Converted with toInt and passed to the sheet content in the numImagesSelected position.
    val numImagesSelected = Remotes.fetchIntervalSeconds.toInt()
    val helper3 =
        koinViewModel<OthersUIStateControlsViewModel>()

    val isLoading = remember { mutableStateOf(false) }
    // Set only by the reward dialog's first callback and cleared when the ad wait finishes; the
    // sheet content receives it too.
    val isRewardGranted = remember { mutableStateOf(false) }

    // The flag is true only when Remotes.aiGenerationMode is 1.
    AdLoader.load(context, Remotes.aiGenerationMode == 1)

    // The result from either create dialog is ignored. Both dialogs are closed first so they stop
    // composing while the overlay shows. isLoading is reset in aiCreateWaitCoroutine's finally
    // block, so the overlay goes away even if the wait is cancelled.
    val handleSuccess: (Any) -> Unit = { _ ->
        showImageCreate.value = false
        showTextCreate.value = false
        isLoading.value = true
        val onDone = {
            isRewardGranted.value = false
            onDismissedDialog()
        }
        CoroutineScope(Dispatchers.Main).launch {
            // The same onDone is passed as both callbacks. A rewarded, unrewarded, failed or
            // never-loaded ad therefore all clear the reward flag and dismiss the sheet. Only the
            // timing differs: after the ad closes, or right after a wait of up to 15 seconds.
            aiCreateWaitCoroutine(context, isLoading, onDone, onDone)
        }
    }

    if (requestMediaPermission.value) {
        // The permission dialog closes itself on any answer. The picker opens only when access was
        // granted, so a denial returns to the sheet with nothing chosen.
        MediaPermissionDialog { granted ->
            requestMediaPermission.value = false
            if (granted) {
                showPicker.value = true
            }
        }
    }

    // A null pick leaves any earlier selection in place, and the picker closes either way. The log
    // line runs on every recomposition while the picker is open.
    if (showPicker.value) {
        DebugLog.log("open file picker for, bottom-sheet-use-templates---->ai")
        // The picker's "simple" tab, one photo handed straight on (its single-pick grid).
        MediaPickerDialog(
            currentTab = "simple",
            gridColumns = -1,
            enableSelection = true,
            videoProjectType = "AiTemplate",
            onDismissedDialog = { showPicker.value = false },
            onNextClicked = { media ->
                if (media != null) selectedMedia.value = MediaItem(media)
                showPicker.value = false
            }
        )
    }

    if (showRewardDialog.value) {
        // Only the first callback grants the reward; the other two just close the dialog.
        RewardDialog(
            {
                showRewardDialog.value = false
                isRewardGranted.value = true
            },
            { showRewardDialog.value = false },
            { showRewardDialog.value = false }
        )
    }

    // The text and media are read at each composition, so the dialog gets the prompt and photo
    // that are current when it opens. This path receives both.
    if (showImageCreate.value) {
        DebugLog.d("text", "Text enter=${boketosgislero.text}")
        val text = boketosgislero.text
        val media = selectedMedia.value
        AiImageCreateDialog(
            openFromKey,
            context,
            text,
            media,
            { showImageCreate.value = false },
            { handleSuccess(it) }
        )
    }

    // The text-only path, used when Done is pressed with no photo selected; it never receives
    // selectedMedia.
    if (showTextCreate.value) {
        DebugLog.d("text", "Text enter=${boketosgislero.text}")
        val text = boketosgislero.text
        AiCreateTTImageProcessing(
            context,
            text,
            { showTextCreate.value = false },
            { handleSuccess(it) }
        )
    }

    // Black at 30 percent alpha, dimming the screen behind the sheet.
    val scrimColor = ColorPalette.parseColor("#FF000000").copy(alpha = 0.3f)
    val containerColor = AppTheme.colors().background

    // Dismissal goes straight to onDismissedDialog. Moves to the hidden state are refused while
    // the keyboard is open, through confirmValueChange above. With zero content insets, the sheet
    // leaves all inset handling to its content. CreateBottomSheetContent returns a composable
    // lambda, which is invoked at once.
    ModalBottomSheet(
        onDismissRequest = { onDismissedDialog() },
        sheetState = sheetState,
        containerColor = containerColor,
        scrimColor = scrimColor,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // The top bar, the prompt card and the action area (upload box, generate button with its
        // coin check, banner). The prompt's Done keeps the first sheet's routing.
        CreateBottomSheetContent(
            helper3, numImagesSelected, context, onDismissedDialog, promptState, editTextFocusRequester,
            interactionSource, isEmpty, openFromKey, clearArmed, reservedFlag, selectedMedia,
            requestMediaPermission, showTextCreate, showImageCreate, showRewardDialog, isRewardGranted,
            keyboardActions = KeyboardActions(onDone = {
                if (!isEmpty.value) {
                    // While isEmpty is true, Done opens nothing. Otherwise a picked photo decides
                    // the route: with one, the image dialog opens; without one, the text dialog
                    // opens on the same prompt.
                    if (selectedMedia.value != null) {
                        showImageCreate.value = true
                    } else {
                        showTextCreate.value = true
                    }
                }
            })
        )()
    }

    // Shown while isLoading is true, which is from handleSuccess until the ad wait ends. The
    // message depends on aiGenerationMode.
    RewardedAdLoaderUI(
        if (Remotes.aiGenerationMode == 1) stringResource(2131952546) else stringResource(2131952539),
        isLoading.value
    )
}

/**
 * A header row. On the left is a close icon that calls onClose. On the right are a help icon that
 * opens the quota dialog and a gradient pill showing the coin balance, which calls onMoveToCoins.
 * Both icons pick their drawable from AppTheme.isDark.
 */
@Composable
fun CoinsBar(
    onMoveToCoins: () -> Unit,
    onClose: () -> Unit
) {

    val context = LocalContext.current

    val showQuotaDialog = remember { mutableStateOf(false) }
    // Read from CoinManager during composition and turned into text; the pill shows this value
    // until the next recomposition.
    val currentCoins = CoinManager.getAvailableCoins(context).toString()

    if (showQuotaDialog.value) {
        // Both callbacks only close the dialog; the argument passed to the first one is ignored.
        showAiTemplateDialog(
            "Person",
            true,
            { _ ->
                showQuotaDialog.value = false
            },
            {
                showQuotaDialog.value = false
            }
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.sdp, vertical = 12.sdp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.clickable { onClose() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(if (AppTheme.isDark) 2131231494 else 2131231495),
                contentDescription = "Close",
                modifier = Modifier.size(24.sdp)
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.clickable { showQuotaDialog.value = true },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(if (AppTheme.isDark) 2131231516 else 2131231517),
                    contentDescription = "Help",
                    modifier = Modifier
                        .size(24.sdp)
                        .alpha(0.8f)
                )
            }
            Row(
                modifier = Modifier
                    .height(26.sdp)
                    .background(CoinsPaywallUi.gradientBrush, RoundedCornerShape(16.sdp))
                    .debouncedClickable(onClick = { onMoveToCoins() })
                    .padding(horizontal = 12.sdp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(2131231289),
                    contentDescription = null,
                    modifier = Modifier.size(14.sdp)
                )
                HorizontalSpacer(4.sdp)
                Text(
                    text = currentCoins,
                    color = Color.White,
                    fontSize = 12.ssp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
