package app.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** The colour's AARRGGBB digits, without a "#". */
fun Color.toHex(): String = String.format("%08X", toArgb())
