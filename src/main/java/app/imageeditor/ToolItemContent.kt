/*
 * Draws one circular swatch for the colour at `index` in the stroke colour row. The swatch is
 * outlined in the accent colour when that colour equals the state's strokeColor, and in the
 * outline colour otherwise. Tapping it runs SelectTabAction, which writes strokeColor into the
 * view model state and then launches applyStrokeColor.
 */
package app.imageeditor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.talnedor.processors.scaledDp
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel

// One round colour swatch of the stroke colour row.
@Composable
fun LazyItemScope.ToolItemContent(
    colors: List<Pair<String, Int>>,
    viewModel: ImageEditorViewModel,
    state: State<ImageEditorState>,
    index: Int
) {
    // The label is ignored. The Int is read as a packed ARGB value by Color(Int).
    val (_, colorValue) = colors[index]
    val color = Color(colorValue)
    val isSelectedToolColor: Boolean = state.value.strokeColor == colorValue
    // The selected swatch gets a fixed 1.dp border, and the others get a screen-scaled one.
    val borderWidth = if (isSelectedToolColor) 1.dp else scaledDp(1)
    val borderColor = if (state.value.strokeColor == colorValue) {
        AppTheme.getThemeStyle().accent
    } else {
        AppTheme.getThemeStyle().outline
    }
    // clip comes before background, so the fill is round, and the border is drawn on top. The
    // click action is remembered per view model and colour, so recompositions reuse the same
    // instance.
    Box(
        modifier = Modifier
            .size(scaledDp(32))
            .clip(CircleShape)
            .background(color)
            .border(borderWidth, borderColor, CircleShape)
            .clickable(onClick = remember(viewModel, colorValue) { SelectTabAction(viewModel, colorValue) })
    )
}
