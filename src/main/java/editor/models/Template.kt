/*
 * Describes a video template record that kotlinx.serialization reads from and writes to JSON
 * objects whose keys are mostly snake_case. Two flags are computed once, at construction, from the
 * price and the first audio entry. toDto then copies a subset of the fields into a MiniTemplate.
 */
package editor.models

import app.models2.CompositionSpeed
import app.models2.AiPrompt
import app.models2.MediaItem2
import app.remote.templates.MiniTemplate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so JSON that lacks any key still decodes, and a
 * missing key takes the default shown. For example, if price is absent it is null, so isPremium is
 * false; a price of 0.0 also gives false, while 1.99 gives true. activationVersion and coins
 * default to 30 and 10 rather than null. Because this is a data class, equality compares only
 * these constructor fields.
 */
@Serializable
data class Template(
    @SerialName("template_id") val templateId: String? = null,
    @SerialName("category_name") val category: String? = null,
    @SerialName("category_id") val categoryId: String? = null,
    @SerialName("thumbnail_link") val thumbnailLink: String? = null,
    @SerialName("preview_link") val previewLink: String? = null,
    @SerialName("main_video_link") val mainVideoLink: String? = null,
    @SerialName("activation_version") val activationVersion: Int? = 30,
    @SerialName("title") val title: String? = null,
    @SerialName("tags") val tags: String? = null,
    @SerialName("tags_count") val tagsCount: Int? = null,
    @SerialName("total_clips") val totalClips: Int? = null,
    @SerialName("duration") val duration: Double? = null,
    @SerialName("price") val price: Double? = null,
    @SerialName("is_trending") val isTrending: Int? = null,
    @SerialName("is_favourite") val isFavourite: Boolean? = null,
    @SerialName("is_new") val isNew: Boolean? = null,
    @SerialName("rank") val rank: String? = null,
    @SerialName("coins") val coins: Int? = 10,
    @SerialName("likes") val likes: Long? = null,
    @SerialName("template_type") val templateType: String? = null,
    @SerialName("product_types") val productTypes: List<String>? = null,
    @SerialName("mediaItems") val mediaItems: List<MediaItem2>? = null,
    @SerialName("audios") val audios: List<Audio>? = null,
    @SerialName("layers") val layers: Layers? = null,
    @SerialName("filter") val filter: String? = null,
    @SerialName("general_info") val generalInfo: GeneralInfo? = null,
    @SerialName("cutout_layers") val cutoutLayers: List<CutoutLayer>? = null,
    @SerialName("effect_layers") val effectLayers: List<EffectLayer>? = null,
    @SerialName("filter_layers") val filterLayers: List<FilterLayer>? = null,
    @SerialName("frame_layers") val frameLayers: List<FrameLayer>? = null,
    @SerialName("gif_layers") val gifLayers: List<GifLayer>? = null,
    @SerialName("ai_prompts") val aiPrompts: List<AiPrompt>? = null,
    @SerialName("composition_speed") val compositionSpeed: CompositionSpeed? = null
) {

    // Serialized, but kept out of equals/hashCode/toString; defaults are derived from the other fields.
    @SerialName("isPremium") val isPremium: Boolean = price != null && price > 0.0

    // A null or empty list yields false, and so does a first audio whose url is empty or
    // missing.
    @SerialName("isMusicAvailable") val isMusicAvailable: Boolean =
        audios?.getOrNull(0)?.audioLink?.isNotEmpty() == true

    // Passes 20 constructor fields by name. It leaves out tags, tagsCount, rank, productTypes,
    // mediaItems, layers, filter, the five layer lists, compositionSpeed and both derived flags,
    // so a MiniTemplate never receives them from here. Lists and nested objects are handed over as
    // they are, and null values stay null.
    fun toDto(): MiniTemplate = MiniTemplate(
        audios = audios,
        categoryId = this.categoryId,
        category = this.category,
        coins = this.coins,
        duration = this.duration,
        generalInfo = generalInfo,
        isFavourite = this.isFavourite,
        isNew = this.isNew,
        isTrending = this.isTrending,
        likes = this.likes,
        mainVideoLink = mainVideoLink,
        previewLink = this.previewLink,
        price = this.price,
        templateId = this.templateId,
        thumbnailLink = this.thumbnailLink,
        activationVersion = activationVersion,
        aiPrompts = aiPrompts,
        templateType = templateType,
        title = title,
        totalClips = totalClips
    )

}
