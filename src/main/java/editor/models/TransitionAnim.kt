/*
 * Serializable transition entry with name, index, price, thumbnail and preview links under
 * snake_case keys; every field is mutable and defaults to null.
 */
package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransitionAnim(
    @SerialName("name") var name: String? = null,
    @SerialName("index") var index: Int? = null,
    @SerialName("price") var price: Float? = null,
    @SerialName("thumbnail_link") var thumbnailLink: String? = null,
    @SerialName("preview_link") var previewLink: String? = null
)
