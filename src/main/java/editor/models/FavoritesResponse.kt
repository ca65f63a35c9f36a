/*
 * Decoded reply of the favourites request: status and message beside a data block, and any field
 * missing from the JSON stays null.
 */
package editor.models

import app.effects.Meta
import app.remote.templates.MiniTemplate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the user's favourite templates.
 */
@Serializable
data class FavoritesResponse(
    val status: Boolean? = null,
    val message: String? = null,
    val data: Data2? = null
) {
    /**
     * The JSON key "templates" fills miniTemplates, next to the page's meta.
     */
    @Serializable
    data class Data2(
        @SerialName("templates") val miniTemplates: List<MiniTemplate>? = null,
        val meta: Meta? = null
    )
}
