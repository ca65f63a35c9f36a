package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Backdrop of a thumbnail's bottom label: clear at the top to dark at the bottom, so white text reads. */
val labelBackgroundBrush: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f)))
