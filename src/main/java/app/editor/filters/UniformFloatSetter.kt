/*
 * Copies one selected layer field into a named float uniform; when the selector yields null, the
 * uniform is left as it was.
 */
package app.editor.filters

import androidx.media3.common.util.GlProgram
import editor.models.FilterLayer

class UniformFloatSetter(
    private val selector: (FilterLayer) -> Float?,
    private val uniformName: String
) : (FilterLayer, GlProgram) -> Unit {

    override fun invoke(config: FilterLayer, program: GlProgram) {
        selector(config)?.let {
            program.setFloatUniform(uniformName, it.toFloat())
        }
    }
}
