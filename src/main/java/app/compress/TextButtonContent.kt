package app.compress

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.material.StringResources
import app.material.TextComposables
import app.ui.theme.AppColors

/**
 * Compose row content that draws one text label in the given colors' textColor. The parameter
 * named onClick holds colors, not a click handler.
 */
class TextButtonContent(val onClick: AppColors) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Only emits the text when recomposition is required.
        if (composer.A(changed and 1, (changed and 17) != 16)) {
            TextComposables.text(
                StringResources.stringResource(composer, 2131951893),
                null,
                onClick.textColor,
                0L,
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
                262138
            )
        } else {
            // Keeps the previously emitted text when no recomposition is needed.
            composer.skipToGroupEnd()
        }
    }
}
