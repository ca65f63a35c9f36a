/*
 * Draws one round color swatch for a lazy list row, taking its color from a list of name and color
 * pairs by index. The border shows whether that color equals the stroke color in the observed UI
 * state. A click clears the view model's composited frames, writes the new stroke color into the
 * view model's state flow, and then starts setStrokeColorCoroutine in the background.
 */
package app.talnedor.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import dimens.scaledDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.theme.appColors
import app.talnedor.VideoEditorUiState
import app.talnedor.setStrokeColorCoroutine
import kotlin.Pair

// Round stroke color swatch; the selected one gets a thicker accent border
class PairItemContent(
    private val items: List<Pair<String, Int>>,
    private val viewModel: VideoEditorViewModel,
    private val state: State<VideoEditorUiState>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index comes from the lazy list and must lie inside items, or this throws
        // IndexOutOfBoundsException.
        val (colorName, colorInt) = items[index]
        // Color(Int) reads the value as packed ARGB, so 0xFFFF0000 gives opaque red.
        val color = Color(colorInt)
        // Selection is plain int equality, so two entries with the same color value would both
        // show the accent border.
        val isSelected = state.value.strokeColor == colorInt
        Box(
            modifier = Modifier
                .size(scaledDp(36))
                .clip(CircleShape)
                .background(color)
                .border(
                    if (isSelected) scaledDp(2) else scaledDp(1),
                    if (isSelected) appColors().accent else appColors().outline,
                    CircleShape
                )
                .clickable {
                    // set new stroke color from defined list
                    viewModel.compositedFrames.clear()
                    // update retries the copy against the latest value until it is stored, so
                    // other fields changed at the same time are not lost.
                    viewModel.state.update { s ->
                        s.copy(strokeColor = colorInt)
                    }
                    // The job belongs to viewModelScope and is cancelled when the view model is
                    // cleared. Each click starts its own job, and an earlier one is not cancelled.
                    viewModel.viewModelScope.launch(Dispatchers.Default) {
                        setStrokeColorCoroutine(viewModel, colorInt)
                    }
                })
    }
}
