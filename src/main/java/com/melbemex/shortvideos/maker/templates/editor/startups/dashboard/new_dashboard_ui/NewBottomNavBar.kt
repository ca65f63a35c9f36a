/*
 * Draws a three-tab bottom bar whose selection is shared with other screens through a view model's
 * bottomNavIndex. A local selectedIndex drives the icons, so a tap shows at once. The shared index
 * is written about 30 ms later in a coroutine, and an effect keyed on the shared index copies
 * outside changes back into the local one. Tab positions 0 to 2 are the indices written to the
 * shared state.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.defaults.SharedStates.LocalOthersUIStateControlsViewModel as LocalUIStates
import app.util.DebugLog
import navigation.BottomNavItem
import themes.getAppTheme

@Composable
fun NewBottomNavBar() {
    val viewmodel = LocalUIStates.current
    // Seeded from the shared index only on first composition; later syncing is done by the
    // LaunchedEffect below.
    val selectedIndex = remember { mutableIntStateOf(viewmodel.bottomNavIndex.intValue) }

    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(viewmodel.bottomNavIndex.intValue) { selectedIndex.intValue = viewmodel.bottomNavIndex.intValue }

    val items = listOf(
        BottomNavItem(2131231412, 2131231413, 192, stringResource(2131952285), "Edit", false, false, false),
        BottomNavItem(2131231424, 2131231425, 192, stringResource(2131953154), "Templates", false, false, false),
        BottomNavItem(2131231420, 2131231421, 192, stringResource(2131952974), "Projects", true, false, false),
    )

    val theme = getAppTheme()
    DebugLog.log("THEME_COLOR "+ theme.accent.value)

    NavigationBar(
        containerColor =  theme.tabContainerColor,
        windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
    ) {

        items.forEachIndexed { index, item ->
            val selected = selectedIndex.intValue == index
            // label = null below leaves each item without text; the title appears only as the
            // icon's content description.
            NavigationBarItem(
                selected = selected,
                modifier = Modifier.wrapContentSize().alignByBaseline(),
                colors = NavigationBarItemDefaults.colors(indicatorColor = Color(0)),
                onClick = {
                    selectedIndex.intValue = index
                    // Publish the new tab to the shared state after a short delay
                    coroutineScope.launch {
                        delay(30)
                        // Writing the shared index also retriggers the LaunchedEffect above, which
                        // sets the local index to the same value.
                        viewmodel.bottomNavIndex.intValue = index
                    }
                },
                icon = {
                    Icon(
                        painter = painterResource(if (selectedIndex.intValue == index) item.selectedIcon else item.icon),
                        contentDescription = item.title,
                    )
                },
                label = null,
            )
        }
    }
}
