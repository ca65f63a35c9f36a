package app.dashboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.compose.lambdas.VerticalSpacer
import app.dashboard.compose.DashboardLauncher

// Lazy-list item content that reserves the height of the gift banner.
fun giftBannerSpacerItem(context: Context): @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(height = DashboardLauncher.getGiftBannerHeight(context, currentComposer, 0).dp)
}
