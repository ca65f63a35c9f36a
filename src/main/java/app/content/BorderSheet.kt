/*
 * Builds a border editor for a sticker, laid out bottom-aligned: a header with a Done action, a
 * row of style chips, three sliders and a row of color swatches with a custom color picker. The
 * parameters seed remembered state once. Each tap, slider move or picker result first updates that
 * state and then reports the full current set of values through onDismissCallback, along with a
 * tag naming the control that changed. Only Done passes applyToAll as true. The swatch highlight
 * is an index into the color list, synced from the incoming color by a keyed effect.
 */
package app.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import analytics.events.EditorEvents
import app.animation.DoneBar
import app.editor.SettingSlider
import app.colorpicker.ColorPickerButton
import app.colorpicker.ColorPickerDialog
import app.colorpicker.ColorSwatchButton
import app.compose.lambdas.VerticalSpacer
import dimens.scaledDp as dimen
import dimens.scaledSp as textSize
import app.ui.theme.appColors
import app.utils.toHex

/**
 * onDismissCallback fires on every edit, not just on close. Each call carries the complete current
 * state, and title tells which control caused it: "color", "done", "style", "Padding", "Width" or
 * "Alpha".
 */
@Composable
fun BorderSheet(
    initialStart: Float,
    initialCenter: Float,
    initialEnd: Float,
    initialScaling: Float,
    selectedBorderColor: String?,
    selectedBorderStyle: String?,
    onDismissCallback: (
        borderColor: String?,
        startBorder: Float,
        centerBorder: Float,
        endBorder: Float,
        borderScaleProgress: Float,
        borderStyle: String?,
        title: String,
        applyToAll: Boolean
    ) -> Unit,
) {

    // Keyed on Unit, so this logs once when the sheet enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        EditorEvents.logEditorClose("sticker_border_sheet_open")
    }

    // Swatch list order matters: colorPickerDialogIndex stores positions in this list, and
    // itemsIndexed below numbers swatches from 0 in the same order.
    val allStrings = listOf(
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
        "#00aeae",
    )

    // -1 means no swatch is highlighted, since swatch indices start at 0.
    var colorPickerDialogIndex = remember {
        mutableIntStateOf(-1)
    }

    // May hold null when no color was passed; it is only replaced by a swatch tap or a picker
    // result.
    var borderColor = remember {
        mutableStateOf(selectedBorderColor)
    }
    var showColorPicker = remember {
        mutableStateOf(false)
    }

    // These remembered values shadow the parameters, and remember has no keys, so later changes to
    // the parameters are ignored. initialStart is never edited here; it is only passed through to
    // every callback.
    var initialStart = remember {
        mutableFloatStateOf(initialStart)
    }
    var initialCenter = remember {
        mutableFloatStateOf(initialCenter)
    }
    var initialEnd = remember {
        mutableFloatStateOf(initialEnd)
    }
    var initialScaling = remember {
        mutableFloatStateOf(initialScaling)
    }

    // Starts as the raw parameter, which may be null. In that case no style chip is selected until
    // the effect below has run.
    var selectedBorder = remember {
        mutableStateOf(selectedBorderStyle)
    }

    // indexOfFirst gives -1 when nothing matches, including when the color is null. Example:
    // "#ffffff" matches "#FFFFFF" at index 0 because case is ignored, so the first swatch lights
    // up.
    LaunchedEffect(selectedBorderColor) {
        // Only run the sync operation if selectedBorderColor actually changed
        colorPickerDialogIndex.intValue =
            allStrings.indexOfFirst { it.equals(selectedBorderColor, ignoreCase = true) }
    }

    LaunchedEffect(selectedBorderStyle) {
        // Falls back to the solid style when no style is given
        selectedBorder.value = selectedBorderStyle ?: "Solid"
    }

    // onColorChanged and onColorSelected do nothing, so only the final color from
    // onDismissCallback is applied. onDismissRequest just hides the dialog and reports nothing.
    ColorPickerDialog(
        showColorPicker = showColorPicker.value,
        onDismissRequest = {
            showColorPicker.value = false
        },
        onColorChanged = {
        },
        onColorSelected = {
        },
        onDismissCallback = { color ->
            showColorPicker.value = false
            borderColor.value = "#${color.toHex()}"
            onDismissCallback(
                borderColor.value,
                initialStart.floatValue,
                initialCenter.floatValue,
                initialEnd.floatValue,
                initialScaling.floatValue,
                selectedBorder.value,
                "color",
                false
            )
        }
    )

    // The same value is passed for all four sides of the window insets.
    val sheetInset = dimen(0)

    // Arrangement.Bottom packs the children against the bottom of the column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent, RectangleShape)
            .windowInsetsPadding(WindowInsets(sheetInset, sheetInset, sheetInset, sheetInset))
            .wrapContentHeight()
            .padding(horizontal = dimen(4)),
        verticalArrangement = Arrangement.Bottom
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimen(1), vertical = dimen(4)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the title all the width DoneBar does not take, which pushes DoneBar
            // to the end of the row.
            Text(
                text = stringResource(2131951739),
                modifier = Modifier.weight(1f),
                color = appColors().textPrimary,
                fontSize = textSize(12),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                lineHeight = textSize(14)
            )

            // Done is the only path that reports applyToAll as true.
            DoneBar(
                modifier = Modifier.wrapContentWidth(),
                onDoneClick = {
                    onDismissCallback(
                        borderColor.value,
                        initialStart.floatValue,
                        initialCenter.floatValue,
                        initialEnd.floatValue,
                        initialScaling.floatValue,
                        selectedBorder.value,
                        "done",
                        true
                    )
                }
            )
        }

        // Chips are selected by plain string equality with selectedBorder. The "Solid" fallback
        // matches the first entry; any other style not in this list leaves no chip selected.
        val borderStyles = listOf("Solid", "Dashed", "Dotted", "Double", "Round")

        LazyRow(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = dimen(4)),
            horizontalArrangement = Arrangement.SpaceEvenly,
            content = {
                items(
                    borderStyles
                ) { style ->
                    StyleOptionItem(onActionCallback =
                    {
                        selectedBorder.value = style
                        onDismissCallback(
                            borderColor.value,
                            initialStart.floatValue,
                            initialCenter.floatValue,
                            initialEnd.floatValue,
                            initialScaling.floatValue,
                            selectedBorder.value,
                            "style",
                            false
                        )
                    }, name = style, isSelected = selectedBorder.value == style)
                }
            }
        )

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The "Padding" slider reads and writes initialCenter. Its lambda stores the new value
            // before reporting, so the callback receives the value that was just set.
            SettingSlider(
                stringResource(2131952918),
                "Padding",
                initialCenter.floatValue,
                0f,
                20f,
                20,
                showLabel = true
            ) { value ->
                initialCenter.floatValue = value
                onDismissCallback(
                    borderColor.value,
                    initialStart.floatValue,
                    initialCenter.floatValue,
                    initialEnd.floatValue,
                    initialScaling.floatValue,
                    selectedBorder.value,
                    "Padding",
                    false
                )
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The "Width" slider reads and writes initialEnd, with the same store-then-report
            // order as the slider above.
            SettingSlider(
                stringResource(2131953414),
                "Width",
                initialEnd.floatValue,
                1f,
                12f,
                11,
                showLabel = true
            ) { value ->
                initialEnd.floatValue = value
                onDismissCallback(
                    borderColor.value,
                    initialStart.floatValue,
                    initialCenter.floatValue,
                    initialEnd.floatValue,
                    initialScaling.floatValue,
                    selectedBorder.value,
                    "Width",
                    false
                )
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The "Alpha" slider reads and writes initialScaling and reports "Alpha" as the title.
            SettingSlider(
                stringResource(2131951703),
                "Alpha",
                initialScaling.floatValue,
                0f,
                1f,
                100,
                showLabel = true
            ) { value ->
                initialScaling.floatValue = value
                onDismissCallback(
                    borderColor.value,
                    initialStart.floatValue,
                    initialCenter.floatValue,
                    initialEnd.floatValue,
                    initialScaling.floatValue,
                    selectedBorder.value,
                    "Alpha",
                    false
                )
            }
        }

        VerticalSpacer(dimen(2))

        // The picker button is added with item, outside itemsIndexed. Because of that, swatch
        // indices still start at 0 and line up with positions in allStrings.
        LazyRow(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = {

                item {
                    // This only opens the dialog; the chosen color arrives through
                    // ColorPickerDialog's onDismissCallback above.
                    ColorPickerButton(onClick = {
                        showColorPicker.value = true
                    })
                }

                itemsIndexed(
                    allStrings
                ) { iconIndex, item ->

                    ColorSwatchButton(item, colorPickerDialogIndex.intValue == iconIndex) {
                        // Moving the index here moves the highlight to the tapped swatch on the
                        // next recomposition.
                        colorPickerDialogIndex.intValue = iconIndex

                        // Stores the list entry exactly as written, then reports it with the title
                        // "color".
                        borderColor.value = item
                        onDismissCallback(
                            borderColor.value,
                            initialStart.floatValue,
                            initialCenter.floatValue,
                            initialEnd.floatValue,
                            initialScaling.floatValue,
                            selectedBorder.value,
                            "color",
                            false
                        )
                    }

                }
            }
        )


    }
}
