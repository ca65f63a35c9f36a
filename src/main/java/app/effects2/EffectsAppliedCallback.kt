/*
 * When invoked, passes the view model's current effectsFlow value to onApply with the label
 * "Effects Applied".
 */
package app.effects2

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel

class EffectsAppliedCallback(
    val onApply: (List<EffectInstance>, String) -> Unit,
    val viewModel: ActiveEffectsViewModel
) : () -> Unit {

    override fun invoke() {
        val effects = viewModel.effectsFlow.value
        onApply(effects, "Effects Applied")
    }
}
