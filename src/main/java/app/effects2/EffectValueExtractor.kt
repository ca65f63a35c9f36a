/*
 * Returns each `EffectInstance`'s `effectId` as its value, ignoring the position index.
 */
package app.effects2

class EffectValueExtractor : (Int, EffectInstance) -> Any? {
    override fun invoke(index: Int, item: EffectInstance): Any? = item.effectId
}
