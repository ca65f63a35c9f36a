package app.editor.slider

import androidx.compose.ui.graphics.GraphicsLayerScope
// import yads.o01 (SDK internal, not in the build)

// Shared lambda body; kind selects which one runs.
class LayerLambda(private val kind: Int) : (Any?) -> Any? {

    /**
     * Kind 0 requires a GraphicsLayerScope input, or the cast throws. Any other kind goes to
     * o01.b.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                (input as GraphicsLayerScope).compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen
                Unit
            }
            // else -> o01.b(input)
            else -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        }
    }
}
