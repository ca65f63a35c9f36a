@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.DisposableEffectResult

// Calls hideSelectionToolbar() on the controller when disposed.
internal class DisposeHandle(val controller: TextFieldSelectionManager) : DisposableEffectResult {
    override fun dispose() {
        // There is no guard, so each dispose call runs hideSelectionToolbar() again.
        controller.hideSelectionToolbar()
    }
}
