/*
 * Builds the colour sheet from a custom colour picker, a None chip, fixed swatches, an opacity
 * slider and an optional second slider. The sheet keeps its own copy of colour, opacity and second
 * value in remembered state. Every control writes that state first and then reports through
 * onChange. The Done, None and second-slider handlers are given the same state holders, so they
 * work from the values current when they run.
 */
package app.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.animation.DoneBar
import app.colorpicker.ColorPickerButton
import app.colorpicker.ColorPickerDialog
import app.colorpicker.ColorSwatchButton
import app.editor.SettingSlider
import app.ui.theme.appColors
import app.utils.toHex
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp
import dimens.scaledSp

/**
 * A layer's colour with its opacity slider and, when [secondValue] is given, a second slider over
 * [secondRange] (a sticker background's radius). Each change goes to [onChange] as (colour, opacity,
 * second value, what changed: "color", "alpha" or "secondSlider", false); "None" reports the colour
 * "remove@2", and Done reports everything as "all" with true.
 */
@Composable
fun ColorAndSliderSheet(
    title: String,
    selectedColor: String?,
    sliderValue: Float,
    sliderLabel: String,
    secondValue: Float? = null,
    secondRange: ClosedFloatingPointRange<Float> = 0f..50f,
    secondSteps: Int = 50,
    secondLabel: String = "",
    onChange: (String?, Float, Float?, String, Boolean) -> Unit,
) {
    val swatches = listOf("#FFFFFF", "#000000", "#FF0000", "#008000", "#0000FF", "#FFFF00", "#FFA500", "#800080", "#FFC0CB", "#808080", "#00FFFF")
    // These holders are seeded from the arguments on first composition only, so later changes to
    // selectedColor, sliderValue or secondValue do not reset them.
    val colorState = remember { mutableStateOf(selectedColor) }
    // The match ignores case, so "#ffffff" highlights the first swatch. A null, "remove@2" or
    // custom colour finds no match, gives -1, and no swatch is highlighted.
    val swatchIndex = remember { mutableIntStateOf(swatches.indexOfFirst { it.equals(selectedColor, ignoreCase = true) }) }
    val sliderState = remember { mutableFloatStateOf(sliderValue) }
    val secondState = remember { mutableStateOf(secondValue) }
    val showColorPicker = remember { mutableStateOf(false) }

    ColorPickerDialog(showColorPicker.value, { showColorPicker.value = false }, {}, {}) { color ->
        showColorPicker.value = false
        // A picked colour clears the swatch highlight even when it equals one of the swatches. It
        // is stored with a leading # before being reported.
        swatchIndex.intValue = -1
        colorState.value = "#${color.toHex()}"
        onChange(colorState.value, sliderState.floatValue, secondState.value, "color", false)
    }

    Column(Modifier.fillMaxWidth().padding(horizontal = scaledDp(4)), verticalArrangement = Arrangement.Bottom) {
        Row(Modifier.fillMaxWidth().padding(horizontal = scaledDp(1), vertical = scaledDp(4)), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = appColors().textPrimary, fontSize = scaledSp(12), fontWeight = FontWeight.Medium)
            // Keyed on onChange, so a new callback rebuilds the action, while the state holders it
            // reads stay the same objects.
            val onDone = remember(onChange) { SelectAllAction2(sliderState, colorState, secondState, onChange) }
            DoneBar(Modifier.wrapContentWidth(), onDoneClick = { onDone() })
        }
        LazyRow(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            item { ColorPickerButton(onClick = { showColorPicker.value = true }) }
            item {
                val onRemove = remember(onChange) { ColorResetAction(sliderState, swatchIndex, colorState, secondState, onChange) }
                // The None chip shows as chosen while the stored colour is null or "remove@2".
                StyleOptionItem({ onRemove() }, stringResource(R.string.none), colorState.value == null || colorState.value == "remove@2")
            }
            itemsIndexed(swatches) { index, swatch ->
                ColorSwatchButton(swatch, swatchIndex.intValue == index) {
                    // Picking a swatch updates the highlight index and the stored colour before
                    // reporting, so the Done action reads this colour from the same state later.
                    swatchIndex.intValue = index
                    colorState.value = swatch
                    onChange(swatch, sliderState.floatValue, secondState.value, "color", false)
                }
            }
        }
        // The opacity slider runs from 0 to 1. Each move stores the value, then reports it as
        // "alpha" together with the current colour and second value.
        SettingSlider(sliderLabel, "Opacity", sliderState.floatValue, 0f, 1f, 100, showLabel = true) { value ->
            sliderState.floatValue = value
            onChange(colorState.value, value, secondState.value, "alpha", false)
        }
        // The test uses the argument, not secondState, so the second slider exists only when the
        // caller passes a value. Its moves go through SecondarySliderHandler with the shared
        // state.
        if (secondValue != null) {
            val onSecond = remember(onChange) { SecondarySliderHandler(sliderState, colorState, secondState, onChange) }
            SettingSlider(secondLabel, secondLabel, secondValue, secondRange.start, secondRange.endInclusive, secondSteps, showLabel = true) { onSecond(it) }
        }
    }
}
