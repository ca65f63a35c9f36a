package app.effects2

import editor.models.EffectLayer
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

/**
 * One applied effect in the editor: its name, the effect it came from (counted per source), its
 * own id, and its live settings.
 */
data class EffectInstance(
    @JvmField val baseName: String,
    val sourceId: String = baseName,
    val effectId: String = UUID.randomUUID().toString(),
    val config: MutableStateFlow<EffectLayer>,
    /** The name of the effects category the effect was picked from. */
    val groupKey: String? = null,
) {
    val id: String get() = effectId
    /** The live settings, as the sheet's rows read them. */
    val state: MutableStateFlow<EffectLayer> get() = config
    val layer: MutableStateFlow<EffectLayer> get() = config
    val displayName: String? get() = config.value.title ?: baseName
}
