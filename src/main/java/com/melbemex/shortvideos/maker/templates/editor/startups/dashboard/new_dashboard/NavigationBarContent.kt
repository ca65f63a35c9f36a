package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.inapp.models.NavItemState

class NavigationBarContent(
    private val tabItems: List<NavItemState>,
    private val selectedTab: IntState,
    private val viewModel: OthersUIStateControlsViewModel
) {
    @Composable
    operator fun RowScope.invoke() {
        tabItems.forEachIndexed { index, item ->
            val isSelected = selectedTab.intValue == index

            NavigationBarItem(
                selected = isSelected,
                onClick = TabSelectAction(
                    index = index,
                    viewModel = viewModel,
                    selectedTab = selectedTab,
                ),
                icon = {
                    TabContent(index = index, item = item, selectedTab = selectedTab)
                },
                label = null,
                colors = NavigationBarItemDefaults.colors(indicatorColor = Color(0)),
                modifier = Modifier.wrapContentSize().weight(1f),
            )
        }
    }
}
