/*
 * Fills a lazy row with one item per color option from OptionPicker.getColorOptions.
 * ItemSelectHandler supplies each item's content type, and PairItemContent draws each index using
 * the view model and UI state.
 */
package app.talnedor.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.talnedor.VideoEditorUiState
import app.editor.panel.OptionPicker
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel

internal class OptionsRowBuilder(
    private val viewModel: VideoEditorViewModel,
    private val uiState: State<VideoEditorUiState>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p0: LazyListScope) {
        val options: List<Pair<String, Int>> = OptionPicker.getColorOptions()
        val items: Int = options.size
        val contentType = ItemSelectHandler(options)
        val content = PairItemContent(
            options,
            viewModel,
            uiState,
        )
        // The key is null, so items are identified by position. Reordering the options list would
        // move remembered item state to different colors.
        p0.items(
            items,
            null,
            contentType,
        ) { index -> content(this, index) }
    }
}
