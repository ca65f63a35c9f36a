package app.startup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.m_2
import app.talnedor.processors.scaledSp
import app.material.TextComposables
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import strings.StringResources

class TextButtonContent : (RowScope, m_2, Int) -> Unit {
    override fun invoke(button: RowScope, composer: m_2, p2: Int) {
        // Reads as (p2 and 0x11) != 16. Example: p2 = 0x10 gives false and reaches composer.k().
        // p2 = 0x11 gives true.
        if (composer.A(p2 and 1, p2 and 0x11 != 16)) {
            // The text comes from a string resource, and the colour is read from the current theme
            // on each call. No font weight is passed, unlike the restart and retry labels.
            TextComposables.text(
                StringResources.load(composer, R.string.not_now),
                null,
                AppTheme.getThemeStyle().textColor,
                scaledSp(14, composer, 6),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                0x3FFEA,
            )
        } else {
            composer.k()
        }
    }
}
