/*
 * Draws a Material 3 alert dialog from a DialogParams. Resource IDs for title and message take
 * precedence over their plain-text fallbacks. Both button labels come from resources. The dismiss
 * button, and back press or outside tap when cancelable, all route to onDismiss.
 */
package app.permission.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.window.DialogProperties
import app.ui.theme.appColors
import dimens.scaledDpInt
import com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model.DialogParams

@Composable
fun PermissionDialogContent(
    dialogParams: DialogParams,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    val positiveText = stringResource(dialogParams.positiveButtonText)
    val negativeText = stringResource(dialogParams.negativeButtonText)
    // If both title and titleStr are null, the title slot is left out entirely rather than drawn
    // empty.
    val titleText = dialogParams.title
        ?.let { stringResource(it) }
        ?: dialogParams.titleStr
    val messageText = dialogParams.message
        ?.let { buildAnnotatedString { append(stringResource(it)) } }
        ?: dialogParams.messageStr
    val icon = dialogParams.icon
    val cancelable = dialogParams.isCancelable
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(positiveText)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(negativeText)
            }
        },
        title = if (titleText == null) null else {
            {
                // Copying to a local val gives the lambda a non-null String to pass to Text.
                val resolvedTitle: String = titleText
                Row {
                    // The icon is drawn only beside the title, so without a title no icon is
                    // shown.
                    if (icon != null) {
                        Icon(painter = painterResource(id = icon), contentDescription = null)
                    }
                    Text(text = resolvedTitle)
                }
            }
        },
        text = {
            if (messageText != null) {
                Text(text = messageText)
            }
        },
        modifier = dialogParams.modifier ?: Modifier.padding(8.scaledDpInt),
        shape = MaterialTheme.shapes.medium,
        containerColor = appColors.background,
        properties = DialogProperties(
            dismissOnBackPress = cancelable,
            dismissOnClickOutside = cancelable,
            usePlatformDefaultWidth = false
        )
    )
}
