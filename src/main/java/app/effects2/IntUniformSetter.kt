/*
 * Sets an int uniform on a GlProgram from a layer's mapped value. A null value skips the call, and
 * toInt truncates toward zero, so 2.9f sets 2 and -1.5f sets -1.
 */
package app.effects2

import androidx.media3.common.util.GlProgram
import editor.models.EffectLayer

class IntUniformSetter(
    val mapper: (EffectLayer) -> Float?,
    val uniformName: String
) : (EffectLayer, GlProgram) -> Unit {

    override fun invoke(layer: EffectLayer, program: GlProgram) {
        val value = mapper(layer)

        value?.let {
            program.setIntUniform(
                uniformName,
                it.toInt()
            )
        }
    }
}
