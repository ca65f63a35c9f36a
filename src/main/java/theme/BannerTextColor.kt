package theme

import androidx.compose.ui.graphics.Color

/** Text colour of the settings page's new-feature banner, drawn over the banner's artwork. */
val BannerTextColor: Color = Color.White
