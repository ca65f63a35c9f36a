package app.models

import app.effects.Meta
import app.remote.templates.MiniTemplate
import kotlinx.serialization.Serializable

/**
 * Search results: a page each of templates, categories and audios, each with its own paging meta.
 */
@Serializable
data class SearchResponse(
    val success: Boolean? = null,
    val message: String? = null,
    val data: Data2? = null
) {
    @Serializable
    data class Data2(
        val templates: Templates? = null,
        val categories: Categories? = null,
        val audios: Audios? = null
    ) {
        @Serializable
        data class Templates(val items: List<MiniTemplate>? = null, val meta: Meta? = null)

        @Serializable
        data class Categories(val items: List<CategoryItem>? = null, val meta: Meta? = null)

        @Serializable
        data class Audios(val items: List<AudioItem>? = null, val meta: Meta? = null)
    }
}
