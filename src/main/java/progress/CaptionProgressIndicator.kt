package progress

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A small spinner that fills the box its caller sizes. */
@Composable
fun CaptionProgressIndicator() {
    CircularProgressIndicator(modifier = Modifier.fillMaxSize(), strokeWidth = 2.dp)
}
