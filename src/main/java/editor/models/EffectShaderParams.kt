package editor.models

import kotlinx.serialization.Serializable

/** The settings of one effect shader; each one that is set goes to the shader as a uniform. */
@Serializable
data class EffectShaderParams(
    val amplitude: Float? = null,
    val blur: Float? = null,
    val border: Float? = null,
    val bounce: Float? = null,
    val colorShift: Float? = null,
    val columns: Float? = null,
    val direction: Float? = null,
    val elementCount: Float? = null,
    val frequency: Float? = null,
    val hue: Float? = null,
    val intensity: Float? = null,
    val lightness: Float? = null,
    val lines: Float? = null,
    val padX: Float? = null,
    val padY: Float? = null,
    val posX: Float? = null,
    val posY: Float? = null,
    val radius: Float? = null,
    val rotation: Float? = null,
    val rows: Float? = null,
    val saturation: Float? = null,
    val shapes: Float? = null,
    val size: Float? = null,
    val softness: Float? = null,
    val speed: Float? = null,
    val zoom: Float? = null,
)
