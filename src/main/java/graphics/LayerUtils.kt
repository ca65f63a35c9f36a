package graphics

object LayerUtils {
    // Draws the layer into the canvas of the scope's draw context.
    fun drawLayer(drawScope: F0.e_2, layer: G0.e_2) {
        // The layer draws with the canvas and the b field taken from the same draw context, so it
        // lands where the scope draws.
        layer.c(drawScope.f0().a(), drawScope.f0().b)
    }

}
