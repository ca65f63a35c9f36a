/*
 * Provides a small custom-colored switch and a labeled auto-translate row that hosts it.
 * CustomSizedSwitch keeps its own on/off state, which starts off. It uses its checked parameter
 * only as the enabled flag. When the switch is disabled while on, it turns itself off and reports
 * false through onChecked. SwitchWithLabel passes the negation of its own checked flag, so the
 * switch can be used only while that flag is false.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledDp
import dimens.scaledSp
import app.ui.theme.appColors
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * The checked parameter never sets the on/off position directly. It only enables or disables the
 * switch.
 */
@Composable
fun CustomSizedSwitch(checked: Boolean, onChecked: (Boolean) -> Unit) {

    // This state is remembered across recompositions. It is never re-seeded from the parameter, so
    // the switch always starts off, whatever checked is at first composition.
    var innerChecked by remember { mutableStateOf(false) }

    // Switch the inner state off (and report it) once the switch gets disabled
    LaunchedEffect(checked) {
        // Example: the user turns the switch on (innerChecked = true), then checked becomes false.
        // The effect runs again because it is keyed on checked, clears the state and calls
        // onChecked(false) once. When checked becomes true, nothing changes.
        if (checked == false && innerChecked == true) {
            innerChecked = false
            onChecked(false)
        }
    }

    // A user toggle updates the local state and the callback in the same step, so the shown
    // position and the reported value stay in line.
    Switch(
        checked = innerChecked,
        onCheckedChange = {
            innerChecked = it
            onChecked(it)
        },
        modifier = Modifier
            .height(18.scaledDp)
            .width(28.scaledDp),
        enabled = checked,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color(0xFFF3533F),
            checkedTrackColor = Color(0xFF272C33),
            checkedBorderColor = Color(0xFFFFFFFF),
            checkedIconColor = Color(0xFF272C33),
            uncheckedThumbColor = Color(0xFF272C33),
            uncheckedTrackColor = Color(0xFF4F4F4F),
            uncheckedBorderColor = Color(0xFF4F4F4F),
            uncheckedIconColor = Color(0xFF4F4F4F)
        )
    )
}

/**
 * Taps on the label do nothing; only the switch reports changes, through onClick.
 */
@Composable

fun SwitchWithLabel(checked: Boolean,onClick : (Boolean) -> Unit) {

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 10.scaledDp)
    ) {
        // With weight(1f), the label takes all the width the switch leaves free. This pushes the
        // switch to the row's end, inset by the 10 scaled dp end padding.
        Text(
            text = stringResource(R.string.auto_translate),
            fontSize = 13.scaledSp,
            fontWeight = FontWeight.Black,
            letterSpacing = 1.scaledSp,
            lineHeight = 13.scaledSp,
            color = appColors().labelColor,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.scaledDp)
        )

        // Enabled is the negation of `checked`. The callback reports the toggle value, and the
        // remember is keyed on onClick so the latest one is called.
        CustomSizedSwitch (
            checked = !checked,
            onChecked = remember(onClick) {
                { isChecked: Boolean ->
                    onClick(isChecked)
                }
            }
        )
    }
}
