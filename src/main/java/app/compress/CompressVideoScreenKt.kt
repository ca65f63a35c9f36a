/*
 * Builds the video compression screen in Jetpack Compose: a looping Media3 ExoPlayer preview, a
 * before-and-after size summary, a settings panel and a start button, all drawn from the state
 * that CompressVideoViewModel exposes. Setting edits go back to the view model as functions that
 * copy the current settings with one field changed, and the start, unlock, cancel and back actions
 * are handed to the caller's callbacks. Effects keyed on state fields load the video, pause
 * playback while processing, show an error toast, leave the screen when loading fails and hand
 * over to the unlock callback once a result file appears. The smaller composables below are
 * stateless row, slider, dropdown and chip builders that only the screen and its panel call.
 */
@file:JvmName("CompressVideoScreenKt")

package app.compress

import androidx.activity.compose.BackHandler
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoViewModel
import app.compose.lambdas.VerticalSpacer
import modifiers.noRippleClickable
import app.editor.toggleSwitch
import dialogs.LoadingDialog
import dimens.sdp
import dimens.ssp
import progress.CompressProgressOverlay
import app.ui.theme.appColors
import app.util.UiUtils.showToastById
import java.util.Locale
import kotlin.math.roundToInt

@Composable
fun CompressVideoScreen(
    viewModel: CompressVideoViewModel,
    onStartCompress: () -> Unit,
    onUnlockResult: () -> Unit,
    onBack: () -> Unit,
) {
    // Every change to the view model's state recomposes the whole screen, and each LaunchedEffect
    // below reruns only when its own key value changes.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val colors = appColors()
    // The player is remembered once, so recomposition keeps the same instance, and the
    // DisposableEffect further down owns its release. REPEAT_MODE_ALL loops the preview.
    val player = remember {
        ExoPlayer.Builder(context).build().apply { repeatMode = Player.REPEAT_MODE_ALL }
    }
    // This is the user's play or pause choice. It starts as true, so the clip plays as soon as the
    // player is prepared.
    var playing by remember { mutableStateOf(true) }
    // Keyed on the URI, so a new video replaces the media item and prepares again. A null URI
    // leaves the player untouched.
    LaunchedEffect(state.videoUri) {
        state.videoUri?.let {
            player.setMediaItem(MediaItem.fromUri(it))
            player.prepare()
        }
    }
    // This pauses the player directly without changing `playing`, so the play icon stays hidden
    // while work runs.
    LaunchedEffect(state.isProcessing) {
        if (state.isProcessing) player.pause()
    }
    // This is the only place `playing` drives the player, and it runs each time the flag flips,
    // whether by a tap, by the result effect or by the start button.
    LaunchedEffect(playing) {
        if (playing) player.play() else player.pause()
    }
    // The Unit key means the release runs once, when the screen leaves composition. The player
    // must not be used after that.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
    // Runs only when a result file first appears: it stops the preview and hands control to the
    // caller's unlock flow.
    LaunchedEffect(state.resultFile) {
        if (state.resultFile != null) {
            playing = false
            onUnlockResult()
        }
    }
    // The loading dialog is shown only while the gate is LOADING.
    LoadingDialog(stringResource(R.string.loading), state.adGate == AdGate.LOADING)
    // When the gate is UNAVAILABLE, the dialog ignores outside taps and back presses because
    // onDismissRequest is empty. The user must either confirm, which calls the same unlock
    // callback, or cancel, which resets the gate to NONE.
    if (state.adGate == AdGate.UNAVAILABLE) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = onUnlockResult) {
                    Text(text = stringResource(R.string.compress_unlock_confirm), color = colors.primary)
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.setGate(AdGate.NONE) }) {
                    Text(text = stringResource(android.R.string.cancel), color = colors.onSurface)
                }
            },
            title = { Text(text = stringResource(R.string.compress_unlock_title), color = colors.onSurface) },
            text = { Text(text = stringResource(R.string.compress_unlock_message), color = colors.onSurface) },
            containerColor = colors.background,
        )
    }
    // Keyed on the error value, so the toast appears once for each new non-null error, and the
    // same error seen again does not show it twice.
    LaunchedEffect(state.error) {
        if (state.error != null) showToastById(context, R.string.compress_error)
    }
    LaunchedEffect(state.loadFailed) {
        if (state.loadFailed) onBack()
    }
    // This flag is local UI state, and the only thing that sets it is the back arrow while
    // processing runs.
    var showCancelDialog by remember { mutableStateOf(false) }
    // Closes the cancel dialog on its own once processing ends, so it cannot ask to cancel work
    // that has already finished.
    LaunchedEffect(state.isProcessing) {
        if (!state.isProcessing) showCancelDialog = false
    }
    // Confirming resets the view model before going back. Dismissing only hides the dialog and
    // lets compression go on.
    if (showCancelDialog) {
        AlertDialog(
            onDismissRequest = { showCancelDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showCancelDialog = false
                    viewModel.resetState()
                    onBack()
                }) {
                    Text(text = stringResource(R.string.compress_cancel_confirm), color = colors.primary)
                }
            },
            dismissButton = {
                TextButton(onClick = { showCancelDialog = false }) {
                    Text(text = stringResource(android.R.string.cancel), color = colors.onSurface)
                }
            },
            title = { Text(text = stringResource(R.string.compress_cancel_title), color = colors.onSurface) },
            text = { Text(text = stringResource(R.string.compress_cancel_message), color = colors.onSurface) },
            containerColor = colors.background,
        )
    }
    var compressStarted by remember { mutableStateOf(false) }
    // The system back gesture skips the cancel dialog: while processing it resets the view model
    // right away, and it always calls onBack.
    BackHandler {
        if (state.isProcessing) {
            compressStarted = false
            viewModel.resetState()
        }
        onBack()
    }
    Column(
        modifier = Modifier.fillMaxSize().background(colors.background),
    ) {
        // The arrow in the header asks for confirmation while processing runs, and otherwise
        // leaves the screen at once.
        CompressButton(onClick = {
            if (state.isProcessing) showCancelDialog = true else onBack()
        })
        // Takes 0.85 of the leftover height against the weight of 1 below it, whether that is the
        // settings column or the spacer, so the preview keeps the same share once the info loads.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.85f)
                .padding(horizontal = 12.sdp)
                .clip(RoundedCornerShape(12.sdp))
                .background(colors.surface),
            contentAlignment = Alignment.Center,
        ) {
            // The factory runs once and attaches the remembered player. The built-in controller is
            // turned off, so a tap on the view is the only play or pause control.
            AndroidView(
                factory = {
                    PlayerView(it).apply {
                        this.player = player
                        useController = false
                    }
                },
                modifier = Modifier.fillMaxSize().noRippleClickable {
                    // Taps during processing are ignored, so the user cannot restart playback
                    // while compression runs.
                    if (!state.isProcessing) playing = !playing
                },
            )
            // The play icon shows only while the preview is paused by the user and no processing
            // is under way.
            androidx.compose.animation.AnimatedVisibility(
                visible = !playing && !state.isProcessing,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = null,
                    modifier = Modifier.size(48.sdp),
                    tint = Color.White,
                )
            }
            if (state.isProcessing) {
                // The label is picked by the engine in state, and state.progress is passed through
                // as the overlay's progress value.
                CompressProgressOverlay(
                    stringResource(
                        if (state.engine == CompressEngine.MEDIA_CODEC) R.string.compress_progress_media_codec
                        else R.string.compress_progress
                    ),
                    state.progress,
                )
            }
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(28.sdp), color = colors.primary)
            }
        }
        VerticalSpacer(8.sdp)
        // The size summary, the settings and the start button appear only once both the video info
        // and a plan exist. Until then a spacer takes their weighted room.
        val info = state.videoInfo
        val estimate = state.plan
        if (info != null && estimate != null) {
            FileSizeComparison(info = info, estimate = estimate)
            VerticalSpacer(6.sdp)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 12.sdp),
            ) {
                // Settings are locked while processing runs and once a result exists, the same
                // rule that disables the start button.
                SettingsPanel(
                    info = info,
                    settings = state.settings,
                    supportedCodecs = state.supportedCodecs,
                    enabled = !state.isProcessing && state.resultFile == null,
                    onSettingsChange = viewModel::updateSettings,
                )
                VerticalSpacer(8.sdp)
            }
            // For example, a finished result keeps the button grey and unclickable even though
            // processing has stopped.
            val canStart = !state.isProcessing && state.resultFile == null
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.sdp, vertical = 8.sdp)
                    .clip(RoundedCornerShape(24.sdp))
                    .background(if (canStart) colors.primary else colors.onSurface.copy(alpha = 0.3f))
                    .clickable(enabled = canStart) {
                        compressStarted = true
                        playing = false
                        // The preview is stopped before the caller starts compression, so both do
                        // not run at once.
                        onStartCompress()
                    }
                    .padding(vertical = 10.sdp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = if (state.isProcessing) {
                        // Progress is treated as a fraction. For example, 0.437 × 100 rounds to 44
                        // and reads "44%" after the compressing label.
                        stringResource(R.string.compressing) + " " + (state.progress * 100).roundToInt() + "%"
                    } else {
                        stringResource(R.string.compress_button)
                    },
                    color = Color.White,
                    fontSize = 13.ssp,
                    fontWeight = FontWeight.Bold,
                )
            }
        } else {
            Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * Draws the codec and method choices, the one control that fits the chosen method, and an audio
 * toggle when the video has audio. Each edit reaches onSettingsChange as a copy function rather
 * than as a finished settings object.
 */
@Composable
fun SettingsPanel(
    info: VideoInfo,
    settings: CompressSettings,
    supportedCodecs: Set<VideoCodec>,
    enabled: Boolean,
    onSettingsChange: ((CompressSettings) -> CompressSettings) -> Unit,
) {
    val colors = appColors()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.onSurface.copy(alpha = 0.05f), RoundedCornerShape(12.sdp))
            .padding(horizontal = 12.sdp, vertical = 10.sdp),
    ) {
        SectionTitle(stringResource(R.string.compress_codec_title))
        // The options follow the order of VideoCodec.entries, so the chosen index maps straight
        // back to the enum. Codecs not in supportedCodecs are listed but disabled and carry a
        // note, so they cannot be picked. The `selected` argument only gates whether the menu
        // opens.
        LabeledDropdown(
            label = stringResource(settings.codec.labelRes),
            items = ArrayList(VideoCodec.entries.map { codec ->
                DropdownOption(
                    label = stringResource(codec.labelRes),
                    note = if (supportedCodecs.contains(codec)) null else stringResource(R.string.compress_codec_unsupported),
                    enabled = supportedCodecs.contains(codec),
                )
            }),
            selected = enabled,
            onSelect = { index -> onSettingsChange { it.copy(codec = VideoCodec.entries[index]) } },
        )
        SubsectionTitle(stringResource(R.string.compress_codec_hint))
        VerticalSpacer(10.sdp)
        SectionTitle(stringResource(R.string.compress_method_title))
        // Every method is offered and enabled, and the index maps back through
        // CompressMethod.entries in the same order.
        LabeledDropdown(
            label = stringResource(settings.method.labelRes),
            items = ArrayList(CompressMethod.entries.map {
                DropdownOption(label = stringResource(it.labelRes), note = null, enabled = true)
            }),
            selected = enabled,
            onSelect = { index -> onSettingsChange { it.copy(method = CompressMethod.entries[index]) } },
        )
        SubsectionTitle(stringResource(R.string.compress_method_hint))
        VerticalSpacer(10.sdp)
        // Only the control for the current method is shown. The values of the other methods stay
        // in settings unchanged.
        when (settings.method) {
            CompressMethod.TARGET_PERCENT -> {
                SectionTitle(stringResource(R.string.compress_percent_title))
                // The range 10 to 90 spans 80 units, and 79 inner steps give 81 stops, so the
                // slider only lands on whole percents. The roundToInt only removes float noise.
                LabeledSlider(
                    value = settings.targetPercent.toFloat(),
                    range = 10f..90f,
                    label = "${settings.targetPercent}%",
                    enabled = enabled,
                    onValueChange = { value -> onSettingsChange { it.copy(targetPercent = value.roundToInt()) } },
                    steps = 79,
                )
                SubsectionTitle(stringResource(R.string.compress_percent_hint, settings.targetPercent))
            }
            CompressMethod.TARGET_SIZE -> {
                // Upper bound is 95% of the original size, but never below 1.1 MB
                val maxSizeMb = (info.fileSizeBytes / 1048576f * 0.95f).coerceAtLeast(1.1f)
                SectionTitle(stringResource(R.string.compress_size_title))
                // Both the thumb and the label clamp the stored value, so a size outside the range
                // is shown at the nearest end. The stored value changes only when the user drags.
                LabeledSlider(
                    value = settings.targetSizeMb.coerceIn(1f, maxSizeMb),
                    range = 1f..maxSizeMb,
                    label = String.format(Locale.US, "%.1f MB", settings.targetSizeMb.coerceIn(1f, maxSizeMb)),
                    enabled = enabled,
                    onValueChange = { value -> onSettingsChange { it.copy(targetSizeMb = value) } },
                )
                SubsectionTitle(stringResource(R.string.compress_size_hint, formatMegabytes(info.fileSizeBytes)))
            }
            CompressMethod.QUALITY -> {
                SectionTitle(stringResource(R.string.compress_quality_title))
                // selectedIndex uses the enum ordinal. This works only because the labels are
                // built from QualityLevel.entries in the same order.
                SelectionList(
                    items = ArrayList(QualityLevel.entries.map { stringResource(it.labelRes) }),
                    selectedIndex = settings.quality.ordinal,
                    enabled = enabled,
                    onSelect = { index -> onSettingsChange { it.copy(quality = QualityLevel.entries[index]) } },
                )
                SubsectionTitle(stringResource(R.string.compress_quality_hint))
            }
            CompressMethod.RESOLUTION -> {
                // When the list is empty, only a message is shown, so there is nothing to select.
                val resolutions = smallerResolutions(info)
                SectionTitle(stringResource(R.string.compress_resolution_title))
                if (resolutions.isEmpty()) {
                    SubsectionTitle(stringResource(R.string.compress_resolution_unavailable))
                } else {
                    // A stored resolution not in the list gives indexOf −1, which is shifted to 0.
                    // The first chip is then highlighted while settings keep the old value until
                    // the user taps.
                    SelectionList(
                        items = ArrayList(resolutions.map { it.label }),
                        selectedIndex = resolutions.indexOf(settings.resolution).coerceAtLeast(0),
                        enabled = enabled,
                        onSelect = { index -> onSettingsChange { it.copy(resolution = resolutions[index]) } },
                    )
                    SubsectionTitle(stringResource(R.string.compress_resolution_hint, "${info.width}×${info.height}"))
                }
            }
            CompressMethod.BITRATE -> {
                // The stored bitrate is in bits per second. For example, 2,500,000 gives a 2500
                // kbps maximum. The floor of 200 keeps the range from 150 to the maximum valid
                // even for very low or zero bitrates.
                val maxKbps = (info.videoBitrate / 1000).coerceAtLeast(200)
                SectionTitle(stringResource(R.string.compress_bitrate_title))
                LabeledSlider(
                    value = settings.maxBitrateKbps.toFloat().coerceIn(150f, maxKbps.toFloat()),
                    range = 150f..maxKbps.toFloat(),
                    label = "${settings.maxBitrateKbps} kbps",
                    enabled = enabled,
                    onValueChange = { value -> onSettingsChange { it.copy(maxBitrateKbps = value.roundToInt()) } },
                )
                SubsectionTitle(stringResource(R.string.compress_bitrate_hint, info.videoBitrate / 1000))
            }
        }
        // Videos without audio get no toggle, so removeAudio cannot be changed for them from this
        // panel.
        if (info.hasAudio) {
            VerticalSpacer(8.sdp)
            HorizontalDivider(thickness = 1.sdp, color = colors.onSurface.copy(alpha = 0.1f))
            VerticalSpacer(8.sdp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.compress_remove_audio),
                        color = colors.onSurface,
                        fontSize = 12.ssp,
                        fontWeight = FontWeight.Medium,
                    )
                    Text(
                        text = stringResource(R.string.compress_remove_audio_hint),
                        color = colors.onSurface.copy(alpha = 0.6f),
                        fontSize = 9.ssp,
                    )
                }
                // When the panel is disabled the tap is dropped, so settings keep their current
                // removeAudio value.
                toggleSwitch(settings.removeAudio) { checked ->
                    if (enabled) onSettingsChange { it.copy(removeAudio = checked) }
                }
            }
        }
    }
}

