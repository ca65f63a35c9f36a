package app.captions

import D0.O_2

/**
 * Applies the captured alpha to every layer it is invoked with, through d0.
 */
class GraphicsLayerAlphaLambda(val alpha: Float): (O_2) -> Unit {
    override fun invoke(layer: O_2) {
        layer.d0(alpha)
    }
}
