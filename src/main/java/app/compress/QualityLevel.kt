package app.compress

import com.melbemex.shortvideos.maker.templates.editor.R

/** Quality presets, as the video bits spent on each pixel of each frame (H.264). */
enum class QualityLevel(val bitsPerPixel: Float, val labelRes: Int) {
    LOW(0.04f, R.string.compress_quality_low),
    MEDIUM(0.07f, R.string.compress_quality_medium),
    HIGH(0.1f, R.string.compress_quality_high),
}
