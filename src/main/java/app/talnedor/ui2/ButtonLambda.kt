package app.talnedor.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import app.compose.icon
import app.ui.theme.AppTheme

// Several two-argument lambdas share this class; [selector] picks the body to run.
class ButtonLambda(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (selector) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                // The Cancel icon is emitted only when this returns true; otherwise skipToGroupEnd
                // runs instead.
                if ((changed and 3) != 2 || !composer.skipping) {
                    icon(Icons.Filled.Close, "Cancel", null, AppTheme.getThemeStyle().iconTint.value.toLong(), composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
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
