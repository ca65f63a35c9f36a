package app.remote.templates

import app.models2.AiPrompt
import editor.models.Audio
import editor.models.GeneralInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The short form of a template that lists (dashboard, search, favourites) carry; Template.toDto
 * makes one from a full template.
 */
@Serializable
data class MiniTemplate(
    @SerialName("template_id") val templateId: String? = null,
    @SerialName("category_name") val category: String? = null,
    @SerialName("category_id") val categoryId: String? = null,
    @SerialName("thumbnail_link") val thumbnailLink: String? = null,
    @SerialName("preview_link") val previewLink: String? = null,
    @SerialName("main_video_link") val mainVideoLink: String? = null,
    @SerialName("activation_version") val activationVersion: Int? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("total_clips") val totalClips: Int? = null,
    @SerialName("duration") val duration: Double? = null,
    @SerialName("price") val price: Double? = null,
    @SerialName("is_trending") val isTrending: Int? = null,
    @SerialName("is_favourite") var isFavourite: Boolean? = null,
    @SerialName("is_new") val isNew: Boolean? = null,
    @SerialName("coins") val coins: Int? = null,
    @SerialName("likes") val likes: Long? = null,
    @SerialName("template_type") val templateType: String? = null,
    @SerialName("audios") val audios: List<Audio>? = null,
    @SerialName("general_info") val generalInfo: GeneralInfo? = null,
    @SerialName("ai_prompts") val aiPrompts: List<AiPrompt>? = null,
    @SerialName("label") val label: String? = null
) {
    /** How often the template was used, as the details sheet shows it: the served like count. */
    val usageCount: Long? get() = likes

    /** Premium when it has a price, as Template.isPremium reads it. */
    val isPremium: Boolean get() = price != null && price > 0.0

    /** Free unless it has a price; the AI template screen marks the others as premium. */
    val isFree: Boolean get() = !isPremium
}
