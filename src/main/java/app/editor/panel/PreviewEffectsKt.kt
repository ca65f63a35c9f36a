/*
 * Builds the editor's background-replacement preview and shows it. composeMaskedFrame paints a
 * background (checkerboard, solid color or a stretched preset drawable), then alpha-blends the
 * original frame over it using the 0..255 mask bytes. For Blur it first blurs the masked frame
 * with boxBlurPixels, and it can stroke the mask edge with drawMaskOutline. The mask must have
 * exactly the frame's width and height, or the background is returned alone. PlayPauseOverlay
 * displays such a bitmap under a tap-to-toggle play/pause button.
 */
package app.editor.panel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.talnedor.processors.scaledDp
import app.talnedor.ui2.BackgroundOption
import app.talnedor.ui2.MaskLayer
import app.ui.theme.AppTheme

/**
 * Shows the processed preview frame (or a loading indicator while there is none)
 * with a play/pause overlay button on top.
 */
@Composable
fun PlayPauseOverlay(
    preview: Bitmap?,
    isPlaying: Boolean,
    onTogglePlayPause: () -> Unit,
    modifier: Modifier
) {
    // The whole area is the click target and has no ripple (indication null), so a tap anywhere
    // toggles playback; the interaction source is remembered so it persists across recompositions.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onTogglePlayPause
            ),
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        // A recycled bitmap cannot be drawn, so it gets the same loading placeholder as a missing
        // one.
        if (preview != null && !preview.isRecycled) {
            // The wrapper is keyed on the Bitmap instance: passing a new Bitmap rebuilds it, while
            // the same instance reuses the old one.
            val imageBitmap = remember(preview) { preview.asImageBitmap() }
            Image(
                bitmap = imageBitmap,
                contentDescription = "Processed video preview",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ComposeColor(0xFF1A1A1A), RectangleShape),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(scaledDp(48)),
                    color = AppTheme.colors().accent
                )
            }
        }

        // The button is shown whenever a bitmap is present, even a recycled one, so it can sit
        // over the spinner.
        if (preview != null) {
            Box(
                modifier = Modifier
                    .align(androidx.compose.ui.Alignment.Center)
                    .size(scaledDp(56))
                    .background(
                        ComposeColor.Black.copy(alpha = 0.4f),
                        CircleShape
                    ),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                // The icon shows the action a tap will take: Pause while playing, Play while
                // paused.
                val icon = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow
                val description = if (isPlaying) "Pause" else "Play"

                Icon(
                    imageVector = icon,
                    contentDescription = description,
                    modifier = Modifier.size(scaledDp(32)),
                    tint = ComposeColor.White
                )
            }
        }

    }
}

/**
 * Two-pass (horizontal, then vertical) box blur of ARGB pixels, written back into [pixels].
 * The radius is clamped to 1..50; a radius of zero or less leaves the pixels untouched.
 */
fun boxBlurPixels(pixels: IntArray, width: Int, height: Int, radius: Int): IntArray {
    // Returns the same array untouched; no copy is made.
    if (radius <= 0) return pixels
    // Radius is capped, e.g. 80 becomes 50.
    val r = radius.coerceIn(1, 50)
    // The horizontal pass writes into temp, and the vertical pass reads temp and writes back into
    // pixels, so the caller's array is overwritten.
    val temp = IntArray(pixels.size)
    for (y in 0 until height) {
        // Running per-channel sums and the count of pixels currently inside the window for this
        // row.
        var rA = 0
        var rR = 0
        var rG = 0
        var rB = 0
        var rCount = 0
        // Primes the window for x = 0, which covers columns 0..r clipped to the width; e.g. r = 2
        // on a 5-wide row sums columns 0, 1 and 2 with count 3.
        for (x in r downTo 0) {
            if (x < width) {
                rA += pixels[y * width + x].ushr(24) and 0xff
                rR += pixels[y * width + x].ushr(16) and 0xff
                rG += pixels[y * width + x].ushr(8) and 0xff
                rB += pixels[y * width + x].and(0xff)
                rCount++
            }
        }
        for (x in 0 until width) {
            // Each channel is averaged with integer division and repacked, with alpha in the top
            // byte.
            temp[y * width + x] = if (rCount > 0) {
                (rA / rCount shl 24) or (rR / rCount shl 16) or (rG / rCount shl 8) or (rB / rCount)
            } else 0

            // Slides the window: adding x+r+1 and dropping x-r turns [x-r, x+r] into the window
            // for x+1. E.g. r = 1, width 3, alphas 255,0,0 give 127, then 85, then 0.
            val addIdx = x + r + 1
            if (addIdx < width) {
                rA += pixels[y * width + addIdx].ushr(24) and 0xff
                rR += pixels[y * width + addIdx].ushr(16) and 0xff
                rG += pixels[y * width + addIdx].ushr(8) and 0xff
                rB += pixels[y * width + addIdx].and(0xff)
                rCount++
            }
            val subIdx = x - r
            if (subIdx >= 0) {
                rA -= pixels[y * width + subIdx].ushr(24) and 0xff
                rR -= pixels[y * width + subIdx].ushr(16) and 0xff
                rG -= pixels[y * width + subIdx].ushr(8) and 0xff
                rB -= pixels[y * width + subIdx].and(0xff)
                rCount--
            }
        }
    }
    // Same sliding window down each column, reading the horizontal result from temp.
    for (x in 0 until width) {
        var rA = 0
        var rR = 0
        var rG = 0
        var rB = 0
        var rCount = 0

        for (y in r downTo 0) {
            if (y < height) {
                rA += temp[y * width + x].ushr(24) and 0xff
                rR += temp[y * width + x].ushr(16) and 0xff
                rG += temp[y * width + x].ushr(8) and 0xff
                rB += temp[y * width + x].and(0xff)
                rCount++
            }
        }
        for (y in 0 until height) {
            // The final averages go straight into pixels, which is why the input array is
            // returned.
            pixels[y * width + x] = if (rCount > 0) {
                (rA / rCount shl 24) or (rR / rCount shl 16) or (rG / rCount shl 8) or (rB / rCount)
            } else 0
            val addIdx = y + r + 1
            if (addIdx < height) {
                rA += temp[addIdx * width + x].ushr(24) and 0xff
                rR += temp[addIdx * width + x].ushr(16) and 0xff
                rG += temp[addIdx * width + x].ushr(8) and 0xff
                rB += temp[addIdx * width + x].and(0xff)
                rCount++
            }
            val subIdx = y - r
            if (subIdx >= 0) {
                rA -= temp[subIdx * width + x].ushr(24) and 0xff
                rR -= temp[subIdx * width + x].ushr(16) and 0xff
                rG -= temp[subIdx * width + x].ushr(8) and 0xff
                rB -= temp[subIdx * width + x].and(0xff)
                rCount--
            }
        }
    }
    return pixels
}

