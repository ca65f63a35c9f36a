package colors

import androidx.compose.ui.graphics.Color

/** Colour of the part of a suggestion that matches the typed search. */
val HighlightColor = Color(0xFFFF4081)
