/*
 * Draws the secondary tab-row indicator under the tab that the shared editor state marks as
 * selected, in the current theme's indicator colour. The MutableState is read during composition,
 * so changing selectedTab moves the indicator on the next recomposition.
 */
package app.imageeditor

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme

class TabIndicatorLambda(val selectedTabIndex: MutableState<ImageEditorState>) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // The indicator is only drawn while the selected tab has a known position
        if (selectedTabIndex.value.selectedTab < tabPositions.size) {
            val currentTabPosition = tabPositions[selectedTabIndex.value.selectedTab]
            // tabIndicatorOffset fits the indicator to the chosen tab's left edge and width.
            Modifier.tabIndicatorOffset(currentTabPosition).let {
                TabRowDefaults.SecondaryIndicator(modifier = it, color = AppTheme.getThemeStyle().indicatorColor)
            }
        }
    }
}
