/*
 * Renders a small Material3 switch with fixed scaled dimensions and a fixed checked and unchecked
 * color scheme, forwarding each toggle to the caller's callback.
 */
@file:JvmName("ToggleSwitchKt")

package app.editor

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dimens.scaledDpInt

/**
 * The switch is controlled: it shows only the checked value passed in, so onChecked must update
 * the caller's state for the switch to visibly flip.
 */
@Composable
fun toggleSwitch(checked: Boolean, onChecked: (Boolean) -> Unit) {

    // recreated whenever a new callback is passed in
    val onCheckedChange = remember(onChecked) { { value: Boolean -> onChecked(value) } }

    // Being always enabled, it always fires onCheckedChange on tap; height and width come from the
    // scaledDpInt values 18 and 28.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.height(18.scaledDpInt)
            .width(28.scaledDpInt),
        enabled = true,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color(0xFFF3533F),
            checkedTrackColor = Color(0xFF272C33),
            checkedBorderColor = Color(0xFFFFFFFF),
            checkedIconColor = Color(0xFF272C33),
            uncheckedThumbColor = Color(0xFF272C33),
            uncheckedTrackColor = Color(0xFF4F4F4F),
            uncheckedBorderColor = Color(0xFF4F4F4F),
            uncheckedIconColor = Color(0xFF4F4F4F),
        )
    )
}
