package app.ui.colors

import androidx.compose.ui.graphics.Color

/** Background of the on-hold screen's box that holds its two arrows. */
val ArrowBoxBackground = Color(0xFF3A3F58)
