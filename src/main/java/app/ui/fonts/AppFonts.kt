package app.ui.fonts

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.BoldFont
import app.ui.theme.RegularFont

/** The app's font for [weight]: the bold face from semi-bold up, the regular one below. */
fun appFontFamily(weight: FontWeight): FontFamily = if (weight >= FontWeight.SemiBold) BoldFont else RegularFont
