/*
 * Models one text layer of an editor composition as a mutable serializable record whose properties
 * map to fixed JSON keys through @SerialName, so an instance can be decoded, edited in place and
 * encoded again. Most fields are nullable and default to null, while startTime and endTime default
 * to 2 and 6 and scale and the boolean flags default to non-null values. The class also serves as
 * a PlaybackController by routing each controller call to one of its ordering or selection flags,
 * so controller state travels with the layer when it is serialized.
 */
package editor.models

import app.models.FrameSize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key of each property comes from its SerialName string, not its Kotlin name, so renaming
 * a property keeps the format while editing a SerialName string changes it.
 */
@Serializable
data class TextLayer(
    @SerialName("layer_id")
    var layerId: String? = null,
    @SerialName("content")
    var content: String? = null,
    @SerialName("start_time")
    var startTime: Float? = 2f,
    @SerialName("end_time")
    var endTime: Float? = 6f,
    @SerialName("stroke_color")
    var strokeColor: String? = null,
    @SerialName("stroke_width")
    var strokeWidth: Int? = null,
    @SerialName("shadow_color")
    var shadowColor: String? = null,
    @SerialName("background_color")
    var backgroundColor: String? = null,
    @SerialName("box_alignment")
    var boxAlignment: String? = null,
    @SerialName("texture_link")
    var textureLink: String? = null,
    @SerialName("spacing")
    var spacing: Float? = null,
    @SerialName("line_spacing")
    var lineSpacing: Float? = null,
    @SerialName("3d_x_angle")
    var dXAngle: Float? = null,
    @SerialName("3d_y_angle")
    var dYAngle: Float? = null,
    @SerialName("android_fonts")
    var fonts: Font? = null,
    @SerialName("frame_size")
    var frameSizeModel: FrameSize? = null,
    @SerialName("name")
    var name: String? = null,
    @SerialName("rotation")
    var rotation: Int? = null,
    @SerialName("preview_link")
    var previewLink: String? = null,
    @SerialName("position_x")
    var positionX: Float? = null,
    @SerialName("position_y")
    var positionY: Float? = null,
    @SerialName("thumbnail_link")
    var thumbnailLink: String? = null,
    @SerialName("is_editable")
    var isEditable: Int? = null,
    @SerialName("z_index")
    var zIndex: Float? = null,
    @SerialName("description")
    var description: String? = null,
    @SerialName("opacity")
    var opacity: Float? = null,
    @SerialName("bg_opacity")
    var bgOpacity: Float? = null,
    @SerialName("bg_radius")
    var bgRadius: Float? = null,
    @SerialName("bg_padding")
    var bgPadding: Float? = null,
    @SerialName("animation_name")
    var animationName: String? = null,
    @SerialName("animation_duration")
    var animationDuration: Int? = null,
    @SerialName("animation_in_duration")
    var animationInDuration: Float? = null,
    @SerialName("animation_out_duration")
    var animationOutDuration: Float? = null,
    @SerialName("animation_in")
    var animationIn: AnimationPhase? = null,
    @SerialName("animation_loop")
    var animationLoop: AnimationPhase? = null,
    @SerialName("animation_out")
    var animationOut: AnimationPhase? = null,
    @SerialName("height")
    var height: Float? = null,
    @SerialName("width")
    var width: Float? = null,
    @SerialName("scale")
    var scale: Float = 1f,
    @SerialName("isSelected")
    var isSelected: Boolean = false,
    @SerialName("isGlobalPositionSent")
    var isGlobalPositionSent: Boolean = false,
    @SerialName("hasCapturedBitmap")
    var hasCapturedBitmap: Boolean = false,
    @SerialName("bring_to_front")
    var bringToFront: Boolean = false,
    @SerialName("send_to_back")
    var sendToBack: Boolean = false,
    @SerialName("make_first")
    var makeFirst: Boolean = false,
    @SerialName("make_last")
    var makeLast: Boolean = false,
    @SerialName("current_position")
    override var currentPosition: Int? = null,
    @SerialName("font_size")
    var fontSize: Float? = null,
    @SerialName("android_fallback_size")
    var fallbackFontSize: Float? = null,
    @SerialName("font_style")
    var fontStyle: String? = null,
    @SerialName("font_weight")
    var fontWeight: String? = null,
    @SerialName("font_color")
    var fontColor: String? = null,
    @SerialName("is_caption")
    var isCaption: Boolean? = false,
    @SerialName("file_index")
    var fileIndex: String? = null,
    @SerialName("caption_detail")
    var captionDetail: CaptionDetail? = null,
    @SerialName("rendered_font_px")
    var renderedFontPx: Float? = null
) : PlaybackController {

    // ---- PlaybackController methods, backed by the layer flags ----
    override fun isPlaying(): Boolean = makeFirst
    // setPlaying writes bringToFront, while isPlaying reads makeFirst, so this call leaves
    // isPlaying unchanged; makeFirst is written by setLooping.
    override fun setPlaying(v: Boolean) { bringToFront = v }

    // isPaused reports the selection flag isSelected, and no controller setter here writes that
    // flag.
    override fun isPaused(): Boolean = isSelected

    // isMuted reads makeLast, which is written by setVisible.
    override fun isMuted(): Boolean = makeLast
    // setMuted writes sendToBack, which no getter in this class reads.
    override fun setMuted(v: Boolean) { sendToBack = v }

    // setLooping(true) sets makeFirst, so a later isPlaying call returns true.
    override fun setLooping(v: Boolean) { makeFirst = v }

    // setVisible stores into makeLast, so it also changes what isMuted returns.
    override fun setVisible(v: Boolean) { makeLast = v }

    // A null layerId yields an empty string, so layerKey gives the same key to every layer that
    // has no id.
    override val sourceUrl: String get() = layerId.orEmpty()

    /** The key LayerManager orders the layer by. */
    fun layerKey(): String = sourceUrl

    // Font is serialized under the "android_fonts" key of the layer, and its id field reuses the
    // "layer_id" key inside that nested object.
    @Serializable
    data class Font(
        @SerialName("layer_id")
        var id: String? = null,
        @SerialName("font_family")
        var fontFamily: String? = null,
        @SerialName("font_category")
        var fontCategory: String? = null
    ) {
        /**
         * The empty companion object gives Font.Companion a receiver for extension functions.
         */
        companion object
    }

    // As with Font, this empty companion lets extension functions be declared on
    // TextLayer.Companion.
    companion object
}
