/*
 * Item content used as the header above the search items in the results list. When composer.A
 * returns true, it collects a resource string, a size of 14 passed through scaledSp, the theme
 * text color, and 14 and 6 passed through scaledDpInt, then hands them all to g5_2.b. Otherwise it
 * calls composer.k() instead.
 */
package app.search.compose

import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.ui.theme.AppTheme
import app.material.g5_2

class SubtitleItemContent : Function3<LazyItemScope, m_2, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: m_2,
        changed: Int
    ) {
        if (composer.A(changed and 1, changed and 17 != 16)) {
            // This resource ID is the only difference from TitleItemContent.
            val text = Z0.d_2.b(composer, 2131953426)
            val fontSize = scaledSp(14, composer, 6)
            // The color is read from AppTheme each time this branch runs rather than stored in the
            // class.
            val color = AppTheme.getThemeStyle().textColor
            val horizontal = scaledDpInt(14, composer, 6)
            val vertical = scaledDpInt(6, composer, 6)
            g5_2.b(
                text,
                I0_2.g(Modifier, horizontal, vertical),
                color,
                fontSize,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                0, 0, 262120
            )
        } else {
            composer.k()
        }
    }
}
