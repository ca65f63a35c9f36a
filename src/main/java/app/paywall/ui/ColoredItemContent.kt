package app.paywall.ui

import L.e_2
import Z0.d_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.Composer
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.ColorPalette
import app.material.g5_2
import i1.D_2
import text.h_2
import androidx.compose.ui.Modifier

class ColoredItemContent(
    val color: Long,
) : Function3<e_2, Composer, Int, Unit> {
    override fun invoke(LazyItemScope: e_2, `$composer`: Composer, `$changed`: Int) {
        // Composes the texts unless this group can be skipped
        if (`$composer`.A(`$changed` and 1, `$changed` and 17 != 16)) {
            // The headline uses the caller's color at a scaled 24 sp. Both texts share the same
            // alignment and weight arguments.
            val main = d_2.b(`$composer`, 2131952933)
            g5_2.b(
                main,
                c1_2.e(l_2.a_2.b, 1.0f),
                color,
                scaledSp(24, `$composer`, 6),
                null,
                D_2.l,
                null,
                0L,
                null,
                h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                `$composer`,
                1572912,
                0,
                261032
            )
            val sub = d_2.b(`$composer`, 2131952932)
            // The sub text ignores color and is always White, at a smaller scaled 21 sp.
            g5_2.b(
                sub,
                c1_2.e(l_2.a_2.b, 1.0f),
                ColorPalette.White,
                scaledSp(21, `$composer`, 6),
                null,
                D_2.l,
                null,
                0L,
                null,
                h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                `$composer`,
                1573296,
                0,
                261032
            )
            // A scaled 50-unit gap after both texts, before the icon rows that ColorListContent
            // adds next.
            VerticalSpacer(scaledDpInt(50, `$composer`, 6), `$composer`, 0)
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
