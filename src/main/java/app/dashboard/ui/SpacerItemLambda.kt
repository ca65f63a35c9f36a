/*
 * Emits a VerticalSpacer of the given spacing when composer.A allows, and otherwise only calls
 * composer.k(). DashboardGridLambda adds it as the last, full-width grid item.
 */
package app.dashboard.ui

import app.compose.lambdas.VerticalSpacer
import androidx.compose.runtime.m_2

class SpacerItemLambda(val spacing: Float) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as M.v_2
        val composer = p2 as m_2
        val changed = p3 as Int

        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            VerticalSpacer(spacing, composer, 0)
        } else {
            composer.k()
        }
        return Unit
    }
}
