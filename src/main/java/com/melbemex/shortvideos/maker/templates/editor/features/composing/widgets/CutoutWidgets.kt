/*
 * Draws the cut-out model prompt as a dialog of pill-shaped buttons. ChoicePrompt composes nothing
 * while the given DownloadState is HIDDEN; while ASKING it lists one SelectableOption per
 * CutoutChoice and reports the tapped choice, or DECLINE on dismissal, through onChoice. Given
 * CutoutModelPrompt's state value and its onChoice, that report completes the waiting awaitChoice
 * call.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.debouncedClickable
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette

@Composable
fun SelectableOption(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(scaledDp(24))

    val baseModifier = Modifier
        .fillMaxWidth()
        .height(scaledDp(30))

    // Selected options get a solid accent fill and others only a 1 scaled dp accent outline; both
    // use the same shape, so the corners match.
    val modifier = if (isSelected) {
        baseModifier.background(
            color = AppTheme.colors().accent,
            shape = shape
        )
    } else {
        baseModifier.border(
            width = scaledDp(1),
            color = AppTheme.colors().accent,
            shape = shape
        )
    }

    Box(
        modifier = modifier
            .debouncedClickable(
                debounceTime = 200,
                click = { onClick() }
            ),
        contentAlignment = Alignment.Center
    ) {
        // White text sits on the accent fill, while unselected options use the theme's secondary
        // text colour.
        Text(
            text = text,
            fontSize = scaledSp(11),
            color = if (isSelected) ColorPalette.ColorFFFFFF else AppTheme.colors().secondaryText,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = scaledDp(12)),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ChoicePrompt(state: DownloadState, onChoice: (CutoutChoice) -> Unit) {
    if(state == DownloadState.HIDDEN) return
    // A back press or other dismissal counts as DECLINE, while taps outside are ignored, so the
    // user has to pick; the dialog is not held to the platform's default width.
    Dialog(
        onDismissRequest = { onChoice(CutoutChoice.DECLINE) },
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        Column(modifier = Modifier.padding(horizontal = scaledDp(30))) {
            // Options follow enum declaration order, DOWNLOAD then DECLINE, each labelled with its
            // enum name and drawn unselected.
            CutoutChoice.entries.forEach { choice ->
                SelectableOption(
                    text = choice.name,
                    isSelected = false,
                    onClick = { onChoice(choice) }
                )
            }
        }
    }
}
