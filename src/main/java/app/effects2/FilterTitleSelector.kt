package app.effects2

import editor.models.EffectLayer

class FilterTitleSelector : (Int, EffectLayer) -> String {
    /**
     * Falls back from title to effectName to effectId. A layer with all three null yields an
     * empty string.
     */
    override fun invoke(index: Int, filter: EffectLayer) =
        filter.title ?: filter.effectName ?: filter.effectId ?: ""
}
