/*
 * Holds the handshake reply with device ID and access token; status goes through
 * LenientBooleanSerializer, so strings and numbers are accepted.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Handshake(
    val message: String? = null,

    @Serializable(with = LenientBooleanSerializer::class)
    val status: Boolean? = null,

    @SerialName("device_id")
    val deviceId: String? = null,

    @SerialName("access_token")
    val accessToken: String? = null
)
