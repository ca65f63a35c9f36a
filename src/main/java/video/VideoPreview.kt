/*
 * Plays a video muted, looping and without controls in a full-size PlayerView. One player is built
 * per uri and url pair, starts on its own once prepared, and is released when the preview leaves
 * composition or the pair changes.
 */
package video

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** A muted, looping preview of a video: uri when given, else url; title is unused by the tile. */
@Composable
fun VideoPreview(uri: Uri?, url: String, @Suppress("UNUSED_PARAMETER") title: String, context: Context) {
    val player = remember(uri, url) {
        ExoPlayer.Builder(context).build().apply {
            // The url is parsed only when uri is null.
            setMediaItem(MediaItem.fromUri(uri ?: Uri.parse(url)))
            volume = 0f
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
            prepare()
        }
    }
    // Keyed on the player, so a replaced player is released too.
    DisposableEffect(player) { onDispose { player.release() } }
    AndroidView({ PlayerView(it).apply { useController = false; this.player = player } }, Modifier.fillMaxSize())
}
