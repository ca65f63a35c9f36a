/*
 * Shows a media3 Player's video with a tap-anywhere toggle and a centred indicator. The composable
 * never starts or stops playback itself: it only calls onTogglePlayPause, and the icon follows the
 * isPlaying flag from the caller, so the caller must update that flag before the icon changes. The
 * Box stacks the video, the transparent tap layer and the indicator, with later children drawn
 * over earlier ones.
 */
@file:JvmName("PlayPauseButton")

package app.editor.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import dimens.scaledDp as dpScaled

/**
 * Video surface with a play/pause control.
 * - The player view fills the available space.
 * - The whole area toggles playback when tapped, without an indication.
 * - A translucent black circle with the Pause/Play icon is drawn centered on top.
 */
@Composable
internal fun playPauseButton(
    player: Player,
    isPlaying: Boolean,
    onTogglePlayPause: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // factory runs once to build the view; update runs on recomposition and attaches whichever
        // player is passed at that time; onRelease detaches the player when the view leaves the
        // composition, so the player is no longer bound to a discarded view.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    this.player = player
                    // Hides media3's built-in controller, so the only control shown is the overlay
                    // below.
                    useController = false
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = { view -> view.player = null },
            update = { view -> view.player = player }
        )

        // Clickable area: transparent, no indication
        Box(
            modifier = Modifier.matchParentSize().clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onTogglePlayPause
            )
        )

        Box(
            modifier = Modifier.size(56.dpScaled).background(
                color = Color.Black.copy(alpha = 0.4f),
                shape = CircleShape
            ),
            contentAlignment = Alignment.Center
        ) {
            // Shows the action a tap will take: Pause while playing and Play while stopped.
            Icon(
                imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = if (isPlaying) "Pause" else "Play",
                modifier = Modifier.size(32.dpScaled),
                tint = Color.White
            )
        }
    }
}