/**
 * Shows the original size, resolution and duration next to the planned output size, resolution and
 * the percent saved.
 */
@Composable
fun FileSizeComparison(info: VideoInfo, estimate: CompressPlan) {
    val colors = appColors()
    // For example, an original of 10,000,000 bytes and an estimate of 4,000,000 give (1 − 0.4) ×
    // 100 = 60. An estimate larger than the original would go negative and is clamped to 0, and a
    // zero-byte original skips the division and shows 0.
    val reductionPercent = if (info.fileSizeBytes > 0L) {
        ((1f - estimate.estimatedBytes.toFloat() / info.fileSizeBytes) * 100).roundToInt().coerceIn(0, 99)
    } else {
        0
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.sdp)
            .background(colors.onSurface.copy(alpha = 0.05f), RoundedCornerShape(10.sdp))
            .padding(horizontal = 12.sdp, vertical = 8.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Integer division drops the milliseconds. For example, 125,000 ms becomes 125 s and
        // prints as "2:05".
        val durationSeconds = info.durationMs / 1000
        InfoColumn(
            first = stringResource(R.string.compress_original),
            second = formatMegabytes(info.fileSizeBytes),
            third = "${info.width}×${info.height} · " +
                String.format(Locale.US, "%d:%02d", durationSeconds / 60, durationSeconds % 60),
            modifier = Modifier.weight(1f),
        )
        // Passing enabled as true only colours the estimated size in the primary colour. It has no
        // effect on input.
        InfoColumn(
            first = stringResource(R.string.compress_estimated),
            second = "≈ " + formatMegabytes(estimate.estimatedBytes),
            third = "${estimate.outWidth}×${estimate.outHeight} · " + stringResource(R.string.compress_reduction, reductionPercent),
            modifier = Modifier.weight(1f),
            enabled = true,
        )
    }
}

