package app.preview

/** The frame a saved video is played in: its type ("Portrait" ...) and aspect sides. */
data class FrameDetails(
    val frameType: String,
    val verticalAspect: Int,
    val horizontalAspect: Int,
)
