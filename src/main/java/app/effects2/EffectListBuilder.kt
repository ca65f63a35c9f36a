/*
 * Lays out a lazy list in three parts. A leading ChipRow is built from the layer list and colour,
 * then comes one item per EffectLayer in categories, then a trailing EffectItemContent item that
 * gets the intensity, context, category state and filterEffects. With five layers the list holds
 * seven items.
 */
package app.effects2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.effects.EffectCategory
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import editor.models.EffectLayer
import java.util.ArrayList

class EffectListBuilder(
    private val categories: ArrayList<EffectLayer>,
    private val effectColor: String,
    private val viewModel: ActiveEffectsViewModel,
    private val intensity: Double,
    private val effectId: String,
    private val filterName: String,
    private val context: Context,
    private val onEffectSelected: (Any?, String) -> Unit,
    private val onItemSelected: (Any?) -> Unit,
    private val filterEffects: String,
    private val effectCategories: MutableState<List<EffectCategory>>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyList: LazyListScope) {
        // The chip row is always at position 0, so each layer item sits one position after its
        // index in categories.
        lazyList.item(
            content = ChipRow(0, categories, effectColor)
        )
        val keySelector = EffectLayerKey()
        this.categories.let { filters ->
            lazyList.items(
                count = filters.size,
                key = EffectsPanel.IndexedItemMapper2(keySelector, filters),
                contentType = EffectsPanel.EffectItemTypeLookup(filters),
                itemContent = EffectsPanel.EffectRowContent2(
                    filters,
                    viewModel,
                    intensity,
                    effectId,
                    filterName,
                    context,
                    onEffectSelected,
                    onItemSelected
                )
            )
        }
        // This item is added even when categories is empty, which leaves just the chip row and
        // this item.
        lazyList.item(
            content = EffectItemContent(
                intensity,
                context,
                effectCategories,
                viewModel,
                filterEffects,
                onEffectSelected
            )
        )
    }
}
