/*
 * Draws the text and sticker layers of an editor project over a playing CompositionPlayer preview.
 * renderPlayerOverlay collects both layer lists from the view models and polls the player for its
 * position and media item index. It then passes these values, with the preview size, to
 * renderStickerLayer and renderTextLayer for each layer. Each renderer checks whether its layer is
 * visible at the current position, places it with offsetIn, applies scale and rotation through
 * graphicsLayer, and draws the styled image or text with its animation. Stickers are composed
 * before texts inside one box, so texts draw above stickers.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.media3.common.C
import androidx.media3.transformer.CompositionPlayer
import assets.resolveAssetUrl
import colors.parseHexColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import com.google.android.gms.internal.ads.Td_2
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.MigrateLegacyStickerScales
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.applyStickerAnimation
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import config.FeatureFlags
import dimens.scaledDp
import dimens.scaledSp
import editor.models.StickerLayer
import editor.models.TextLayer
import models.isVisibleAt
import models.offsetIn
import stickerimage.StickerImage
import stickerimage.StickerOutline
import textrender.animateText
import textrender.resolveFontFamily
import textrender.resolveTextAlign

/**
 * When a view model is null, its layer list falls back to a remembered empty list, so the overlay
 * still composes with only one kind of layer. The polling effect writes position, clip index and
 * duration into remembered state, and composition reads them, so each poll that changes a value
 * recomposes the layer renderers.
 */
@Composable
fun renderPlayerOverlay(
    textViewModel: TextViewModel?,
    stickerViewModel: StickerViewModel?,
    canvasSize: IntSize,
    outputDimensions: Pair<Int, Int>,
    playerState: CompositionPlayer
) {
    val text by textViewModel?.readonlyTextLayers?.collectAsState() ?: remember { mutableStateOf(emptyList<TextLayer>()) }
    val stickers by stickerViewModel?.stickersReadOnly?.collectAsState() ?: remember { mutableStateOf(emptyList<StickerLayer>()) }

    // Starts at zero until the first poll; every visibility and animation check below reads this
    // value.
    val currentPos = remember { mutableLongStateOf(0L) }
    val currentClipPos = remember { mutableLongStateOf(0L) }
    val currentClipIndex = remember { mutableIntStateOf(0) }
    // Stays at 1000 ms until the player reports a known content duration.
    val itemDuration = remember { mutableLongStateOf(1000L) }

    // Runs on every composition with the current sticker list, the canvas width and the output
    // width.
    stickerViewModel?.MigrateLegacyStickerScales(
        stickerLayers = stickers,
        canvasWidth = canvasSize.width,
        containerWidth = outputDimensions.first
    )
    // Keyed on the player, so a new player instance cancels the old loop and starts a new one; the
    // loop only stops when this composable leaves composition.
    LaunchedEffect(playerState) {
        // The player's position is no snapshot state, so it is polled about 31 times a second.
        flow {
            while (true) { emit(playerState.currentPosition); delay(32) }
        }.collect {
            // A position lower than the last one seen means playback jumped back, for example by a
            // seek or a restart. The clip index is then reset to 0 before the player's own index
            // is read. Example: last position 5200 and new position 300 set the index to 0, then
            // to currentMediaItemIndex.
            if (playerState.currentPosition < currentPos.longValue) {
                currentClipIndex.intValue = 0
            }

            currentPos.longValue = playerState.currentPosition
            val newClipIdx = playerState.currentMediaItemIndex
            if(newClipIdx != currentClipIndex.intValue){
                currentClipIndex.intValue = newClipIdx
            }

            currentClipPos.longValue = currentPos.value
            // C.TIME_UNSET means the duration is not known yet; falling back to 1000 ms gives the
            // visibility checks a nonzero duration.
            itemDuration.longValue = playerState.contentDuration.let { if(it == C.TIME_UNSET) 1000L else it }
        }
    }

    LaunchedEffect(
        text, stickers,
    ) {
    }

    val videoWidth = outputDimensions.first
    val videoHeight = outputDimensions.second

    // A zero output width would make the scale below infinite, so nothing is drawn until both
    // output dimensions are known.
    if (videoWidth == 0 || videoHeight == 0) return

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        // boxSize is the real pixel size from the constraints, which may differ from the
        // canvasSize parameter; the layers are positioned against this value.
        val boxSize = IntSize(constraints.maxWidth, constraints.maxHeight)
        // Preview pixels per output pixel, taken from the width only. Example: a 1080-wide output
        // shown in a 540 px box gives 0.5, so a font size of 40 becomes 20.
        val scale = constraints.maxWidth.toFloat() / videoWidth
        // Later children of the Box draw on top, so stickers go first and text follows.
        stickers.forEach { sticker ->
            renderStickerLayer(
                stickerModel = sticker,
                itemDuration = itemDuration.longValue,
                canvasSize = boxSize,
                currentPosition = currentPos.longValue,
                outputDimensions = outputDimensions
            )
        }
        text.forEach { textLayer ->
            renderTextLayer(
                scale = scale,
                textModel = textLayer,
                itemDuration = itemDuration.longValue,
                canvasSize = boxSize,
                currentPosition = currentPos.longValue,
                currentIndex = currentClipIndex.intValue
            )
        }
    }
}

