/*
 * Renders the paywall headline block as the body of a lazy-list item: a bold, centered headline in
 * the caller's color, a white subheadline, and a scaled vertical gap. Compose calls invoke with
 * the item scope, composer and change flags, and invoke decides whether to run the stored texts
 * lambda.
 */
package app.paywall.ui

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.scaledDpInt
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.ColorPalette
import androidx.compose.ui.Modifier

/**
 * color holds a packed Color value as a Long, and texts converts it with toULong so its bits pass
 * unchanged into Color.
 */
class ColoredItemContent(
    val color: Long,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * With $changed 16, masking with 17 gives 16, so the group is skipped when the composer is
     * skipping; with 0 or 17 the result is not 16, so the texts are always composed.
     */
    override fun invoke(LazyItemScope: LazyItemScope, `$composer`: Composer, `$changed`: Int) {
        // Composes the texts unless this group can be skipped
        if ((`$changed` and 17 != 16) || !`$composer`.skipping) {
            @Suppress("UNCHECKED_CAST")
            (texts as (Composer, Int) -> Unit)(`$composer`, 0)
        } else {
            `$composer`.skipToGroupEnd()
        }
    }

    // The headline uses the caller's color at a scaled 24 sp. Both texts share the same alignment
    // and weight.
    private val texts: @Composable () -> Unit = {
        val main = stringResource(R.string.premium_headline)
        Text(
            main,
            Modifier.fillMaxWidth(1.0f),
            color = Color(color.toULong()),
            fontSize = 24.scaledSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        val sub = stringResource(R.string.premium_subheadline)
        Text(
            sub,
            Modifier.fillMaxWidth(1.0f),
            color = ColorPalette.White,
            fontSize = 21.scaledSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        VerticalSpacer(50.scaledDpInt())
    }
}
