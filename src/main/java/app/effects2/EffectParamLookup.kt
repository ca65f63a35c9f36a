/*
 * Type 0 reads an EffectLayer's padX parameter as Float?; any other type registers an empty
 * onDispose on a DisposableEffectScope.
 */
package app.effects2

import androidx.compose.runtime.DisposableEffectScope
import editor.models.EffectLayer

class EffectParamLookup(private val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? =
        when (type) {
            0 -> (value as EffectLayer).parameters["padX"] as Float?
            else -> (value as DisposableEffectScope).onDispose { }
        }
}
