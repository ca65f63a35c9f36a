@file:JvmName("AiTemplateScreenKt")

package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import ads.rewarded.RewardedAdLoaderUI
import ads.rewarded.RewardedAdManager
import app.ai.models.GenerationState
import app.ai.models.AiPromptSlot
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.exoplayer.ExoPlayer
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.GenerateCoinsButton
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AiUnifiedOrchestratorViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.RewardDialog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.MediaPickerDialog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.TemplateDetails
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import app.remotes.Remotes
import ui.ComposeExtensions
import app.compose.lambdas.VerticalSpacer
import dimens.sdp
import dimens.ssp
import ai.processing.showAiTemplateDialog
import app.media.serial.FileSelectionModel
import org.koin.androidx.compose.koinViewModel
import prefs.shouldShowMediaHint
import app.lambdas.MediaPermissionDialog
import system.restoreSystemBars
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import app.util.ActivityUtils
import app.util.AppSettings
import app.paywall2.launchPaywall
import app.dashboard.compose.TemplateNavigator
import app.util.DebugLog
import app.util.UiUtils
import app.ai.startProcessing
import app.remote.templates.MiniTemplate
import androidx.compose.runtime.snapshots.SnapshotStateList
import editor.models.Template

@Composable
fun AiTemplateScreen(
  dashboardViewModel: DashboardViewModel,
  config: Configuration = LocalConfiguration.current
) {
  val context = LocalContext.current

  // ── ViewModels ────────────────────────────────────────────────────────────
  val controler = koinViewModel<OthersUIStateControlsViewModel>()
  val uiStateController = koinViewModel<UIStateControlsViewModel>()

  // ── State ─────────────────────────────────────────────────────────────────
  val miniTemplate = dashboardViewModel.selectedMiniTemplate.collectAsState().value
  val categories = miniTemplate?.aiPrompts
  val filesSelectionViewModel = koinViewModel<PelroLioSelectionViewModel>()

  val isPaused              = remember { mutableStateOf(false) }
  val player                = remember { mutableStateOf<ExoPlayer?>(null) }
  val baseUrl               = AppSettings.stateAlias.collectAsState()
  val showSourcePicker      = remember { mutableStateOf(false) }
  val showFilePicker        = remember { mutableStateOf(false) }
  val pickerSource          = remember { mutableStateOf("") }
  val isWithReward          = remember { mutableStateOf(false) }
  val shouldStartGeneration = remember { mutableStateOf(false) }
  val pendingSlot           = remember { mutableStateOf<Int?>(null) }
  val haptic                = LocalHapticFeedback.current
  val aiPrompts             = remember { mutableStateListOf<Any>() }
  val shouldShowHint        = remember { mutableStateOf(shouldShowMediaHint(context)) }
  val mediaHintText         = remember { mutableStateOf<String?>(null) }
  val pendingPreview        = remember { mutableStateOf<Any?>(null) }

  // ── Drag & auto-scroll ────────────────────────────────────────────────────
  val draggingIndex   = remember { mutableIntStateOf(-1) }
  val hoverIndex      = remember { mutableIntStateOf(-1) }
  val dragPosition    = remember { mutableStateOf(Offset.Zero) }
  val dragOffset      = remember { mutableStateOf(Offset.Zero) }
  val itemBounds      = remember { mutableStateMapOf<Int, Rect>() }
  val scope           = rememberCoroutineScope()
  val listState       = rememberLazyListState()
  val autoScrollSpeed = remember { mutableFloatStateOf(0f) }

  val screenWidth = config.screenWidthDp.dp

  // Only an empty category list takes this branch; a null list with a present template carries on.
  // The toast runs once when this branch enters composition, not on each recomposition.
  if (miniTemplate == null || categories?.isEmpty() == true) {
    LaunchedEffect(Unit) {
      UiUtils.showToastById(context, 2131953151)
      // The player is released before returning, so playback never outlives a screen that cannot
      // show a template.
      releasePlayer(context, player)
    }

    return
  }

  val selectedOption      = remember { mutableStateOf<Any?>(null) }
  val showTemplateDetails = remember { mutableStateOf(false) }
  val showCountDown       = remember { mutableStateOf(false) }
  val isProcessing        = remember { mutableStateOf(false) }
  val showRewardDialog    = remember { mutableStateOf(false) }

  // A template newer than the app asks for an update (CheckProjectVersionAction sets the flag).
  if (showCountDown.value) {
    ComposeExtensions.dismissibleDialog(context, { showCountDown.value = false })
  }

  // The details sheet's loading step (TemplateDetails.content): while showTemplateDetails is true it
  // fetches the full template and its files; the template goes to TemplateLoadedCallback, which
  // keeps it in selectedOption and starts the generation. A failure closes it with a toast.
  @Suppress("UNCHECKED_CAST")
  TemplateDetails.content(
    miniTemplate,
    showTemplateDetails.value,
    { option ->
      TemplateLoadedCallback(
        showTemplateDetails, context, selectedOption as MutableState<Template?>, dashboardViewModel,
        miniTemplate, filesSelectionViewModel, shouldStartGeneration
      ).invoke(option as Template)
    },
    { DismissStateAction(0, showTemplateDetails, context).invoke() }
  )

  // One slot per required media item of every category, clamped to 1..10
  val slots = remember {
    mutableStateListOf<AiPromptSlot>().also { list ->
      categories?.forEachIndexed { index, category ->
        val count = category.inputImageCount?.trim()?.toIntOrNull()?.coerceIn(1, 10) ?: 1
        repeat(count) {
          list.add(AiPromptSlot(index, category, FileSelectionModel()))
        }
      }
    }
  }

  // groupBy keeps the order in which keys first appear, and slots were added by ascending category
  // index, so groups follow category order. A group exists only when it has at least one slot, so
  // group.first() below never throws.
  val groupedSlots = slots.groupBy { it.promptIndex }.mapValues { it.value }.values.toList()

  // A null duration, or one that converts to zero or less, falls back to "20".
  val durationText = miniTemplate.duration?.toInt()?.let { if (it <= 0) "20" else it.toString() } ?: "20"

  // Keyed on Unit, so the slots are prepared once when the screen enters composition, not on each
  // recomposition.
  LaunchedEffect(Unit) {
    LoadAiTemplateLogger(miniTemplate, durationText, slots, groupedSlots).run()
  }

  // The media permission comes first; its answer opens the file picker (AiPickerToggleHandler).
  if (showSourcePicker.value) {
    MediaPermissionDialog { granted -> AiPickerToggleHandler(showFilePicker, showSourcePicker, pickerSource).invoke(granted) }
  }

  if (showFilePicker.value) {
    DebugLog.logKmp("open file picker for, bottom-sheet-use-templates---->ai")
    val pickerCategories = miniTemplate.aiPrompts
    if (pickerCategories != null && pickerCategories.isNotEmpty()) {
      // MiniTemplate holds no picker type, so the picker opens on its "simple" tab. A slot takes
      // one photo: the picker hands the tapped one straight on (its single-pick grid), and it
      // fills the slot that asked for it (FileSelectionHandler).
      MediaPickerDialog(
        currentTab = "simple",
        gridColumns = -1,
        enableSelection = true,
        videoProjectType = "Template",
        onDismissedDialog = { showFilePicker.value = false },
        onNextClicked = { uri ->
          if (uri != null) FileSelectionHandler(showFilePicker, pendingSlot, slots).invoke(listOf(pickedFile(context, uri)))
        }
      )
    } else {
      UiUtils.showToastById(context, 2131953118)
    }
  }

  // The media hint is the AI template dialog of the slot's category (showAiTemplateDialog): its
  // photo tips, a button that goes on to the picker and a close.
  if (mediaHintText.value != null && shouldShowHint.value) {
    val hint = mediaHintText.value
    if (hint != null) {
      showAiTemplateDialog(
        hint,
        true,
        { checked -> onHintChecked(checked, context, mediaHintText, showSourcePicker, shouldShowHint) },
        { onHintConfirmed(context, showSourcePicker, mediaHintText, shouldShowHint) }
      )
    }
  }

  // SideEffect runs after every successful composition, so onTemplateShown is called on each
  // recomposition, not once.
  SideEffect {
    onTemplateShown(miniTemplate)
  }

  val aiViewModel = viewModel<AiUnifiedOrchestratorViewModel>()
  val aiState = aiViewModel.progressState.collectAsState()

  // The effect enters composition when the flag turns true and is cancelled if it turns false.
  // Each later change to true starts a new run.
  if (shouldStartGeneration.value) {
    val localContext = LocalContext.current
    LaunchedEffect(Unit) {
      runAiGeneration(
        filesSelectionViewModel, aiViewModel, localContext, groupedSlots, miniTemplate, aiPrompts,
        context, isProcessing, durationText, shouldStartGeneration, showFilePicker, uiStateController,
        selectedOption, player, isWithReward
      )
    }
  }

  // Idle and Done show no dialog. The Processing dialog has an empty onDismiss, so it cannot be
  // closed while work is running; only the failure dialog can be dismissed.
  if (aiState.value !is GenerationState.Idle && aiState.value !is GenerationState.Completed) {
    when (val state = aiState.value) {
      is GenerationState.Progress -> {
        ShowStepsDialog(
          title = state.title,
          steps = state.steps,
          currentStepIndex = state.currentStepIndex,
          thumbnail = state.previewBitmap,
          progress = state.subProgress,
          onDismiss = {}
        )
      }
      is GenerationState.Error -> {
        ShowStepsDialog(
          title = stringResource(2131952299),
          steps = emptyList(),
          currentStepIndex = 0,
          thumbnail = null,
          progress = 0f,
          statusMessage = state.message,
          onDismiss = { dismissAiError(aiViewModel, shouldStartGeneration) }
        )
      }
      else -> Unit
    }
  }

  // Remembered without keys. It only captures remembered state holders, so one lambda instance
  // stays valid for the whole screen.
  val onDragEnd = remember {
    { finishDrag(itemBounds, draggingIndex, dragOffset, slots, hoverIndex) }
  }

  // Each change of speed cancels the running scroll loop and restarts it with the new value.
  LaunchedEffect(autoScrollSpeed.floatValue) {
    autoScrollWhileDragging(listState, onDragEnd, autoScrollSpeed, dragPosition)
  }

  val onOpenDetails = {
    CheckProjectVersionAction(miniTemplate, context, showTemplateDetails, showCountDown).invoke()
    Unit
  }

  if (showRewardDialog.value) {
    RewardDialog(
      { onWatchRewardAd(context, shouldStartGeneration, showRewardDialog, isWithReward) },
      { onRewardDialogPremium(showRewardDialog, context) },
      { showRewardDialog.value = false }
    )
  }

  val highlightedIndex = remember { mutableIntStateOf(-1) }

  // Index of the first empty slot inside the first category that still lacks media, or -1
  val nextEmptySlotIndex = remember(slots.toList()) {
    val groupIndex = groupedSlots.indexOfFirst { group ->
      val category = group.first().prompt
      // A missing or non-positive minItems falls back to itemCount. Unlike the slot builder, that
      // value is not trimmed here; any required count is capped at the category's slot count.
      // Example: minItems 2, three slots and one picked file gives 1 < 2, so this category is
      // reported.
      val required = if ((category.minimumRequiredImage ?: 0) <= 0) {
        category.inputImageCount?.toIntOrNull() ?: 1
      } else {
        category.minimumRequiredImage!!
      }
      group.count { it.file.path.isNotEmpty() } < required.coerceAtMost(group.size)
    }
    if (groupIndex != -1) {
      val emptySlot = groupedSlots[groupIndex].firstOrNull { it.file.path.isEmpty() }
      // Maps the position inside the category back to an index in the flat slot list used by the
      // row.
      if (emptySlot != null) slots.indexOf(emptySlot) else -1
    } else {
      -1
    }
  }
  val hasEmptySlot = nextEmptySlotIndex != -1

  Column(modifier = Modifier.fillMaxSize()) {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 12.sdp)
        .weight(1f)
    ) {
      // A single tap hands the player on: it is kept and the pause flips (PlayerStateHandler).
      @Suppress("UNCHECKED_CAST")
      FullScreenSingleVideoPlayer(
        Modifier.clip(RoundedCornerShape(bottomEnd = 12.sdp, bottomStart = 12.sdp)),
        controler.isFullScreen.value,
        "${baseUrl.value}${miniTemplate.previewLink}",
        formatCount(miniTemplate.usageCount.toString()),
        { exoPlayer -> PlayerStateHandler(0, isPaused, player as MutableState<Any?>)(exoPlayer) },
        { _, _ -> },
        isPaused
      )

      if (isPaused.value) {
        Box(
          modifier = Modifier
            .fillMaxSize()
            .clickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = null
            ) { resumePlayback(isPaused, player) },
          contentAlignment = Alignment.Center
        ) {
          Image(
            painter = painterResource(2131231662),
            contentDescription = "Play",
            modifier = Modifier.size(60.sdp)
          )
        }
      }

      Box(
        modifier = Modifier
          .padding(start = 6.sdp, bottom = 6.sdp)
          .align(Alignment.BottomStart)
      ) {
        Text(
          text = miniTemplate.title ?: UiUtils.getStringRes(2131953348),
          modifier = Modifier.padding(end = 12.sdp),
          color = ColorPalette.textColor,
          fontSize = 12.ssp,
          fontWeight = FontWeight.Medium,
          fontFamily = TextStyles.RegularFont
        )
        Image(
          painter = painterResource(2131231288),
          contentDescription = null,
          modifier = Modifier
            .align(Alignment.TopEnd)
            .size(8.sdp)
        )
      }

      if (!miniTemplate.isFree) {
        Box(
          modifier = Modifier
            .padding(start = 6.sdp, bottom = 6.sdp)
            .align(Alignment.BottomEnd)
        ) {
          Image(
            painter = painterResource(2131231379),
            contentDescription = null,
            modifier = Modifier
              .padding(end = 4.sdp, bottom = 2.sdp)
              .align(Alignment.TopEnd)
              .size(14.sdp)
          )
        }
      }

      // Without full screen, the larger top padding keeps the close button lower on the screen.
      val closeTopPadding = if (controler.isFullScreen.value) 12.sdp else 56.sdp

      Image(
        painter = painterResource(2131231497),
        contentDescription = stringResource(2131951829),
        modifier = Modifier
          .align(Alignment.TopStart)
          .padding(start = 8.sdp, top = closeTopPadding)
          .size(28.sdp)
          .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
          ) { closeScreen(context, player) }
      )
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      // Centred only when the template has exactly one slot. Otherwise items start from the padded
      // leading edge.
      val arrangement = if (groupedSlots.size == 1 && slots.size == 1) {
        Arrangement.Center
      } else {
        Arrangement.spacedBy(0.dp)
      }

      LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 8.sdp),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The slot row's items (templateSlotItems): one MediaListItem per slot.
        LazyRowContent(
          slots, highlightedIndex, draggingIndex, haptic, screenWidth.value, shouldShowHint, mediaHintText,
          showSourcePicker, pendingSlot, itemBounds, dragPosition, dragOffset, hoverIndex,
          autoScrollSpeed, onDragEnd, context, showFilePicker
        ).invoke(this)
      }
    }

    // Mode 1 needs a rewarded ad that is already loaded, and mode 2 always counts as available.
    // Any other mode counts as unavailable.
    val isRewardAvailable =
      (Remotes.aiGenerationMode == 1 && RewardedAdManager.rewardedAd != null) ||
        Remotes.aiGenerationMode == 2

    GenerateCoinsButton(
      hasEmptySlot,
      durationText,
      isRewardAvailable,
      {
        AiGenerateClickAction(
          hasEmptySlot, onOpenDetails, context, durationText, showRewardDialog, nextEmptySlotIndex,
          groupedSlots, scope, isWithReward, shouldStartGeneration, highlightedIndex, listState
        ).invoke()
      }
    )
  }

  // The overlay text follows the same ad mode that decides reward availability.
  val loadingText = if (Remotes.aiGenerationMode == 1) {
    stringResource(2131952546)
  } else {
    stringResource(2131952539)
  }
  RewardedAdLoaderUI(loadingText, isProcessing.value)
  VerticalSpacer(8.sdp)
}

