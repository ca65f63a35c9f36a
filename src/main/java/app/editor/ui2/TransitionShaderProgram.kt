/*
 * Draws each video frame through a supplied fragment shader when the frame's timestamp falls
 * inside one of several transition windows, and otherwise draws it unchanged with a plain
 * texture-copy program. The constructor compiles the supplied shader with a full-screen quad. If
 * that compilation throws, a flag sends every later frame down the copy path. For each frame,
 * drawFrame picks the first window that contains the timestamp, turns the position inside it into
 * a 0..1 progress value, sets the sampler, progress and parameter uniforms, and draws a
 * four-vertex triangle strip. Uniform names that fail to set are recorded in a set shared across
 * frames so later frames skip them.
 */
package app.editor.ui2

import android.opengl.GLES20
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.util.GlProgram
import androidx.media3.common.util.GlUtil
import androidx.media3.common.util.Size
import androidx.media3.effect.BaseGlShaderProgram
import app.remotes.Remotes
import kotlinx.coroutines.flow.StateFlow
import app.util.DebugLog

/**
 * Each flow's current value is read on every frame, so edits to a window's times or parameters
 * apply from the next frame on. The list must not be empty, because init reads its first element.
 */
class TransitionShaderProgram(
    private val configs: List<StateFlow<TransitionConfig>>,
    fragmentShaderRaw: String,
) : BaseGlShaderProgram(/* useHighPrecisionColorComponents= */ true, /* texturePoolCapacity= */ 1) {

    // Normalize non-breaking spaces and escaped newlines in the shader source
    private val fragmentShader: String =
        fragmentShaderRaw
            .replace("\u00A0", " ")
            .replace("\\n", "\n")


    /**
     * Holds either the compiled supplied shader or, if compilation failed, a texture-copy program
     * built in its place.
     */
    private val glitchProgram: GlProgram
    private val passthroughProgram: GlProgram

    /**
     * Set only in the init failure branch, and never reset afterwards.
     */
    private var usePassthrough = false
    /**
     * Only ever grows, so a uniform name that failed once is never set again for the life of this
     * instance.
     */
    private val missingUniforms = mutableSetOf<String>()

    companion object {
        // Clip-space corners in bottom-left, bottom-right, top-left, top-right order, so the
        // triangle strip forms two triangles that cover the whole viewport.
        private val VERTEX_POSITIONS = floatArrayOf(
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f
        )

        // Texture coordinates listed in the same corner order as the positions, so the full input
        // texture maps onto the quad without flipping.
        private val TEXTURE_COORDS = floatArrayOf(
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f
        )
    }

    init {
        val effectName = configs.first().value.name
        val isFallbackId = Remotes.useFallbackShaders
        // Only the first 100 characters of the shader go into the log line.
        val fragSnippet = fragmentShader.take(100)
        DebugLog.write(
            "TRANSITION_EFFECT_LOG",
            "ShaderProgram->" + effectName + " (" + configs.size + " time windows) " + "isFallback=" + isFallbackId + "(" + fragSnippet + "...)"
        )

        // Initialize primary program with safety checks
        glitchProgram = try {
            val program = GlProgram(
                """
            attribute vec4 aPosition;
            attribute vec2 aTexCoords;
            varying vec2 uv;
            void main() {
                gl_Position = aPosition;
                uv = aTexCoords;
            }
        """,
                fragmentShader
            )
            // Each vertex has two components, matching the two-float groups in both arrays.
            program.setBufferAttribute("aPosition", VERTEX_POSITIONS, 2)
            program.setBufferAttribute("aTexCoords", TEXTURE_COORDS, 2)
            program
        } catch (e: Throwable) {
            DebugLog.write(
                "TRANSITION_EFFECT_LOG",
                "Shader compilation failed, falling back to passthrough: ${e.message}"
            )
            // The fallback program built below is never drawn by drawFrame, because this flag
            // sends every frame to drawPassthrough first.
            usePassthrough = true
            // Fallback program that just passes the texture through
            GlProgram(
                """
            attribute vec4 aPosition;
            attribute vec2 aTexCoords;
            varying vec2 uv;
            void main() {
                gl_Position = aPosition;
                uv = aTexCoords;
            }
        """,
                """
            precision mediump float;
            uniform sampler2D from;
            varying vec2 uv;
            void main() {
                gl_FragColor = texture2D(from, uv);
            }
        """
            ).also {
                it.setBufferAttribute("aPosition", VERTEX_POSITIONS, 2)
                it.setBufferAttribute("aTexCoords", TEXTURE_COORDS, 2)
            }
        }

        // Initialize passthrough program once, not per-frame
        passthroughProgram = GlProgram(
            """
            attribute vec4 aPosition;
            attribute vec2 aTexCoords;
            varying vec2 uv;
            void main() {
                gl_Position = aPosition;
                uv = aTexCoords;
            }
        """,
            """
            precision mediump float;
            uniform sampler2D from;
            varying vec2 uv;
            void main() {
                gl_FragColor = texture2D(from, uv);
            }
        """
        ).also {
            it.setBufferAttribute("aPosition", VERTEX_POSITIONS, 2)
            it.setBufferAttribute("aTexCoords", TEXTURE_COORDS, 2)
        }
    }

    /**
     * The output size equals the input size, and the viewport is set here to match it.
     */
    override fun configure(inputWidth: Int, inputHeight: Int): Size {
        GLES20.glViewport(0, 0, inputWidth, inputHeight)
        return Size(inputWidth, inputHeight)
    }

    /**
     * Any GL error is logged and swallowed, so a failed copy produces no exception for the caller.
     */
    private fun drawPassthrough(textureId: Int) {
        try {
            val p = passthroughProgram
            p.use()
            p.setSamplerTexIdUniform("from", textureId, 0)
            p.bindAttributesAndUniforms()
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GlUtil.checkGlError()
        } catch (t: Throwable) {
            DebugLog.write(
                "TRANSITION_EFFECT_LOG",
                "Passthrough draw failed: ${t.message}"
            )
        }
    }

    override fun drawFrame(inputTexId: Int, presentationTimeUs: Long) {
        val missing = missingUniforms
        val glitch = glitchProgram

        if (usePassthrough) {
            drawPassthrough(inputTexId)
            return
        }

        var config: StateFlow<TransitionConfig>? = null
        for (c in configs) {
            val s = c.value.startTimeUs
            val e = c.value.endTimeUs
            // Both ends of the window are inclusive, so with a start of 1_000_000 and an end of
            // 2_000_000 the timestamp 2_000_000 still matches. Windows with end <= start are
            // skipped, which also keeps the divisor in the progress calculation above zero.
            if (e > s && presentationTimeUs <= e && s <= presentationTimeUs) {
                config = c
                break
            }
        }
        if (config == null) {
            drawPassthrough(inputTexId)
            return
        }

        val cfg = config.value
        val effectName = cfg.name
        val params = cfg.parameters
        val ranges = cfg.paramRanges

        if (effectName.isNullOrEmpty()) {
            drawPassthrough(inputTexId)
            return
        }
        // This program binds only the "from" texture, so any shader that mentions uTexture1 always
        // gets the copy path instead.
        if (fragmentShader.contains("uTexture1")) {
            drawPassthrough(inputTexId)
            return
        }

        // Progress clamped to 0..1
        val start = cfg.startTimeUs
        val end = cfg.endTimeUs
        val current = presentationTimeUs
        val diff = end - start
        // With a start of 1_000_000, an end of 3_000_000 and a current time of 1_500_000, progress
        // is 500000 / 2000000 = 0.25.
        var progress = (current - start).toFloat() / diff.toFloat()
        if (progress < 0f) progress = 0f
        if (progress > 1f) progress = 1f

        try {
            glitch.use()

            // samplers
            try {
                // The input frame is bound to texture unit 0 under the name "from". If that fails,
                // the whole frame falls back to passthrough.
                glitch.setSamplerTexIdUniform("from", inputTexId, 0)
            } catch (e: Throwable) {
                DebugLog.write(
                    "TRANSITION_EFFECT_LOG",
                    "from uniform missing or failed for '$effectName': ${e.message}"
                )
                drawPassthrough(inputTexId)
                return
            }

            // progress uniform name selection
            val hasProgressUniform = fragmentShader.contains("uniform float progress")
            val progressUniformName = if (hasProgressUniform) "progress" else "uProgress"
            try {
                glitch.setFloatUniform(progressUniformName, progress)
            } catch (e: Throwable) {
                DebugLog.write(
                    "TRANSITION_EFFECT_LOG",
                    "progress not found or failed to set for '$effectName': ${e.message}"
                )
            }

            // numeric params defaults
            try {
                // These defaults are set before the parameter loop, so a supplied parameter at the
                // same position overwrites them. Failures here are ignored and are not added to
                // missing.
                glitch.setFloatUniform("u_param1", 1.2f)
            } catch (_: Throwable) {
            }
            try {
                glitch.setFloatUniform("u_param2", 0.005f)
            } catch (_: Throwable) {
            }
            try {
                glitch.setFloatUniform("u_param3", 0.002f)
            } catch (_: Throwable) {
            }

            // parameter order used for the u_paramN uniform names
            val paramNames = (ranges?.keys?.toList()?.takeIf { it.isNotEmpty() } ?: params.keys.toList())

            // apply provided params
            for ((key, rawVal) in params) {
                var value = rawVal.toFloat()
                val range = ranges?.get(key)
                val min = range?.min ?: 0f
                val max = range?.max ?: 1f
                // Values outside the range are treated as a percentage of it
                if (value > max || value < min) {
                    value = (max - min) * (value / 100f) + min
                }

                // Each value is sent under up to four names. For a key "speed" in second position,
                // those are uSpeed, speed, u_speed and u_param2.
                val capitalizedName = key.replaceFirstChar { c -> c.uppercase() }
                val paramUniformNameCap = "u$capitalizedName"
                val paramUniformNameLower = "u_$key"
                val positionIndex = paramNames.indexOf(key) + 1
                // When the key is absent from paramNames, the index is 0, and the positional name
                // is never set because of the check below.
                val positionalUniformName = if (positionIndex > 0) "u_param$positionIndex" else "u_unknown"

                // A failed set adds the name to missing, so no later frame tries that name again.
                if (!missing.contains(paramUniformNameCap)) {
                    try { glitch.setFloatUniform(paramUniformNameCap, value) } catch (_: Throwable) { missing.add(paramUniformNameCap) }
                }
                if (!missing.contains(key)) {
                    try { glitch.setFloatUniform(key, value) } catch (_: Throwable) { missing.add(key) }
                }
                if (!missing.contains(paramUniformNameLower)) {
                    try { glitch.setFloatUniform(paramUniformNameLower, value) } catch (_: Throwable) { missing.add(paramUniformNameLower) }
                }
                if (positionIndex > 0 && !missing.contains(positionalUniformName)) {
                    try { glitch.setFloatUniform(positionalUniformName, value) } catch (_: Throwable) { missing.add(positionalUniformName) }
                }
            }

            // This runs after all uniforms are set, so the values staged above are uploaded before
            // the draw.
            glitch.bindAttributesAndUniforms()
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GlUtil.checkGlError()
        } catch (t: Throwable) {
            DebugLog.write(
                "TRANSITION_EFFECT_LOG",
                "Shader execution failed for '$effectName': ${t.message}. Falling back to passthrough."
            )
            drawPassthrough(inputTexId)
        }
    }

    @Throws(VideoFrameProcessingException::class)
    override fun release() {
        // The base class cleanup runs first. Each program is then deleted in its own try, so a
        // failure deleting one does not stop the deletion of the other.
        super.release()
        try {
            glitchProgram.delete()
        } catch (t: Throwable) {
            DebugLog.write(
                "TRANSITION_EFFECT_LOG",
                "Failed to delete glitchProgram: ${t.message}"
            )
        }
        try {
            passthroughProgram.delete()
        } catch (t: Throwable) {
            DebugLog.write(
                "TRANSITION_EFFECT_LOG",
                "Failed to delete passthroughProgram: ${t.message}"
            )
        }
    }
}
