/*
 * Supplies the body of the paywall list's heading item: unless the composer may skip it, it runs
 * the stored texts lambda, which draws a title in the given color, a white subtitle and a gap. The
 * color arrives as a Long and becomes a Color through toULong, so its bits are used unchanged as
 * the packed Color value.
 */
package app.paywall3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.compose.lambdas.VerticalSpacer
import dimens.scaledDpInt
import dimens.scaledSp
import app.ui.theme.ColorPalette
import com.melbemex.shortvideos.maker.templates.editor.R

class PaywallItemContent(val color: Long) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        val composer = p2
        val flags = p3
        val transitionBits = flags and 1
        // Only a mask of 16 (bit 16 set, bit 1 clear) allows skipping; e.g. flags 16 with
        // composer.skipping true skip, while flags 0 or 17 always draw.
        val transitionMask = flags and 17
        // When composer.A returns false, composer.skipToGroupEnd() skips the content and nothing below runs.
        if ((transitionMask != 16 || !composer.skipping)) {
            @Suppress("UNCHECKED_CAST")
            (texts as (Composer, Int) -> Unit)(composer, 0)
            return
        } else {
            // skipToGroupEnd leaves the texts drawn last time in place.
            composer.skipToGroupEnd()
            return
        }
    }

    // The title uses the passed color. The subtitle below it is always white. Both span the full
    // width; a final gap of 50 scaled units follows them.
    private val texts: @Composable () -> Unit = {
        Text(
            stringResource(R.string.wt_title),
            Modifier.fillMaxWidth(1.0f),
            color = Color(color.toULong()),
            fontSize = 24.scaledSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            stringResource(R.string.wt_subtitle),
            Modifier.fillMaxWidth(1.0f),
            color = ColorPalette.White,
            fontSize = 21.scaledSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        VerticalSpacer(50.scaledDpInt())
    }
}
