/*
 * Shows a titled sheet body with one setting slider chosen by openFor, and logs an analytics event
 * once when it appears. openFor picks the event tag, the title and the slider. Each slider reads
 * its own float state, seeded from initialValue. It hands changes to a remembered updater object
 * that holds onDismissCallback together with that state.
 */
package app.colorpicker

import analytics.events.EditorEvents
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.compose.lambdas.VerticalSpacer
import app.compose.state.RadiusUpdater
import app.compose.state.StateChangeListener
import app.compose.state.TextSizeUpdater
import app.editor.SettingSlider
import app.ui.theme.AppTheme
import dimens.scaledDpInt
import dimens.scaledSp
import com.melbemex.shortvideos.maker.templates.editor.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SlidersSheet(
    openFor: String,
    initialValue: Float,
    onDismissCallback: (Float, Boolean) -> Unit
) {
    // An unrecognised openFor gives an empty tag, so the logged event name is just "_open".
    val tag = when(openFor) {
        "Size" -> "text_size_sheet"
        "Opacity" -> "text_opacity_sheet"
        "Spacing" -> "letter_spacing_sheet"
        "BorderRadius" -> "sticker_border_radius_sheet"
        "BorderPadding" -> "sticker_border_padding_sheet"
        "LineSpacing" -> "line_spacing_sheet"
        "S_Opacity" -> "sticker_opacity_sheet"
        else -> ""
    }

    // Some titles come from string resources and others are fixed English text. An unrecognised
    // openFor gives an empty title, while the slider below still falls back to letter spacing.
    val titleText = when(openFor) {
        "Size" -> stringResource(R.string.change_text_size)
        "Opacity" -> stringResource(R.string.change_text_opacity)
        "Spacing" -> stringResource(R.string.change_letter_spacing)
        "BorderRadius" -> "Change Border Radius"
        "BorderPadding" -> "Change Border Padding"
        "LineSpacing" -> "Change Line Spacing"
        "S_Opacity" -> stringResource(R.string.change_sticker_opacity)
        else -> ""
    }

    rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // Keyed on Unit, so the event is logged once when the sheet enters composition and not again
    // on recomposition.
    LaunchedEffect(Unit) {
        EditorEvents.logEditorClose("${tag}_open")
    }

    // There is one state per slider kind, all seeded from the same initialValue, and only the one
    // matching openFor is read. remember has no key, so a new initialValue passed while the sheet
    // stays composed is ignored.
    val textSize = remember { mutableFloatStateOf(initialValue) }
    val textOpacity = remember { mutableFloatStateOf(initialValue) }
    val letterSpacing = remember { mutableFloatStateOf(initialValue) }
    val textBorderRadius = remember { mutableFloatStateOf(initialValue) }
    val textBorderPadding = remember { mutableFloatStateOf(initialValue) }
    val textLineSpacing = remember { mutableFloatStateOf(initialValue) }

    val edgeInset = 0.scaledDpInt()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets(edgeInset, edgeInset, edgeInset, edgeInset))
            .padding(horizontal = 4.scaledDpInt())
    ) {
        VerticalSpacer(8.scaledDpInt())

        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 2.scaledDpInt())) {
            Text(
                text = titleText,
                modifier = Modifier.fillMaxWidth().weight(1f),
                fontSize = 12.scaledSp(),
                color = AppTheme.colors().textColor,
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.Bold,
                lineHeight = 14.scaledSp()
            )
        }

        VerticalSpacer(8.scaledDpInt())

        // Each remember(onDismissCallback) rebuilds its updater only when the callback instance
        // changes. Recompositions caused by slider drags therefore keep the same updater holding
        // the same state.
        when (openFor) {
            "Size" -> {
                // Size uses the range 8f to 150f, and its updater is built with the leading 1, the
                // callback and textSize.
                SettingSlider(
                    label = stringResource(R.string.text_size), 
                    type = "Size", 
                    percentage = textSize.floatValue, 
                    minValue = 8f,
                    maxValue = 150f,
                    steps = 150, 
                    onValueChange = remember(onDismissCallback) { TextSizeUpdater(1, onDismissCallback, textSize) }
                )
            }
            // Text and sticker opacity share one slider and state.
            "Opacity", "S_Opacity" -> {
                // type passes openFor through, so SettingSlider can still tell "Opacity" from
                // "S_Opacity" even though both share textOpacity. The range floor is 0.2f, not 0.
                SettingSlider(
                    label = stringResource(R.string.text_opacity), 
                    type = openFor, 
                    percentage = textOpacity.floatValue, 
                    minValue = 0.2f,
                    maxValue = 1f,
                    steps = 100, 
                    onValueChange = remember(onDismissCallback) { AlphaUpdater(onDismissCallback, textOpacity) }
                )
            }
            "BorderRadius" -> {
                // Border radius spans 0f to 50f and border padding below spans 0f to 40f, each
                // with steps equal to its top value.
                SettingSlider(
                    label = "Border Radius", 
                    type = "BorderRadius", 
                    percentage = textBorderRadius.floatValue, 
                    minValue = 0f,
                    maxValue = 50f,
                    steps = 50, 
                    onValueChange = remember(onDismissCallback) { RadiusUpdater(1, onDismissCallback, textBorderRadius) }
                )
            }
            "BorderPadding" -> {
                SettingSlider(
                    label = "Border Padding", 
                    type = "BorderPadding", 
                    percentage = textBorderPadding.floatValue, 
                    minValue = 0f,
                    maxValue = 40f,
                    steps = 40, 
                    onValueChange = remember(onDismissCallback) { SizeUpdater(onDismissCallback, textBorderPadding) }
                )
            }
            "LineSpacing" -> {
                // Line spacing spans 0f to 1f with steps = 100, the same count as opacity but from
                // a lower floor.
                SettingSlider(
                    label = "Line Spacing", 
                    type = "LineSpacing", 
                    percentage = textLineSpacing.floatValue, 
                    minValue = 0f,
                    maxValue = 1f,
                    steps = 100, 
                    onValueChange = remember(onDismissCallback) { FractionUpdater(onDismissCallback, textLineSpacing) }
                )
            }
            // "Spacing" and any unknown type show the letter spacing slider.
            else -> {
                 // type is fixed to "Spacing" here even when openFor was unrecognised, and the
                 // range is 1f to 10f.
                 SettingSlider(
                    label = stringResource(R.string.letter_spacing), 
                    type = "Spacing", 
                    percentage = letterSpacing.floatValue, 
                    minValue = 1f,
                    maxValue = 10f,
                    steps = 10, 
                    onValueChange = remember(onDismissCallback) { StateChangeListener(1, onDismissCallback, letterSpacing) }
                )
            }
        }

        // The gap below the slider is 12, larger than the 8 used above the title.
        VerticalSpacer(12.scaledDpInt())
    }
}
