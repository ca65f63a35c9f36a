/*
 * Shows a modal card listing named steps with the current one in bold, plus an optional spinner,
 * an optional status line and a cancel button. The dialog's own dismiss request does nothing and
 * back press and outside taps are off, so the cancel button wired to onDismiss is how the user
 * closes it.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Dialog for a multi-step process. Back press and outside taps do not close it;
 * closing is left to [onDismiss].
 */
@Composable
fun ShowStepsDialog(
    title: String,
    subtitle: String = stringResource(2131952669),
    steps: List<String>,
    currentStepIndex: Int,
    thumbnail: Bitmap?,
    progress: Float,
    showSpinner: Boolean = false,
    statusMessage: String? = null,
    onDismiss: () -> Unit
) {
    // Turning off usePlatformDefaultWidth lets the Surface size itself to its content instead of
    // taking the platform's standard dialog width.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Surface(shape = RoundedCornerShape(16.dp)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = title)
                Text(text = subtitle)
                // Example: with four steps and currentStepIndex 2, only the third line is bold. An
                // index outside 0 until steps.size leaves every line in normal weight.
                steps.forEachIndexed { index, step ->
                    Text(
                        text = step,
                        fontWeight = if (index == currentStepIndex) FontWeight.Bold else FontWeight.Normal
                    )
                }
                // The spinner and the status text are independent, so either, both or neither may
                // show above the cancel button.
                if (showSpinner) {
                    CircularProgressIndicator()
                }
                if (statusMessage != null) {
                    Text(text = statusMessage)
                }
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            }
        }
    }
}
