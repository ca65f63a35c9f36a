package app.talnedor.ui

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The grey and white checkerboard behind a picture whose background is removed. */
@Composable
fun CheckerboardBackground(modifier: Modifier) {
    Canvas(modifier, onDraw = remember { CheckerboardDrawer(24f, Color.LightGray, Color.White) })
}
