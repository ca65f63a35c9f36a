package app.compress

import com.melbemex.shortvideos.maker.templates.editor.R

/** How the target of a compression is given; the settings panel lists them in this order. */
enum class CompressMethod(val labelRes: Int) {
    TARGET_PERCENT(R.string.compress_method_percent),
    TARGET_SIZE(R.string.compress_method_size),
    QUALITY(R.string.compress_method_quality),
    RESOLUTION(R.string.compress_method_resolution),
    BITRATE(R.string.compress_method_bitrate),
}
