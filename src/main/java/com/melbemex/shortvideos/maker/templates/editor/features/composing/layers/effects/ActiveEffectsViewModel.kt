/*
 * Holds the applied effects as one list in a state flow, which effects, getEffectsFlow,
 * effectsFlow and activeEffects all return. addEffect and setEffects build each EffectInstance
 * from a layer by having a FontResolver resolve its config from the shader key, or from the effect
 * name when the key is blank or "none". Adding and removing assign a new list so the flow emits,
 * while the update methods change only an instance's own config flow.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects

import app.effects2.EffectInstance
import app.effects2.FontResolver
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import editor.models.EffectLayer
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.EffectsViewModel

class ActiveEffectsViewModel : BaseViewModel(), KoinComponent {
    val effects = MutableStateFlow<List<EffectInstance>>(emptyList())

    fun getEffectsFlow() = effects

    /** The applied effects, as the effects sheet reads them. */
    @get:JvmName("effectsFlow")
    val effectsFlow: MutableStateFlow<List<EffectInstance>> get() = effects
    @get:JvmName("activeEffects")
    val activeEffects: MutableStateFlow<List<EffectInstance>> get() = effects

    fun addEffect(layer: EffectLayer, price: Double) {
        // A layer with no effectName takes the localized "none" string as its name.
        val effectName = layer.effectName ?: UiUtils.getStringRes(R.string.none)

        val font = FontResolver(layer)
        // A blank or "none" shader key falls back to the effect name
        font.applyTypeface(layer.shaderKey?.takeIf{it.isNotBlank() && it != "none"}?:effectName)

        // Copy the resolved config with the given price
        val configWithPrice = font.typefaceAlias.value.copy(
            price = 0f,
            rank = price.toFloat()
        )

        // groupKey is the name of the first catalogue group in EffectsViewModel holding an effect
        // with this layer's id and name, or null when no group matches.
        effects.value = effects.value + EffectInstance(
            baseName  = effectName,
            sourceId = layer.effectId?:effectName,
            config    = MutableStateFlow(configWithPrice),
            groupKey = get<EffectsViewModel>().effects.value.firstOrNull { group -> group.effects.orEmpty().any { it.effectId == layer.effectId && it.effectName == layer.effectName } }?.name,
        )
    }

    fun addNamedEffect(baseName: String, price: Double) {
        addEffect(EffectLayer(effectName = baseName), price)
    }

    /**
     * Joins the instances' sourceIds with commas, e.g. "blur,glow".
     */
    fun joinEffectNames() = effects.value.joinToString(",") { it.sourceId }

    fun countEffectsBySource(sourceId: String) = effects.value.count {
        it.sourceId == sourceId
    }

    fun setEffects(loadedLayers: List<EffectLayer>) {
        // An empty load leaves the current effects as they are and only logs; a non-empty load
        // replaces the whole list.
        if (loadedLayers.isNotEmpty()) {
            effects.value = loadedLayers.map {
                val effectName = it.effectName ?: UiUtils.getStringRes(R.string.none)

                val font = FontResolver(it)

                font.applyTypeface(it.shaderKey?.takeIf{it.isNotBlank() && it != "none"}?:effectName)

                EffectInstance(
                    baseName  = effectName,
                    config    = MutableStateFlow(font.typefaceAlias.value),
                )
            }
        } else {
            DebugLog.write("EFFECTS_LOG", "effect list is empty")
        }
    }

    fun updateEffect(id: String, update: (EffectLayer) -> EffectLayer) {
        // Changes matching configs in place without assigning the list, so only each instance's
        // config flow emits, not effects.
        effects.value.forEach {
            if (it.effectId == id)
                it.config.value = update(it.config.value)
        }
    }

    /** Takes off the last applied copy of a catalogue effect (the sheet's tile badge). */
    fun removeEffect(effect: EffectLayer) {
        val sourceId = effect.effectId ?: effect.effectName
        // With three "blur" instances applied, one is taken off and countEffectsBySource("blur")
        // drops from 3 to 2.
        val last = effects.value.lastOrNull { it.sourceId == sourceId } ?: return
        effects.value = effects.value - last
    }

    fun removeInstance(instance: EffectInstance) {
        // Drops every instance sharing this effectId, not just the one passed.
        effects.value = effects.value.filter { it.effectId != instance.effectId }
    }

    fun clearEffects() {
        effects.value = emptyList()
    }

    /** Sets when, in seconds of the composition, an applied effect starts and ends. */
    fun updateTimer(instance: EffectInstance, start: Float, end: Float) {
        instance.config.value = instance.config.value.copy(startTime = start, endTime = end)
    }

    fun updateParameter(instance: EffectInstance, key: String, value: Float) {
        // Adds the key, or overwrites its earlier value.
        instance.config.value = instance.config.value.copy(parameters = instance.config.value.parameters + (key to value))
    }

}