@Composable
fun CompressButton(onClick: () -> Unit) {
    val colors = appColors()
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.sdp, vertical = 12.sdp),
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(28.sdp)
                .background(colors.onSurface.copy(alpha = 0.1f), CircleShape)
                .clickable { onClick() },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
                modifier = Modifier.size(16.sdp),
                tint = colors.onSurface,
            )
        }
        Text(
            text = stringResource(R.string.compress_title),
            modifier = Modifier.align(Alignment.Center),
            color = colors.onSurface,
            fontSize = 15.ssp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
fun SelectionList(items: ArrayList<String>, selectedIndex: Int, enabled: Boolean, onSelect: (Int) -> Unit) {
    val colors = appColors()
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(6.sdp),
    ) {
        // onSelect receives the position in items, so callers must map it back through a list
        // built in the same order.
        items.forEachIndexed { index, item ->
            val isSelected = index == selectedIndex
            Text(
                text = item,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.sdp))
                    .background(if (isSelected) colors.primary else colors.onSurface.copy(alpha = 0.08f))
                    .clickable(enabled = enabled) { onSelect(index) }
                    .padding(horizontal = 12.sdp, vertical = 6.sdp),
                color = if (isSelected) Color.White else colors.onSurface,
                fontSize = 11.ssp,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}

@Composable
fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 4.sdp),
        color = appColors().onSurface,
        fontSize = 12.ssp,
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
fun SubsectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 4.sdp),
        color = appColors().onSurface.copy(alpha = 0.55f),
        fontSize = 9.ssp,
        lineHeight = 12.ssp,
    )
}

