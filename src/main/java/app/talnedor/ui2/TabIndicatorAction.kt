/*
 * Supplies the indicator slot of a Material TabRow. invoke gets the tab positions and a Composer,
 * wraps Indicator in a composable lambda and calls it as a (Composer, Int) function. The indicator
 * follows selectedTab from the UI state and uses the theme's accent color.
 */
package app.talnedor.ui2

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.talnedor.VideoEditorUiState
import app.ui.theme.AppTheme

internal class TabIndicatorAction(
    private val uiState: State<VideoEditorUiState>,
) : Function3<List<TabPosition>, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        tabPositions: List<TabPosition>,
        p1: Composer,
        p2: Int,
    ) {
        // The cast relies on Compose invoking composable lambdas with a Composer and a
        // changed-flags Int. Passing 0 marks nothing as unchanged, so the indicator is never
        // skipped.
        val draw: @Composable () -> Unit = { Indicator(tabPositions) }
        (draw as (Composer, Int) -> Unit)(p1, 0)
    }

    // Drawn under the selected tab only when its index has a position.
    @Composable
    private fun Indicator(tabPositions: List<TabPosition>) {
        // Guards the index, e.g. selectedTab 3 with three positions draws nothing instead of
        // throwing.
        if (uiState.value.selectedTab < tabPositions.size) {
            TabRowDefaults.Indicator(
                modifier =
                    Modifier.tabIndicatorOffset(
                        tabPositions[uiState.value.selectedTab],
                    ),
                color = AppTheme.getThemeStyle().accent,
            )
        }
    }
}
