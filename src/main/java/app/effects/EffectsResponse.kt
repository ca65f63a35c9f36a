/*
 * Top-level reply to an effects fetch, whose meta is read before the meta nested inside data.
 */
package app.effects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.EffectsResponse")
data class EffectsResponse(
    val status: Boolean? = null,
    val message: String? = null,
    val data: EffectsData? = null,
    val meta: Meta? = null
)
