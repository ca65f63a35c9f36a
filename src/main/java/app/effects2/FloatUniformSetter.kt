package app.effects2

import androidx.media3.common.util.GlProgram
import editor.models.EffectLayer

/**
 * kind 0 sets the float uniform named by arg from an EffectLayer.
 */
class FloatUniformSetter(
    val kind: Int,
    val arg: Any,
    val function: Function<*>
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val mapper = function as (EffectLayer) -> Float?
                val uniformName = arg as String
                val layer = p1 as EffectLayer
                val program = p2 as GlProgram

                // A null mapping skips setFloatUniform, so the uniform is not written for this
                // layer.
                mapper(layer)?.let { value ->
                    program.setFloatUniform(uniformName, value)
                }
            }

            else -> {
                // Other kinds were a library's own composable lambda that the shrinker merged into
                // this class; the app builds only kind 0.
            }
        }
        return Unit
    }
}
