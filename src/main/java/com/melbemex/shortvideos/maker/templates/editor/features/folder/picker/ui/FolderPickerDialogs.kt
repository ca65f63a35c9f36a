/*
 * Two confirmation dialogs built on Compose Dialog with the same window settings: width is left to
 * the content rather than the platform default, and drawing under the system bars is allowed. Each
 * takes only callbacks and holds no state of its own, so whether a dialog is shown and what its
 * buttons do are both decided by the caller.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import dimens.scaledDpInt

/**
 * Composes nothing when show is false, and the if/else makes the function return Unit in both
 * branches. Because dismissOnBackPress sends Back to onDismissRequest, which is empty, Back also
 * leaves the dialog open; only the Cancel button reaches onDismiss.
 */
@Composable
fun DuplicateDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    onDuplicate: () -> Unit
) =
    if (show) Dialog(
        // Outside taps are ignored; the dialog is closed through its own buttons.
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        ),
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "Duplicate Template",
                    color = Color.Black,
                    fontWeight = FontWeight(600)
                )
                Text(
                    text = "Duplicating this template will create a new one. Do you want to continue?",
                    color = Color(0xFF2F5DB6)
                )
                // Neither button hides the dialog itself, so onDuplicate and onDismiss must set
                // show to false for it to close.
                Button(
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFFC107)),
                    onClick = onDuplicate,
                    content = {
                        Text(
                            text = "Create Duplicate",
                            color = Color.Black
                        )
                    },
                    shape = RoundedCornerShape(scaledDpInt(24))
                )
                TextButton(
                    onClick = onDismiss,
                    content = {
                        Text(
                            text = "Cancel",
                            color = Color(0xFFE53935)
                        )
                    }
                )
            }
        }
    ) else Unit


/**
 * Unlike DuplicateDialog there is no show flag: the dialog is on screen whenever this is composed,
 * so the caller wraps the call in its own condition.
 */
@Composable
fun ExitDialog(onExit: () -> Unit, onDismiss: () -> Unit) = Dialog(
    // Outside taps are ignored; the dialog is closed through its own buttons.
    onDismissRequest = {},
    properties = DialogProperties(
        dismissOnBackPress = true,
        usePlatformDefaultWidth = false,
        decorFitsSystemWindows = false
    ),
    content = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Leave Editor?")
            Text("Unsaved changes may be lost")
            // The highlighted OK button calls onDismiss and keeps the user in the editor; leaving
            // goes through the plain Exit button below.
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF4CAF50)),
                shape = RoundedCornerShape(scaledDpInt(24)),
                content = {
                    Text(
                        text = "OK",
                        color = Color.White
                    )
                }
            )
            TextButton(onClick = onExit) {
                Text("Exit", color = Color.Black)
            }
        }
    }
)