/**
 * player.value still holds the released instance afterwards. System bars are restored only when
 * the context resolves to an activity.
 */
fun releasePlayer(context: Context, player: MutableState<ExoPlayer?>) {
  player.value?.release()
  ActivityUtils.findActivity(context)?.let { activity ->
    restoreSystemBars(activity)
  }
}

/**
 * Runs the AI generation for the picked slots. Each group's result goes into the template the
 * details sheet loaded (selectedOption); after the last group the reel is generated: the coins are
 * charged and the editor opens with the template.
 */
suspend fun runAiGeneration(
  filesSelectionViewModel: PelroLioSelectionViewModel,
  aiViewModel: AiUnifiedOrchestratorViewModel,
  localContext: Context,
  groupedSlots: List<List<AiPromptSlot>>,
  miniTemplate: MiniTemplate,
  aiPrompts: SnapshotStateList<Any>,
  context: Context,
  isProcessing: MutableState<Boolean>,
  durationText: String,
  shouldStartGeneration: MutableState<Boolean>,
  showFilePicker: MutableState<Boolean>,
  uiStateController: UIStateControlsViewModel,
  selectedOption: MutableState<Any?>,
  player: MutableState<ExoPlayer?>,
  isWithReward: MutableState<Boolean>
) {
  @Suppress("UNCHECKED_CAST")
  val generateReel = GenerateReelAction(
    context, isProcessing, durationText, miniTemplate, shouldStartGeneration, showFilePicker,
    uiStateController, selectedOption as MutableState<Template?>, filesSelectionViewModel, player, isWithReward
  )
  // The template's type is the fallback job type of every group ("ai-runpod" runs on the backend).
  startProcessing(
    miniTemplate.title ?: "", aiViewModel, localContext, groupedSlots, miniTemplate.templateType ?: "",
    ProcessFileGroupsAction(aiPrompts, filesSelectionViewModel),
    ProcessSingleGroupAction(aiPrompts, filesSelectionViewModel),
    generateReel
  )
}

