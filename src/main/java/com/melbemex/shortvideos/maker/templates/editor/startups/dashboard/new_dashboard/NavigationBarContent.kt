/*
 * Draws one NavigationBarItem per tab and marks as selected the tab whose list index equals
 * selectedTab. Clicks go to a BottomNavClick built from the index, the view model and the shared
 * selected-tab state. Each icon is drawn by BottomNavItemContent, which receives that same state,
 * so one MutableIntState ties the highlight, the click handling and the icons together.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.inapp.models.NavItemState

class NavigationBarContent(
    private val tabItems: List<NavItemState>,
    private val selectedTab: MutableIntState,
    private val viewModel: OthersUIStateControlsViewModel
) {
    @Composable
    operator fun RowScope.invoke() {
        tabItems.forEachIndexed { index, item ->
            val isSelected = selectedTab.intValue == index

            // The cast requires BottomNavClick to implement () -> Unit. Color(0) is fully
            // transparent, which hides the selection indicator. With label null only the icon
            // shows, and weight(1f) shares the row width equally among the items.
            NavigationBarItem(
                selected = isSelected,
                onClick = BottomNavClick(
                    index,
                    viewModel,
                    selectedTab,
                ) as () -> Unit,
                icon = {
                    BottomNavItemContent(index, item, selectedTab).invoke(currentComposer, 0)
                },
                label = null,
                colors = NavigationBarItemDefaults.colors(indicatorColor = Color(0)),
                modifier = Modifier.wrapContentSize().weight(1f),
            )
        }
    }
}
