package app.startup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.m_2
import app.talnedor.processors.scaledSp
import app.material.TextComposables
import app.measurement.Color2
import typography.CaptionFontWeight

class RestartButtonContent : (RowScope, m_2, Int) -> Unit {
    override fun invoke(button: RowScope, composer: m_2, p2: Int) {
        // Reads as (p2 and 0x11) != 16. Example: p2 = 0x10 gives false and reaches composer.k().
        // p2 = 0x11 gives true.
        if (composer.A(p2 and 1, p2 and 0x11 != 16)) {
            val color = Color2.labelColor
            val weight = CaptionFontWeight.label
            // The label is drawn only when composer.A returns true. The size comes from
            // scaledSp(14).
            TextComposables.text("RESTART AND UPDATE", null, color, scaledSp(14, composer, 6), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0x180186, 0, 0x3FFAA)
        } else {
            composer.k()
        }
    }
}
