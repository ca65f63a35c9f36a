package sliders

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppTheme
import dimens.scaledSp

/** One named setting of an effect: its title and a slider from min to max in steps; subtitle names its key. */
@Composable
fun SettingSlider(
    title: String,
    @Suppress("UNUSED_PARAMETER") subtitle: String,
    value: Float,
    min: Float,
    max: Float,
    steps: Int,
    division: Dp,
    enabled: Boolean,
    onChange: (Float) -> Unit,
) {
    val current = remember { mutableFloatStateOf(value) }
    Column(Modifier.fillMaxWidth()) {
        Text(title, color = AppTheme.getThemeStyle().textColor, fontSize = scaledSp(9))
        Slider(
            value = current.floatValue,
            onValueChange = { current.floatValue = it; onChange(it) },
            modifier = Modifier.fillMaxWidth().height(division),
            enabled = enabled,
            valueRange = min..max,
            steps = (steps - 1).coerceAtLeast(0),
        )
    }
}
