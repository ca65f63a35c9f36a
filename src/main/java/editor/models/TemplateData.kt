/*
 * Holds one decoded payload of categories, templates, a view type, segments and meta; every field
 * defaults to null, so missing keys still decode.
 */
package editor.models

import app.effects.Meta
import app.remote.templates.MiniTemplate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys "categories" and "view_type" fill items and viewType, and toString prints the
 * short name Data.
 */
@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.models.Data")
data class TemplateData(
    @SerialName("categories") val items : List<DashboardCategory>? = null,
    val templates : List<MiniTemplate>? = null,
    @SerialName("view_type") val viewType : String? = null,
    val segments : List<Segment>? = null,
    val meta : Meta? = null
) {

    // Reports the model under its API name "Data".
    override fun toString(): String =
        "Data(items=$items, templates=$templates, viewType=$viewType, segments=$segments, meta=$meta)"
}
