/*
 * Draws one applied-effect row for effectInstances[index] through
 * ComposingEffectsScreens.EffectLayerItem. An update handler and a remove action are kept in the
 * composer and rebuilt only when their own checks ask for it. onClick is passed straight through
 * without caching.
 */
package app.effects2

import L.e_2
import android.content.Context
import androidx.compose.runtime.Composer
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel

class EffectRowContent(
    val effectInstances: ArrayList<EffectInstance>,
    val viewModel: ActiveEffectsViewModel,
    val amount: Double,
    val title: String,
    val subtitle: String,
    val context: Context,
    val onValueChange: (Long, Long) -> Boolean,
    val onClick: (Boolean) -> Unit

) : Function4<e_2, Int, Composer, Int, Unit> {

    override fun invoke(scope: e_2, index: Int, composer: Composer, changed: Int) {

        // Record which of the scope and index parameters changed
        var dirty: Int = changed
        // Bits are set only when changed leaves them zero. For example, changed 0 with both calls
        // true gives dirty 0x24, and the body is then entered with composer.A getting true.
        if ((changed and 0x6) == 0) {
            dirty = (if (composer.o(scope)) 0x4 else 0x2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.s(index)) 0x20 else 0x10)
        }
        if (composer.A(dirty and 1, (dirty and 0x93) != 0x92)) {
            val effect = effectInstances[index]
            composer.p(1345369189)
            val vm = viewModel
            val invalid = composer.I(vm) or composer.I(effect)
            var onUpdate = composer.G()
            // UpdateEffectValuesHandler depends only on the view model and the effect, so only the
            // checks on those two rebuild it.
            if (invalid || onUpdate == Composer.Empty) {
                onUpdate = UpdateEffectValuesHandler(
                    vm,
                    effect
                )
                composer.B(onUpdate)
            }
            // The index term is true when dirty holds 0x20, or when (dirty and 0x70) xor 0x30 is
            // above 32 and composer.s(index) is true. With the index bits at 0x10, xor gives
            // exactly 32 and the term is false, so the remove action is kept unless another check
            // is true.
            val invalid2 = composer.I(vm) or composer.I(effect) or composer.I(context) or
                ((((dirty and 0x70) xor 0x30) > 32 && composer.s(index)) || (dirty and 0x30) == 32) or
                composer.o(onValueChange)
            var onRemove = composer.G()
            if (invalid2 || onRemove == Composer.Empty) {
                onRemove = RemoveEffectInstanceAction(vm, effect, context, index, onValueChange)
                composer.B(onRemove)
            }

            ComposingEffectsScreens.EffectLayerItem(
                vm,
                effect,
                amount,
                title,
                subtitle,
                onUpdate as (Any?, Any?) -> Unit,
                onRemove as () -> Unit,
                onClick,
                composer,
                0x0
            )
            composer.m()
        } else
            composer.k()

    }
}
