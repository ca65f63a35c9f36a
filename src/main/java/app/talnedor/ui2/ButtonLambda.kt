package app.talnedor.ui2

import androidx.compose.runtime.m_2
import app.material.O0_2
import app.ui.theme.AppTheme

// Several two-argument lambdas share this class; [selector] picks the body to run.
class ButtonLambda(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (selector) {
            0 -> {
                val composer = first as m_2
                val changed = second as Int
                // The Cancel icon is emitted only when this returns true; otherwise composer.k()
                // runs instead.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    O0_2.b(e0.g_2.a(), "Cancel", null, AppTheme.colors().iconTint, composer, 48, 4)
                } else {
                    composer.k()
                }
                return Unit
            }
            1 -> {
                return Unit
            }
            else -> {
                // Selectors other than 0 and 1 return the character at index; an out-of-range
                // index throws.
                val s = first as CharSequence
                val index = second as Int
                return s[index]
            }
        }
    }
}
