/*
 * Maps a JSON category holding a nested fonts list; every field defaults to null, so absent keys
 * decode without error, and the var fields stay editable after decoding.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FontCategory(
    @SerialName("category_name")
    var categoryName: String? = null,
    @SerialName("category_id")
    var categoryId: String? = null,
    @SerialName("fonts")
    var fonts: List<Font>? = null
) {
    /**
     * The "price" key fills fontPrice as a String, and web, android and ios decode as nullable
     * Ints.
     */
    @Serializable
    data class Font(
        @SerialName("font_id")
        var fontId: String? = null,
        @SerialName("font_name")
        var fontName: String? = null,
        @SerialName("font_style")
        var fontStyle: String? = null,
        @SerialName("font_size")
        var fontSize: Int? = null,
        @SerialName("font_color")
        var fontColor: String? = null,
        @SerialName("price")
        var fontPrice: String? = null,
        @SerialName("web")
        var web: Int? = null,
        @SerialName("android")
        var android: Int? = null,
        @SerialName("ios")
        var ios: Int? = null
    )
}
