/*
 * A serializable parameter range: bounds, step count, a division defaulting to 100, an optional
 * initial value, and a data type stored under the JSON key data_type.
 */
package editor.models

@kotlinx.serialization.Serializable
data class ParamRangeModel(
    val min: Float,
    val max: Float,
    val steps: Int,
    val division: Int = 100,
    val initial: Float? = null,
    @kotlinx.serialization.SerialName("data_type")
    val dataType: String = "float"
) {
    override fun toString(): String =
        "{min=$min, max=$max, steps=$steps, division=$division, initial=$initial, dataType=$dataType}"
}
