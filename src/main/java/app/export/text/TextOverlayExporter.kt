package app.export.text

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.media3.effect.StaticOverlaySettings
import androidx.media3.effect.TextOverlay
import app.animation.toFontStyle
import app.animation.toFontWeight
import app.ui.theme.ColorPalette
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * Builds one [SpannedTextOverlay] per text layer of [vm], sized and positioned for an export of
 * [exportVideoWidth] x [exportVideoHeight]. Typefaces are resolved here, before the overlays are used.
 */
suspend fun buildLayers(
    context: Context,
    vm: TextViewModel,
    exportVideoWidth: Int,
    exportVideoHeight: Int,
): List<SpannedTextOverlay> {
    // The canvas size is packed as width in the high 32 bits and height in the low 32 bits.
    val canvasSize = vm.canvasSize
    val canvasWidth = canvasSize.width.toFloat()
    val canvasHeight = canvasSize.height.toFloat()
    val scaleX = exportVideoWidth / canvasWidth
    val scaleY = exportVideoHeight / canvasHeight

    val displayMetrics = context.resources.displayMetrics
    val deviceDensity = displayMetrics.scaledDensity
    val screenWidthPx = displayMetrics.widthPixels.toFloat()
    // Equals scaleX, except a canvas width under 1 is clamped to 1. A 1080-wide export of a
    // 360-wide canvas gives 3.
    val exportDensityScale = exportVideoWidth / canvasWidth.coerceAtLeast(1f)

    val staticLayers = vm.readonlyTextLayers.value

    return staticLayers.map { layer ->
        val startUs = layer.startTime?.let { (1000 * it).toLong() } ?: 0L
        val endUs = layer.endTime?.let { (it * 1000).toLong() } ?: Long.MAX_VALUE

        // Captions default to the horizontal center near the bottom of the frame.
        val startXFraction = layer.positionX.takeIf { it != null } ?: if (layer.isCaption == true) 0.5f else 0f
        val startYFraction = layer.positionY.takeIf { it != null } ?: if (layer.isCaption == true) 0.85f else 0f
        val x = startXFraction * exportVideoWidth
        val y = exportVideoHeight * startYFraction

        // A layer without a text color is drawn white.
        val accentInt = ColorPalette.parseColor(layer.fontColor ?: "#ffffff")

        val textColor = accentInt.copy(alpha = layer.opacity ?: 1.0f)

        val bgColorVal = layer.backgroundColor?.let { hex ->
            ColorPalette.parseColor(hex)
        }

        val bgFinal = bgColorVal?.let { c ->
            c.copy(alpha = layer.bgOpacity ?: 1.0f)
        }

        // Resolve the typeface from the shared cache, or fetch it; any failure falls back to the default.
        var typeface: Typeface = Typeface.DEFAULT
        // This label only feeds the log line below.
        var runtimeFallbackReason = "DEFAULT(no font)"
        layer.fonts?.fontFamily?.let { fontName ->
            val fontForcedWeight = layer.toFontWeight()
            val isItalic = layer.toFontStyle() == 1
            // The key holds the weight and italic flag, so variants of one font name get separate
            // cache entries.
            val cacheKey = "$fontName-${fontForcedWeight.weight}-$isItalic"
            val cachedTf = UiUtils.typefaceCache[cacheKey]
            if (cachedTf != null) {
                runtimeFallbackReason = "cache"
                typeface = cachedTf
            } else {
                try {
                    val fetched = UiUtils.fetchGoogleTypeface(context, fontName, layer.toFontWeight(), layer.toFontStyle())
                    // The fetch returns the default typeface when it fails.
                    runtimeFallbackReason = if (fetched == Typeface.DEFAULT) "DEFAULT(fetch failed)" else "fetched"
                    typeface = fetched ?: Typeface.DEFAULT
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    runtimeFallbackReason = "DEFAULT(${ex.javaClass.simpleName})"
                    typeface = Typeface.DEFAULT
                }
            }
        }

        val scale = layer.scale
        val currentText = layer.content.toString()
        // Precedence is fontSizePx, then fontSize scaled by screen width over 300, then 50, all
        // times exportDensityScale. fontSize 20 on a 1080-px screen gives 72, then 216 at scale 3.
        val baseFontSize = (
            layer.renderedFontPx
                ?: layer.fontSize?.let { f -> f * (screenWidthPx / 300f) }
                ?: 50f
            ) * exportDensityScale

        // Padding is scaled by both the export scale and the device's scaled density.
        val textPaddingPx = (layer.bgPadding ?: 0f) * exportDensityScale * deviceDensity

        val staticWidth = layer.width?.let { w -> (w * scaleX).toInt() }
        val staticHeight = layer.height?.let { h -> (h * scaleY).toInt() }

        // Blank lines are not counted, and empty text still counts as one line.
        val nonEmptyLines = currentText.lines().count { it.isNotEmpty() }.coerceAtLeast(1)

        // Measure the text with a temporary StaticLayout to get its pixel width and height.
        val layoutPaint = TextPaint().apply {
            this.typeface = typeface
            this.textSize = baseFontSize
            isAntiAlias = true
            // Skipping zero size avoids 0f / 0f, which would set a NaN spacing.
            if (baseFontSize > 0f) {
                // letter spacing is in ems; no extra spacing is applied
                this.letterSpacing = 0f / baseFontSize
            }
        }

        val maxWidth = exportVideoWidth - (2f * textPaddingPx).toInt()

        // The line spacing multiplier is lineSpacing plus 0.95, so a missing value packs lines
        // slightly tighter.
        val staticLayout = StaticLayout.Builder
            .obtain(
                currentText,
                0,
                currentText.length,
                layoutPaint,
                maxWidth,
            )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0f, (layer.lineSpacing ?: 0f) + 0.95f)
            .setIncludePad(false)
            .build()

        val lineCount = staticLayout.lineCount
        // Height is one font size per line plus padding, not the layout's own height.
        val measuredHeight = (lineCount * baseFontSize) + (2f * textPaddingPx)
        var actualWidth = 0f
        // The width is that of the widest wrapped line.
        for (li in 0 until lineCount) {
            val lineWidth = staticLayout.getLineWidth(li)
            if (lineWidth > actualWidth) {
                actualWidth = lineWidth
            }
        }
        val measuredWidth = actualWidth + (2f * textPaddingPx)

        var actualLayoutWidth = if (staticWidth != null) {
            staticWidth.toFloat()
        } else {
            measuredWidth
        }
        // A single line is never narrower than its measured text.
        if (nonEmptyLines == 1) {
            actualLayoutWidth = maxOf(actualLayoutWidth, measuredWidth)
        }

        val actualLayoutHeight = if (staticHeight != null) {
            staticHeight.toFloat()
        } else {
            measuredHeight
        }

        // The overlay bitmap gets margins large enough to hold the box at any rotation.
        val boxPadding = 0.25f * baseFontSize
        val diagonal = Math.hypot(actualLayoutWidth.toDouble(), actualLayoutHeight.toDouble()).toFloat()
        // Each margin is at least half the diagonal's excess and at least 30% of that side. A
        // 300x400 box has diagonal 500, giving margins 100 and 120.
        val horizontalMargin = maxOf((diagonal - actualLayoutWidth) / 2f, actualLayoutWidth * 0.3f)
        val verticalMargin = maxOf((diagonal - actualLayoutHeight) / 2f, 0.3f * actualLayoutHeight)
        val overlayWidth = 2f * horizontalMargin + (actualLayoutWidth + 2f * boxPadding)
        val overlayHeight = 2f * verticalMargin + (2f * boxPadding + actualLayoutHeight)
        val rotationDegrees = layer.rotation?.toFloat() ?: 0f

        // Captions are positioned by their center, other layers by their top-left corner.
        val boxWidth = staticWidth?.toFloat() ?: actualLayoutWidth
        val boxHeight = staticHeight?.toFloat() ?: actualLayoutHeight
        val centerX = if (layer.isCaption == true) x else boxWidth / 2f + x
        val centerY = if (layer.isCaption == true) y else boxHeight / 2f + y

        // Convert to normalized device coordinates; the part of the overlay that falls outside
        // the frame is compensated by the overlay anchor.
        val exportWidth = exportVideoWidth.toFloat()
        // Pixels map to the -1..1 range, with y flipped so that +1 is the top. The overlay's half
        // size is multiplied by scale.
        val left = (centerX - overlayWidth / 2f * scale) / exportWidth * 2f - 1f
        val exportHeight = exportVideoHeight.toFloat()
        val top = 1f - (centerY - overlayHeight / 2f * scale) / exportHeight * 2f
        // The background anchor is kept inside the frame. The overlay anchor shifts inside the
        // overlay by the clamped amount, so the text stays where it was placed.
        val backgroundAnchorX = left.coerceIn(-1f, 1f)
        val backgroundAnchorY = top.coerceIn(-1f, 1f)
        val overlayAnchorX =
            ((backgroundAnchorX - left) * 2f / (overlayWidth / exportWidth * 2f * scale) + -1f).coerceIn(-1f, 1f)
        val overlayAnchorY =
            (1f - (top - backgroundAnchorY) * 2f / (overlayHeight / exportHeight * 2f * scale)).coerceIn(-1f, 1f)

        // Opacity is already in the colors, so alpha scale stays 1.
        val overlaySettings = StaticOverlaySettings.Builder()
            .setOverlayFrameAnchor(overlayAnchorX, overlayAnchorY)
            .setBackgroundFrameAnchor(backgroundAnchorX, backgroundAnchorY)
            .setAlphaScale(1f)
            .setScale(scale, scale)
            .setRotationDegrees(-rotationDegrees)
            .build()

        DebugLog.log(
            "EXP_TEXT_PROP_LOG",
            "Export TextLayer: content=${layer.content}, font=${layer.fonts?.fontFamily} w=${layer.toFontWeight().weight}" +
                " italic=${layer.toFontStyle() == 1} typeface=$runtimeFallbackReason, lines=$nonEmptyLines" +
                ", fontSize=${layer.fontSize}, scale=$scale, positionX=${layer.positionX}" +
                ", positionY=${layer.positionY}, width=${layer.width}, height=${layer.height}" +
                ", isCaption=${layer.isCaption}, bgPadding=${layer.bgPadding}" +
                ", textFontSizeScaled=$baseFontSize, measuredWH=$actualLayoutWidth:$actualLayoutHeight" +
                " ndcPositions:$backgroundAnchorX:$backgroundAnchorY,\n actualPositionInFrame:$x:$y" +
                " of  $exportVideoWidth/$exportVideoHeight, rotation:${layer.rotation}"
        )

        SpannedTextOverlay(
            startUs, endUs, layer, textColor, exportDensityScale, deviceDensity, typeface, actualLayoutWidth, actualLayoutHeight, context, bgFinal, textPaddingPx, baseFontSize, exportVideoWidth, nonEmptyLines, layer.captionDetail, horizontalMargin, verticalMargin, overlaySettings,
        )
    }
}

/**
 * Builds the text overlays for one export and pairs each with the id of the layer at the same index.
 */
suspend fun collectOverlays(
    context: Context,
    vm: TextViewModel,
    exportVideoWidth: Int,
    exportVideoHeight: Int,
): List<Pair<Int?, TextOverlay>> {

    // Read the layer list before building, so the ids come from the same list.
    val layers = vm.readonlyTextLayers.value

    // buildLayers reads the layer list again. The ids line up only if the list is unchanged
    // between the two reads, and any extra overlay gets a null id.
    val builtOverlays = buildLayers(context, vm, exportVideoWidth, exportVideoHeight)
    return builtOverlays.mapIndexed { index, overlay ->
        val layerId = layers.getOrNull(index)?.currentPosition
        (layerId to overlay)
    }
}
