package app.talnedor.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.talnedor.VideoEditorUiState
import app.editor.panel.OptionPicker
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel

internal class OptionsRowBuilder(
    private val viewModel: VideoEditorViewModel,
    private val uiState: MutableState<VideoEditorUiState>,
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
        p0.items(
            items,
            null,
            contentType,
            composableLambdaInstance(
                802480018,
                true,
                content,
            ) as (@Composable LazyItemScope.(Int) -> Unit),
        )
    }
}
