/*
 * Renders the export frame-rate card: a speedometer icon, an FPS label and a two-button switch for
 * 30 or 60. FpsSettings loads the stored "fpsValue" preference into the view model and derives the
 * selected index from it. It then passes that index state to ToggleListContent, which draws one
 * FpsToggle per FpsChoice entry. A tap runs a ToggleClickHandler, which writes the new index,
 * view-model value and preference. The index, the enum order and the label text must stay in step:
 * index 0 is ON and shows "30", and index 1 is OFF and shows "60".
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import app.compose.lambdas.HorizontalSpacer
import app.compose.lambdas.debouncedClickable
import dimens.xDp
import dimens.xSp
import app.prefs.PreferenceUtils
import app.ui.theme.appColors as Colors

/**
 * Takes the shared view model and a Context used for preference access; the same pair is handed
 * down to every click handler.
 */
@Composable
fun FpsSettings(
    uiStateViewModel: UIStateControlsViewModel,
    context: Context,
) {
    // Sync the stored FPS value into the view model

    uiStateViewModel.fpsValue.value = PreferenceUtils.getString(context, "fpsValue", "30") ?: "30"


    // The state is remembered, so the initial index is worked out only on the first composition,
    // and after that only click handlers change it. Any stored value other than "30" selects index
    // 1; for example, "60" gives 1 and "30" gives 0.
    val indexState = remember {
        mutableIntStateOf(if (uiStateViewModel.fpsValue.value != "30") 1 else 0)
    }
    Box(
        modifier = Modifier
            .wrapContentSize()
            .padding(8.xDp, 8.xDp)
    ) {



        // The surface-coloured rounded background is drawn on the column, inside the outer 8-unit
        // padding of the Box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Colors.surface, RoundedCornerShape(10.xDp))
        ) {

            Row(
                modifier = Modifier
                    .padding(horizontal = 6.xDp)
                    .fillMaxWidth(1f)
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                HorizontalSpacer(6.xDp)

                Image(
                    painter = painterResource(R.drawable.speedometer),
                    modifier = Modifier.size(18.xDp),
                    contentDescription = null,
                    alignment = Alignment.CenterStart,
                    colorFilter = ColorFilter.tint(Colors.onSurfaceVariant)
                )
                HorizontalSpacer(6.xDp)

                // Weight 1f makes the label absorb the spare width, which pushes the toggle card
                // to the row's end.
                Text(
                    text = stringResource(R.string.fps),
                    modifier = Modifier.weight(1f).alignByBaseline(),
                    color = Colors.onSurface,
                    fontSize = 12.xSp,
                    fontWeight = FontWeight.Normal,
                )

                Card(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(3.xDp, 6.xDp),
                    shape = RoundedCornerShape(10.xDp),
                    colors = CardDefaults.cardColors(containerColor = Colors.surfaceVariant)
                ) {
                    // The same indexState object is passed down, so a click handler's write
                    // re-highlights the toggles here.
                    ToggleListContent(uiStateViewModel, context, indexState)
                }
            }
        }
    }
}

/**
 * Draws one switch button. Its label comes from the enum name: ON gives "30" and any other entry
 * gives "60". That label string is also what onClick receives, so the text shown is exactly what
 * gets stored.
 */
@Composable
fun FpsToggle(toggle: FpsChoice, isOn: Boolean, onClick: (String) -> Unit) {
    val name = if (toggle.name == "ON") "30" else "60"

    // The selected button gets the primary colour behind it and the other stays transparent. The
    // click is debounced with an interval of 100, and the padding sits inside the clickable area.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(
                if (isOn) Colors.primary else Color.Transparent,
                RoundedCornerShape(8.xDp)
            )
            .debouncedClickable(100L) { onClick(name) }
            .padding(10.xDp, 4.xDp),
        contentAlignment = Alignment.Center
    ) {



        // White bold text marks the selected button; otherwise the text uses the normal background
        // colour and weight.
        Text(
            modifier = Modifier,
            text = name,
            color = if (isOn) Color.White else Colors.onBackground,
            fontSize = 14.xSp,
            fontWeight = if (isOn) FontWeight.Bold else FontWeight.Normal
        )

    }
}

/** The two frame rates of the export switch: ON is 30 fps, OFF is 60 fps (see FpsToggle). */
enum class FpsChoice {
    /**
     * The declaration order sets the selection index (ON is 0), which FpsSettings assumes when it
     * maps "30" to index 0.
     */
    ON,
    OFF,
}
