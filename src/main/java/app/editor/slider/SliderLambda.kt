package app.editor.slider

class SliderLambda(
     val type : Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Type 0 configures a graphics layer. Any other type casts p1 to Int and wraps it.
        return when (type) {
            0 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                // Offscreen compositing keeps BlendMode.Clear inside this layer, so it does not
                // clear through to content drawn behind it.
                scope.compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen
                Unit
            }
            else -> text.IntItem.Value(p1 as Int)
        }
    }
}
