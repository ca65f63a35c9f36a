/*
 * Holds one saved editing project as a kotlinx serializable value: its draft folder, status and
 * type, media items, optional audio, layer lists, and composition volume and speed. The fixed
 * SerialName keeps the serialized type name apart from this class's package, and the toString
 * override prints a short summary with the media items.
 */
package app.media.serial

import app.models.FrameSize
import app.models2.CompositionSpeed
import app.models2.MediaItem2
import editor.models.CutoutLayer
import editor.models.EffectLayer
import editor.models.FilterLayer
import editor.models.FrameLayer
import editor.models.GeneralInfo
import editor.models.GifLayer
import editor.models.Layers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, draftFolder, projectStatus, projectType, templateCategory, mediaItems and
 * isPremium must be present; the other fields fall back to their defaults if absent. Equality
 * compares all fields, but toString shows only a few.
 */
@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.local.db.projects.models.ProjectsEntity")
data class ProjectsEntity(
    val id: Long = 0L,
    val draftFolder: String,
    val templateId: String = "Local",
    val projectStatus: String,
    val projectType: String,
    val templateCategory: String,
    val templateOriginalInstaAudioUrl: String? = null,
    val templateOriginalTiktokAudioUrl: String? = null,
    val createdUri: String? = null,
    val mediaItems: MutableList<MediaItem2>,
    val audioFile: SelectedAudioFile? = null,
    val templateDownloadingAudioUrl: String? = null,
    val selectedFrameItem: FrameSize? = null,
    val totalTemplateClips: Int = 0,
    val isPremium: Boolean,
    val layers: Layers? = null,
    val dateTime: String? = null,
    val frameSize: String? = null,
    val videoSize: String? = null,
    val duration: String? = null,
    val activationVersion: Int? = null,
    val isDuplicated: Boolean = false,
    val isPosted: Boolean = false,
    val generalInfo: GeneralInfo? = null,
    val isWaterMarkRemoved: Boolean = false,
    val cutoutLayers: List<CutoutLayer>? = null,
    val filterLayers: List<FilterLayer>? = null,
    val gifLayers: List<GifLayer>? = null,
    val frameLayers: List<FrameLayer>? = null,
    val effectLayers: List<EffectLayer>? = null,
    val compositionVolume: VolumeConverter? = null,
    val compositionSpeed: CompositionSpeed? = null,
) {
    // Prints a short summary followed by the media items, one per line.
    override fun toString(): String {
        // Items are joined with a comma and newline, so two items print as "A,\n  B"; an empty
        // list prints an empty line between the brackets.
        return "ProjectsEntity(id=$id, folder=$draftFolder, type=$projectType, appVersion=isPremium=$isPremium, \n  mediaItems=[\n  " +
            mediaItems.joinToString(",\n  ") { it.toString() } +
            "\n])"
    }
}
