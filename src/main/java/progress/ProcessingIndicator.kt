package progress

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** A message with, when [progress] is given (0 to 1), a bar showing how far the work is. */
@Composable
fun ProcessingIndicator(message: String, progress: Float?) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message)
        if (progress != null) {
            LinearProgressIndicator(progress = { progress })
        }
    }
}
