/*
 * Switch widgets and labeled rows: two switches bound to a MutableState<Boolean>, one with fixed
 * colors and one with theme colors, and two full-width rows that pair the label_splash_art string
 * with one of them. Each switch reads its checked state from the passed state and, on change,
 * writes the new value back before forwarding it, so the caller's state and callback stay in step;
 * the rows only relay the value to their onClick.
 */
package app.paywall6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import dimens.scaledDpInt
import dimens.scaledSp
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R

@Composable
fun SwitchControl(enabled: MutableState<Boolean>, onChecked: (Boolean) -> Unit) {
    // Reading the state here during composition makes the switch recompose when the value changes.
    val isEnabled = enabled.value

    val switchSize =
        Modifier
            .height(18.scaledDpInt())
            .width(28.scaledDpInt())

    val checkedThumbColor = Color(0xFFF3533F)
    val checkedIconColor = Color(0xFFFFFFFF)
    val checkedTrackColor = Color(0xFF272D33)
    // Checked track, unchecked track and unchecked thumb share one value, so only the thumb color
    // marks the checked state and the unchecked thumb matches its track, set apart by the border.
    val uncheckedThumbColor = Color(0xFF272D33)
    val uncheckedTrackColor = Color(0xFF272D33)
    val disabledUncheckedIconColor = Color(0xFF4F4F4F)

    // The state is written before onChecked runs, so the callback sees the updated value; the
    // switch flips only through this write, since checked reads the same state.
    Switch(
        checked = isEnabled,
        onCheckedChange = {
            enabled.value = it
            onChecked(it)
        },
        modifier = switchSize,

        colors = SwitchDefaults.colors(
            checkedThumbColor = checkedThumbColor,
            checkedIconColor = checkedIconColor,
            checkedTrackColor = checkedTrackColor,
            uncheckedThumbColor = uncheckedThumbColor,
            uncheckedTrackColor = uncheckedTrackColor,
            disabledUncheckedIconColor = disabledUncheckedIconColor,
            uncheckedBorderColor = Color(0xFF4F4F4F),
            disabledCheckedIconColor = Color(0xFF4F4F4F)
        )
    )
}


@Composable
fun SmallSwitchControl(enabled: MutableState<Boolean>, onChecked: (Boolean) -> Unit) {
    val isEnabled = enabled.value

    // Includes an 8 scaled dp end margin, unlike SwitchControl.
    val switchSize =
        Modifier
            .padding(end = 8.scaledDpInt())
            .height(15.scaledDpInt())
            .width(24.scaledDpInt())


    // Colors come from the current theme style except the fixed thumb and icon values; unchecked
    // thumb and track share the secondary color at half alpha.
    Switch(
        checked = isEnabled,
        onCheckedChange = {
            enabled.value = it
            onChecked(it)
        },
        modifier = switchSize,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color(0xFFFFFFFF),
            checkedIconColor = Color(0xFFFFFFFF),
            checkedTrackColor = AppTheme.getThemeStyle().accentColor,
            uncheckedThumbColor = AppTheme.getThemeStyle().secondaryColor.copy(alpha = 0.5f),
            uncheckedTrackColor = AppTheme.getThemeStyle().secondaryColor.copy(alpha = 0.5f),
            disabledUncheckedIconColor = Color(0xFF4F4F4F),
            uncheckedBorderColor = Color(0xFF4F4F4F),
            disabledCheckedIconColor = Color(0xFF4F4F4F)
        )
    )
}

@Composable
fun SwitchItemRow(isSwitchEnabled: MutableState<Boolean>, onClick: (Boolean) -> Unit) {

    // The label's weight(1f) takes the remaining width, pushing the switch to the row's end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.scaledDpInt()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left Text
        Text(
            text = stringResource(R.string.label_splash_art),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.scaledDpInt()),
            color = AppTheme.getThemeStyle().primaryTextColor,
            fontSize = 13.scaledSp(),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
            lineHeight = 13.scaledSp()
        )

        // Right Switch
        SwitchControl(isSwitchEnabled) { onClick(it) }


    }

}

@Composable
fun SwitchItemRowAction(isSwitchEnabled: MutableState<Boolean>, onClick: (Boolean) -> Unit) {

    // Same layout as SwitchItemRow but on a 44 scaled dp rounded card, with the secondary text
    // color, no extra label padding and the smaller switch.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.scaledDpInt())
            .background(
                color = AppTheme.getThemeStyle().cardBackground,
                shape = RoundedCornerShape(10.scaledDpInt())
            )
            .padding(horizontal = 10.scaledDpInt()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left Text
        Text(
            text = stringResource(R.string.label_splash_art),
            modifier = Modifier.weight(1f),
            color = AppTheme.getThemeStyle().secondaryTextColor,
            fontSize = 13.scaledSp(),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
            lineHeight = 13.scaledSp()
        )

        // Right Switch
        SmallSwitchControl(isSwitchEnabled) { onClick(it) }


    }

}
