/*
 * After each successful recomposition, makes the host activity's status and navigation bars
 * transparent and lets content draw behind them. It also sets the bar icon contrast from the
 * shared dark-theme flag.
 */
package app.ui.theme

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

@Composable
fun ToolbarComposable() {
    val context = LocalView.current
    SideEffect {
        // The view's context must itself be an Activity, or this cast throws.
        val window = (context.context as Activity).window
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarDividerColor = android.graphics.Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, context).apply {
            // Reads the top-level isDarkTheme, which each Activity.AppTheme composition
            // overwrites, so the icons follow the last theme stored there.
            isAppearanceLightStatusBars = !isDarkTheme
            isAppearanceLightNavigationBars = !isDarkTheme
        }
    }
}
