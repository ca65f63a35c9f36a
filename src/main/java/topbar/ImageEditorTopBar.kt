package topbar

import android.graphics.Bitmap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.key
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.media3.common.Timeline
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.entranceAt
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.entranceMillis
import editor.models.CutoutLayer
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.drawscope.Stroke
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
 * sticker's place is its centre), its cut-outs in their time ranges, and the playing clip's
 * captions at their times in their styles.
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
        val cutoutLayers = activity.cutoutsViewModel.value.layers.collectAsState().value
        if (textLayers.any { it.isCaption == true } || cutoutLayers.isNotEmpty()) LaunchedEffect(Unit) {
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
            val place = with(scope) { Modifier.align(Alignment.TopStart) }.offset(
                x = scope.maxWidth * (layer.positionX ?: 0f),
                y = scope.maxHeight * (layer.positionY ?: 0f),
            )
            // The stroke (the panel's Stroke colour, strokeWidth dp wide, 3 by default) is drawn
            // round the letters, under the filled text.
            layer.strokeColor?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }?.let { stroke ->
                val width = with(LocalDensity.current) { (layer.strokeWidth ?: 3).dp.toPx() }
                Text(layer.content.orEmpty(), place, stroke, (layer.fontSize ?: 14f).sp, style = TextStyle(drawStyle = Stroke(width)))
            }
            Text(
                text = layer.content.orEmpty(),
                color = color,
                fontSize = (layer.fontSize ?: 14f).sp,
                modifier = place,
            )
        }
        // The cut-out layers whose subjects the last load cut out, over the preview while the
        // composition's time is in their range; they enter with their animations.
        activity.cutoutsLoaded.intValue
        val cache = VideoEditingActivity.cutoutCache
        if (cache != null && cutoutLayers.isNotEmpty()) {
            val player = activity.previewPlayer
            val windows = player?.currentTimeline?.windowCount ?: 0
            val before = (0 until playing.value.first.coerceAtMost(windows)).sumOf { player!!.currentTimeline.getWindow(it, Timeline.Window()).durationMs.coerceAtLeast(0L) }
            val seconds = (before + playing.value.second) / 1000f
            val mediaItems = activity.getPelroLioViewModel().getMediaItemsFlow().collectAsState().value
            cutoutLayers.withIndex().sortedBy { it.value.zIndex ?: 0 }.forEach { (index, layer) ->
                val clip = mediaItems.getOrNull(layer.mediaIndex)?.firstClipSettings ?: return@forEach
                val bitmap = cache.getOrLoad(index, clip.stableId) { null } ?: return@forEach
                if (seconds >= (layer.startTime ?: 0f) && seconds <= (layer.endTime ?: Float.MAX_VALUE)) {
                    key(index, bitmap) { CutoutImage(bitmap, layer) }
                }
            }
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

/**
 * A cut-out over the preview, fitted as its clip's frame is, so that the subject stands where it
 * stood in the frame (moved by the layer's position), at the layer's opacity, entering as its
 * animation says ([entranceAt]).
 */
@Composable
private fun CutoutImage(bitmap: Bitmap, layer: CutoutLayer) {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(layer.animation) {
        progress.snapTo(0f)
        progress.animateTo(1f, tween(layer.entranceMillis, easing = LinearEasing))
    }
    val image = remember(bitmap) { bitmap.asImageBitmap() }
    Image(
        image, null,
        Modifier.fillMaxSize().graphicsLayer {
            val entrance = layer.entranceAt(progress.value)
            scaleX = entrance.scale
            scaleY = entrance.scale
            translationX = size.width * entrance.shiftX
            translationY = size.height * entrance.shiftY
            alpha = (layer.opacity ?: 1f).coerceIn(0f, 1f)
        },
        contentScale = ContentScale.Fit,
    )
}
