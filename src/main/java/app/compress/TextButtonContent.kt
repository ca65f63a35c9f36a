package app.compress

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.theme.ThemeStyle

/**
 * Compose row content that draws one text label in the given colors' textColor.
 */
class TextButtonContent(val colors: ThemeStyle) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Only emits the text when recomposition is required.
        if ((changed and 17) != 16 || !composer.skipping) {
            @Suppress("UNCHECKED_CAST")
            (label as (Int, Color, Composer, Int) -> Unit).invoke(2131951893, colors.textColor, composer, 0)
        } else {
            // Keeps the previously emitted text when no recomposition is needed.
            composer.skipToGroupEnd()
        }
    }

    private companion object {
        /** The label: the string resource in the given colour, otherwise Text's defaults. */
        val label: @Composable (Int, Color) -> Unit = { resId, color -> Text(stringResource(resId), color = color) }
    }
}
