package app.dispatch

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.PlayerState
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import app.talnedor.ui2.EditMode
import app.talnedor.VideoEditorUiState

/**
 * Per-kind [invoke] bodies for synthetic lambdas (unified-dispatcher).
 */
@Suppress(
    "UNCHECKED_CAST",
    "NAME_SHADOWING",
    "UNUSED",
    "CAST_NEVER_SUCCEEDS",
    "UNUSED_PARAMETER",
)
class ViewModelTask2(val target: Any?, val kind: Int) :
    () -> @JvmSuppressWildcards Any? {
    override operator fun invoke(): @JvmSuppressWildcards Any? = when (kind) {
        // waits for yads.bx2 (an ad SDK's internals): not in the build yet
        0 -> Unit // bx2.j0(target as bx2)
        // Always calls the callback with true.
        1 -> {
            (target as (Boolean) -> Unit).invoke(true)
            Unit
        }
        2 -> {
            // Sets editMode to MANUAL while keeping every other field of the current state.
            val model = target as VideoEditorViewModel
            val mode = EditMode.MANUAL
            val uiState = model.state
            // Retry until the compare-and-set of the updated state succeeds.
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, (value as VideoEditorUiState).copy(editMode = mode))) break
            }
            EditMode.NONE
            Unit
        }
        else -> { (target as androidx.compose.runtime.MutableState<Any?>).value =
                    PlayerState.Error }
    }
}