/**
 * Draws one sticker only while it is visible at currentPosition. onSizeChanged measures the
 * sticker's own size and feeds it back into offsetIn, so the position can allow for that size.
 * Until the first measurement arrives, offsetIn receives Size.Zero.
 */
@Composable
fun renderStickerLayer(
    stickerModel: StickerLayer,
    itemDuration: Long,
    canvasSize: IntSize,
    currentPosition: Long,
    outputDimensions: Pair<Int, Int>,
) {
    val stickerSize = remember { mutableStateOf(Size.Zero) }
    val density = LocalDensity.current
    val strokeColor = stickerModel.strokeColor
    val padding = stickerModel.padding
    val height = stickerModel.height
    val width = stickerModel.width
    val useDefaultSize = stickerModel.useDefaultSize

    // Recomputed only when one of its keys changes. A null result makes the image fall back to a
    // 100 by 100 scaled dp square. Example: a width of 540 in a 1080-wide output, drawn on a 360
    // px canvas, gives a ratio of 1/3 and 180 px, which is then converted to dp with the current
    // density.
    val displaySize = remember(useDefaultSize, width, height, canvasSize, outputDimensions, density) {
        val widthValue = width ?: 0f
        val heightValue = height ?: 0f
        if (!useDefaultSize && widthValue > 0f && heightValue > 0f && outputDimensions.first > 0 && canvasSize.width > 0) {
            // Maps the sticker's output-space size onto the preview canvas
            val ratio = canvasSize.width.toFloat() / outputDimensions.first
            with(density) { DpSize((widthValue * ratio).toDp(), (heightValue * ratio).toDp()) }
        } else {
            null
        }
    }

    // Keyed on currentPosition, so the derived state is rebuilt on every poll that moves the
    // position, reading itemDuration at that moment.
    val isVisible by remember(currentPosition) {
        derivedStateOf { stickerModel.isVisibleAt(itemDuration, currentPosition) }
    }

    if (isVisible) {
        // The animation modifier receives one State object that keeps the same identity across
        // recompositions, while its value follows the latest position.
        val position = rememberUpdatedState(currentPosition)

        // Durations below 100 are given in seconds
        val animationDuration = stickerModel.animationDuration?.toDouble()?.let {
            (if (it < 100.0) it * 1000 else it).toInt()
        } ?: 1000

        // offset places the box. graphicsLayer then scales and rotates it around its center, and
        // mirrors it through a negative scale: flipHorizontal negates scaleX and flipVertical
        // negates scaleY. The animation modifier is chained after these.
        val animatedModifier = Modifier
            .offset { stickerModel.offsetIn(canvasSize, stickerSize.value) }
            .graphicsLayer(
                scaleX = stickerModel.scale * (if (stickerModel.flipHorizontal) -1f else 1f),
                scaleY = stickerModel.scale * (if (!stickerModel.flipVertical) 1f else -1f),
                rotationZ = stickerModel.rotation,
                transformOrigin = TransformOrigin.Center,
            )
            .applyStickerAnimation(
                stickerModel.animationName,
                animationDuration,
                canvasSize,
                false,
                position,
                stickerModel,
                itemDuration,
            )

        Box(
            modifier = animatedModifier,
            contentAlignment = Alignment.Center
        ) {
            val backgroundHex = stickerModel.backgroundColor
            // Without a background hex, the background is transparent whatever backgroundAlpha
            // holds.
            val backgroundColor = if (backgroundHex != null) {
                parseHexColor(backgroundHex).copy(alpha = stickerModel.backgroundAlpha)
            } else {
                Color.Transparent
            }

            // onSizeChanged comes before padding in the chain, so the measured size includes the
            // padding; this is the size offsetIn receives above.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .onSizeChanged { stickerSize.value = it.toSize() }
                    .clip(RoundedCornerShape(stickerModel.cornerRadius.dp))
                    .background(backgroundColor)
                    .padding(padding.dp)
                    .alpha(stickerModel.opacity ?: 1f)
            ) {
                // A null image path is passed to StickerImage as an empty URL.
                val imageUrl = stickerModel.imagePath?.let { resolveAssetUrl(it) } ?: ""
                val tintHex = stickerModel.tintColor
                val tint = if (tintHex != null) {
                    // Modulate multiplies the image's colors by the tint color.
                    ColorFilter.tint(parseHexColor(tintHex), BlendMode.Modulate)
                } else {
                    null
                }

                val outlineDensity = LocalDensity.current
                // Rebuilt when the sticker model or the density changes, and only built when there
                // is a stroke color and a positive stroke width. Stroke width and padding are
                // converted from dp to pixels, and the stroke color takes strokeAlpha before
                // becoming an ARGB int.
                val outline = remember(stickerModel, outlineDensity) {
                    val strokeWidth = stickerModel.strokeWidth
                    if (strokeColor != null && strokeWidth > 0f) {
                        with(outlineDensity) {
                            StickerOutline(
                                stickerModel.strokeType,
                                strokeWidth.dp.toPx(),
                                padding.dp.toPx(),
                                parseHexColor(strokeColor).copy(alpha = stickerModel.strokeAlpha).toArgb(),
                            )
                        }
                    } else {
                        null
                    }
                }
                // Keyed on outline, so StickerImage receives the same list instance until the
                // outline changes.
                val transformations = remember(outline) {
                    if (outline != null) listOf(outline) else emptyList()
                }

                val imageSize = displaySize ?: DpSize(scaledDp(100), scaledDp(100))
                StickerImage(
                    Modifier.size(imageSize.width, imageSize.height),
                    imageUrl,
                    LocalContext.current,
                    false,
                    tint,
                    transformations,
                )
            }
        }
    }
}

