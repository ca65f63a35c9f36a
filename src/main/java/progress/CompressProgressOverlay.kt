/*
 * Draws a dimmed panel over the whole area it is placed in, with a caption and a progress bar
 * under it. Both come from the same progress value, so the percent and the bar move together.
 */
package progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** Covers the preview while a compression runs: [text], the percent done and a bar ([progress] 0..1). */
@Composable
fun CompressProgressOverlay(text: String, progress: Float) {
    // A black background at 60% alpha dims what lies behind, and the spacing centres both children
    // vertically with 8 dp between them.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Progress is scaled to a percent and rounded, so 0.456 becomes 45.6 and is shown as 46%.
        Text(text = "$text ${(progress * 100).roundToInt()}%", color = Color.White)
        // The bar clamps the value to 0..1, so any value past either end draws an empty or a full
        // bar.
        LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
    }
}
