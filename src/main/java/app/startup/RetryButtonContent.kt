package app.startup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.talnedor.processors.scaledSp
import app.measurement.Color2
import fonts.CaptionFontWeight

class RetryButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(button: RowScope, composer: Composer, p2: Int) {
        // Reads as (p2 and 0x11) != 16 unless skipping. Example: p2 = 0x10 gives false and, while
        // skipping, reaches skipToGroupEnd(). p2 = 0x11 gives true.
        if ((p2 and 0x11) != 16 || !composer.skipping) {
            val color = Color2.labelColor
            val weight = CaptionFontWeight.highlighted
            // The label is drawn only on that branch. The size comes from
            // scaledSp(14).
            @Suppress("UNCHECKED_CAST")
            (label as (String, Color, FontWeight, Composer, Int) -> Unit).invoke("RETRY", color, weight, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private companion object {
        /** The label in the update dialog's button style: 14 scaled sp. */
        val label: @Composable (String, Color, FontWeight) -> Unit = { text, color, weight ->
            Text(text, color = color, fontSize = scaledSp(14), fontWeight = weight)
        }
    }
}
