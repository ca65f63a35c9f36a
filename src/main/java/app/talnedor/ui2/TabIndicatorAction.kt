package app.talnedor.ui2

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.talnedor.VideoEditorUiState
import app.ui.theme.AppTheme

internal class TabIndicatorAction(
    private val uiState: MutableState<VideoEditorUiState>,
) : Function3<List<TabPosition>, Composer, Int, Unit> {
    override fun invoke(
        tabPositions: List<TabPosition>,
        p1: Composer,
        p2: Int,
    ) {
        if (uiState.value.selectedTab < tabPositions.size) {
            p1.startReplaceGroup(167076310)
            TabRowDefaults.Indicator(
                modifier =
                    Modifier.tabIndicatorOffset(
                        tabPositions[uiState.value.selectedTab],
                    ),
                color = AppTheme.getThemeStyle().c,
            )
        } else {
            p1.startReplaceGroup(145242886)
        }
        p1.endReplaceGroup()
    }
}
