package theme

import androidx.compose.ui.graphics.Color

/** Track colour behind a download's progress bar, a muted grey under the theme's accent. */
val ProgressTrackColor: Color = Color(0xFF4F4F4F)
