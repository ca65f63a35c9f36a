package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A sticker category as the stickers call lists it: its name and the stickers in it.
 */
@Serializable
data class StickerCategory(
    @SerialName("category_id") val categoryId: String? = null,
    @SerialName("category_name") val categoryName: String? = null,
    @SerialName("stickers") val stickers: List<Sticker>? = null
) {
    @Serializable
    data class Sticker(
        @SerialName("sticker_id") val stickerId: String? = null,
        @SerialName("sticker_url") val stickerUrl: String? = null,
        @SerialName("name") val name: String? = null,
        @SerialName("tags") val tags: List<String>? = null,
        @SerialName("price") val price: String? = null
    )
}
