package app.talnedor.ui2

/** One frame's mask: a byte of foreground alpha (0 = background) per pixel, row by row. */
class MaskLayer(
    val width: Int = 0,
    val height: Int = 0,
    val mask: ByteArray = ByteArray(width * height),
)
