/*
 * Shows a panel where the user picks a start and end time in seconds for the file currently
 * selected in the view model, then hands the result back through onDismissCallback. Two state
 * holders, both seeded from initialValue, are updated together by the trimmer's change callback.
 * The start and end labels read rangeFlow, while the trimmer's selected length and the done action
 * read rangeState. An editor event is logged once when the panel opens. Only the done button calls
 * onDismissCallback, and it always passes the unchanged duration, the latest range and true.
 */
package app.colorpicker

import analytics.events.EditorEvents
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.animation.DoneBar as DismissButton
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import kotlin.Pair
import kotlin.Unit
import app.ui.theme.appColors
import app.editor.slider.FilterLayerSlider as VideoTrimmer
import app.util.UiUtils.roundFloatToOneDecimal as roundDuration

@Composable
fun DurationSheet(
    duration: Int,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    menuState: Double,
    initialValue: Pair<Float, Float>,
    onDismissCallback: (Int, Pair<Float, Float>, Boolean) -> Unit,
) {
    // getFileAtSelectedIndex returns a pair, and only its second element is used. That element may
    // be null.
    val fileSelection = pelroLioSelectionViewModel.getFileAtSelectedIndex().second
    // When no file is selected, both the URI and the path fall back to empty strings, so the
    // trimmer below is still composed.
    val inputUriStr = fileSelection?.uriString ?: ""
    val resolvedFpsFilePath = fileSelection?.path ?: ""

    // Because it is keyed on Unit, the event fires once when the panel enters composition and not
    // on every recomposition.
    LaunchedEffect(Unit) {
        EditorEvents.logEditorClose("text_duration_sheet_open")
    }

    // Range used for the trimmer's selected length
    val rangeState = remember {
        mutableStateOf(initialValue)
    }
    // Range shown in the start and end labels
    val rangeFlow = remember {
        mutableStateOf(initialValue)
    }
    val context = LocalContext.current

    val insetPadding = scaledDp(0)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets(insetPadding, insetPadding, insetPadding, insetPadding))
            .padding(horizontal = scaledDp(4)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = scaledDp(3)),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131952243),
                fontSize = scaledSp(12),
                color = appColors().textColor,
                fontWeight = FontWeight.SemiBold,
                lineHeight = scaledSp(14),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                textAlign = TextAlign.Start
            )
            // The third argument is always true here, and the duration is passed back exactly as
            // it was received.
            DismissButton(
                modifier = Modifier.wrapContentSize(),
                onDoneClick = { onDismissCallback(duration, rangeState.value, true) }
            )
        }
        VerticalSpacer(scaledDp(2))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(4), vertical = scaledDp(1)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The labels follow the trimmer's callback as it fires, showing the rounded start and
            // end values with an "s" suffix.
            Text(
                text = "${roundDuration(rangeFlow.value.first)}s",
                modifier = Modifier.wrapContentWidth(),
                fontSize = scaledSp(10),
                color = appColors().textColor,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            )
            Text(
                text = "${roundDuration(rangeFlow.value.second)}s",
                modifier = Modifier.wrapContentWidth(),
                fontSize = scaledSp(10),
                color = appColors().textColor,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End
            )
        }
        val trimmerModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = scaledDp(3))
        // The URI string is parsed again on every recomposition of this column.
        val toMediaScanForDurationLookup = Uri.parse(inputUriStr)
        // The selected length is end minus start, rounded. For example, a range of (1.0, 4.5)
        // gives 3.5. The start position always comes from initialValue.first rather than from the
        // current range.
        VideoTrimmer(
            trimmerModifier,
            context,
            toMediaScanForDurationLookup,
            menuState,
            roundDuration(rangeState.value.second - rangeState.value.first),
            initialValue.first.toDouble(),
            resolvedFpsFilePath,
            { start, end, _ ->
                rangeFlow.value = Pair(start, end)
                // Both states receive the same pair, so the labels and the reported range never
                // diverge. The trimmer's second callback is ignored.
                rangeState.value = Pair(start, end)
            },
            { _, _ -> }
        )
    }
}
