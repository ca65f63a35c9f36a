/*
 * Draws the reward dialogs' card: a prompt, a gradient Watch ad button, and Upgrade and Close text
 * buttons, stacked and centred. Each choice goes back through one of the three callbacks, and the
 * card keeps no state.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.R

/** The reward dialogs' card: watch an ad for the reward, or upgrade; close dismisses it. */
@Composable
fun ConditionalRewardDialogContent(onWatchAdClick: () -> Unit, onUpgradeClick: () -> Unit, onDismiss: () -> Unit) {
    // Modifier order matters here: the 24 dp outer padding keeps the card off the edges, the dark
    // rounded background is drawn inside it, and the 20 dp inner padding spaces the content within
    // the card.
    Column(
        Modifier.padding(24.dp).fillMaxWidth().background(Color(0xFF1E1E1E), RoundedCornerShape(16.dp)).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.complete_ad_to_unlock), color = Color.White)
        Spacer(Modifier.height(16.dp))
        // A clickable Box filled with rewardGradient; its 22 dp radius is half its 44 dp height,
        // so the ends are full half-circles.
        Box(
            Modifier.fillMaxWidth().height(44.dp).background(rewardGradient, RoundedCornerShape(22.dp)).clickable(onClick = onWatchAdClick),
            contentAlignment = Alignment.Center
        ) {
            Text(stringResource(R.string.watch_ad), color = Color.White)
        }
        Spacer(Modifier.height(8.dp))
        TextButton(onClick = onUpgradeClick) { Text(stringResource(R.string.upgrade_title), color = Color.White) }
        // Close only calls onDismiss, so hiding the dialog around the card is the caller's job.
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.btn_close), color = Color(0xFFB0B0B0)) }
    }
}