/**
 * Strokes the edge of the mask onto [bitmap]: every inner mask pixel above 128 that
 * touches a neighbour below 128. The stroke width is a percentage of the bitmap height.
 */
fun drawMaskOutline(bitmap: Bitmap, mask: MaskLayer, strokeWidth: Float, color: Int) {
    val w = bitmap.width
    val h = bitmap.height
    // A mask of another size draws nothing. Mask bytes are read as unsigned 0..255 via and 0xFF.
    if (mask.width != w || mask.height != h || mask.mask.size < w * h) return

    val canvas = Canvas(bitmap)
    val outlinePaint = Paint().apply {
        this.color = color
        style = Paint.Style.STROKE
        // Stroke width is a percentage of bitmap height, e.g. height 1080 with strokeWidth 0.5
        // gives 5.4 px.
        this.strokeWidth = h / 100f * strokeWidth
        isAntiAlias = true
    }
    // Border rows and columns are skipped so all four neighbour indices stay in range; pixels on
    // the image edge are never outlined.
    for (y in 1 until h - 1) {
        for (x in 1 until w - 1) {
            val idx = y * w + x
            val alpha = mask.mask[idx].toInt() and 0xFF
            // The center must exceed 128 while a neighbour must be below 128, so a neighbour of
            // exactly 128 does not mark an edge.
            if (alpha <= 128) continue
            val nl = (mask.mask[idx - 1].toInt() and 0xFF)
            val nr = (mask.mask[idx + 1].toInt() and 0xFF)
            val nt = (mask.mask[idx - w].toInt() and 0xFF)
            val nb = (mask.mask[idx + w].toInt() and 0xFF)
            if (nl < 128 || nr < 128 || nt < 128 || nb < 128) {
                // One dot per edge pixel; the visible line thickness comes from the paint's stroke
                // width.
                canvas.drawPoint(x.toFloat(), y.toFloat(), outlinePaint)
            }
        }
    }
}

/**
 * Draws the chosen background and blends the masked foreground of [originalFrame] over it.
 * If the mask does not fit the frame, or anything fails, the background alone is returned.
 */
