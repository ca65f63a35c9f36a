package colors

import androidx.compose.ui.graphics.Color

/** Colour of a duration label drawn over a thumbnail's dark overlay. */
val DurationTextColor = Color.White
