/*
 * Shows the export prompt as a Material 3 AlertDialog, which stays on screen only while the caller
 * keeps composing it, so hiding it is up to the caller's callbacks.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melbemex.shortvideos.maker.templates.editor.R

/** Asks whether to export the video now: Export confirms, Cancel or a tap outside dismisses. */
@Composable
fun ExportConfirmationDialog(context: Context, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // A back press reaches onDismiss through onDismissRequest, the same path as Cancel, so the
    // caller cannot tell the two apart.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(context.getString(R.string.export_settings)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.export)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}
