/*
 * Builds one caption lazy list section from words: invoke wraps the list in a key, a content type
 * and a row renderer, and passes them with the list size to scope.c in one call.
 */
package app.captions

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel

/**
 * Adds one lazy list item per entry of [words], keyed per entry.
 */
class CaptionsLazyListContent(
    val words: List<*>,
    val composeState: androidx.compose.runtime.L1_2,
    val viewModel: CaptionsViewModel,
    val onDismiss: () -> Unit,
    val onSelect: Function1<*, *>
) : (L.H_2) -> Unit {
    override fun invoke(scope: L.H_2) {
        val itemKey = CaptionItemKey()
        // An empty words list gives a count of 0.
        val size = words.size
        val indexKey = CaptionIndexKey(itemKey, words)
        val contentType = CaptionIndexContentType(words)
        val rowContent = CaptionRowContent(words, composeState, viewModel, onDismiss, onSelect)
        scope.c(size, indexKey, contentType, r0.v_2(802480018, rowContent, true))
    }
}
