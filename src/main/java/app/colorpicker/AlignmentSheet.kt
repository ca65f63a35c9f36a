/*
 * Renders a bottom-sheet body that offers left, center and right text alignment and reports the
 * tapped choice to the caller. The title and the analytics tag are filled in only when openFor
 * equals "Alignment", and any other value leaves both empty. An open event is logged once when the
 * sheet enters composition. After that, each icon tap stores its alignment keyword in local state
 * and passes it straight to onDismissCallback with applyInGlobal set to false, leaving the caller
 * to close the sheet and apply the value.
 */
package app.colorpicker

import analytics.events.EventLogger.logEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.R
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import dimens.scaledDp
import dimens.scaledSp
import app.ui.theme.appColors

/**
 * Sheet content for text alignment selection.
 * Shows left, center, and right alignment options.
 */
@Composable
fun AlignmentSheet(
    openFor:String,
    initialValue:String,
    onDismissCallback: (text: String, applyInGlobal: Boolean) -> Unit
){
    // This exact, case-sensitive comparison decides both the title and the event name below, so a
    // caller passing "alignment" gets neither.
    val isAlignmentDialog = openFor == "Alignment"
    // With any other openFor the tag is empty, so the logged event name is only the suffix.
    val sheetTag =
        if (isAlignmentDialog) "text_alignment_sheet" else ""

    val title = when {
        isAlignmentDialog -> stringResource(R.string.text_align)
        else -> ""
    }

    // Keyed on Unit, the effect runs once each time the sheet enters composition and not on
    // recomposition, so tapping an option never logs a second open event.
    LaunchedEffect(Unit) {
        logEvent(sheetTag + "_open")
    }
    // Seeded from initialValue only on the first composition; because remember has no key, a later
    // initialValue is ignored. No icon reads this state, so its value matters only as the argument
    // handed to the callback.
    var selectedAlignment by remember { mutableStateOf(initialValue) }

    val insetSize = scaledDp(0)
    val widthAndHeightModifier = Modifier
        .fillMaxWidth()
        .windowInsetsPadding(WindowInsets(insetSize, insetSize, insetSize, insetSize))
        .padding(
            horizontal = scaledDp(4),
            vertical = 0.dp
        )

    Column(
        modifier = widthAndHeightModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(
            height = scaledDp(10),
        )

        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = appColors().textPrimary,
            fontSize = scaledSp(12),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            lineHeight = scaledSp(14)
        )

        VerticalSpacer(
            height = scaledDp(10),
        )

        // All three icons share one full-width Box and are placed by align at its start, center
        // and end, which spreads them across the row without a Row or spacers.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = scaledDp(12),
                    vertical = scaledDp(2)
                )
        ) {

            // Each handler assigns its keyword before calling the callback and then passes the
            // state variable, so the caller receives "left", "center" or "right" and never
            // initialValue.
            Image(
                painter = painterResource(R.drawable.ic_align_left),
                contentDescription = "left align",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .wrapContentSize()
                    .debouncedClickable(onClick = {
                        selectedAlignment = "left"
                        onDismissCallback(selectedAlignment, false)
                    }),
                colorFilter = ColorFilter.tint(appColors().iconTint)
            )

            Image(
                painter = painterResource(R.drawable.ic_align_center),
                contentDescription = "center align",
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize()
                    .debouncedClickable(onClick = {
                        selectedAlignment = "center"
                        onDismissCallback(selectedAlignment, false)
                    }),
                colorFilter = ColorFilter.tint(appColors().iconTint)
            )
            Image(
                painter = painterResource(R.drawable.ic_align_right),
                contentDescription = "right align",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .wrapContentSize()
                    .debouncedClickable(onClick = {
                        selectedAlignment = "right"
                        onDismissCallback(selectedAlignment, false)
                    }),
                colorFilter = ColorFilter.tint(appColors().iconTint)
            )
        }
    }
}
