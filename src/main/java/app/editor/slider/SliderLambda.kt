package app.editor.slider

class SliderLambda(
     val type : Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Type 0 configures a graphics layer.
        return when (type) {
            0 -> {
                val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                // Offscreen compositing keeps BlendMode.Clear inside this layer, so it does not
                // clear through to content drawn behind it.
                scope.compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen
                Unit
            }
            // Other types were a library's own lambda that the shrinker had merged into this class;
            // nothing here asks for them.
            else -> throw IllegalArgumentException("type $type")
        }
    }
}
