package app.effects2

// import b1.D_2 (in no file of the build)
// import b1.L_2 (in no file of the build)
import editor.models.EffectLayer

/**
 * kind 0 returns the "zoom" parameter or null. kind 1 returns Unit. Other kinds need an L_2
 * argument.
 */
class ZoomOrDismissLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (arg as EffectLayer).getParameters()["zoom"]
        1 -> Unit
        // else -> {
        //     (arg as L_2).b(D_2.x, Unit)
        //     Unit
        // }
        else -> throw UnsupportedOperationException("waits for b1.L_2 and b1.D_2: in no file of the build")
    }
}
