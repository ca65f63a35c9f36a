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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.isSpecified
import app.ui.theme.parseColor
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerBitmapCaptureJob
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerDashedBorderDraw
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerGraphicsLayerBlock
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerVisibilityCheck
import editor.models.StickerLayer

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
        val stickers = activity.stickerViewModel().stickersReadOnly.collectAsState().value
        // The composition's time in ms (the clips before the playing one and the position in it), which stickers follow.
        val compositionMs = remember { mutableLongStateOf(0L) }
        if (textLayers.any { it.isCaption == true } || cutoutLayers.isNotEmpty() || stickers.isNotEmpty()) LaunchedEffect(Unit) {
            while (true) {
                activity.previewPlayer?.let {
                    playing.value = it.currentMediaItemIndex to it.currentPosition
                    val timeline = it.currentTimeline
                    compositionMs.longValue = (0 until it.currentMediaItemIndex.coerceAtMost(timeline.windowCount)).sumOf { i ->
                        timeline.getWindow(i, Timeline.Window()).durationMs.coerceAtLeast(0L) } + it.currentPosition
                }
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
        val durationMs = (activity.getPelroLioViewModel().getTotalDuration() * 1000).toLong()
        stickers.sortedBy { it.zIndex ?: 0 }.forEach { layer ->
            key(layer.localId) { StickerView(activity, layer, scope, compositionMs, durationMs) }
        }
    }
}

/**
 * A sticker layer over the preview while the composition's time is in its range or it is
 * selected ([StickerVisibilityCheck]): its image, a quarter of the area wide, on its background
 * colour within its border, centred on its place, at its opacity, scaled, flipped
 * ([StickerGraphicsLayerBlock]) and turned. Its drawing is recorded in a graphics layer, from
 * which the export takes the sticker's picture ([StickerBitmapCaptureJob]) while it is saving; a
 * selected sticker is outlined ([StickerDashedBorderDraw]).
 */
@Composable
private fun StickerView(activity: VideoEditingActivity, layer: StickerLayer, scope: BoxWithConstraintsScope, timeMs: State<Long>, durationMs: Long) {
    val controls = activity.uiStateControlsViewModel
    val visible = remember(layer, durationMs) { derivedStateOf { StickerVisibilityCheck(controls, timeMs, layer, durationMs).invoke() as Boolean } }
    if (!visible.value) return
    val picture = rememberGraphicsLayer()
    val sticker = remember { mutableStateOf(layer) }.apply { value = layer }
    val area = with(LocalDensity.current) { IntSize(scope.maxWidth.roundToPx(), scope.maxHeight.roundToPx()) }
    LaunchedEffect(layer, controls.isSaving.value) {
        StickerBitmapCaptureJob(controls, picture, activity.outputSize, area, sticker)
    }
    val side = scope.maxWidth * 0.25f
    val half = side / 2 + layer.borderPadding.dp
    val shape = RoundedCornerShape(layer.backgroundRadius.dp)
    val background = layer.backgroundColor?.parseColor()?.takeIf { it.isSpecified }?.copy(alpha = layer.backgroundOpacity) ?: Color.Transparent
    Box(
        with(scope) { Modifier.align(Alignment.TopStart) }
            .offset(x = scope.maxWidth * (layer.posX ?: 0.5f) - half, y = scope.maxHeight * (layer.posY ?: 0.5f) - half)
            .graphicsLayer(StickerGraphicsLayerBlock(layer.scale, layer) as (GraphicsLayerScope) -> Unit)
            .graphicsLayer { rotationZ = layer.rotation; alpha = (layer.opacity ?: 1f).coerceIn(0f, 1f) }
            .drawWithContent { drawContent(); StickerDashedBorderDraw(1f, layer).invoke(this) }
            .drawWithContent {
                picture.record { this@drawWithContent.drawContent() }
                // A canvas without hardware acceleration (a drawing to a bitmap) can't draw the layer: the content is drawn as is.
                if (drawContext.canvas.nativeCanvas.isHardwareAccelerated) drawLayer(picture) else drawContent()
            }
            .background(background, shape)
            .drawWithContent { drawContent(); layer.borderColor?.parseColor()?.takeIf { it.isSpecified }?.let { drawStickerBorder(it.copy(alpha = layer.borderAlpha), layer.borderWidth.dp.toPx(), layer.borderType, layer.backgroundRadius.dp.toPx()) } }
            .padding(layer.borderPadding.dp),
    ) {
        app.prefs.stickerImage(
            Modifier.size(side),
            app.util.UiUtils.resolveAssetUrl(layer.imageUrl),
            LocalContext.current,
            darkTheme = false,
            colorFilter = layer.tintColor?.parseColor()?.takeIf { it.isSpecified }?.let { ColorFilter.tint(it, BlendMode.Modulate) },
        )
    }
}

/** The border sheet's styles: a solid, dashed, dotted, double or round-cornered line along the edge. */
private fun DrawScope.drawStickerBorder(color: Color, width: Float, type: String?, radius: Float) {
    val effect = when (type) {
        "Dashed" -> PathEffect.dashPathEffect(floatArrayOf(width * 4f, width * 2f))
        "Dotted" -> PathEffect.dashPathEffect(floatArrayOf(width, width * 1.5f))
        else -> null
    }
    val corner = CornerRadius(if (type == "Round") maxOf(radius, size.minDimension / 4f) else radius)
    val inset = width / 2f
    drawRoundRect(color, Offset(inset, inset), Size(size.width - width, size.height - width), corner, Stroke(width, pathEffect = effect))
    if (type == "Double") {
        val inner = width * 2f + inset
        drawRoundRect(color, Offset(inner, inner), Size(size.width - 2 * inner, size.height - 2 * inner), corner, Stroke(width))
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
