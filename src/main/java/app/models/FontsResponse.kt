/*
 * Decodes a font response: optional status flag, message and data, each null when its JSON key is
 * absent.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FontsResponse(

    @SerialName(value = "status")
    var status: Boolean? = null,

    @SerialName(value = "message")
    var message: String? = null,

    @SerialName(value = "data")
    var data: FontData? = null,

) {

}
