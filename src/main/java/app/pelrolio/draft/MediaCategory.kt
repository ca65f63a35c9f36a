package app.pelrolio.draft

/** The two lists of the picker's AI tab: generated images and generated videos. */
enum class MediaCategory { AiImages, AiVideos }
