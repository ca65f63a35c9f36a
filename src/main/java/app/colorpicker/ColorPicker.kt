/*
 * Builds a bottom-anchored colour panel for a layer. It has a title row with a done action, two
 * sliders that appear once a colour string is set, and a horizontal row of tappable colour
 * strings. Hue, brightness and the chosen string live in remembered state seeded from the
 * parameters, and every interaction reports the current set through onDismissCallback. Slider
 * moves, swatch taps and dialog picks pass false for both flags, while the done action passes true
 * for both. A dialog driven by toggleDialog can also deliver a picked Color, which is formatted as
 * an ARGB hex string and sent down the same path.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.animation.DoneBar
import app.editor.SettingSlider
import app.talnedor.processors.scaledDp
import app.talnedor.processors.scaledSp
import app.colorwheel.ColorWheelController
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.appColors
import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight

@Composable
fun ColorPicker(
    hue: Float,
    brightness: Float,
    alpha: Float,
    layerName: String?,
    onDismissCallback: (String?, Float, Float, Float, Boolean, Boolean) -> Unit
) {

    LaunchedEffect(Unit) {
    }

    // Position of the last tapped entry in colorStrings, where -1 means nothing has been tapped
    // yet; each tap writes it, but nothing in this function reads it.
    val index = remember {
        mutableIntStateOf(-1)
    }

    // Each entry is shown as its raw text and passed verbatim as the colour string, so whatever
    // notation an entry uses reaches the callback unchanged.
    val colorStrings = listOf(
        "#FFFFFF",
        "#000000",
        "#FF0000",
        "#008000",
        "#0000FF",
        "#FFFF00",
        "#FFA500",
        "#800080",
        "#FFC0CB",
        "#A52A2A",
        "#808080",
        "#00FFFF",
        "#FF00FF",
        "#00FF00",
        "#808000",
        "#800000",
        "#000080",
        "#008080",
        "#C0C0C0",
        "#FFD700",
        "0xFFF05D5E",
        "0xFFEF233C",
        "0xFFD90429",
        "0xFF000000",
        "#00aeae"
    )

    // Current colour string, seeded once from layerName; remember ignores later changes to that
    // parameter. A null or empty value hides both slider rows.
    var textinput = remember {
        mutableStateOf(layerName)
    }

    val toggleDialog = remember {
        mutableStateOf(false)
    }

    // Seeded from hue only on first composition; after that the Radius slider owns it, and every
    // callback reads its live value.
    var huestate = remember {
        mutableFloatStateOf(hue)
    }

    // Seeded from brightness on first composition; after that the Opacity slider keeps it between
    // 0.2 and 1.0.
    var brightnessstate = remember {
        mutableFloatStateOf(brightness)
    }

    var alphastate = remember {
        mutableFloatStateOf(alpha)
    }


    val animateColor = ColorWheelController.Default(0)
    val colorPickerController = androidx.compose.ui.window.DialogProperties()

    // Remembered without keys, so one lambda instance survives recompositions; it only closes the
    // dialog and reports nothing to the callback.
    val onDismissRequest: () -> Unit =
        remember { { toggleDialog.value = false } }
    // Rebuilt only when layerName, onDismissCallback or alpha change. Hue and brightness are read
    // from state at call time, so they reflect the latest slider values, while alpha is the
    // parameter value captured when the lambda was built.
    val onColorChanged: (String) -> Unit =
        remember(layerName, onDismissCallback, alpha) {
            { color ->
                textinput.value = color
                toggleDialog.value = false
                onDismissCallback(
                    color,
                    huestate.floatValue,
                    brightnessstate.floatValue,
                    alpha,
                    false,
                    false
                )
            }
        }

    // The picked Color becomes eight hex digits of its ARGB int; for example, opaque red
    // 0xFFFF0000 gives "#FFFF0000", and %08X keeps leading zeros, so fully transparent black gives
    // "#00000000".
    ColorPickerDialog(toggleDialog.value, onDismissRequest, {}, { picked: Color -> onColorChanged("#%08X".format(picked.toArgb())) }, {})

    scaledDp(100)

    // Zero on every side, so windowInsetsPadding adds no space here.
    val insetPadding = scaledDp(0)
    // Content wraps its height, stacks toward the bottom and gets 4 scaled dp of horizontal
    // padding.
    Column(
        modifier = (
            (
                Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                .windowInsetsPadding(WindowInsets(insetPadding, insetPadding, insetPadding, insetPadding))
            )
                .wrapContentHeight()
        ).padding(horizontal = scaledDp(4)),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        )
        {
            // weight(1f) gives the title whatever width remains after DoneBar is measured, which
            // pushes DoneBar to the end of the row.
            Text(
                text = stringResource(R.string.colourpicker),
                fontSize = scaledSp(12),
                color = appColors().titleColor,
                fontWeight = FontWeight.Bold,
                lineHeight = scaledSp(14),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                textAlign = TextAlign.Start
            )
            // The only call that passes true for both flags, which sets a final confirmation apart
            // from the live updates sent elsewhere.
            DoneBar(Modifier.wrapContentSize()) {
                onDismissCallback(
                    textinput.value,
                    huestate.floatValue,
                    brightnessstate.floatValue,
                    alpha,
                    true,
                    true
                )
            }
        }
        // Both slider rows are composed only while textinput holds a non-empty string; setting it
        // through a tap or the dialog makes them appear.
        if (!textinput.value.isNullOrEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131951923),
                    fontSize = scaledSp(8),
                    color = appColors().labelColor,
                    fontWeight = FontWeight.Bold,
                    lineHeight = scaledSp(8),
                    modifier = Modifier
                        .width(scaledDp(70))
                        .padding(vertical = scaledDp(2)),
                    textAlign = TextAlign.Left
                )
                // Runs from 0 to 30, with 30 as the last argument. Each change writes huestate
                // first, so the callback sends the new value.
                SettingSlider(
                    stringResource(2131953002),
                    "Radius",
                    huestate.floatValue,
                    0.0f,
                    30.0f,
                    30
                ) {
                    huestate.floatValue = it
                    onDismissCallback(
                        textinput.value,
                        huestate.floatValue,
                        brightnessstate.floatValue,
                        alpha,
                        false,
                        false
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131952905),
                    fontSize = scaledSp(8),
                    color = appColors().labelColor,
                    fontWeight = FontWeight.Bold,
                    lineHeight = scaledSp(8),
                    modifier = Modifier
                        .width(scaledDp(70))
                        .padding(vertical = scaledDp(2)),
                    textAlign = TextAlign.Left
                )
                // Same pattern on brightnessstate, limited to 0.2 to 1.0, with 100 as the last
                // argument.
                SettingSlider(
                    stringResource(2131952905),
                    "Opacity",
                    brightnessstate.floatValue,
                    0.2f,
                    1.0f,
                    100
                ) {
                    brightnessstate.floatValue = it
                    onDismissCallback(
                        textinput.value,
                        huestate.floatValue,
                        brightnessstate.floatValue,
                        alpha,
                        false,
                        false
                    )
                }
            }
        }

        VerticalSpacer(scaledDp(2))
        LazyRow(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // position is the entry's index in colorStrings, and color is its text.
            itemsIndexed(colorStrings) { position, color ->
                Text(
                    text = color,
                    modifier = Modifier.clickable {
                        // A tap records the index, stores the entry in textinput (which shows the
                        // slider rows if they were hidden), clears the dialog flag and reports at
                        // once with both flags false.
                        index.intValue = position
                        textinput.value = color
                        toggleDialog.value = false
                        onDismissCallback(
                            color,
                            huestate.floatValue,
                            brightnessstate.floatValue,
                            alpha,
                            false,
                            false
                        )
                    }
                )
            }
        }
    }
}
