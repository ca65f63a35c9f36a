/*
 * Holds one page of effect categories, along with paging meta that may sit beside them.
 */
package app.effects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.EffectsData")
data class EffectsData(
    val items: List<EffectCategory>? = null,
    val meta: Meta? = null
)
