/*
 * Media3 shader stage that redraws each input frame as a full-screen quad, either through the
 * preset's fragment shader or through a plain texture copy. Every frame it reads the latest layer
 * from the state flow, so edits apply without rebuilding the effect. The filter shader runs only
 * when the layer has a name, is checked, the frame time lies inside its start/end window and the
 * preset has uniforms; every other case copies the frame unchanged.
 */
package app.editor.filters

import android.opengl.GLES20
import androidx.media3.common.util.GlProgram
import androidx.media3.common.util.GlUtil
import androidx.media3.common.util.Size
import androidx.media3.common.util.UnstableApi
import androidx.media3.effect.BaseGlShaderProgram
import kotlinx.coroutines.flow.StateFlow
import editor.models.FilterLayer
import app.util.DebugLog

@UnstableApi
class LayerFilterShaderProgram(
    private val configFlow: StateFlow<FilterLayer>,
    fragmentShader: String
) : BaseGlShaderProgram(true, 1) {

    companion object {
        /**
         * Two triangles in strip order that cover clip space from -1 to 1.
         */
        private val VERTEX_COORDS = floatArrayOf(
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f
        )

        /**
         * Listed in the same order as the vertices, so each quad corner samples the matching
         * texture corner.
         */
        private val TEXTURE_COORDS = floatArrayOf(
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f
        )
    }

    /**
     * GlProgram compiles its shaders on construction, so this class must be created where a GL
     * context is current. The vertex shader only passes positions and texture coordinates through.
     */
    private val shaderProgram: GlProgram =
        GlProgram(
            """
            attribute vec4 aPosition;
            attribute vec2 aTexCoords;
            varying vec2 vTexCoords;
            void main() {
                gl_Position = aPosition;
                vTexCoords = aTexCoords;
            }
        """,
            fragmentShader
        ).apply {
            setBufferAttribute("aPosition", VERTEX_COORDS, 2)
            setBufferAttribute("aTexCoords", TEXTURE_COORDS, 2)
        }

    /**
     * Copies the input texture as is; every path that should not filter draws with this program.
     */
    private val passThroughProgram =
        GlProgram(
            """
            attribute vec4 aPosition;
            attribute vec2 aTexCoords;
            varying vec2 vTexCoords;
            void main() {
                gl_Position = aPosition;
                vTexCoords = aTexCoords;
            }
        """,
            """
            precision mediump float;
            uniform sampler2D uTexture;
            varying vec2 vTexCoords;
            void main() {
                gl_FragColor = texture2D(uTexture, vTexCoords);
            }
        """
        ).apply {
            setBufferAttribute("aPosition", VERTEX_COORDS, 2)
            setBufferAttribute("aTexCoords", TEXTURE_COORDS, 2)
        }

    /**
     * Viewport covers the whole input and the output keeps its size, so the stage never scales.
     */
    override fun configure(inputWidth: Int, inputHeight: Int): Size {
        GLES20.glViewport(0, 0, inputWidth, inputHeight)
        return Size(inputWidth, inputHeight)
    }

    override fun drawFrame(inputTexId: Int, presentationTimeUs: Long) {

        val config = configFlow.value
        // Without a preset name there is no uniform list to pick, so the frame is copied through.
        val preset = config.name ?: run {
            passThroughProgram.use()
            passThroughProgram.setSamplerTexIdUniform("uTexture", inputTexId, 0)
            passThroughProgram.bindAttributesAndUniforms()
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GlUtil.checkGlError()
            return
        }
        // Unchecked layers are copied through too; FilterConfigHolder.setAnimationEnabled sets
        // this flag.
        val isEnabled = config.isChecked
        if (!isEnabled) {
            passThroughProgram.use()
            passThroughProgram.setSamplerTexIdUniform("uTexture", inputTexId, 0)
            passThroughProgram.bindAttributesAndUniforms()
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GlUtil.checkGlError()
            return
        }else{
            // An unknown preset yields an empty list, which takes the copy path below.
            val uniforms = EffectPresets.uniformsByPreset[preset] ?: emptyList()

            val presentTimeSec = presentationTimeUs / 1_000_000f
            // Start and end are cut to whole microseconds and turned back into seconds for the log
            // line; a missing end stands for no limit.
            val startSec = (((config.startTime ?: 0f) * 1_000_000f).toLong() / 1_000_000f)
            val endSec = (((config.endTime ?: Float.MAX_VALUE) * 1_000_000f).toLong() / 1_000_000f)
            // Window test in microseconds, inclusive at both ends. With startTime 1.5 and endTime
            // 4, a frame at 4,000,000 us is filtered and one at 4,000,001 us is not. A missing end
            // turns into infinity, which toLong clamps to Long.MAX_VALUE.
            if (presentationTimeUs in ((config.startTime ?: 0f) * 1_000_000L).toLong()..((config.endTime ?: Float.MAX_VALUE) * 1_000_000L).toLong()) {
                if (uniforms.isEmpty()) {
                    passThroughProgram.use()
                    passThroughProgram.setSamplerTexIdUniform("uTexture", inputTexId, 0)
                    passThroughProgram.bindAttributesAndUniforms()
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                    GlUtil.checkGlError()
                    return
                }
                DebugLog.write(
                    "FILTER_EFFECT_LOG",
                    "🎨 Active filter: $preset " +
                            "st =${String.format("%.2f", startSec)}, " +
                            "et =${String.format("%.2f", endSec)} → " +
                            "${String.format("%.2f", presentTimeSec)}s → " +
                            uniforms.joinToString(" • ") { "${it.label} = ${it.getValue(config)}" }
                )

                // All setters must run before bindAttributesAndUniforms, which pushes the stored
                // values to GL just ahead of the draw.
                shaderProgram.use()
                shaderProgram.setSamplerTexIdUniform("uTexture", inputTexId, 0)
                // Each preset entry writes its value, taken from this frame's layer, into the
                // program.
                uniforms.forEach { it.apply(config, shaderProgram) }
                shaderProgram.bindAttributesAndUniforms()
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                GlUtil.checkGlError()
            }else{
                passThroughProgram.use()
                passThroughProgram.setSamplerTexIdUniform("uTexture", inputTexId, 0)
                passThroughProgram.bindAttributesAndUniforms()
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                GlUtil.checkGlError()
                return
            }
        }



    }

    /**
     * Deletes both programs after the base release, so the instance must not draw again.
     */
    override fun release() {
        super.release()
        shaderProgram.delete()
        passThroughProgram.delete()
    }
}
