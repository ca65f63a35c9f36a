/*
 * Renders the trailing item of a lazy list. When expanded is false it draws nothing. Otherwise it
 * lays out a row with an arrow icon tinted in the theme's onSurface color. The arrow's horizontal
 * position comes from an endlessly reversing animated value between 0 and 10, which a cached
 * ArrowOffset2 turns into an IntOffset while also reading expandedState. The same expandedState
 * sets the arrow angle to 0 or 180 degrees and decides whether a small collapse caption follows
 * the arrow.
 */
package app.dashboard2

import A0.v_2
import C.G_2
import C.W_2
import C.g0_2
import C.n_2
import D0.s_2
import E.v0_2
import L.LazyItemScope
import U0.g_2
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.W0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.x0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Q1_2
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.ui.theme.AppTheme
import app.material.g5_2
import i1.D_2
import t1.Density
import t1.IntOffset

class ArrowItemContent(private val expandedState:MutableState<Boolean>, val expanded:Boolean) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // The second argument is false only when bit 4 of p3 is set and bit 0 is clear: p3 = 16
        // gives false, while 17 or 0 give true. When A returns false, only p2.k() runs and nothing
        // is drawn.
        if (p2.A(p3 and 1, (p3 and 17) != 16)) {
            if (expanded) {
                p2.p(-1504477950)
                val startPadding = scaledDpInt(8, p2, 6)
                val endPadding = scaledDpInt(16, p2, 6)
                val modifier = w0.l_2.a_2.b
                val rowModifier = I0_2.j(modifier, startPadding, 0.0f, endPadding, 0.0f, 10)

                // Row: measure policy and layout node set-up
                val measurePolicy = W0_2.a(c_2.a, w0.d_2.a_2.k, p2, 48)
                val compositeKeyHash = p2.d().hashCode()
                val localMap = p2.e()
                val materializedModifier = w0.i_2.c(p2, rowModifier)
                val nodeFactory = g_2.a_2.b_4
                // The rest of this branch needs p2.x() to be non-null; a null result runs i_2.b()
                // and then ends the call with a NullPointerException.
                if (p2.x() == null) {
                    androidx.compose.runtime.i_2.b()
                    throw NullPointerException()
                }
                p2.j()
                if (p2.v()) {
                    p2.K(nodeFactory)
                } else {
                    p2.f()
                }
                Q1_2.c(p2, measurePolicy, g_2.a_2.g_4)
                Q1_2.c(p2, localMap, g_2.a_2.f_4)
                Q1_2.a(p2, compositeKeyHash, g_2.a_2.j)
                Q1_2.b(p2, g_2.a_2.k)
                Q1_2.c(p2, materializedModifier, g_2.a_2.d_4)

                // Endless back-and-forth animation of the arrow offset
                val arrowOffset = W_2.a(
                    W_2.c("arrow_anim", p2, 0), 0.0f, 10.0f,
                    n_2.a(n_2.c(600, 2, G_2.c), g0_2.Reverse, 0L, 4), "arrowOffsetX", p2, 29112, 0
                )
                val painter = Z0.b_2.a(R.drawable.ic_arrow_forward_ios_medium_24, p2, 0)
                val arrowColor = AppTheme.colors().onSurface
                val colorFilter = s_2(arrowColor, 5)
                // A new ArrowOffset2 is built only when p2.o reports arrowOffset as changed or
                // p2.G() returns Composer.a_2.a; otherwise the stored block is reused. It reads
                // expandedState on every call, so it stays current without being rebuilt.
                val offsetChanged = p2.o(arrowOffset)
                var offsetBlock = p2.G()
                val state = expandedState
                if (offsetChanged || offsetBlock === Composer.a_2.a) {
                    offsetBlock = ArrowOffset2(state, arrowOffset)
                    p2.B(offsetBlock)
                }

                // Arrow rotation follows the expanded state
                v0_2.a(
                    painter, "",
                    c1_2.n(
                        v_2.a(
                            x0_2.a(modifier, offsetBlock as Function1<Density, IntOffset>),
                            if (!state.value) 0.0f else 180.0f
                        ),
                        scaledDpInt(15, p2, 6)
                    ),
                    null, null, 0.0f, colorFilter, p2, 56, 56
                )
                // The caption appears only when expandedState is true, which is also when
                // ArrowOffset2 holds the arrow at x = 0 and the arrow turns 180 degrees.
                if (state.value) {
                    p2.p(-633333540)
                    val text = Z0.d_2.b(p2, R.string.click_to_collapse)
                    val textColor = AppTheme.colors().onSurface
                    val fontSize = scaledSp(8, p2, 6)
                    val fontWeight = D_2.l
                    g5_2.b(
                        text, I0_2.j(modifier, scaledDpInt(2, p2, 6), 0.0f, 0.0f, 0.0f, 14), textColor, fontSize,
                        null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 1572864, 0, 262056
                    )
                } else {
                    p2.p(-641850015)
                }
                // Both caption branches call p2.p with different keys and then reach this same
                // p2.m.
                p2.m()
                p2.g()
            } else {
                p2.p(-1511539998)
            }
            p2.m()
        } else {
            p2.k()
        }
    }

}
