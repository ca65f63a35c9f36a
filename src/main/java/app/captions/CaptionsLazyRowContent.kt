package app.captions

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import editor.models.Clip
import app.media.serial.FileSelectionModel
import app.ui.theme.AppColors

// ─────────────────────────────────────────────────────────────────────────
// Helper: caption style lazy row content
// ─────────────────────────────────────────────────────────────────────────
/**
 * Two-branch lambda:
 *  - branch 0: LazyListScope body for the caption-style strip
 *  - otherwise: toggles the enabled flag of the clip's jolt zoom config
 */
internal class CaptionsLazyRowContent(
    private val branch: Int,
    private val stateHolder: MutableState<Clip?>,
    private val payload: Any          // AppColors for branch 0, FileSelectionModel otherwise
) : (Any?) -> Unit {
    /**
     * The payload and arg are cast per branch, so a mismatched pair throws ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (branch) {
            0 -> {
                val newColors = payload as AppColors
                val scope = arg as LazyListScope
                // One item is emitted per CaptionStyle entry. With a null key, items are
                // identified by position.
                scope.items(
                    count = CaptionStyle.entries.size,
                    key = null,
                    contentType = CaptionStyleIndexLookup(CaptionStyle.entries),
                    itemContent = CaptionStyleItem(CaptionStyle.entries, stateHolder, newColors)
                )
            }
            else -> {
                val t = payload as FileSelectionModel
                val v = arg as Boolean
                // A null clip stays null. Otherwise only joltZoomConfig changes, with its enabled
                // flag taken from arg.
                stateHolder.value = stateHolder.value?.copy(
                    joltZoomConfig = t.copy(isEnabled = v)
                )
            }
        }
    }
}
