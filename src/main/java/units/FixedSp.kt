package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size in sp that does not follow the screen scaling (letter spacing and the like). */
fun fixedSp(value: Number): TextUnit = value.toFloat().sp
