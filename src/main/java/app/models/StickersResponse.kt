package app.models

import editor.models.StickerLayer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StickersResponse(
    val status: Boolean? = null,
    val message: String? = null,
    val data: StickersData? = null
) {
    @Serializable
    data class StickersData(val items: List<StickerCategory>? = null)

    @Serializable
    data class StickerCategory(
        @SerialName("category_id") val categoryId: String? = null,
        @SerialName("category_name") val categoryName: String? = null,
        val stickers: List<StickerLayer>? = null
    )
}
