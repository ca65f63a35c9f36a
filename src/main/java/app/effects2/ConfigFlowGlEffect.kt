/*
 * Turns a list of EffectLayer state flows into a GlitchShaderProgram. The fragment shader comes
 * from the first flow's current value, and the whole list is passed on. An empty list makes
 * first() throw NoSuchElementException.
 */
package app.effects2

import android.content.Context
import androidx.media3.effect.GlEffect
import androidx.media3.effect.GlShaderProgram
import editor.models.EffectLayer
import kotlinx.coroutines.flow.StateFlow

class ConfigFlowGlEffect(
    val configFlows: List<StateFlow<EffectLayer>>): GlEffect {

    override fun toGlShaderProgram(context: Context, useHdr: Boolean): GlShaderProgram {
        return GlitchShaderProgram(
            configFlows.first().value.fragmentShader,
            configFlows
        )
    }
}
