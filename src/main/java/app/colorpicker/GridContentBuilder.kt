/*
 * Fills a lazy vertical grid with one cell per animation entry, then one footer item that spans
 * the whole row. Every constructor value is passed unchanged to GridItemContent, which draws the
 * cells. This class only sets how many cells there are and adds the footer after them.
 */
package app.colorpicker

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.animation.TextAnimationModel
import app.ui.theme.AppColors
import editor.models.AnimationPhase

/** Builder for the LazyVerticalGrid content block — one cell per entry and a full-width footer. */
class GridContentBuilder(
    private val entries: List<TextAnimationModel>,
    private val query: String,
    private val minApi: Float,
    private val maxApi: Float,
    private val step: Float,
    private val titleState: MutableState<String?>,
    private val startState: MutableState<AnimationPhase?>,
    private val endState: MutableState<AnimationPhase?>,
    private val selectedState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val colors: AppColors,
    private val changed: Int
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(
            entries.size,
            itemContent = GridItemContent(
                entries, query, minApi, maxApi, step, titleState,
                startState, endState, selectedState, loadingState, errorState,
                colors, changed
            )
        )
        // maxLineSpan is the number of columns in the current line, so the footer takes a full row
        // whatever the column count.
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            GridFooter()
        }
    }
}
