/*
 * A Media3 GL shader program that draws each video frame through one fragment shader, whose
 * settings are picked per frame from time-windowed `EffectLayer` configs. The constructor cleans
 * and compiles the shader, records its plain `uniform float` names and builds a separate copy-only
 * program. Media3 calls `configure` first, which stores the viewport used for the ratio uniform.
 * Each `drawFrame` then finds the active window and sets the texture and timing uniforms, then
 * preset and parameter uniforms, then draws. Most failures end in `drawPassthrough`, which copies
 * the input unchanged. `missingUniforms` collects uniform names whose setter failed and keeps them
 * across frames.
 */
package app.effects2

import android.opengl.GLES20
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.util.GlProgram
import androidx.media3.common.util.GlUtil
import androidx.media3.common.util.Size
import androidx.media3.common.util.UnstableApi
import androidx.media3.effect.BaseGlShaderProgram
import app.util.DebugLog
import editor.models.EffectLayer
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

/**
 * The base constructor asks for high-precision colour components and a texture pool of one output
 * texture.
 */
@UnstableApi
class GlitchShaderProgram(
    glitchFragmentShader: String?,
    private val configs: List<StateFlow<EffectLayer>>
) : BaseGlShaderProgram(true, 1) {
    /**
     * Turns non-breaking spaces into spaces and literal `\n` pairs into real newlines, and raises
     * `mediump` float precision to `highp`; a null source stays null.
     */
    private val shaderSource = glitchFragmentShader
        ?.replace("\u00A0", " ")
        ?.replace("\\n", "\n")
        ?.replace("precision mediump float;", "precision highp float;")

    /**
     * Only names declared as `uniform float name;` are matched, e.g. `uniform float uAmount;`
     * gives `uAmount`. Parameter uniforms are set only when their name is in this set.
     */
    private val uniformNames: Set<String>

    init {
        val regex = Regex("uniform\\s+float\\s+(\\w+)\\s*;")
        uniformNames = regex.findAll(shaderSource ?: "")
            .map { it.groupValues[1] }.toSet()

        // `first()` throws on an empty list, so construction needs at least one config.
        val first = configs.first().value as EffectLayer
        val currentEffect = first.shaderKey
        DebugLog.log(
            GLITCH_EFFECT_LOG,
            "ShaderProgram->${currentEffect} (${configs.size} time windows) \n$shaderSource \n\n"
        )
        DebugLog.log(
            GLITCH_EFFECT_LOG,
            "Parsed shader uniforms for ${currentEffect}: $uniformNames, params: ${first.getParameters().keys}"
        )
    }

    /**
     * Output size always equals input size.
     */
    override fun configure(inputWidth: Int, inputHeight: Int): Size {
        viewportWidth = inputWidth
        viewportHeight = inputHeight
        GLES20.glViewport(0, 0, inputWidth, inputHeight)
        return Size(inputWidth, inputHeight)
    }

    /**
     * Binds the frame to texture unit 0 as `uTexture0` and draws the four-vertex quad. Errors are
     * only logged, so a failed copy leaves the frame undrawn.
     */
    private fun drawPassthrough(textureId: Int) {
        val program = passthroughProgram
        runCatching {
            program.use()
            program.setSamplerTexIdUniform("uTexture0", textureId, 0)
            program.bindAttributesAndUniforms()
            GLES20.glDrawArrays(5, 0, 4)
            GlUtil.checkGlError()
        }.onFailure { e ->
            DebugLog.log(GLITCH_EFFECT_LOG, "Passthrough draw failed: ${e.message}")
        }
    }

    override fun drawFrame(textureId: Int, presentationTimeUs: Long) {
        val program = glitchProgram
        // Set only when the effect shader failed to compile in `init`.
        if (usePassthrough) {
            drawPassthrough(textureId)
            return
        }
        // Window times are seconds, scaled to microseconds: start 1.5 and end 3.0 give
        // 1_500_000..3_000_000, so a frame at 2_000_000 matches. A null end overflows the float to
        // infinity, which `toLong` turns into `Long.MAX_VALUE`, giving an open-ended window. Empty
        // or inverted windows never match, and the first matching config wins when windows
        // overlap.
        val currentConfig = configs.find { entry ->
            val pair = entry.value as EffectLayer
            val st = ((pair.startTime ?: 0f) * 1_000_000L).toLong()
            val et = ((pair.endTime ?: Float.MAX_VALUE) * 1_000_000L).toLong()
            et > st && presentationTimeUs in st..et
        }
        if (currentConfig == null) {
            drawPassthrough(textureId)
            return
        }
        val pair = currentConfig.value as EffectLayer
        val name = pair.effectName
        val key = pair.shaderKey
        if (name.isNullOrEmpty() || key.isNullOrEmpty()) {
            drawPassthrough(textureId)
            return
        }
        // A shader that mentions `uTexture1` is never run, because only one input texture is
        // bound; the frame is copied instead.
        if (shaderSource?.contains("uTexture1") == true) {
            drawPassthrough(textureId)
            return
        }
        val st = ((pair.startTime ?: 0f) * 1_000_000L).toLong()
        val et = ((pair.endTime ?: Float.MAX_VALUE) * 1_000_000L).toLong()
        val localTime = (presentationTimeUs - st).toFloat()
        val totalDuration = (et - st).toFloat()
        // With the window above, a frame at 2_250_000 gives local 750_000 over 1_500_000, so
        // progress is 0.5. In an open-ended window progress stays near 0.
        val progress = (localTime / totalDuration).coerceIn(0f, 1f)
        // A `shaderKey` missing from `EffectPresets.uniformsByEffect` gives an empty list, which
        // selects the log-only branch below.
        val shaderUniforms = runCatching {
            EffectPresets.uniformsByEffect[key] ?: emptyList()
        }.getOrElse  { e ->
            DebugLog.log(
                GLITCH_EFFECT_LOG,
                "shaderUniforms lookup failed for key='${key}': ${e.message}"
            )
            emptyList()
        }
        // `runCatching` and `onFailure` are inline, so each inner `return` leaves `drawFrame`
        // after its own copy. The outer handler then does not draw a second copy.
        runCatching {
            program.use()

            runCatching {
                // Shaders declaring `sampler2D from` get the frame bound as `from`. All others get
                // it as `uTexture0`.
                val uTexture0 = if (shaderSource?.contains("sampler2D from") == true) "from" else "uTexture0"
                program.setSamplerTexIdUniform(uTexture0, textureId, 0)
                // `to` receives the same frame on unit 1, so both samplers read the current frame.
                if (shaderSource?.contains("sampler2D to") == true) {
                    runCatching {
                        program.setSamplerTexIdUniform("to", textureId, 1)
                    }.onFailure { e ->
                        if (shaderSource.contains("texture2D(to") || shaderSource.contains("texture2D( to")) {
                            DebugLog.log(
                                GLITCH_EFFECT_LOG,
                                "Failed to bind 'to' uniform (required): ${e.message}. Falling back to passthrough."
                            )
                            drawPassthrough(textureId)
                            return
                        } else {
                            DebugLog.log(
                                GLITCH_EFFECT_LOG,
                                "Failed to bind 'to' uniform (unused): ${e.message}. Continuing without it."
                            )
                        }
                    }
                }
            }.onFailure { e ->
                DebugLog.log(
                    GLITCH_EFFECT_LOG,
                    " Texture uniform missing or failed for '${name}': ${e.message}"
                )
                drawPassthrough(textureId)
                return
            }

            runCatching {
                // A missing progress uniform is only logged, and drawing goes on.
                val progressUniform = if (shaderSource?.contains("uniform float progress") == true) "progress" else "uProgress"
                program.setFloatUniform(progressUniform, progress)
            }.onFailure {
                DebugLog.log(
                    GLITCH_EFFECT_LOG,
                    "Progress uniform not found or failed to set for '${name}': ${it.message}"
                )
            }

            runCatching {
                // A 1920×1080 viewport gives about 1.78. Before `configure` has run, the height is
                // 0 and the ratio is 1.
                val ratioUniform = if (shaderSource?.contains("uniform float ratio") == true) "ratio" else "uRatio"
                val ratio = if (viewportHeight > 0) {
                    viewportWidth.toFloat() / viewportHeight.toFloat()
                } else 1f
                program.setFloatUniform(ratioUniform, ratio)
            }.onFailure {  }

            runCatching {
                val durationUniform = if (shaderSource?.contains("uniform float duration") == true) "duration" else "uDuration"
                // Both duration and time are in seconds. Time counts from the window start, not
                // from the video start.
                program.setFloatUniform(durationUniform, totalDuration / 1_000_000f)
            }.onFailure {  }

            runCatching {
                val timeUniform = if (shaderSource?.contains("uniform float time") == true) "time" else "uTime"
                program.setFloatUniform(timeUniform, localTime / 1_000_000f)
            }.onFailure {  }

            // Each preset setter runs in its own `runCatching`, so one failing uniform does not
            // stop the others.
            if (shaderUniforms.isNotEmpty()) {
                val activeParams = shaderUniforms.map { uniform ->
                    "${uniform.label}=${uniform.getValue(pair)}"
                }
                DebugLog.log(
                    GLITCH_EFFECT_LOG,
                    "🎨 Active effect: $name → st=$st, et=$et ${activeParams.joinToString(" • ")}"
                )

                shaderUniforms.forEach { uniform ->
                    runCatching {
                        uniform.apply(pair, program)
                    }.onFailure { e ->
                        DebugLog.log(
                            GLITCH_EFFECT_LOG,
                            "Uniform setter failed for '${uniform.label}' in '${name}': ${e.message}"
                        )
                    }
                }
            } else {
                // fallback dynamic uniforms
                fun Long.toS() = String.format("%.2f", this / 1_000_000f)
                fun Float.f2() = String.format("%.2f", this)
                // Only logs; no uniform is set in this branch.
                val sec = presentationTimeUs / 1_000_000f
                val activeParams = pair.getParameters().map { "${it.key}=${it.value}" }
                DebugLog.log(
                    GLITCH_EFFECT_LOG,
                    "🎨 Active effect (dynamic): $name st=${st.toS()}, et=${et.toS()}, time=${sec.f2()}s, progress=${progress.f2()} • ${activeParams.joinToString(" • ")}"
                )
            }

            val paramsMap = pair.getParameters()
            paramsMap.forEach { (paramName, paramValue) ->
                var value = paramValue.toFloat()
                // Missing ranges default to 0..1, so 0.8 is kept and 75 becomes 0.75. With a range
                // of 0..2, 50 becomes 2 × 0.5 + 0 = 1. The result is not clamped, so -50 in 0..1
                // gives -0.5.
                val range = pair.paramRanges?.get(paramName)
                val min = range?.min ?: 0f
                val max = range?.max ?: 1f
                // a value outside the range is read as a percentage of it
                if (value > max || value < min) value = (max - min) * (value / 100f) + min
                // For `intensity`, the names tried are `uIntensity`, `intensity` and
                // `u_intensity`, in that order. The first one that was parsed and has not failed
                // before gets the value.
                val capitalized = if (paramName.isNotEmpty()) paramName.substring(0, 1).uppercase(Locale.ROOT) + paramName.substring(1) else paramName
                val possibleNames = listOf(
                    "u$capitalized",
                    paramName,
                    "u_$paramName"
                )
                var applied = false
                for (uniformName in possibleNames) {
                    // A name that failed once is skipped on every later frame of this program.
                    if (uniformName in uniformNames && uniformName !in missingUniforms) {
                        runCatching {
                            program.setFloatUniform(uniformName, value)
                            applied = true
                        }.onFailure {
                            missingUniforms.add(uniformName)
                        }
                        if (applied) break
                    }
                }
                // parameters without a named uniform fall back to their position: u_param1, u_param2, ...
                if (!applied && shaderUniforms.none { it.label.equals(paramName, ignoreCase = true) }) {
                    // This is the 1-based position in `getParameters()` key order, so the third
                    // key maps to `u_param3`. It is skipped when a preset uniform shares the
                    // parameter's label, ignoring case, so such a parameter is not set twice.
                    val index = pair.getParameters().keys.toList().indexOf(paramName) + 1
                    val indexedName = "u_param$index"
                    if (index > 0 && indexedName in uniformNames && indexedName !in missingUniforms) {
                        runCatching {
                            program.setFloatUniform(indexedName, value)
                        }.onFailure {
                            missingUniforms.add(indexedName)
                        }
                    }
                }
            }

            // A failed draw or GL error is logged and followed by a copy, and the method returns.
            runCatching {
                program.bindAttributesAndUniforms()
                GLES20.glDrawArrays(5, 0, 4)
                GlUtil.checkGlError()
            }.onFailure { e ->
                DebugLog.log(
                    GLITCH_EFFECT_LOG,
                    "Shader execution failed for '${name}': ${e.message}. Falling back to passthrough."
                )
                drawPassthrough(textureId)
                return
            }
        }.onFailure() { e ->
            DebugLog.log(
                GLITCH_EFFECT_LOG,
                "Shader execution failed for '${name}': ${e.message}. Falling back to passthrough."
            )
            drawPassthrough(textureId)
        }
    }

    /**
     * Each program is deleted in its own `runCatching`, so a failure on the first does not keep
     * the second from being deleted.
     */
    @Throws(VideoFrameProcessingException::class)
    override fun release() {
        super.release()
        runCatching { glitchProgram.delete() }.onFailure { e ->
            DebugLog.log(GLITCH_EFFECT_LOG, "Failed to delete glitchProgram: ${e.message}")
        }
        runCatching { passthroughProgram.delete() }.onFailure { e ->
            DebugLog.log(GLITCH_EFFECT_LOG, "Failed to delete passthroughProgram: ${e.message}")
        }
    }

    /**
     * These stay 0 until `configure` runs.
     */
    private var viewportWidth: Int = 0
    private var viewportHeight: Int = 0

    /**
     * This must stay declared before the second `init` block. Property initializers and `init`
     * blocks run in textual order, so a later `false` initializer would overwrite the flag that
     * `init` sets.
     */
    private var usePassthrough: Boolean = false

    private val glitchProgram: GlProgram

    /**
     * Grows across frames and is never cleared.
     */
    private val missingUniforms = mutableSetOf<String>()

    private val passthroughProgram: GlProgram

    /**
     * A null, blank or `none` source compiles the copy shader as the effect without setting
     * `usePassthrough`. A compile failure sets the flag and also uses the copy shader.
     */
    init {
        var program: GlProgram
        val errorFrag = """
            precision mediump float;
            uniform sampler2D uTexture0;
            varying vec2 uv;
            void main() {
                gl_FragColor = texture2D(uTexture0, uv);
            }
        """

        try {
            val fragmentShader =
                if (shaderSource == null || shaderSource.isBlank() || shaderSource.equals("none", ignoreCase = true)) errorFrag
                else shaderSource
            program = GlProgram(VERTEX_SHADER, fragmentShader)
            program.setBufferAttribute("aPosition", QUAD_POSITIONS, 2)
            program.setBufferAttribute("aTexCoords", QUAD_TEX_COORDS, 2)
        } catch (e: Throwable) {
            DebugLog.log(GLITCH_EFFECT_LOG, "Shader compilation failed, falling back to passthrough: ${e.message}")
            usePassthrough = true
            program = GlProgram(VERTEX_SHADER, errorFrag)
            program.setBufferAttribute("aPosition", QUAD_POSITIONS, 2)
            program.setBufferAttribute("aTexCoords", QUAD_TEX_COORDS, 2)
        }
        glitchProgram = program

        // The copy program is always built separately, so `drawPassthrough` never depends on the
        // effect shader.
        val errorProgram = GlProgram(VERTEX_SHADER, errorFrag)
        errorProgram.setBufferAttribute("aPosition", QUAD_POSITIONS, 2)
        errorProgram.setBufferAttribute("aTexCoords", QUAD_TEX_COORDS, 2)
        passthroughProgram = errorProgram
    }

    companion object {
        private const val GLITCH_EFFECT_LOG = "GLITCH_EFFECT_LOG"

        /**
         * Passes each quad corner's texture coordinate to fragment shaders through the `uv`
         * varying.
         */
        private const val VERTEX_SHADER = """
            attribute vec4 aPosition;
            attribute vec2 aTexCoords;
            varying vec2 uv;
            void main() {
                gl_Position = aPosition;
                uv = aTexCoords;
            }
        """

        /**
         * The corners are ordered bottom-left, bottom-right, top-left, top-right and span all of
         * clip space. `QUAD_TEX_COORDS` gives each corner its matching 0..1 texture coordinate in
         * the same order.
         */
        private val QUAD_POSITIONS = floatArrayOf(
            -1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f
        )
        private val QUAD_TEX_COORDS = floatArrayOf(
            0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f
        )
    }
}
