package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** What an image frame shows under its image until the image draws: a plain grey fill. */
@Composable
fun ImagePlaceholder() {
    Box(Modifier.fillMaxSize().background(Color(0xFF9E9E9E)))
}
