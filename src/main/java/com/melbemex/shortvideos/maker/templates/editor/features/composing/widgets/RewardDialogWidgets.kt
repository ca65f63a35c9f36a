/*
 * Defines a two-colour horizontal gradient and two dialogs that show the same content, which
 * offers to watch an ad or to upgrade. RewardDialog shows whenever it is composed, so the caller
 * controls visibility by including or leaving out the call. ConditionalRewardDialog takes the
 * visibility flag itself. Both dialogs pass the reward and pro callbacks unchanged to
 * ConditionalRewardDialogContent and use the same DialogProperties.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Horizontal gradient used by the reward dialogs.
 */
val rewardGradient = Brush.linearGradient(
    colors = listOf(
        Color(0xFFEC6732),
        Color(0xFFED204D)
    ),
    start = Offset(x = 0f, y = 0f),
    end = Offset(x = 600f, y = 0f)
)

/**
 * Reward dialog offering to watch an ad or to upgrade.
 */
@Composable
fun RewardDialog(
    onRewardClick: () -> Unit,
    onProClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // onDismissRequest is empty, so the Dialog's own dismiss requests do nothing here. Closing
    // depends on the caller reacting to the onDismiss that the content receives.
    // usePlatformDefaultWidth = false lets the content set its own width.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        ),
        content = {
            ConditionalRewardDialogContent(
                onWatchAdClick = onRewardClick,
                onUpgradeClick = onProClick,
                onDismiss = { onDismiss() }
            )
        }
    )
}

/**
 * Reward dialog that is only shown while [visibleState] is true.
 */
@Composable
fun ConditionalRewardDialog(
    visibleState: Boolean,
    onRewardClick: () -> Unit,
    onProClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Leaving the Dialog out of the composition when visibleState is false is what hides the
    // dialog.
    if (visibleState) {
        // Apart from the visibility check, this matches RewardDialog, except that onDismiss is
        // passed directly instead of being wrapped.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(
                dismissOnBackPress = true,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            ),
            content = {
                ConditionalRewardDialogContent(
                    onWatchAdClick = onRewardClick,
                    onUpgradeClick = onProClick,
                    onDismiss = onDismiss
                )
            }
        )
    }
}

