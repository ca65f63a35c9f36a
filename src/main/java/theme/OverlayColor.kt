package theme

import androidx.compose.ui.graphics.Color

/** Base colour of the see-through overlay laid over thumbnails (callers set its alpha). */
val OverlayColor = Color.Black
