/*
 * Holds one sticker layer's state for the editor: its animation, timing, placement, styling,
 * border and layer-ordering fields, encoded with kotlinx.serialization under snake_case JSON keys.
 * localId and bitmap are transient, so they are never encoded and keep their defaults when
 * decoded. The three animation phases decode through AnimationPhaseLenientSerializer. The
 * PlaybackController methods read and write the layer's selection and ordering flags instead of
 * separate playback state. sourceUrl yields localId, then stickerId.
 */
package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class StickerLayer(
    // Animation settings
    @SerialName("animation_name") var animationName: String? = null,
    @SerialName("animation_duration") var animationDuration: Double? = null,
    @SerialName("animation_is_framed") var animationIsFramed: Boolean? = null,

    // Animation phases
    @SerialName("animation_in") @Serializable(with = AnimationPhaseLenientSerializer::class)
    var animationIn: AnimationPhase? = null,
    @SerialName("animation_loop") @Serializable(with = AnimationPhaseLenientSerializer::class)
    var animationLoop: AnimationPhase? = null,
    @SerialName("animation_out") @Serializable(with = AnimationPhaseLenientSerializer::class)
    var animationOut: AnimationPhase? = null,

    var duration: Float? = null,
    @SerialName("end_time") var endTime: Float? = null,
    @SerialName("id") var stickerId: String? = null,
    // Local-only id, not serialized
    @Transient var localId: String? = null,
    @SerialName("image_url") var imageUrl: String? = null,
    var price: Float? = null,
    @SerialName("is_active") var isActive: Boolean? = null,
    @SerialName("is_fullscale") var isFullscale: Boolean? = null,
    @SerialName("legacy_scale") var legacyScale: Boolean = false,

    @SerialName("is_visible") var isVisible: Boolean? = null,
    var name: String? = null,
    var title: String? = null,
    var opacity: Float? = null,
    @SerialName("tint_color") var tintColor: String? = null,
    @SerialName("background_color") var backgroundColor: String? = null,
    @SerialName("background_opacity") var backgroundOpacity: Float = 1.0f,
    @SerialName("start_time") var startTime: Float? = null,
    var type: String? = null,
    @SerialName("z_index") var zIndex: Int? = null,
    var posX: Float? = 0.5f,
    var posY: Float? = 0.5f,
    var width: Float? = null,
    var height: Float? = null,
    var scale: Float = 1.0f,
    var rotation: Float = 0.0f,
    // Flip flags; default false.
    @SerialName("flip_x") var flipX: Boolean = false,
    @SerialName("flip_y") var flipY: Boolean = false,
    @SerialName("background_radius") var backgroundRadius: Float = 0.0f,
    @SerialName("border_padding") var borderPadding: Float = 0.0f,
    @SerialName("border_width") var borderWidth: Float = 2.0f,
    @SerialName("border_alpha") var borderAlpha: Float = 1.0f,
    @SerialName("border_color") var borderColor: String? = null,
    @SerialName("border_type") var borderType: String? = null,
    var isSelected: Boolean = false,
    @SerialName("bring_to_front") var bringToFront: Boolean = false,
    @SerialName("send_to_back") var sendToBack: Boolean = false,
    @SerialName("make_first") var makeFirst: Boolean = false,
    @SerialName("make_last") var makeLast: Boolean = false,
    @SerialName("current_position") override val currentPosition: Int? = null,
    // Set on a sticker menu's duplicate (the copy just added) and its index among all layers.
    @SerialName("from_gallery") var fromGallery: Boolean = false,
    @SerialName("edit_index") var editIndex: Int? = null,

    // Decoded bitmap, not serialized
    @Transient var bitmap: Any? = null
) : PlaybackController {

    // The same mapping onto the layer flags as TextLayer's.
    override fun isPlaying(): Boolean = makeFirst
    override fun setPlaying(isPlaying: Boolean) { bringToFront = isPlaying }
    // isPaused has no setter here; it reports isSelected, so selecting the layer is what makes it
    // read as paused.
    override fun isPaused(): Boolean = isSelected
    override fun isMuted(): Boolean = makeLast
    override fun setMuted(isMuted: Boolean) { sendToBack = isMuted }
    // setLooping writes makeFirst, the flag isPlaying reads, so setLooping(true) makes isPlaying()
    // return true.
    override fun setLooping(isLooping: Boolean) { makeFirst = isLooping }
    // setVisible writes makeLast, the flag isMuted reads, and leaves isVisible unchanged;
    // setVisible(false) makes isMuted() return false.
    override fun setVisible(isVisible: Boolean) { makeLast = isVisible }

    // Prefers the local id, then the sticker id, else empty
    override val sourceUrl: String get() = localId ?: stickerId ?: ""
}
