/*
 * Draws a full-size export progress screen. A weighted centre column shows two resource texts and
 * a ring driven by progress, with the percent in the middle. A ProgressOverlay sits below it when
 * showOverlay allows. The caller shares showOverlay: this composable reads it on each
 * recomposition, and the overlay's cancel writes to it. The context is forwarded only to
 * ProgressOverlay.
 */
package app.editor.panel

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.lambdas.VerticalSpacer
import dimens.sdp
import dimens.ssp
import flags.AppFlags
import app.ui.theme.AppTheme

/**
 * progress is treated as a fraction. It feeds both the ring and the percent text, so the two
 * always agree.
 */
@Composable
fun ColumnScope.ExportProgressCardContent(
    context: Context,
    progress: Float,
    showOverlay: MutableState<Boolean>
) {

    val colors = AppTheme.colors

    // toInt truncates toward zero, so 0.996 shows 99% and 1.0 shows 100%. Values outside 0..1 pass
    // through unclamped.
    val percent = (progress * 100).toInt()

    // SpaceBetween with the weighted child keeps the optional overlay at the bottom edge and the
    // progress block centred above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background, RectangleShape)
            // Blocks touches from reaching the content underneath
            .clickable(enabled = false) { },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) takes whatever height the overlay leaves. When the overlay is hidden, this
        // column fills the whole screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This is the larger title line at 18.ssp. The subtitle below uses 12.ssp.
            Text(
                text = stringResource(2131952365),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.sdp, vertical = 4.sdp),
                color = colors.text,
                fontSize = 18.ssp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(2131952944),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.sdp, vertical = 2.sdp),
                color = colors.text,
                fontSize = 12.ssp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            // The two spacers together leave a 20.sdp gap above the ring.
            VerticalSpacer(8.sdp)
            VerticalSpacer(12.sdp)

            // Because padding comes after size, the ring's area is 80.sdp wide and 68.sdp tall.
            Box(
                modifier = Modifier
                    .size(80.sdp)
                    .padding(vertical = 6.sdp),
                contentAlignment = Alignment.Center
            ) {
                // The stroke uses plain dp, so unlike the sdp sizes around it, it does not scale
                // with them.
                CircularProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.fillMaxSize(),
                    color = colors.accent,
                    strokeWidth = 6.dp,
                    trackColor = colors.track
                )
                // The Box's center alignment places this text over the middle of the ring.
                Text(
                    text = "$percent%",
                    color = colors.text,
                    fontSize = 20.ssp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }

        // The overlay needs both the local state and the global flag. onCancel clears showOverlay,
        // so the overlay stays hidden until the caller sets it true again.
        if (showOverlay.value && !AppFlags.isFooterHidden) {
            // This gap exists only while the overlay is shown, so the layout does not shift when
            // it is hidden.
            VerticalSpacer(8.sdp)
            ProgressOverlay(
                activity = context,
                onCancel = {
                    showOverlay.value = false
                }
            )
        }
    }

}
