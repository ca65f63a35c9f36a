/*
 * Type 0 reads an EffectLayer's intensity as Float?; otherwise ("speed", 1.5) gives "speed=1.5",
 * and a null value gives just the key.
 */
package app.effects2

import editor.models.EffectLayer

class ParamLabelMapper(private val type: Int) : (Any?) -> Any? {

    override fun invoke(entry: Any?): Any? =
        when (type) {
            0 -> (entry as EffectLayer).parameters["intensity"] as Float?

            else -> {
                val (key, value) = entry as Pair<String, *>
                value?.let {
                    "$key=$it"
                } ?: key
            }
        }
}
