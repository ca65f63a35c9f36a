/*
 * Emits one layout node sized by scaledDpInt(44) with a background modifier, then an icon inside
 * it sized by scaledDpInt(28) and tinted with D0.A_2.f. The two branches of invoke run the same
 * steps and differ only in the icon's content description: null for mode 0 and "Play" for any
 * other mode. The node's measure policy, local map, hash and materialized modifier are computed
 * first and written between j() and g(), and the icon call sits between them too.
 */
package app.compress

import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.m_2
import app.talnedor.processors.scaledDpInt
import app.material.O0_2

/**
 * mode is fixed at construction; ComposeSingletons builds one with mode 0.
 */
class AnimatedVisibilityContent(private val mode: Int) : (B.r_2, m_2, Int) -> Unit {
    override fun invoke(
        scope: B.r_2,
        composer: m_2,
        changed: Int
    ) {
        when (mode) {
            0 -> {
                val width = scaledDpInt(44, composer, 6)
                val modifier = w0.l_2.a_2.b
                val background = E.p_2.b(c1_2.n(modifier, width), D0.A_2.c(0.5f, D0.A_2.b), Q.f_2.a)
                val measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false)
                val hashCode = composer.d().hashCode()
                val localMap = composer.e()
                val materializedModifier = w0.i_2.c(composer, background)
                val factory = U0.g_2.a_2.b_4
                // Fails when the composer has no applier
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b()
                }
                composer.j()
                // composer.v() picks K(factory) or f(); whichever runs, the same five Q1_2 writes
                // follow.
                if (composer.v()) {
                    composer.K(factory)
                } else {
                    composer.f()
                }
                // Each Q1_2 call pairs one value with its own U0.g_2.a_2 key, so keep the pairs
                // matched when editing.
                Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4)
                Q1_2.c(composer, localMap, U0.g_2.a_2.f_4)
                Q1_2.a(composer, hashCode, U0.g_2.a_2.j)
                Q1_2.b(composer, U0.g_2.a_2.k)
                Q1_2.c(composer, materializedModifier, U0.g_2.a_2.d_4)
                val icon = e0.p_2.a()
                val tint = D0.A_2.f
                // The icon's size modifier starts from the plain modifier, not from background, so
                // it carries only the 28 size.
                O0_2.b(icon, null, c1_2.n(modifier, scaledDpInt(28, composer, 6)), tint, composer, 3120, 0)
                composer.g()
            }
            else -> {
                // Same steps as mode 0, so an edit to one branch needs the same edit here.
                val width = scaledDpInt(44, composer, 6)
                val modifier = w0.l_2.a_2.b
                val background = E.p_2.b(c1_2.n(modifier, width), D0.A_2.c(0.5f, D0.A_2.b), Q.f_2.a)
                val measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false)
                val hashCode = composer.d().hashCode()
                val localMap = composer.e()
                val materializedModifier = w0.i_2.c(composer, background)
                val factory = U0.g_2.a_2.b_4
                // Fails when the composer has no applier
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b()
                }
                composer.j()
                if (composer.v()) {
                    composer.K(factory)
                } else {
                    composer.f()
                }
                Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4)
                Q1_2.c(composer, localMap, U0.g_2.a_2.f_4)
                Q1_2.a(composer, hashCode, U0.g_2.a_2.j)
                Q1_2.b(composer, U0.g_2.a_2.k)
                Q1_2.c(composer, materializedModifier, U0.g_2.a_2.d_4)
                val icon = e0.p_2.a()
                val tint = D0.A_2.f
                // The only difference from the mode 0 branch is the "Play" description.
                O0_2.b(icon, "Play", c1_2.n(modifier, scaledDpInt(28, composer, 6)), tint, composer, 3120, 0)
                composer.g()
            }
        }
    }
}