@Composable
fun InfoColumn(first: String, second: String, third: String, modifier: Modifier, enabled: Boolean = false) {
    val colors = appColors()
    Column(modifier = modifier) {
        Text(text = first, color = colors.onSurface.copy(alpha = 0.6f), fontSize = 9.ssp)
        Text(
            text = second,
            color = if (enabled) colors.primary else colors.onSurface,
            fontSize = 13.ssp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = third,
            color = colors.onSurface.copy(alpha = 0.6f),
            fontSize = 9.ssp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
fun LabeledSlider(
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    label: String,
    enabled: Boolean,
    onValueChange: (Float) -> Unit,
    steps: Int = 0,
) {
    val colors = appColors()
    Row(verticalAlignment = Alignment.CenterVertically) {
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            valueRange = range,
            steps = steps,
            colors = SliderDefaults.colors(
                thumbColor = colors.primary,
                activeTrackColor = colors.primary,
                activeTickColor = Color.Transparent,
                inactiveTrackColor = colors.onSurface.copy(alpha = 0.15f),
                inactiveTickColor = Color.Transparent,
            ),
        )
        Text(
            text = label,
            modifier = Modifier
                .padding(start = 8.sdp)
                .border(1.sdp, colors.onSurface.copy(alpha = 0.15f), RoundedCornerShape(6.sdp))
                .padding(horizontal = 8.sdp, vertical = 4.sdp),
            color = colors.onSurface,
            fontSize = 11.ssp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
fun LabeledDropdown(label: String, items: ArrayList<DropdownOption>, selected: Boolean, onSelect: (Int) -> Unit) {
    val colors = appColors()
    // Open or closed is local to this composable and starts closed on each new composition.
    var expanded by remember { mutableStateOf(false) }
    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.sdp))
                .border(1.sdp, colors.onSurface.copy(alpha = 0.15f), RoundedCornerShape(8.sdp))
                .clickable(enabled = selected) { expanded = true }
                .padding(horizontal = 10.sdp, vertical = 8.sdp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = label, modifier = Modifier.weight(1f), color = colors.onSurface, fontSize = 11.ssp)
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.size(16.sdp),
                tint = colors.onSurface.copy(alpha = 0.7f),
            )
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(colors.background),
        ) {
            // Disabled options are shown dimmed and cannot be clicked, so onSelect only ever gets
            // indices of enabled entries. A click closes the menu before it reports the index.
            items.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = {
                        Column {
                            Text(
                                text = option.label,
                                color = if (option.enabled) colors.onSurface else colors.onSurface.copy(alpha = 0.4f),
                                fontSize = 11.ssp,
                            )
                            option.note?.let {
                                Text(text = it, color = colors.onSurface.copy(alpha = 0.5f), fontSize = 9.ssp)
                            }
                        }
                    },
                    onClick = {
                        expanded = false
                        onSelect(index)
                    },
                    enabled = option.enabled,
                )
            }
        }
    }
}
