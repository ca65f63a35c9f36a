package theme

import androidx.compose.ui.graphics.Color

/** The dimming laid behind a bottom sheet (the trim sheet's scrim). */
val ScrimColor = Color.Black.copy(alpha = 0.32f)
