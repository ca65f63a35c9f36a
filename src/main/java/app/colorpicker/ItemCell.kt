/*
 * Draws one grid cell for the entry at the given index: a bordered square with animated sample
 * text, and the entry's name below it. While it draws, it keeps a placeholder coroutine job in
 * jobMap for each visible index. Clicks go through a remembered ItemSelectAction, which writes the
 * chosen name into queryState. The border turns to the accent colour when queryState matches the
 * entry's name, ignoring case, so a selection made anywhere redraws the matching cell highlighted.
 */
package app.colorpicker

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.animation.TextAnimationModel
import app.animation.loopingTextAnimation
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.debouncedClickable
import app.ui.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshots.SnapshotStateMap

/** Content of a single grid cell. */
class ItemCell(
    private val items: List<TextAnimationModel>,
    private val listState: LazyGridState,
    private val jobMap: SnapshotStateMap<Int, Job>,
    private val scope: CoroutineScope,
    private val onClick: (String?, Int, Boolean) -> Unit,
    private val queryState: MutableState<String?>,
    private val jobMapHolder: SnapshotStateMap<String, Int>,
    private val counterState: MutableIntState
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope, index: Int) {
        val e = items[index]; val q = queryState.value; val n = e.name
        // q is nullable, so a null query gives false here and no cell is highlighted before
        // anything is chosen.
        val isSelected = q.equals(n, true)
        // Start a preview job for a visible cell that has none running.
        if (listState.layoutInfo.visibleItemsInfo.any { it.index == index }) {
            val job = jobMap.get(index)
            // A finished or cancelled job is replaced too, so the map holds at most one live job
            // per index.
            if (job == null || !job.isActive) {
                // The launched job only suspends until it is cancelled. It does no work of its own
                // and stays active until cancelled or until the scope ends.
                jobMap.put(index, scope.launch { awaitCancellation() })
            }
        }
        val padding = 4.scaledDp()
        // The action is keyed on the entry and the callback, so the same instance survives
        // recomposition and is rebuilt only when one of them changes.
        val onItemClick = remember(e, onClick) {
            ItemSelectAction(e, jobMapHolder, counterState, onClick, queryState)
        }
        Column(
            modifier = Modifier.padding(padding).debouncedClickable(200L, onItemClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .height(56.scaledDp())
                    .width(56.scaledDp())
                    .border(
                        1.scaledDp(),
                        if (isSelected) AppTheme.getThemeStyle().accent else AppTheme.getThemeStyle().foreground,
                        RoundedCornerShape(8.scaledDp())
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The looping animation takes its duration from jobMapHolder under the entry name
                // and falls back to 2000 when there is no value. ItemSelectAction writes 2000
                // there when the cell is clicked.
                Text(
                    "TEXT12",
                    color = AppTheme.getThemeStyle().foreground,
                    fontSize = 11.scaledSp(),
                    modifier = Modifier.loopingTextAnimation(
                        "TEXT12", AppTheme.getThemeStyle().foreground, n, jobMapHolder.get(n) ?: 2000
                    ),
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(2.scaledDp()))
            Text(
                text = n,
                fontSize = 9.scaledSp(),
                fontWeight = FontWeight.ExtraLight,
                color = AppTheme.getThemeStyle().mutedForeground,
                modifier = Modifier.wrapContentWidth(),
                textAlign = TextAlign.Center
            )
        }
    }
}
