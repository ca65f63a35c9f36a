/*
 * Draws a palette icon as a lazy list item. A debounced tap flips a visibility flag owned by the
 * caller.
 */
package app.colorpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.talnedor.processors.scaledDpInt
import app.compose.lambdas.debouncedClickable

class LoopEntry(private val visibleState: MutableState<Boolean>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val iconId = R.drawable.color_lens_48
        val painter = painterResource(iconId)
        val sizeDp = scaledDpInt(32)

        // Padding sits inside the fixed size, so before scaling the icon gets 28 of the 32 units
        // across.
        val modifier = Modifier
            .size(sizeDp)
            .padding(horizontal = scaledDpInt(2))

        // The flag is read at click time, not captured, so repeated taps alternate false, true,
        // false.
        val onClick = remember {
            { visibleState.value = !visibleState.value }
        }

        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier.debouncedClickable(onClick = onClick)
        )
    }
}
