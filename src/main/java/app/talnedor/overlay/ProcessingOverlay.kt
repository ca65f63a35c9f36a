/*
 * Draws a full-size, half-transparent black cover with a progress indicator centered above a white
 * message. The progress value chooses the indicator.
 */
package app.talnedor.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A dimmed cover with a spinner and the step's message; progress above 0 shows as a ring. */
@Composable
fun ProcessingOverlay(message: String, progress: Float) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A value of 0 or less shows an endless spinner, while a value such as 0.4 shows a ring
        // filled to that fraction.
        if (progress > 0f) CircularProgressIndicator(progress = { progress }) else CircularProgressIndicator()
        Text(text = message, color = Color.White)
    }
}
