/*
 * Packs three one-argument callbacks into one function object chosen by kind. Kind 0 stores a
 * picked ThemeMode in the view model, then schedules DirectVideoExporter(0) to run after 100 ms.
 * Kind 1 wraps payload in a new Z_2 and returns it. Any other kind writes a Boolean into a
 * MutableState.
 */
package app.theme

import androidx.compose.foundation.lazy.layout.X_2
import androidx.compose.foundation.lazy.layout.Z_2
import androidx.compose.runtime.MutableState
import app.util.runDelayed
import com.melbemex.shortvideos.maker.templates.editor.theme.toggle.ThemeViewModel

class ThemeLambda(private val payload: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val viewModel = payload as ThemeViewModel
                val themeMode = arg as ThemeMode
                viewModel.setThemeMode(themeMode)
                runDelayed(100L, DirectVideoExporter(0))
                Unit
            }
            1 -> {
                Z_2(payload as X_2)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val showDialogState = payload as MutableState<Boolean>
                val visible = arg as Boolean
                showDialogState.value = visible
                Unit
            }
        }
    }
}
