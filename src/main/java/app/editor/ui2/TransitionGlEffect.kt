/*
 * Exposes a list of transition config flows as a media3 GL effect. The shader source comes from
 * the first flow's current value, so an empty list throws.
 */
package app.editor.ui2

import android.content.Context
import androidx.media3.effect.GlEffect
import androidx.media3.effect.GlShaderProgram
import kotlinx.coroutines.flow.StateFlow

class TransitionGlEffect(
    @JvmField val configFlows: List<StateFlow<TransitionConfig>>
) : GlEffect {
    override fun toGlShaderProgram(context: Context, useHdr: Boolean): GlShaderProgram =
        TransitionShaderProgram(configFlows, configFlows.first().value.fragmentShader)
}
