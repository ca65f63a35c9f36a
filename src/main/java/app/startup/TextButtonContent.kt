package app.startup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.talnedor.processors.scaledSp
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R

class TextButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(button: RowScope, composer: Composer, p2: Int) {
        // Reads as (p2 and 0x11) != 16 unless skipping. Example: p2 = 0x10 gives false and, while
        // skipping, reaches skipToGroupEnd(). p2 = 0x11 gives true.
        if ((p2 and 0x11) != 16 || !composer.skipping) {
            // The text comes from a string resource, and the colour is read from the current theme
            // on each call. No font weight is passed, unlike the restart and retry labels.
            @Suppress("UNCHECKED_CAST")
            (label as (Int, Color, Composer, Int) -> Unit).invoke(R.string.not_now, AppTheme.getThemeStyle().textColor, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private companion object {
        /** The label in the update dialog's button style: 14 scaled sp. */
        val label: @Composable (Int, Color) -> Unit = { resId, color ->
            Text(stringResource(resId), color = color, fontSize = scaledSp(14))
        }
    }
}
