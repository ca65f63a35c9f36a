package app.colors

import androidx.compose.ui.graphics.Color

/** The thin outline drawn round image previews, a light grey that shows on dark and light cards. */
val BorderColor = Color(0x4DFFFFFF)
