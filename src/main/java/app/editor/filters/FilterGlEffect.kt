/*
 * Media3 GL effect that builds a new LayerFilterShaderProgram per call and hands it the shared
 * layer flow, so each program reads the latest config on every frame.
 */
package app.editor.filters

import android.content.Context
import androidx.media3.effect.GlEffect
import androidx.media3.effect.GlShaderProgram
import kotlinx.coroutines.flow.StateFlow
import editor.models.FilterLayer

class FilterGlEffect(
    private val configFlow: StateFlow<FilterLayer>,
    private val fragmentShader: String
) : GlEffect {

    override fun toGlShaderProgram(

        context: Context,

        useHdr: Boolean

    ): GlShaderProgram {
        return LayerFilterShaderProgram(configFlow, fragmentShader)
    }
}
