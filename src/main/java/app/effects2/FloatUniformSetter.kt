package app.effects2

import androidx.compose.runtime.Composer
import androidx.media3.common.util.GlProgram
import d0.C1_2
import d0.D1_2
import d0.E1_2
import d0.e1_2
import editor.models.EffectLayer
import r0.v_2
import r0.w_2

/**
 * kind 0 sets the float uniform named by arg from an EffectLayer. Other kinds compose function
 * together with arg.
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
                val content = function as Function2<Composer, Int, Unit>
                val lambda = arg as v_2
                val composer = p1 as Composer
                val flags = p2 as Int

                if (composer.A(flags and 1, (flags and 3) != 2)) {
                    C1_2.a(
                        (composer.O(E1_2.b) as D1_2).j,
                        w_2.c(1789628237, composer, e1_2(content, lambda)),
                        composer,
                        48
                    )
                } else {
                    composer.k()
                }
            }
        }
        return Unit
    }
}
