/*
 * Draws one sticker layer in Compose. StickerItem sizes the image from the output resolution,
 * centres it on the canvas, and applies scale, flip, rotation and an animation. It also draws the
 * background, tint, stroke, a selection frame and a delete handle. MigrateLegacyStickerScales runs
 * migrateStickerScales as a side effect, and probeStickerSize and needsScaleMigration serve that
 * migration. Playback time arrives as a State, so visibility is derived from it. The gesture
 * transform state is resynced with the latest model whenever playback is not running.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import coil.request.ImageRequest
import coil.request.SuccessResult
import colors.parseHexColor
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import dimens.scaledDp
import imaging.StickerImage
import imaging.StickerStroke
import kotlin.math.roundToInt
import models.StickerModel
import transform.rememberTransformState
import transformgestures.stickerTransform
import app.util.DebugLog
import app.util.UiUtils

@Composable
fun MigrateLegacyStickerScales(
    stickerViewModel: StickerViewModel,
    stickerLayers: List<StickerModel>,
    width: Int,
    height: Int
) {
    // The reference scale is 100 scaled dp in pixels at the current density. It is an effect key,
    // so a density change starts a new migration pass.
    val referenceScale = with(LocalDensity.current) { scaledDp(100).toPx() }
    val context = LocalContext.current
    // The effect is keyed on the ids of layers still flagged and on the canvas size. A change to
    // either cancels any running pass and starts a new one. With no flagged layers the key list is
    // empty and migrateStickerScales returns at once.
    LaunchedEffect(stickerLayers.filter { needsScaleMigration(it) }.map { it.localId }, width, height, referenceScale) {
        migrateStickerScales(
            context = context,
            model = stickerViewModel,
            layers = stickerLayers,
            canvasWidth = width,
            canvasHeight = height,
            referenceScale = referenceScale
        )
    }
}

@Composable
fun StickerItem(
    stickerModel: StickerModel,
    currentTimeState: State<Long>,
    currentTime: Long,
    canvasSize: IntSize,
    uiStateControlsViewModel: UIStateControlsViewModel,
    stickerViewModel: StickerViewModel,
    outputDimensions: Pair<Int, Int>,
    onSelectedInternal: () -> Unit,
    onSizeChanged: (IntSize) -> Unit,
    onDelete: () -> Unit,
    onFlip: () -> Unit
) {
    // This offset pushes the delete icon 8 scaled dp left and down from the frame's bottom-left
    // corner.
    val deleteOffset = scaledDp(8)

    // This is the measured size of the inner content box, written by handleSizeChanged and read by
    // the centring offset.
    var stickerSize by remember { mutableStateOf(Size.Zero) }
    val density = LocalDensity.current

    val scale = stickerModel.scale
    val isSelected = stickerModel.isSelected

    // Image size in dp, mapped from the output resolution onto the on-screen canvas
    val stickerDpSize = remember(
        stickerModel.isFullscale,
        stickerModel.width,
        stickerModel.height,
        canvasSize,
        outputDimensions,
        density
    ) {
        // The result is null for full-scale layers or missing sizes, and the image then falls back
        // to a 100 scaled dp square. Example: output width 1080, canvas 540 px and sticker width
        // 200 give a ratio of 0.5, so the width is 100 px in dp. Height uses the same width ratio,
        // which keeps the sticker's aspect.
        val safeWidth = stickerModel.width ?: 0f
        val safeHeight = stickerModel.height ?: 0f
        if (!stickerModel.isFullscale && safeWidth > 0f && safeHeight > 0f &&
            outputDimensions.first > 0 && canvasSize.width > 0
        ) {
            val ratio = canvasSize.width.toFloat() / outputDimensions.first
            with(density) { DpSize((safeWidth * ratio).toDp(), (ratio * safeHeight).toDp()) }
        } else {
            null
        }
    }

    val timeTicks = remember { mutableIntStateOf(0) }
    val transformState = rememberTransformState()
    // This lets the playback effect read the newest model without restarting every time the model
    // changes.
    val latestSticker = rememberUpdatedState(stickerModel)

    LaunchedEffect(Unit) {
        snapshotFlow { currentTimeState.value }.collect { timeTicks.intValue++ }
    }

    val isPlaying = uiStateControlsViewModel.isPlaying.value
    // The effect is keyed only on isPlaying and reads the live value again. The sync therefore
    // runs on first composition while paused and whenever playback stops.
    LaunchedEffect(isPlaying) {
        if (!uiStateControlsViewModel.isPlaying.value) {
            transformState.sync(latestSticker.value, outputDimensions, canvasSize)
        }
    }

    // Because derivedStateOf reads currentTimeState, recomposition happens only when visibility
    // flips, not on every tick. Example: start 1000 with no end time makes the sticker visible at
    // any time of 1000 or later.
    val isVisible by remember(stickerModel.startTime, isSelected, stickerModel.endTime, isPlaying) {
        derivedStateOf {
            // Shown while selected in the editor, otherwise only inside its time range
            if (isSelected && !uiStateControlsViewModel.isPlaying.value) {
                true
            } else {
                val time = currentTimeState.value.toFloat()
                time >= (stickerModel.startTime ?: 0f) && time <= (stickerModel.endTime ?: Float.MAX_VALUE)
            }
        }
    }

    if (isVisible) {
        // Animation plays only when preview animation is on and this sticker is selected. Duration
        // examples: 2.5 becomes 2500 ms, 1500 stays 1500 ms, and null becomes 1000 ms.
        val animate = uiStateControlsViewModel.previewAnimation.value && isSelected

        // Durations below 100 are given in seconds, otherwise in milliseconds
        val animationDurationMs = stickerModel.animationDuration?.toDouble()?.let {
            (if (it < 100.0) it * 1000 else it).toInt()
        } ?: 1000

        // Negative scale factors mirror the sticker for flips. Scaling and rotation pivot on the
        // centre, so they do not move the centred position.
        Box(
            modifier = Modifier
                .offset {
                    // This centres the sticker on the canvas, for example a 1080 px canvas and a
                    // 300 px sticker give 390 px. Before the first measurement stickerSize is
                    // zero, so the offset is half the canvas.
                    IntOffset(
                        ((canvasSize.width - stickerSize.width) / 2f).roundToInt(),
                        ((canvasSize.height - stickerSize.height) / 2f).roundToInt()
                    )
                }
                .graphicsLayer(
                    scaleX = scale * (if (stickerModel.flipHorizontal) -1f else 1f),
                    scaleY = scale * (if (!stickerModel.flipVertical) 1f else -1f),
                    rotationZ = stickerModel.rotation,
                    transformOrigin = TransformOrigin.Center
                )
                .stickerAnimation(
                    stickerModel.animationType,
                    animationDurationMs,
                    canvasSize,
                    animate,
                    currentTimeState,
                    stickerModel,
                    currentTime
                ),
            contentAlignment = Alignment.Center
        ) {
            // The lambda is remembered once so onSizeChanged gets a stable instance. Each
            // measurement updates the centring input and is forwarded to the caller.
            val handleSizeChanged: (IntSize) -> Unit = remember {
                { size ->
                    stickerSize = size.toSize()
                    onSizeChanged(size)
                }
            }

            val backgroundColorHex = stickerModel.backgroundColor
            // The colour's own alpha is replaced by backgroundAlpha, and with no colour the
            // background is transparent.
            val backgroundColor = if (backgroundColorHex != null) {
                parseHexColor(backgroundColorHex).copy(alpha = stickerModel.backgroundAlpha)
            } else {
                Color.Transparent
            }

            val stickerOpacity = stickerModel.opacity
            // The model's opacity is applied only while playback is not running, and during
            // playback the sticker is fully opaque.
            val opacity = if (!isPlaying && stickerOpacity != null) stickerOpacity else 1f

            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .stickerTransform(transformState)
                    .onSizeChanged(handleSizeChanged)
                    .clip(RoundedCornerShape(stickerModel.cornerRadius.dp))
                    .background(backgroundColor, RectangleShape)
                    .padding(stickerModel.padding.dp)
                    .alpha(opacity)
                    .clickable { onSelectedInternal() }
            ) {
                val imageUrl = stickerModel.imageUrl?.let { UiUtils.resolveAssetUrl(it) } ?: ""

                val tintColor = stickerModel.tintColor
                val colorFilter = if (tintColor != null) {
                    // Modulate multiplies the image colours by the tint colour.
                    ColorFilter.tint(parseHexColor(tintColor), BlendMode.Modulate)
                } else {
                    null
                }

                val strokes = ArrayList<StickerStroke>()
                val strokeColor = stickerModel.strokeColor
                val strokeWidth = stickerModel.strokeWidth
                // A stroke is added only with a colour and a positive width. Width and padding are
                // converted from dp to pixels, and the colour's alpha is replaced by strokeAlpha
                // before packing to ARGB.
                if (strokeColor != null && strokeWidth > 0f) {
                    val strokeDensity = LocalDensity.current
                    val strokeWidthPx = with(strokeDensity) { strokeWidth.dp.toPx() }
                    val paddingPx = with(strokeDensity) { stickerModel.padding.dp.toPx() }
                    val strokeArgb = parseHexColor(strokeColor).copy(alpha = stickerModel.strokeAlpha).toArgb()
                    strokes.add(StickerStroke(stickerModel.strokeStyle, strokeWidthPx, paddingPx, strokeArgb))
                }

                val imageSize = stickerDpSize ?: DpSize(scaledDp(100), scaledDp(100))

                StickerImage(
                    Modifier.size(imageSize.width, imageSize.height),
                    imageUrl,
                    LocalContext.current,
                    false,
                    colorFilter,
                    strokes
                )
            }

            // Keeps the selection overlay at a constant on-screen size regardless of sticker scale
            val borderScale = 1f / scale.coerceIn(0.05f, 50f)

            // The frame is 1 dp times borderScale, and the parent's scale brings it back to about
            // 1 dp on screen. Example: scale 2 gives borderScale 0.5. The clamp caps borderScale
            // at 20 for scale 0 or anything below 0.05.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .alpha(if (isSelected) 1f else 0f)
                    .drawBehind {
                        drawRect(color = Color.White, style = Stroke(width = 1.dp.toPx() * borderScale))
                    }
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_remove),
                    contentDescription = "Delete",
                    modifier = Modifier
                        .size(20.dp)
                        .offset(-deleteOffset, deleteOffset)
                        .align(Alignment.BottomStart)
                        .graphicsLayer {
                            // The icon is counter-scaled by borderScale and given the parent's
                            // flip sign, so the two negatives cancel and the icon stays upright at
                            // its own size.
                            scaleX = borderScale * (if (stickerModel.flipHorizontal) -1f else 1f)
                            scaleY = borderScale * (if (stickerModel.flipVertical) -1f else 1f)
                        }
                        .clickable { onDelete() }
                )
            }
        }
    }
}

suspend fun probeStickerSize(context: Context, imagePath: String): Pair<Float, Float>? {
    // The probe loads the image at original size through the app's shared image loader. Bitmap
    // pixel dimensions are preferred over the drawable's intrinsic size. A non-positive size
    // returns null, as does any thrown error, which is logged first.
    return runCatching {
        val request = ImageRequest.Builder(context)
            .data(imagePath)
            .size(coil.size.Size.ORIGINAL)
            .build()
        val result = AppClass.imageLoader().execute(request)
        val drawable = (result as? SuccessResult)?.drawable ?: return@runCatching null
        val width = (drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth
        val height = (drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight
        if (width > 0 && height > 0) width.toFloat() to height.toFloat() else null
    }.getOrElse { t ->
        DebugLog.write("STICKER_SCALE_MIGRATION", "size probe failed for $imagePath: ${t.message}")
        null
    }
}

/**
 * A layer is flagged when it is full-scale, or when its width or height is missing or not
 * positive. Full-scale layers get a recomputed scale, and the rest only get their size filled in.
 */
fun needsScaleMigration(layer: StickerModel): Boolean {
    if (layer.isFullscale) return true
    val width = layer.width ?: 0f
    val height = layer.height ?: 0f
    return width <= 0f || height <= 0f
}
