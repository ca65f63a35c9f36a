/*
 * Renders one lazy-list row per timeline entry. A Segment becomes a CaptionItemRow wired to a
 * CaptionTextEditHandler, and a Gap becomes a TimeRangeItem wired to a CaptionTextSplitter. Both
 * read the time from positionState to decide whether the row is active. Each keeps its handler in
 * the composer's remembered slot and rebuilds it when invalid is set or the slot is still
 * Composer.Empty. Any other entry type throws NoWhenBranchMatchedException.
 */
package app.captions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
import kotlin.NoWhenBranchMatchedException

// Lazy list item content for caption segments and the gaps between them
private class CaptionListItemContent(
    private val items: List<TimelineEntry>,
    private val positionState: State<Long>,
    private val viewModel: CaptionsViewModel,
    private val onDismiss: () -> Unit,
    private val onSelect: (Any) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

     override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 1–2 of changed describe scope. When the caller left them zero, they are filled from
        // composer.o(scope): 0b0100 on true and 0b0010 on false.
        if (changed and 0b0110 == 0) dirty = (if (composer.o(scope)) 0b0100 else 0b0010) or changed
        // Bits 4–5 likewise describe index and are filled with 0b100000 or 0b010000 when they are
        // unset.
        if (changed and 0b110000 == 0) dirty = dirty or if (composer.s(index)) 0b100000 else 0b010000
        // The body runs only if composer.A returns true; otherwise the group is skipped. Its
        // second argument is false only when the masked bits equal 0b10010010, so dirty 0b10010011
        // passes true.
        if (composer.A(dirty and 0b1 , dirty and 0b10010011 != 0b10010010)) {
            val entry = items[index]
            composer.p(1009968967)
            val currentTime = positionState.value
            if (entry is TimelineEntry.Segment) {
                composer.p(1010071824)
                val segment = entry.segment
                // The range is inclusive at both ends, so a segment spanning 1000..2000 ms is
                // active at 1000 and also at 2000.
                val isActive = currentTime in segment.startTimeMs..segment.endTimeMs
                val viewModelChanged = composer.I(viewModel)
                val invalid = composer.o(entry) or viewModelChanged
                var editHandler = composer.rememberedValue()
                if (invalid || editHandler === Composer.Empty) {
                    editHandler = CaptionTextEditHandler(viewModel, entry)
                    composer.updateRememberedValue(editHandler)
                }
                val selectHandler = onSelect
                // The cast requires the remembered handler to be a function that takes an
                // EditorCaptionSegment.
                CaptionsPanelComponents.CaptionItemRow(
                    captionSegment = segment,
                    isActive = isActive,
                    onTextSave = editHandler as (EditorCaptionSegment) -> Unit,
                    onDismiss = onDismiss,
                    onSourceTap = selectHandler,
                    composer = composer,
                    changed = 0
                )
                composer.m()
            } else {
                // Segments are handled above, so this when sees only the remaining entry types.
                when (entry) {
                    is TimelineEntry.Gap -> {
                        composer.p(1010875220)
                        val isActive = currentTime in entry.startTimeMs..entry.endTimeMs
                        val viewModelChanged = composer.I(viewModel)
                        val invalid = composer.o(entry) or viewModelChanged
                        var splitHandler = composer.rememberedValue()
                        if (invalid || splitHandler === Composer.Empty) {
                            splitHandler = CaptionTextSplitter(viewModel, entry)
                            composer.updateRememberedValue(splitHandler)
                        }
                        CaptionsPanelComponents.TimeRangeItem(
                            startTimeMs = entry.startTimeMs,
                            endTimeMs = entry.endTimeMs,
                            isActive = isActive,
                            onSplitSave = splitHandler as (Long) -> Unit,
                            onDismiss = onDismiss,
                            onSourceTap = onSelect,
                            composer = composer, changed = 0
                        )
                        composer.m()
                    }
                    else -> {
                        composer.p(32581721)
                        composer.m()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            composer.m()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
