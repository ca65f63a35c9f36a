package app.compress

import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * The encoders offered for the output. efficiency scales the bits a codec needs for the same
 * quality, H.264 being the reference.
 */
enum class VideoCodec(val mime: String, val efficiency: Float, val labelRes: Int) {
    H264("video/avc", 1f, R.string.compress_codec_h264),
    HEVC("video/hevc", 0.6f, R.string.compress_codec_hevc),
}
