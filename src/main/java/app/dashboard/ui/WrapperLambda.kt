package app.dashboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import launcher.getGiftBannerHeight
import spacers.VerticalSpacer

// Lazy-list item content that reserves the height of the gift banner.
fun giftBannerSpacerItem(context: Context): @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(height = getGiftBannerHeight(context))
}
