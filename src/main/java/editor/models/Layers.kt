package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Container for the text and sticker layers.
 */
@Serializable
data class Layers(
    @SerialName("text_layers")
    var textLayers: List<TextLayer>? = null,
    @SerialName("sticker_layers")
    var stickerLayers: List<StickerLayer>? = null,
)
