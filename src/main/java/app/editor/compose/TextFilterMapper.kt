package app.editor.compose

// import e1.t0_2 (in no file of the build)
import editor.models.EffectLayer
import editor.models.TextLayer
// import t1.r_2 (in no file of the build)

// kind 0: evaluates per-line values of a text layout; kind 1: maps an effect layer to its label.
class TextFilterMapper : (Any?) -> Any? {
    val kind: Int

    /**
     * The no-argument constructor selects the effect-layer mapping.
     */
    constructor() {
        kind = 1
    }

    /**
     * The layer only selects kind 0 and is not stored.
     */
    constructor(layer: TextLayer?) {
        kind = 0
    }

    /**
     * obj must be a t0_2 for kind 0 and an EffectLayer otherwise. Anything else throws
     * ClassCastException.
     */
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            // Kind 0 always returns Unit.
            // 0 -> {
            //     val textLayoutResult = obj as t0_2
            //     val layout = textLayoutResult.b
            //     val lineValues = (0 until layout.f).map { line ->
            //         layout.b(line) - layout.f(line)
            //     }
            //     r_2.e(textLayoutResult.a.b.a.b)
            //     lineValues.toString()
            //     Unit
            // }
            0 -> throw UnsupportedOperationException("waits for e1.t0_2 and t1.r_2: in no file of the build")

            else -> {
                val effectLayer = obj as EffectLayer
                // The match is case-sensitive. Matching layers return the whole layer's toString
                // instead of the name.
                if (effectLayer.effectName.toString().contains("Mirror Flicker Glitch", false)) {
                    effectLayer.toString()
                } else {
                    effectLayer.effectName.toString()
                }
            }
        }
    }
}
