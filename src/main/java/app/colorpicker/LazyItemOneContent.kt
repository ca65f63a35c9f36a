/*
 * First fixed item of the colour row. It draws a theme-dependent icon whose click runs
 * RemoveColorAction with the colour state, the sheet state and the content callback. The item
 * drives the Composer by hand: it skips its group when allowed and keeps the click handler in a
 * remembered slot so recompositions reuse it.
 */
package app.colorpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppTheme
import app.compose.lambdas.debouncedClickable
import dimens.scaledDp

class LazyItemOneContent(
    val colorState: MutableIntState,
    val sheetState: MutableState<Boolean>,
    val content: (String, Float, Float, Float, String, Boolean) -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(lazyRowScope: LazyItemScope, composer: Composer, index: Int) {
        // `and` binds tighter than `!=`, so this tests (index and 17) against 16. The body is
        // skipped only when those bits equal 16 and the composer can skip. The callers shown pass
        // 0, so the body always runs.
        if ((index and 17 != 16) || !composer.skipping) {
            val isDark = AppTheme.isDarkTheme
            // Chooses between two drawable resource ids by the dark-theme flag.
            val iconRes = if (isDark) 2131231494 else 2131231495
            
            // Remembered click handler, recreated when the content callback changes
            val contentChanged = composer.changed(content)
            var onClick = composer.rememberedValue()
            // On first composition the slot is Empty, so a handler is created. After that, only a
            // change in content rebuilds it; new colorState or sheetState values alone do not.
            if (contentChanged || onClick == Composer.Empty) {
                onClick = RemoveColorAction(colorState, sheetState, content)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            (icon as (Int, () -> Unit, Composer, Int) -> Unit)(iconRes, onClick as () -> Unit, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * A 32 scaled-dp square with 2 scaled-dp horizontal padding. Clicks go through
     * debouncedClickable.
     */
    private val icon: @Composable (Int, () -> Unit) -> Unit = { iconRes, onClick ->
        val modifier = Modifier.size(scaledDp(32)).padding(horizontal = scaledDp(2))
        Image(painterResource(iconRes), null, debouncedClickable(modifier, onClick = onClick))
    }
}
