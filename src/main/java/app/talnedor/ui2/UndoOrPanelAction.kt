/*
 * Serves two callbacks by kind. Kind 0 is composable content that draws the undo icon. Any other
 * kind is a drag handler that consumes each pointer change and stores the latest drag amount,
 * packed into a Long, in a shared LongRef.
 */
package app.talnedor.ui2

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.talnedor.VideoEditorUiState
import app.measurement.Color2
import app.compose.packedOffset
import app.ui.theme.AppTheme
import kotlin.jvm.internal.Ref

internal class UndoOrPanelAction(
    private val target: Any,
    private val kind: Int,
) : Function2<Any, Any, Unit> {

    override fun invoke(obj: Any, p1: Any) {
        when (kind) {
            0 -> {
                // Undo icon, dimmed while there is nothing to undo
                val uiState = target as State<VideoEditorUiState>
                val composer = obj as Composer
                val changed = p1 as Int

                // (changed and 3) == 2 means no parameter changed. The body is skipped only when
                // composer.skipping is also true. For example, changed 2 with skipping true jumps
                // to the group end, while changed 0 always draws.
                if ((changed and 3 != 2) || !composer.skipping) {
                    val icon: @Composable () -> Unit = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.Undo,
                        contentDescription = "Undo",
                        tint = if (uiState.value.undoStack
                                .isNotEmpty()
                        ) {
                            AppTheme.getThemeStyle().iconColor
                        } else {
                            Color2.withAlpha(
                                alpha = 0.3f,
                                color =
                                AppTheme.getThemeStyle().iconColor,
                            )
                        },
                    )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (icon as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    // Skipping must still move the composer past this group, or the slot table
                    // falls out of step with the following content.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Drag: consume the change and keep the latest drag amount
                val dragAmountRef = target as Ref.LongRef
                val change = obj as PointerInputChange
                val dragAmount = p1 as Offset
                // Consuming the change stops other pointer handlers from acting on the same event.
                change.consume()
                // Each event overwrites the value instead of adding to it. For example, drags of
                // (5,0) then (3,0) leave (3,0) packed.
                dragAmountRef.element = packedOffset(dragAmount)
            }
        }

    }

}
