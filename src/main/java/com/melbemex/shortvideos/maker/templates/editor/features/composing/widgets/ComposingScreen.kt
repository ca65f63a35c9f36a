package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bumble.appyx.navigation.modality.NodeContext
import dimens.scaledDp
import foryou.RootAudioNode
import app.audio.loudness.AudioLoudnessSection
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.editor.filters.ProjectFilterSheet
import app.effects2.ProjectEffectsSheet
import app.prefs.getBillingCapability
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickersSheet
import org.koin.androidx.compose.koinViewModel
import com.bumble.appyx.navigation.integration.ActivityIntegrationPoint
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

/**
 * The editor's composing screen under the preview: its tool bar. A premium project's tools are
 * open only to a subscriber; other projects open them to everyone. Above it, the clip row: a
 * tapped clip opens clip editing ([VideoEditingActivity.moveToEdit]). "Media" asks the editor to add
 * media through [onOptionSelected]. The picked files are composed into the preview through
 * [onCompose]. The sheets that the tools open show over it: a sticker picked in the sticker sheet
 * becomes a layer lasting the whole composition; the filter sheet checks filters over a time window.
 * The Music tool's sheet lists the backend's tracks; one downloaded there becomes the project's music.
 */
@Composable
fun ComposingScreen(
    modifier: Modifier,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    videoProjectType: String,
    isPremium: Boolean,
    templateId: String?,
    templateCategory: String?,
    createMode: String?,
    integrationPoint: ActivityIntegrationPoint,
    isFrom: String?,
    onSeek: (Float) -> Unit,
    onOptionSelected: (String) -> Unit,
    onOptionEnabled: (Boolean) -> Unit,
    onCompose: () -> Unit,
    onRelease: () -> Unit,
) {
    val context = LocalContext.current
    val selectedTabIndex = remember { androidx.compose.runtime.mutableStateOf(-1) }
    val toolsOpen = !isPremium || context.getBillingCapability().isPurchased()
    // The project's clips and its music are composed into the preview whenever they change.
    val clipFiles = pelroLioSelectionViewModel.getClipFilesFlow().collectAsState().value
    val mediaItems = pelroLioSelectionViewModel.getMediaItemsFlow().collectAsState().value
    LaunchedEffect(clipFiles, mediaItems, pelroLioSelectionViewModel.selectedMusic.value) {
        if (clipFiles.isNotEmpty() || mediaItems.isNotEmpty()) onCompose()
    }
    val controls = koinViewModel<UIStateControlsViewModel>()
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The Filter tool's sheet stands in the tool bar's place until it closes.
        if (controls.isProjectFilterSheetVisible.value) {
            val toggle = remember(controls) { { controls.setProjectFilterSheetVisibility() } }
            ProjectFilterSheet(
                pelroLioSelectionViewModel.getTotalDuration(),
                remember(controls, context) { FiltersAppliedCallback(controls, toggle, context) },
                toggle,
                onSeek,
            )
        } else if (controls.isProjectCutoutSheetVisible.value) {
            // The Cut-outs tool's sheet: Use closes it and composes the preview again, which cuts
            // the layers' subjects out of their clips and draws them.
            val activity = integrationPoint.activity as VideoEditingActivity
            val sheetHeight = scaledDp(220)
            val heightState = remember { mutableStateOf(sheetHeight) }
            val durationState = remember { mutableStateOf(0.0) }
            durationState.value = pelroLioSelectionViewModel.getTotalDuration()
            Box(Modifier.fillMaxWidth().height(sheetHeight)) {
                val sheet = remember(activity, controls) {
                    AnimatedCutoutsContent(heightState, activity.cutoutsViewModel.value, controls,
                        { controls.isProjectCutoutSheetVisible.value = false; onCompose() }, context,
                        { ms: Int -> onSeek(ms / 1000f) }, durationState, this)
                }
                ShownSheet(sheet)
            }
        } else if (controls.isProjectGlitchSheetVisible.value) {
            // The Effects tool's sheet: a tapped effect is applied to the project's effects.
            val toggle = remember(controls) { { controls.setProjectGlitchSheetVisibility() } }
            ProjectEffectsSheet(
                pelroLioSelectionViewModel.getTotalDuration(),
                remember(controls) { { _: List<app.effects2.EffectInstance>, label: String -> controls.effectsStatus.value = label } },
                toggle,
                onSeek,
            )
        } else if (controls.openMuteVideo.value) {
            // The Volume tool's panel: the clips' own loudness and the music's, until Done.
            AudioLoudnessSection.showLoudnessControls(videoProjectType, pelroLioSelectionViewModel, onCompose) { controls.openMuteVideo.value = false }
            // The project's music is trimmed from here: Trim opens the trim sheet.
            if (pelroLioSelectionViewModel.selectedMusic.value != null) {
                Image(painterResource(R.drawable.ic_trim), stringResource(R.string.trim), Modifier.size(scaledDp(28)).clickable { controls.setTrimAudioBottomSheetVisible() },
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint))
            }
        } else {
            // The Music tool's sheet stands in the clip row's place until a track is used or Music
            // is tapped again: the backend's tracks; one saved becomes the project's music.
            if (controls.isChooseAudioBottomSheetVisible.value) {
                val lifecycle = LocalLifecycleOwner.current.lifecycle
                val musicSheet = remember(controls) {
                    RootAudioNode(NodeContext(lifecycle, integrationPoint)) { controls.isChooseAudioBottomSheetVisible.value = false }
                }
                Box(Modifier.fillMaxWidth().height(scaledDp(200))) { musicSheet.Content(Modifier) }
            } else
            // The clip row: a tapped clip goes to clip editing; its add button adds media as the
            // tool bar's Media does.
            drawMediaItemsRow(
                context,
                pelroLioSelectionViewModel,
                controls,
                videoProjectType,
                mediaItems,
                moveToEdit = (integrationPoint.activity as VideoEditingActivity)::moveToEdit,
                openPickerDialog = { onOptionSelected("Media") },
                deleteFile = { item -> item.firstClipSettings?.let { pelroLioSelectionViewModel.deleteFile(it.stableId) } },
            )
            ComposeToolbar(
                toolsOpen,
                videoProjectType,
                false,
                selectedTabIndex,
            ) { onOptionSelected("Media") }
        }
    }
    // The trim sheet cuts the project's music to the chosen range; it closes once the music is trimmed.
    if (controls.isTrimAudioBottomSheetVisible.value) {
        TrimAudioBottomSheet(context) { controls.isTrimAudioBottomSheetVisible.value = it }
    }
    val stickerViewModel = koinViewModel<StickerViewModel>()
    val duration = remember { mutableStateOf(0.0) }
    duration.value = pelroLioSelectionViewModel.getTotalDuration()
    if (controls.isProjectStickerSheetVisible.value) {
        @Suppress("UNCHECKED_CAST")
        StickersSheet(remember(stickerViewModel, controls) { StickerSelectionHandler(stickerViewModel, controls, duration) as (app.models.StickerCategory.Sticker) -> Unit })
    }
}

/** The composition's length in seconds, as the sticker sheet's handler reads it at pick time. */
fun getScale(state: State<*>): Double = (state.value as Number).toDouble()

/** The cut-out sheet, made as AnimatedVisibility content, shown. */
@Composable
private fun ShownSheet(sheet: AnimatedCutoutsContent) {
    AnimatedVisibility(true) { sheet.invoke(this) }
}
