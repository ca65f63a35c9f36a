/*
 * Has the same body as HeaderItemLambda and ItemContentLambda kind 0. When composer.A allows, it
 * opens one layout node, sets its properties and emits CircularIndicatorBox inside it. Otherwise
 * it only calls composer.k().
 */
package app.dashboard.ui

import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.m_2
import app.talnedor.processors.scaledDpInt
import app.scrollanim.CircularIndicatorBox

class PlaceholderItemLambda : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as M.v_2
        val composer = p2 as m_2
        val changed = p3 as Int

        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            val modifierCompanion = w0.l_2.a_2.b
            // Sizes come from scaledDpInt(220) and scaledDpInt(4), both scaled through the
            // composer, applied on top of c1_2.e with 1.0f.
            val modifier = I0_2.f(c1_2.g(c1_2.e(modifierCompanion, 1.0f), scaledDpInt(220, composer, 6)), scaledDpInt(4, composer, 6))
            val measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false)
            val keyHash = composer.d().hashCode()
            val locals = composer.e()
            val materialized = w0.i_2.c(composer, modifier)
            val factory = U0.g_2.a_2.b_4
            // Rendering stops with a NullPointerException, after i_2.b(), if composer.x() is null.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            // Box node holding the centered loading indicator
            composer.j()
            // composer.v() decides between composer.K(factory) and composer.f(). The property
            // writes that follow apply in both cases.
            if (composer.v()) {
                composer.K(factory)
            } else {
                composer.f()
            }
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
        return Unit
    }
}
