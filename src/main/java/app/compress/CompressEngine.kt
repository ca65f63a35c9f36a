package app.compress

/** The engine that runs a compression: media3's Transformer first, MediaCodec as the fallback. */
enum class CompressEngine { TRANSFORMER, MEDIA_CODEC }
