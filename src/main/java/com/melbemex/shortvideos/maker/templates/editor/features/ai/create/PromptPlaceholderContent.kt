/*
 * Builds the decoration-box lambda for a text field. The inner field is always drawn inside a
 * full-width box aligned to the start, and a hint text is layered beneath it only while the prompt
 * text is empty. The hint string and its colour both depend on whether the template type is
 * "AI_IMAGE_VIDEO". Every other type gets the general hint with the plain hint colour, and both
 * strings are looked up by raw resource ids.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import dimens.scaledSp
import app.ui.theme.AppTheme

// Decoration box for the prompt field: shows a hint while the prompt is empty
internal fun PromptPlaceholderContent(
    promptState: MutableState<TextFieldValue>,
    templateType: String,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Box(
        modifier =
            Modifier
                .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The state is read inside the composable, so the hint appears or disappears whenever the
        // prompt text changes.
        if (promptState.value.text.isEmpty()) {
            val placeHolder =
                if (templateType == "AI_IMAGE_VIDEO") {
                    stringResource(2131952421)
                } else {
                    stringResource(2131951667)
                }
            val textColor =
                if (templateType == "AI_IMAGE_VIDEO") {
                    AppTheme.colors().videoHintColor
                } else {
                    AppTheme.colors().hintColor
                }
            // The hint is sized at 12 scaled sp with a 16 scaled sp line height, and text too long
            // for the box is cut off with an ellipsis.
            Text(
                text = placeHolder,
                modifier =
                    Modifier
                        .align(Alignment.CenterStart),
                color = textColor,
                fontSize = 12.scaledSp(),
                lineHeight = 16.scaledSp(),
                overflow = TextOverflow.Ellipsis,
            )
        }

        // Drawn after the hint so the field sits on top of it in the Box, whether or not the
        // prompt is empty.
        innerTextField()
    }
}
