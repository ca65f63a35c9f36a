package app.colorpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppTheme
import app.compose.debouncedClickable
import app.compose.scaledDp

class LazyItemOneContent(
    val colorState: IntState,
    val sheetState: MutableState<Boolean>,
    val content: (String, Float, Float, Float, String, Boolean) -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(lazyRowScope: LazyItemScope, composer: Composer, index: Int) {
        // When the flags allow skipping, the whole group is skipped and nothing below runs.
        if (composer.shouldExecute(index and 17 != 16, index and 1)) {
            val isDark = AppTheme.isDarkTheme
            // The icon follows the current theme on each composition.
            val iconRes = if (isDark) 2131231494 else 2131231495
            val painter = painterResource(iconRes, composer, 0)
            val iconSizeDp = scaledDp(32, composer, 6)
            val modifier = Modifier.size(iconSizeDp).padding(horizontal = scaledDp(2, composer, 6))
            
            // Remembered click handler, recreated when the content callback changes
            val contentChanged = composer.changed(content)
            var onClick = composer.rememberedValue()
            // Only content is checked. A new colorState or sheetState alone keeps the old handler,
            // which holds the earlier state objects.
            if (contentChanged || onClick == Composer.Empty) {
                onClick = LazyItemOneContentClick(colorState, sheetState, content)
                composer.updateRememberedValue(onClick)
            }
            // The image is the only clickable node, and it has no content description.
            Image(
                painter, null, 
                debouncedClickable(modifier, 0L, onClick as () -> Unit, composer, 0, 3), 
                null, null, 0.0f, null, composer, 56, 120
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
