package app.functions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.compose.lambdas.debouncedClickable
import app.talnedor.processors.scaledSp
import app.ui.theme.AppTheme

/**
 * A pill of the given size with its label centred, in the theme's accent colour; clicks are
 * debounced. The short onboarding's "next" button.
 */
@Composable
fun showLabeledButton(width: Dp, height: Dp, text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .background(AppTheme.getThemeStyle().accent, RoundedCornerShape(height / 2))
            .debouncedClickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = Color.White, fontSize = scaledSp(14), fontWeight = FontWeight.SemiBold)
    }
}
