/*
 * Renders the bg_clear string through g5_2.b with the color from D0.C_2.d(0xFFFF5252) and default
 * values elsewhere, or calls k() when A returns false.
 */
package app.compress

import androidx.compose.foundation.layout.Z0_2
import androidx.compose.runtime.m_2
import app.R
import app.material.g5_2

class FirstTextButtonContent : (Z0_2, m_2, Int) -> Unit {
    override fun invoke(
        scope: Z0_2,
        composer: m_2,
        changed: Int
    ) {
        if (composer.A(changed and 1, changed and 17 != 16)) {
            g5_2.b(Z0.d_2.b(composer, R.string.bg_clear), null, D0.C_2.d(0xFFFF5252), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138)
        } else composer.k()
    }
}
