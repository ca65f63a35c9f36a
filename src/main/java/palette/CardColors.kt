package palette

import androidx.compose.ui.graphics.Color

private val cardColors = listOf(Color(0xFF3F51B5), Color(0xFF009688), Color(0xFFFF9800), Color(0xFF9C27B0))

/** Background of the index-th picked-file card: the colours take turns, so neighbours differ. */
fun cardColorForIndex(index: Int): Color = cardColors[Math.floorMod(index, cardColors.size)]
