/*
 * Applies the selected effect when invoked. It flattens every category's effects, skipping null
 * lists, and adds the matched layer to the view model at the given intensity; with no match it
 * adds the bare name instead. It then shows a toast and passes the view model's effects to the
 * callback.
 */
package app.effects2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.effects.EffectCategory
import app.util.UiUtils.getFormattedString as formatString
import app.util.UiUtils.showToast
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel

class ApplyEffectAction(
    private val intensity: Double,
    private val context: Context,
    private val categories: MutableState<List<EffectCategory>>,
    private val viewModel: ActiveEffectsViewModel,
    private val selectedFilter: String,
    private val callback: (Any?, String) -> Unit
) : () -> Unit {

    override fun invoke() {
        buildList {
            categories.value.forEach { category ->
                addAll(category.effects ?: emptyList())
            }
        }.also { list ->
            list.find { it.effectName == selectedFilter }
                .let { effect ->
                    if (effect != null) {
                        viewModel.addEffect(effect, intensity)
                    } else {
                        viewModel.addNamedEffect(selectedFilter, intensity)
                    }
                }
        }.also {
            formatString(2131951679, selectedFilter).let {
                showToast(context, it, true)
            }
            callback(viewModel.effects.value, "Effects Applied")
        }
    }
}
