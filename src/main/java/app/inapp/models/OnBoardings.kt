/*
 * Serializable use_cases and interests string lists, each null when its key is absent.
 */
package app.inapp.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnBoardings(
    @SerialName(value = "use_cases") val useCases: List<String>? = null,
    val interests: List<String>? = null
) {
    companion object
}
