/*
 * When invoked, reads the current list from the view model's effectsFlow and passes it to onApply
 * with the fixed label "Effects Applied".
 */
package app.effects2

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel

class ApplyEffectsCallback(
    val onApply: (List<EffectInstance>, String) -> Unit,
    val viewModel: ActiveEffectsViewModel
                           ) : () -> Unit {


    override fun invoke() {
        val effects = viewModel.effectsFlow.value
        onApply(effects, "Effects Applied")

    }
}
