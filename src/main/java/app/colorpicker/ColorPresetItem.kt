/*
 * Draws a small tappable gradient circle as a lazy list item. A debounced tap runs
 * ResetColorLambda with the caller's gradient and expanded states and the color callback. The item
 * itself never reads those states.
 */
package app.colorpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.talnedor.processors.scaledDpInt
import app.compose.lambdas.debouncedClickable
import app.ui.theme.AppTheme

class ColorPresetItem(
    private val gradientState: MutableIntState,
    private val expandedState: MutableState<Boolean>,
    private val onColorSelected: (String, String) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The theme is read on each composition, so switching between dark and light swaps the
        // icon.
        val iconId = if (AppTheme.isDarkTheme) {
            R.drawable.circle_gradient_64
        } else {
            R.drawable.circle_gradient_white_64
        }
        val painter = painterResource(iconId)
        val sizeDp = scaledDpInt(32)

        // Padding is applied inside the fixed size. Before scaling, 32 minus 2 on each side leaves
        // the image 28 wide.
        val modifier = Modifier
            .size(sizeDp)
            .padding(horizontal = scaledDpInt(2))

        // The lambda is rebuilt only when onColorSelected changes. The state references are
        // captured when it is built.
        val onClick = remember(onColorSelected) {
            ResetColorLambda(gradientState, expandedState, onColorSelected)
        }

        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier.debouncedClickable(onClick = onClick)
        )
    }
}