/**
 * Unlike a sticker, the positioned and transformed box is always composed; only its content
 * depends on visibility. Each layer takes either the keyframe animation path or the named
 * animation path, chosen by a feature flag and the layer's fields.
 */
@Composable
fun renderTextLayer(
    scale: Float,
    textModel: TextLayer,
    itemDuration: Long,
    canvasSize: IntSize,
    currentPosition: Long,
    currentIndex: Int,
) {
    val textAlpha = textModel.textAlpha

    // The font family is resolved again only when font, fontName or fontFile changes.
    val fontFamily by remember(textModel.font, textModel.fontName, textModel.fontFile) {
        derivedStateOf { resolveFontFamily(textModel) }
    }
    val isVisible by remember(currentPosition) {
        derivedStateOf { textModel.isVisibleAt(itemDuration, currentPosition) }
    }

    Box(
        modifier = Modifier
            .offset { textModel.offsetIn(canvasSize) }
            .graphicsLayer(
                scaleX = textModel.scale,
                scaleY = textModel.scale,
                rotationZ = textModel.rotation?.toFloat() ?: 0f,
                transformOrigin = TransformOrigin.Center,
            ),
        contentAlignment = Alignment.Center
    ) {
        // fontSizeOverride wins over fontSize, and 14 is the last fallback. The value is
        // multiplied by the preview scale and truncated to an Int before scaledSp. Example: 25 at
        // scale 0.5 gives 12.5, which becomes 12.
        val fontSizeValue = textModel.fontSizeOverride ?: textModel.fontSize ?: 14f
        val fontSize = scaledSp((fontSizeValue * scale).toInt())

        val textColorHex = textModel.textColor
        // A missing text color falls back to white; textAlpha applies in both cases and defaults
        // to fully opaque.
        val textColor = if (textColorHex != null) {
            parseHexColor(textColorHex).copy(alpha = textAlpha ?: 1f)
        } else {
            Color.White.copy(alpha = textAlpha ?: 1f)
        }

        if (isVisible) {
            // Line height is 95% of the font size, and LineHeightStyle trims both ends and centers
            // each line, so lines sit tightly. includeFontPadding false drops the extra platform
            // padding. With no shadow color, the shadow is transparent.
            val style = TextStyle(
                color = textColor,
                fontSize = fontSize,
                fontFamily = fontFamily,
                letterSpacing = textModel.letterSpacing?.sp ?: 0.sp,
                shadow = Shadow(
                    color = textModel.shadowColor?.let { parseHexColor(it) } ?: Color.Transparent,
                    offset = Offset(4f, 4f),
                    blurRadius = 4f,
                ),
                textAlign = resolveTextAlign(textModel),
                lineHeight = fontSize * 0.95,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.Both,
                ),
            )

            val backgroundHex = textModel.backgroundColor
            val backgroundColor = if (backgroundHex != null) {
                parseHexColor(backgroundHex).copy(alpha = textModel.backgroundAlpha ?: 1f)
            } else {
                Color.Transparent
            }

            // Padding comes after background, so the rounded background also covers the padded
            // area around the text.
            val textContainer = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape((textModel.cornerRadius ?: 0f).dp))
                .background(backgroundColor)
                .padding((textModel.padding ?: 0f).dp)

            // The keyframe path needs the feature flag and at least one of the enter, loop or exit
            // animations; otherwise the layer's named animation is used with the current clip
            // index.
            val textModifier = if (
                FeatureFlags.textKeyframesEnabled &&
                (textModel.enterAnimation != null || textModel.loopAnimation != null || textModel.exitAnimation != null)
            ) {
                // Start and end times are stored in seconds
                val startMs = textModel.startTime?.let { (it * 1000).toLong() } ?: 0L
                // A missing end time uses itemDuration, which is already in milliseconds. Example:
                // startTime 1.5, no endTime and a duration of 8000 give a span from 1500 to 8000.
                val endMs = textModel.endTime?.let { (it * 1000).toLong() } ?: itemDuration
                val keyframe = Td_2.f(
                    textModel.enterAnimation,
                    textModel.loopAnimation,
                    textModel.exitAnimation,
                    startMs,
                    endMs,
                    currentPosition
                )
                // The duration here is fixed at 1000 and the progress comes from the keyframe
                // result. If there is no keyframe, the animation name is null and progress is 0.
                textContainer.animateText(
                    textModel.text,
                    textColor,
                    keyframe?.animationName,
                    1000,
                    false,
                    progress = keyframe?.progress ?: 0f,
                )
            } else {
                // Passes the layer's own animation name and duration, defaulting to 1000, together
                // with currentIndex from the player.
                textContainer.animateText(
                    textModel.text,
                    textColor,
                    textModel.animationName,
                    textModel.animationDuration ?: 1000,
                    false,
                    currentIndex,
                )
            }

            // With softWrap off and overflow visible, each line of text stays unbroken and may
            // extend past its container.
            BasicText(
                text = textModel.text.toString(),
                modifier = textModifier,
                style = style,
                overflow = TextOverflow.Visible,
                softWrap = false,
            )
        }
    }
}
