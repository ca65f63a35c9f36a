package topbar

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import app.audio.trim.PlayerViewLambda
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.drawTextLayer
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import kotlinx.coroutines.delay

/**
 * Content of the editor's player area (kind 1, the only kind the editor passes): the preview of
 * the picked clips, shown in the PlayerView that PlayerViewLambda builds and keeps on the activity,
 * with the project's text and sticker layers over it at their places (fractions of the area; a
 * sticker's place is its centre), and the playing clip's captions at their times in their styles.
 */
class ImageEditorTopBar(
    val activity: VideoEditingActivity,
    val kind: Int,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        ((@Composable { s: BoxWithConstraintsScope -> Content(s) }) as (BoxWithConstraintsScope, Composer, Int) -> Unit)(scope, composer, changed)
    }

    @Composable
    fun Content(scope: BoxWithConstraintsScope) {
        AndroidView(
            factory = { context -> PlayerViewLambda(activity, 0).invoke(context) as PlayerView },
            modifier = Modifier.fillMaxSize(),
            // The player is made when the picked files are composed; the view follows it.
            update = { view -> view.player = activity.previewPlayer },
        )
        val textLayers = activity.getTextViewModel().readonlyTextLayers.collectAsState().value
        // Caption layers follow the clip playing: its place in the clips and its position in it.
        val playing = remember { mutableStateOf(-1 to 0L) }
        if (textLayers.any { it.isCaption == true }) LaunchedEffect(Unit) {
            while (true) {
                activity.previewPlayer?.let { playing.value = it.currentMediaItemIndex to it.currentPosition }
                delay(50)
            }
        }
        val clipId = activity.getPelroLioViewModel().getMediaItemsFlow().collectAsState().value
            .flatMap { it.clips.orEmpty() }.getOrNull(playing.value.first)?.file?.stableId
        textLayers.filter { it.isCaption == true && it.fileIndex == clipId }.forEach { caption ->
            drawTextLayer(caption, playing.value.second, with(scope) { Modifier.align(BiasAlignment((caption.positionX ?: 0.5f) * 2f - 1f, (caption.positionY ?: 0.88f) * 2f - 1f)) })
        }
        textLayers.filter { it.isCaption != true }.sortedBy { it.zIndex ?: 0f }.forEach { layer ->
            val color = layer.fontColor?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: Color.White
            Text(
                text = layer.content.orEmpty(),
                color = color,
                fontSize = (layer.fontSize ?: 14f).sp,
                modifier = with(scope) { Modifier.align(Alignment.TopStart) }.offset(
                    x = scope.maxWidth * (layer.positionX ?: 0f),
                    y = scope.maxHeight * (layer.positionY ?: 0f),
                ),
            )
        }
        val stickers = activity.stickerViewModel().stickersReadOnly.collectAsState().value
        val context = androidx.compose.ui.platform.LocalContext.current
        stickers.sortedBy { it.zIndex ?: 0 }.forEach { layer ->
            val side = scope.maxWidth * 0.25f * layer.scale
            app.prefs.stickerImage(
                with(scope) { Modifier.align(Alignment.TopStart) }.offset(
                    x = scope.maxWidth * (layer.posX ?: 0.5f) - side / 2,
                    y = scope.maxHeight * (layer.posY ?: 0.5f) - side / 2,
                ).size(side),
                app.util.UiUtils.resolveAssetUrl(layer.imageUrl),
                context,
                darkTheme = false,
            )
        }
    }
}
