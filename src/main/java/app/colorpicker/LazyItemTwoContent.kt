package app.colorpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.debouncedClickable
import app.compose.scaledDp
import app.dispatch.DialogSupplier

class LazyItemTwoContent(
    val colorState: MutableState<Boolean>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(lazyRowScope: LazyItemScope, composer: Composer, index: Int) {
        // Same skip rule as the first item: skipping drops the whole group.
        if (composer.shouldExecute(index and 17 != 16, index and 1)) {
            val painter = painterResource(2131231632, composer, 0)
            val iconSizeDp = scaledDp(32, composer, 6)
            val modifier = Modifier.size(iconSizeDp).padding(horizontal = scaledDp(2, composer, 6))
            // Created on first composition only. With no changed check, a later colorState
            // instance still reaches the first DialogSupplier for this slot.
            val remembered = composer.rememberedValue()
            val onClick = if (remembered == Composer.Empty) {
                val newSupplier = DialogSupplier(colorState, 6)
                composer.updateRememberedValue(newSupplier)
                newSupplier
            } else remembered
            
            // Same size and padding as the first icon, so both fixed items line up.
            Image(
                painter, null, 
                debouncedClickable(modifier, 0L, onClick as () -> Unit, composer, 3072, 3), 
                null, null, 0.0f, null, composer, 56, 120
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
