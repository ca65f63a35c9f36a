package app.nativead

import androidx.compose.ui.Modifier
import decor.bannerFrame

/** Frame of a native ad card: the same margin as a banner card. */
fun Modifier.adFrame(): Modifier = bannerFrame()
