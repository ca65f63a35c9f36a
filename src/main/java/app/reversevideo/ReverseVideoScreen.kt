package app.reversevideo

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel
import dimens.scaledDp

/**
 * The reverse tool's screen: back (ReverseVideoStartAction: while reversing, the first press warns
 * and the second cancels) over the content.
 */
@Composable
fun ReverseVideoScreen(viewModel: ReverseVideoViewModel, onBack: () -> Unit) {
    val context = LocalContext.current
    val state = viewModel.uiState.collectAsState()
    val pressedOnce = remember { mutableStateOf(false) }
    val back = remember(viewModel, onBack) { ReverseVideoStartAction(pressedOnce, viewModel, onBack, context, state) }
    BackHandler { back.invoke() }
    Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors().background)) {
        IconButton(onClick = { back.invoke() }) {
            Icon(Icons.Filled.ArrowBack, stringResource(R.string.back), tint = AppTheme.colors().textColor)
        }
        ReverseVideoContent(viewModel, onBack)
    }
}

/** The preview, the run's progress or error, and the controls. */
@Composable
fun ReverseVideoContent(viewModel: ReverseVideoViewModel, onBack: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize().padding(scaledDp(12))) {
        VideoPreview(
            uri = if (state.showReversed) state.outputUri else state.videoUri,
            mute = state.muteAudio,
            modifier = Modifier.fillMaxWidth().weight(1f)
        )
        if (state.isProcessing) {
            LinearProgressIndicator(progress = { state.progress }, modifier = Modifier.fillMaxWidth())
            Text(stringResource(R.string.reverse_in_progress), color = AppTheme.colors().textColor)
        }
        state.error?.let { Text(it, color = AppTheme.colors().accent) }
        val save = remember(viewModel) { ReverseVideoSaveAction(viewModel, context) }
        ActionSheet(!state.isProcessing, state.isCompleted, { viewModel.startReverse() }, { save.invoke() }, onBack)
        ToggleRow(state.isCompleted, state.showReversed, { viewModel.showReversed(false) }, { viewModel.showReversed(true) })
        SwitchRow(state.muteAudio) { viewModel.setMuteAudio(it) }
    }
}

/** Which video the preview plays: the original (first) or, once there is one, the reversed. */
@Composable
fun ToggleRow(enabled: Boolean, selected: Boolean, onFirstClick: () -> Unit, onSecondClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        TextButton(onClick = onFirstClick, enabled = enabled) {
            Text(stringResource(R.string.unreverse), color = if (!selected) AppTheme.colors().accent else AppTheme.colors().textColor)
        }
        TextButton(onClick = onSecondClick, enabled = enabled) {
            Text(stringResource(R.string.reverse), color = if (selected) AppTheme.colors().accent else AppTheme.colors().textColor)
        }
    }
}

/** Mutes the preview's sound. */
@Composable
fun SwitchRow(enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.mute_audio), color = AppTheme.colors().textColor, modifier = Modifier.weight(1f))
        Switch(checked = enabled, onCheckedChange = onChange)
    }
}

/** Reverse (while no run is going), then Save and Done once the reversed video is there. */
@Composable
fun ActionSheet(enabled: Boolean, checked: Boolean, onFirstClick: () -> Unit, onSecondClick: () -> Unit, onThirdClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        TextButton(onClick = onFirstClick, enabled = enabled) { Text(stringResource(R.string.reverse), color = AppTheme.colors().accent) }
        TextButton(onClick = onSecondClick, enabled = enabled && checked) { Text(stringResource(R.string.save), color = AppTheme.colors().accent) }
        TextButton(onClick = onThirdClick, enabled = enabled && checked) { Text(stringResource(R.string.done), color = AppTheme.colors().accent) }
    }
}

@Composable
private fun VideoPreview(uri: Uri?, mute: Boolean, modifier: Modifier) {
    val context = LocalContext.current
    val player = remember { ExoPlayer.Builder(context).build().apply { repeatMode = Player.REPEAT_MODE_ALL } }
    DisposableEffect(Unit) { onDispose { player.release() } }
    LaunchedEffect(uri) {
        if (uri != null) {
            player.setMediaItem(MediaItem.fromUri(uri))
            player.prepare()
            player.play()
        }
    }
    LaunchedEffect(mute) { player.volume = if (mute) 0f else 1f }
    AndroidView(factory = { PlayerView(it).apply { this.player = player } }, modifier = modifier)
}
