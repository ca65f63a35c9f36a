package app.ui.colors

import androidx.compose.ui.graphics.Color

/** A paywall plan row's colours: the selected row's border and check, and an unselected row's fill. */
object OptionColors {
    val SelectedAccent = Color(0xFFFFC83D)
    val UnselectedBackground = Color(0xFF1C1C1E)
}

/** The selected plan row's fill (white text stays readable on it). */
object HighlightColors {
    val SelectedBackground = Color(0xFF4A3710)
}
