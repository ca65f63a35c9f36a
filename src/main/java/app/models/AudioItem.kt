/*
 * Serializable description of one audio track, where the JSON key "id" and five snake_case keys
 * are mapped to camelCase properties; every property is nullable and defaults to null, so a key
 * missing from the input decodes to null.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.models.AudioItem")
data class AudioItem(
    @SerialName("id") val audioId: String? = null,
    val title: String? = null,
    val source: String? = null,
    @SerialName("slug_key") val slugKey: String? = null,
    val trending: String? = null,
    val rank: String? = null,
    @SerialName("total_reels_when_scraped") val totalReelsWhenScraped: Int? = null,
    val price: Int? = null,
    @SerialName("price_unit") val priceUnit: String? = null,
    @SerialName("original_audio_link") val originalAudioLink: String? = null,
    @SerialName("audio_link") val audioLink: String? = null,
    val duration: Double? = null
) {
    /**
     * Builds "AudioItem(name=value, ...)" from all twelve properties in declaration order; a null
     * value prints as "null", and only the final duration entry lacks the trailing ", " before the
     * closing ")".
     */
    override fun toString(): String {
        return buildString {
            append("AudioItem(")
            append("audioId=$audioId, ")
            append("title=$title, ")
            append("source=$source, ")
            append("slugKey=$slugKey, ")
            append("trending=$trending, ")
            append("rank=$rank, ")
            append("totalReelsWhenScraped=$totalReelsWhenScraped, ")
            append("price=$price, ")
            append("priceUnit=$priceUnit, ")
            append("originalAudioLink=$originalAudioLink, ")
            append("audioLink=$audioLink, ")
            append("duration=$duration")
            append(")")
        }
    }
}
