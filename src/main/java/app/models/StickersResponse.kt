package app.models

import kotlinx.serialization.Serializable

@Serializable
data class StickersResponse(
    val status: Boolean? = null,
    val message: String? = null,
    val data: StickersData? = null
) {
    @Serializable
    data class StickersData(val items: List<StickerCategory>? = null)
}
