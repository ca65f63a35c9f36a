/*
 * Renders one of two bodies, chosen by kind. Kind 0 draws a layout node holding
 * CircularIndicatorBox. Any other kind draws a spacer and then a full-width text with a gradient
 * style, read from a string resource. Both branches emit only when composer.A allows and otherwise
 * call composer.k().
 */
package app.dashboard.ui

import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.m_2
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.scrollanim.CircularIndicatorBox
import app.ui.theme.AppTheme
import e1.z0_2
import app.material.g5_2
import paywall.coins.CoinsPaywallUi

/**
 * Only 0 is special-cased, so kind 1, 2 or -1 all take the text branch.
 */
class ItemContentLambda(val kind: Int) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when(kind) {
            0 -> {
                p1 as M.v_2
                val composer = p2 as m_2
                val changed = p3 as Int

                // This uses the same changed check as the other lambdas: composer.A gets the low
                // bit and whether changed masked with 0x11 differs from 16.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val modifierCompanion = w0.l_2.a_2.b
                    val modifier = I0_2.f(c1_2.g(c1_2.e(modifierCompanion, 1.0f), scaledDpInt(220, composer, 6)), scaledDpInt(4, composer, 6))
                    val measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false)
                    val keyHash = composer.d().hashCode()
                    val locals = composer.e()
                    val materialized = w0.i_2.c(composer, modifier)
                    val factory = U0.g_2.a_2.b_4
                    // A null composer.x() ends rendering with a NullPointerException after i_2.b()
                    // is called.
                    if (composer.x() == null) {
                        androidx.compose.runtime.i_2.b()
                        throw NullPointerException()
                    }
                    // Box node holding the centered loading indicator
                    composer.j()
                    if (composer.v()) {
                        composer.K(factory)
                    } else {
                        composer.f()
                    }
                    // The node's properties are written in this order: measure policy, locals,
                    // keyHash, then the materialized modifier. The child indicator is emitted
                    // after them, and composer.g() then closes the node.
                    Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4)
                    Q1_2.c(composer, locals, U0.g_2.a_2.f_4)
                    Q1_2.a(composer, keyHash, U0.g_2.a_2.j)
                    Q1_2.b(composer, U0.g_2.a_2.k)
                    Q1_2.c(composer, materialized, U0.g_2.a_2.d_4)
                    CircularIndicatorBox(androidx.compose.foundation.layout.p_2.a.i(modifierCompanion, w0.d_2.a_2.e), 0.0f, composer, 0, 2)
                    composer.g()
                } else {
                    composer.k()
                }
            }
            else -> {
                // Non-zero kinds expect p1 to be an L.e_2 rather than M.v_2, so passing the other
                // type throws ClassCastException.
                p1 as L.e_2
                val composer = p2 as m_2
                val changed = p3 as Int

                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    VerticalSpacer(scaledDpInt(8, composer, 6), composer, 0)
                    // The style wraps CoinsPaywallUi.gradientBrush, so this text is painted with
                    // the same brush object.
                    val style = z0_2(CoinsPaywallUi.gradientBrush)
                    val text = Z0.d_2.b(composer, 2131953155)
                    // The text color is read from the current AppTheme style each time this
                    // composes. The size is scaledSp(17), and an 8-unit scaledDpInt gap comes
                    // before the text.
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