/** The picked photo as a slot's file: the picker's uri and, from the media store, its path. */
private fun pickedFile(context: Context, uri: String): FileSelectionModel {
  val path = context.contentResolver.query(Uri.parse(uri), arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
    ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: ""
  return FileSelectionModel("Image", path, uri, 0.0)
}

/** The close button: the player is released and the screen closes with its transition. */
fun closeScreen(context: Context, player: MutableState<ExoPlayer?>) {
  releasePlayer(context, player)
  ActivityUtils.findActivity(context)?.let { TemplateNavigator.finishWithTransition(it) }
}

/** Closes the failure dialog: the progress goes back to Idle and a new Generate may start a run. */
fun dismissAiError(aiViewModel: AiUnifiedOrchestratorViewModel, shouldStartGeneration: MutableState<Boolean>) {
  aiViewModel.progressState.value = GenerationState.Idle
  shouldStartGeneration.value = false
}

/** Ends a pause the user set: the player goes on from where it stopped. */
fun resumePlayback(isPaused: MutableState<Boolean>, player: MutableState<ExoPlayer?>) {
  isPaused.value = false
  player.value?.play()
}

/** A use count as the preview shows it: 950 stays "950", 1200 gives "1.2K", 3400000 gives "3.4M". */
fun formatCount(count: String): String {
  val value = count.toLongOrNull() ?: return count
  return when {
    value >= 1_000_000 -> String.format(java.util.Locale.US, "%.1fM", value / 1_000_000.0)
    value >= 1_000 -> String.format(java.util.Locale.US, "%.1fK", value / 1_000.0)
    else -> value.toString()
  }
}
