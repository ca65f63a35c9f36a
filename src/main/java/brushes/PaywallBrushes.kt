package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brushes of the paywall screens: the coin paywall's backdrop, dark at the top to the page colour. */
object PaywallBrushes {
    val Background: Brush = Brush.verticalGradient(listOf(Color(0xFF1B1030), Color(0xFF101014)))
}
