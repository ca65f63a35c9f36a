/*
 * Second fixed item of the colour row. It shows a single fixed icon whose click runs a
 * DialogSupplier built from the given boolean state. The supplier is stored in the composer's
 * remembered slot, so one instance serves every recomposition of this item.
 */
package app.colorpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.lambdas.debouncedClickable
import dimens.scaledDp
import app.dispatch.DialogSupplier

class LazyItemTwoContent(
    val colorState: MutableState<Boolean>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(lazyRowScope: LazyItemScope, composer: Composer, index: Int) {
        // The skip test is the same as in LazyItemOneContent. Callers pass 0, so the body runs.
        if ((index and 17 != 16) || !composer.skipping) {
            val remembered = composer.rememberedValue()
            // The supplier is built only when the slot is Empty and no key is checked, so later
            // recompositions keep the first instance and the colorState it captured.
            val onClick = if (remembered == Composer.Empty) {
                val newSupplier = DialogSupplier(colorState, 6)
                composer.updateRememberedValue(newSupplier)
                newSupplier
            } else remembered
            @Suppress("UNCHECKED_CAST")
            (icon as (() -> Unit, Composer, Int) -> Unit)(onClick as () -> Unit, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Same 32 scaled-dp sized, padded and debounced icon as the first item, but with one fixed
     * drawable.
     */
    private val icon: @Composable (() -> Unit) -> Unit = { onClick ->
        val modifier = Modifier.size(scaledDp(32)).padding(horizontal = scaledDp(2))
        Image(painterResource(2131231632), null, debouncedClickable(modifier, onClick = onClick))
    }
}
