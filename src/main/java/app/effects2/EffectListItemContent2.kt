/*
 * Draws the effect-list row for the item at index. It works out the layer's source id, how many
 * applied effects share that id, and the row's selection and scale. It then passes these, with two
 * callbacks kept in the composer, to ComposingEffectsScreens.ModelItemRow.
 */
package app.effects2

import C.c_2
import M.v_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s0_2
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import editor.models.EffectLayer

class EffectListItemContent2(
    val effectLayers: List<EffectLayer>,
    val scaleState: c_2,
    val defaultName: String,
    val viewModel: ActiveEffectsViewModel,
    val onSelect: (String, String) -> Unit,
    val amount: Double,
    val effectsState: s0_2<List<EffectInstance>>,
    val selectedNames: s0_2<Set<String>>,
    val selectedEffect: s0_2<String?>,
    val flagState: s0_2<Boolean>
) : Function4<v_2, Int, Composer, Int, Unit> {

    override fun invoke(scope: v_2, index: Int, composer: Composer, changed: Int) {
        // Record which of the scope and index parameters changed
        var dirty: Int = changed
        // The 0x6 and 0x30 bits are filled only when changed leaves them zero. For example,
        // changed 0 with composer.o(scope) and composer.s(index) both true gives dirty 0x24; (0x24
        // and 0x93) is not 0x92, so composer.A gets true. Changed 0x92 passes false.
        if ((changed and 0x6) == 0) {
            dirty = (if (composer.o(scope)) 0x4 else 0x2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.s(index)) 0x20 else 0x10)
        }
        if (composer.A(dirty and 1, (dirty and 0x93) != 0x92)) {
            val layer = effectLayers[index]
            composer.p(785981976)
            // A null effectName becomes "" and a null effectId falls back to that name.
            // segmentCount counts applied effects with that sourceId, and flag is true only when
            // selectedEffect holds the same id.
            val nameKey = layer.effectName ?: ""
            val sourceId = layer.effectId ?: nameKey
            val segmentCount: Int = effectsState.value.count { it.sourceId == sourceId }
            val selected: Boolean = selectedNames.value.contains(nameKey)
            val scale = if (selected) (scaleState.e() as Number).toFloat() else 1.0f
            val aiModelUiItem = layer.copy(displayName = layer.displayName ?: defaultName)
            val flag = selectedEffect.value == sourceId

            val vm = viewModel
            val invalid = composer.I(vm) or composer.o(sourceId) or composer.o(onSelect) or
                composer.s(segmentCount) or composer.I(layer) or composer.u(amount)
            var onLongClick = composer.G()
            // The handler captures all of these inputs. It is rebuilt when any OR-ed check is true
            // or composer.G() gave Composer.Empty, and is then stored with composer.B.
            if (invalid || onLongClick == Composer.Empty) {
                onLongClick = RemoveEffectsBySourceHandler(
                    vm,
                    sourceId,
                    segmentCount,
                    layer,
                    amount,
                    onSelect,
                    selectedEffect
                )
                composer.B(onLongClick)
            }

            val action = onLongClick as (Any?) -> Unit

            // EnableFlagAction is built only when composer.G() gives Composer.Empty; flagState is
            // not checked, so a new flagState does not rebuild it.
            var action2 = composer.G()
            if (action2 == Composer.Empty) {
                action2 = EnableFlagAction(flagState)
                composer.B(action2)
            }
            ComposingEffectsScreens.ModelItemRow(
                aiModelUiItem,
                segmentCount,
                flag,
                scale,
                selected,
                action,
                action2 as () -> Unit,
                composer,
                0x180000
            )
            composer.m()
        } else
            composer.k()

    }
}
