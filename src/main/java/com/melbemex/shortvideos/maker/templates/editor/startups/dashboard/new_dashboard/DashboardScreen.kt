/*
 * Builds the dashboard's bottom navigation bar. It gets the shared controls view model through
 * Koin and seeds a saveable selected-tab index from the view model's bottom nav index. It then
 * describes three tabs (templates, create, projects) and hands them, with that index, to
 * NavigationBarContent inside a transparent NavigationBar that has no window insets.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.colorutil.colorToHex
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.util.DebugLog
import app.inapp.models.NavItemState
import org.koin.androidx.compose.koinViewModel
import app.ui.theme.AppTheme

object DashboardScreen {
    @Composable
    fun Content() {
        val viewModel: OthersUIStateControlsViewModel = koinViewModel()
        // rememberSaveable keeps the index across recreation. The view model value is read only
        // when no saved value exists, so later changes to bottomNavIndex do not reset this state.
        val selectedTab = rememberSaveable { mutableIntStateOf(viewModel.bottomNavIndex.intValue) }
        // List order defines the tab indexes that selectedTab is compared against: 0 is templates,
        // 1 is create and 2 is projects. The create tab uses the same drawable whether selected or
        // not.
        val tabItems = listOf(
            NavItemState(
                icon = R.drawable.nav_templates,
                selectedIcon = R.drawable.nav_templates_selected,
                selectedIconSize = 192,
                title = stringResource(R.string.templates),
                contentDescription = "Templates",
            ),
            NavItemState(
                icon = R.drawable.ic_create,
                selectedIcon = R.drawable.ic_create,
                selectedIconSize = 192,
                title = stringResource(R.string.create),
                contentDescription = "Create"
            ),
            NavItemState(
                icon = R.drawable.nav_projects,
                selectedIcon = R.drawable.nav_projects_selected,
                selectedIconSize = 192,
                title = stringResource(R.string.projects),
                contentDescription = "Projects",
                isSelected = true,
            )
        )

        // Runs in the composable body, so the theme colour is logged as hex on every
        // recomposition, not once.
        DebugLog.write("THEME_COLOR ", colorToHex(AppTheme.getThemeStyle().themeColor))
        // Zero insets keep the bar from adding system navigation padding. The transparent
        // container lets whatever is behind the bar show through.
        NavigationBar(containerColor = Color.Transparent, windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)) {
            // run makes NavigationBarContent the receiver, while the NavigationBar lambda supplies
            // the RowScope its extension operator needs.
            NavigationBarContent(
                tabItems = tabItems,
                selectedTab = selectedTab,
                viewModel = viewModel
            ).run { invoke() }
        }

    }
}
