/*
 * Maps an effect's JSON to a kotlinx.serialization data class. Each field gets its key from
 * @SerialName, or from the property name where there is none, as with every layer_*_shader field.
 * Every field has a default, so a key missing from the JSON gives null, false or an empty map
 * instead of an error. iconRes is @Transient, so it is never read from or written to JSON. The
 * members in the class body are getters with no backing field, so they don't serialize; they only
 * return parameters, title, effectId and effectName under other names.
 */
package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One effect applied to a clip or a template: its shader, the user's parameter values and their
 * ranges, and per shader the settings that its uniforms read (layer_<NAME>_shader).
 */
@Serializable
data class EffectLayer(
    @SerialName("id") val effectId: String? = null,
    @SerialName("name") val effectName: String? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("type") val type: String? = null,
    @SerialName("price") val price: Float? = null,
    @SerialName("rank") val rank: Float? = null,
    @SerialName("isChecked") val isChecked: Boolean = false,
    @SerialName("start_time") val startTime: Float? = null,
    @SerialName("end_time") val endTime: Float? = null,
    @SerialName("shader_key") val shaderKey: String? = null,
    @SerialName("fragment_shader") val fragmentShader: String? = null,
    @SerialName("parameters") val parameters: Map<String, Float> = emptyMap(),
    @SerialName("param_ranges") val paramRanges: Map<String, ParamRangeModel>? = null,
    @SerialName("preview_video") val previewVideoUrl: String? = null,
    @SerialName("preview_image") val previewImageUrl: String? = null,
    @SerialName("color") val colorHex: String? = null,
    @kotlinx.serialization.Transient val iconRes: Int? = null,
    val layer_ADV_CAMERA_CLICK_shader: EffectShaderParams? = null,
    val layer_AQUA_REFLECTION_shader: EffectShaderParams? = null,
    val layer_AURA_GLOW_REVEAL_shader: EffectShaderParams? = null,
    val layer_AnimationSlide_shader: EffectShaderParams? = null,
    val layer_BEAT_FRAMES_shader: EffectShaderParams? = null,
    val layer_BOKEH_DREAMSCAPE_shader: EffectShaderParams? = null,
    val layer_CINEMATIC_HALATION_DRIFT_shader: EffectShaderParams? = null,
    val layer_CIRCLE_REVEAL_shader: EffectShaderParams? = null,
    val layer_COLUMN_MIRROR_shader: EffectShaderParams? = null,
    val layer_CUBE_ROTATION_shader: EffectShaderParams? = null,
    val layer_CYBER_BEAT_PUNCH_shader: EffectShaderParams? = null,
    val layer_CYBER_GLITCH_shader: EffectShaderParams? = null,
    val layer_DIAGONAL_WIPE_shader: EffectShaderParams? = null,
    val layer_DONUT_WARP_TUNNEL_shader: EffectShaderParams? = null,
    val layer_FLASH_OUT_shader: EffectShaderParams? = null,
    val layer_GHOST_ZOOM_shader: EffectShaderParams? = null,
    val layer_GOD_RAYS_DUST_shader: EffectShaderParams? = null,
    val layer_GRAY_FRAME_shader: EffectShaderParams? = null,
    val layer_GRIDS_FLASH_shader: EffectShaderParams? = null,
    val layer_HEART_OVERLAY_shader: EffectShaderParams? = null,
    val layer_HORIZONTAL_SHIFT_shader: EffectShaderParams? = null,
    val layer_LENS_FLARE_STREAK_shader: EffectShaderParams? = null,
    val layer_MASK_OVERLAY_WINDOWS_shader: EffectShaderParams? = null,
    val layer_MULTI_FRAME_shader: EffectShaderParams? = null,
    val layer_MULTI_PANEL_BEAT_GRID_shader: EffectShaderParams? = null,
    val layer_NOISE_DISSOLVE_shader: EffectShaderParams? = null,
    val layer_ON_TV_screen_shader: EffectShaderParams? = null,
    val layer_OVERLAY_FRAME_shader: EffectShaderParams? = null,
    val layer_POLKA_DOTS_shader: EffectShaderParams? = null,
    val layer_Pixelize_shader: EffectShaderParams? = null,
    val layer_RGB_SHAKE_shader: EffectShaderParams? = null,
    val layer_RIPEL_REVEAL_shader: EffectShaderParams? = null,
    val layer_ROLLING_FILM_shader: EffectShaderParams? = null,
    val layer_ROW_MIRROR_shader: EffectShaderParams? = null,
    val layer_SHAPE_OVERLAY_shader: EffectShaderParams? = null,
    val layer_SOFT_PASTEL_AESTHETIC_shader: EffectShaderParams? = null,
    val layer_STACKED_BARS_shader: EffectShaderParams? = null,
    val layer_TILES_shader: EffectShaderParams? = null,
    val layer_VELOCITY_RAMP_X_shader: EffectShaderParams? = null,
    val layer_VHS_GLITCH_NOSTALGIA_shader: EffectShaderParams? = null,
    val layer_VIBRANT_ENHANCE_shader: EffectShaderParams? = null,
    val layer_VISION_BLUR_shader: EffectShaderParams? = null,
    val layer_WARM_FILM_GRADE_shader: EffectShaderParams? = null,
    val layer_ZOOM_GLITCH_shader: EffectShaderParams? = null,
) {
    /** The values the user set, by parameter name. */
    val userParameters: Map<String, Float> get() = parameters

    // On the JVM, the property parameters already has a getter named getParameters(), so a
    // function of that name would clash with it. The JvmName gives this function the JVM name
    // parameterValues; Java calls parameterValues(), while Kotlin still calls getParameters().
    @JvmName("parameterValues")
    fun getParameters(): Map<String, Float> = parameters

    /** The title the effects sheet shows, and the catalogue effect an applied one came from. */
    val effectTitle: String? get() = title
    // Returns effectId, the value read from the JSON key "id".
    val sourceId: String? get() = effectId
    // Returns effectName, the value read from the JSON key "name".
    val baseName: String? get() = effectName
}