fun composeMaskedFrame(
    originalFrame: Bitmap,
    mask: MaskLayer,
    backgroundOption: BackgroundOption,
    strokeWidth: Float,
    strokeColor: Int,
    context: android.content.Context?
): Bitmap {
    val width = originalFrame.width
    val height = originalFrame.height
    // A new bitmap is made on every call and handed to the caller.
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(result)

    // The background is painted first because the blend below reads it back as bgPixels.
    when (backgroundOption) {
        is BackgroundOption.None -> {
            val checkerboard = CheckerboardCache.checkerboardBitmap(width, height)
            canvas.drawBitmap(checkerboard, 0f, 0f, null)
        }

        is BackgroundOption.SolidColor -> {
            canvas.drawColor(backgroundOption.color)
        }

        is BackgroundOption.Blur -> {
            // Blur uses the same checkerboard as None; the blur is applied to the foreground
            // during blending.
            val checkerboard = CheckerboardCache.checkerboardBitmap(width, height)
            canvas.drawBitmap(checkerboard, 0f, 0f, null)
        }

        is BackgroundOption.PresetImage -> {
            val ctx = context
            if (ctx != null) {
                try {
                    // The preset is stretched to the frame through the src/dst rects, so its
                    // aspect ratio is not kept.
                    val presetBitmap = BitmapCache.loadBitmap(ctx, backgroundOption.drawableResId)
                    if (presetBitmap != null) {
                        val src = android.graphics.Rect(0, 0, presetBitmap.width, presetBitmap.height)
                        val dst = android.graphics.Rect(0, 0, width, height)
                        canvas.drawBitmap(presetBitmap, src, dst, null)
                    } else error("Preset background could not be decoded")
                } catch (e: Exception) {
                    canvas.drawColor(android.graphics.Color.WHITE)
                }
            } else {
                // Without a context, and likewise when decoding returns null or throws, the
                // background is plain white.
                canvas.drawColor(android.graphics.Color.WHITE)
            }
        }
    }

    // Exceptions and OutOfMemoryError are swallowed: a failure before setPixels leaves only the
    // background, and a later one leaves the blend done so far.
    try {
        // A mask array shorter than width*height passes this check but throws in the loops below,
        // and the catch turns that into the same background-only result.
        if (mask.width != width || mask.height != height || mask.mask.isEmpty()) {
            return result
        }
        val pixels = IntArray(width * height)
        originalFrame.getPixels(pixels, 0, width, 0, 0, width, height)

        val bgPixels = IntArray(width * height)
        result.getPixels(bgPixels, 0, width, 0, 0, width, height)

        if (backgroundOption is BackgroundOption.Blur) {
            // Clear pixels outside the mask, blur the rest and use the blurred alpha as blend weight.
            for (i in pixels.indices) {
                // Pixels with mask 0 become fully transparent; any nonzero mask value keeps the
                // original pixel at full strength.
                if ((mask.mask[i].toInt() and 0xFF) == 0) {
                    pixels[i] = android.graphics.Color.TRANSPARENT
                }
            }
            // The radius is truncated to an int, and blurred is the same array as pixels because
            // the blur works in place.
            val blurred = boxBlurPixels(pixels, width, height, backgroundOption.radius.toInt())
            for (i in pixels.indices) {
                val fgColor = blurred[i]
                // The blurred alpha becomes the blend weight, so transparent neighbours averaged
                // in feather the edge. Because TRANSPARENT is 0 in every channel, edge RGB sums
                // include those zeros as well.
                val fgAlpha = android.graphics.Color.alpha(fgColor)
                if (fgAlpha > 0) {
                    // Linear blend per channel: a weight of 191/255 ≈ 0.749 with foreground red
                    // 200 and background red 0 gives 149.
                    val maskPercent = fgAlpha / 255f
                    val inversePercent = 1f - maskPercent
                    val bgColor = bgPixels[i]
                    val r = (android.graphics.Color.red(fgColor) * maskPercent + android.graphics.Color.red(bgColor) * inversePercent).toInt().coerceIn(0, 255)
                    val g = (android.graphics.Color.green(fgColor) * maskPercent + android.graphics.Color.green(bgColor) * inversePercent).toInt().coerceIn(0, 255)
                    val b = (android.graphics.Color.blue(fgColor) * maskPercent + android.graphics.Color.blue(bgColor) * inversePercent).toInt().coerceIn(0, 255)
                    // Output alpha is always forced to 255.
                    bgPixels[i] = android.graphics.Color.argb(255, r, g, b)
                }
            }
        } else {
            val maskArray = mask.mask
            for (i in pixels.indices) {
                val maskValue = maskArray[i].toInt() and 0xFF
                // A mask of 0 leaves the background pixel untouched; 255 copies the frame pixel's
                // RGB.
                if (maskValue > 0) {
                    val maskPercent = maskValue / 255f
                    val inversePercent = 1f - maskPercent
                    val fgColor = pixels[i]
                    val bgColor = bgPixels[i]
                    val r = (android.graphics.Color.red(fgColor) * maskPercent + android.graphics.Color.red(bgColor) * inversePercent).toInt().coerceIn(0, 255)
                    val g = (android.graphics.Color.green(fgColor) * maskPercent + android.graphics.Color.green(bgColor) * inversePercent).toInt().coerceIn(0, 255)
                    val b = (android.graphics.Color.blue(fgColor) * maskPercent + android.graphics.Color.blue(bgColor) * inversePercent).toInt().coerceIn(0, 255)
                    bgPixels[i] = android.graphics.Color.argb(255, r, g, b)
                }
            }
        }
        // All blending happens in the array and is written to the bitmap in a single call.
        result.setPixels(bgPixels, 0, width, 0, 0, width, height)

        // The outline goes on after blending, so it sits above the foreground; a width of 0 or
        // less skips it.
        if (strokeWidth > 0f) drawMaskOutline(result, mask, strokeWidth, strokeColor)

    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
    }
    // A bitmap is always returned, even when blending failed.
    return result
}
