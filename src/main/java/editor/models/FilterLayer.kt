package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A colour filter: its name, list icon and colour, the adjustments it applies (null = the
 * filter's preset decides) and whether it is on.
 */
@Serializable
data class FilterLayer(
    @SerialName("name") val name: String = "",
    @SerialName("icon_res") val iconRes: Int = 0,
    @SerialName("color") val color: String? = null,
    @SerialName("isChecked") val isChecked: Boolean = false,
    @SerialName("start_time") val startTime: Float? = null,
    @SerialName("end_time") val endTime: Float? = null,
    @SerialName("range_start") val rangeStart: Float? = null,
    @SerialName("range_end") val rangeEnd: Float? = null,
    val brightness: Float? = null,
    val contrast: Float? = null,
    val saturation: Float? = null,
    val hue: Float? = null,
    val lightness: Float? = null,
    @SerialName("red_shift") val redShift: Float? = null,
    @SerialName("green_shift") val greenShift: Float? = null,
    @SerialName("blue_shift") val blueShift: Float? = null,
    val blur: Float? = null,
    val amount: Float? = null,
    val intensity: Float? = null,
    val softness: Float? = null,
    val threshold: Float? = null,
    @SerialName("cool_tone_strength") val coolToneStrength: Float? = null,
    @SerialName("warmth_amount") val warmthAmount: Float? = null,
    @SerialName("fade_amount") val fadeAmount: Float? = null,
    val opacity: Float? = null,
)
