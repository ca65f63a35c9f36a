package app.paywall3

import D9.F_2
import L.e_2
import Z0.d_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.Composer
import dimens.scaledDpInt
import dimens.scaledSp
import app.ui.theme.ColorPalette
import com.melbemex.shortvideos.maker.templates.editor.R
import app.material.g5_2
import i1.D_2
import text.h_2
import Modifier.a_2

class PaywallItemContent(val color: Long) : Function3<e_2, Composer, Int, Unit> {
    override fun invoke(p1: e_2, p2: Composer, p3: Int) {
        val composer = p2
        val flags = p3
        val transitionBits = flags and 1
        val transitionMask = flags and 17
        // When composer.A returns false, composer.skipToGroupEnd() skips the content and nothing below runs.
        if ((transitionMask != 16 || !composer.skipping)) {
            // The title uses the passed color. The subtitle below it is always white. Both span
            // the full width.
            val title = d_2.b(composer, R.string.wt_title)
            val titleSize = scaledSp(24, composer, 6)
            val medium = D_2.l
            val modifier = a_2.b
            val fillMax = c1_2.e(modifier, 1.0f)
            val margin = h_2(3)
            g5_2.b(
                title, fillMax, this.color, titleSize, null, medium, null, 0L, null, margin,
                0L, 0, false, 0, 0, null, composer, 1572912, 0, 261032
            )
            val subtitle = d_2.b(composer, R.string.wt_subtitle)
            val subtitleSize = scaledSp(21, composer, 6)
            val white = ColorPalette.White
            g5_2.b(
                subtitle, c1_2.e(modifier, 1.0f), white, subtitleSize, null, medium, null, 0L, null, h_2(3),
                0L, 0, false, 0, 0, null, composer, 1573296, 0, 261032
            )
            // Final gap of 50 scaled units below the two texts.
            val paddingSize = scaledDpInt(50, composer, 6)
            F_2.d(paddingSize, composer, 0)
            return
        } else {
            composer.skipToGroupEnd()
            return
        }
    }
}
