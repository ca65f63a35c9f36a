/*
 * Renders by kind inside an L.e_2 scope. Kind 0 emits only CircularIndicatorBox; every other kind
 * emits a 20-unit spacer and then full-width text from a string resource with a gradient style.
 * Each branch calls composer.k() instead when composer.A declines.
 */
package app.dashboard.ui

import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.m_2
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.scrollanim.CircularIndicatorBox
import app.ui.theme.AppTheme
import e1.z0_2
import app.material.g5_2
import paywall.coins.CoinsPaywallUi

class TextItemLambda(val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when(kind) {
            0 -> {
                p1 as L.e_2
                val composer = p2 as m_2
                val changed = p3 as Int

                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // Unlike the other indicator lambdas, no layout node or sized modifier wraps
                    // this call; null is passed with a final argument of 3.
                    CircularIndicatorBox(null, 0.0f, composer, 0, 3)
                } else {
                    composer.k()
                }
            }
            else -> {
                p1 as L.e_2
                val composer = p2 as m_2
                val changed = p3 as Int

                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // This is the same text layout as ItemContentLambda's non-zero kind, but with
                    // a 20-unit gap instead of 8 and a different resource id.
                    VerticalSpacer(scaledDpInt(20, composer, 6), composer, 0)
                    val style = z0_2(CoinsPaywallUi.gradientBrush)
                    val text = Z0.d_2.b(composer, 2131951687)
                    val textColor = AppTheme.getThemeStyle().textColor
                    val fontSize = scaledSp(17, composer, 6)
                    val fontWeight = i1.D_2.l
                    g5_2.b(
                        text, c1_2.e(w0.l_2.a_2.b, 1.0f), textColor, fontSize, null, fontWeight, null, 0L, null, q1.h_2(5), 0L, 0,
                        false, 0, 0, style, composer, 1572912, 12582912, 129960
                    )
                } else {
                    composer.k()
                }
            }
        }
        return Unit
    }
}
