/*
 * Builds the full-screen card shown while a video is being composed: a title, a subtitle, a
 * thumbnail framed by a border that fills as progress grows, and a centered percentage. The
 * thumbnail comes from the bitmap state, or from the uri state when there is no bitmap. The border
 * is drawn by ProgressBorderDrawer, which reads the same progress state when it draws. An export
 * button appears at the bottom only while the spinner state is true, and pressing it sets that
 * state to false.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dimens.scaledDp
import dimens.scaledSp
import flags.AppFlags
import app.compose.lambdas.VerticalSpacer
import theme.Palette
import app.ui.theme.appColors
import utils.rememberUriPainter

@Composable
fun ColumnScope.ComposingProgressCard(
    context: Context,
    spinnerVisibleState: MutableState<Boolean>,
    progressState: FloatState,
    bitmapState: MutableState<Bitmap?>,
    uriState: State<Uri?>,
) {
    // The empty clickable consumes taps so they do not reach whatever lies under the card while
    // composing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().cardBackground, RectangleShape)
            .clickable {},
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weight takes all the space left over, which keeps the export button at the bottom
        // and centers the progress content above it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val progressColor = appColors().progressColor
            val trackColor = appColors().progressTrackColor
            // This one radius is used for both the border path and the bitmap clip, so the frame
            // and the thumbnail corners line up.
            val cornerRadius = scaledDp(8)
            Text(
                text = stringResource(2131952365),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = scaledDp(8), vertical = scaledDp(4)),
                color = appColors().textColor,
                fontSize = scaledSp(18),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(2131952944),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = scaledDp(8), vertical = scaledDp(2)),
                color = appColors().textColor,
                fontSize = scaledSp(12),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
            // The drawer is recreated only when a key changes. progressState is keyed as an
            // object, so progress updates do not rebuild it: the drawer reads floatValue when it
            // draws.
            val borderDrawer = remember(cornerRadius, trackColor, progressState, progressColor) {
                ProgressBorderDrawer(6.dp, trackColor, progressColor, cornerRadius, progressState)
            }
            // drawWithContent lets the drawer paint the thumbnail and text first and then stroke
            // the border over them.
            Box(
                modifier = Modifier
                    .width(scaledDp(120))
                    .height(scaledDp(200))
                    .padding(vertical = scaledDp(6))
                    .drawWithContent(borderDrawer)
            ) {
                val bitmap = bitmapState.value
                // The bitmap preview wins; the uri is only shown when there is no bitmap
                bitmap?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(scaledDp(4))
                            .fillMaxSize()
                            .clip(RoundedCornerShape(cornerRadius))
                            .background(appColors().thumbnailBackground, RoundedCornerShape(scaledDp(4))),
                        contentScale = ContentScale.Crop,
                    )
                } ?: run {
                    // When both the bitmap and the uri are null, the box shows only the border and
                    // the percentage.
                    if (uriState.value != null) {
                        Image(
                            painter = rememberUriPainter(uriState.value.toString(), context),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(scaledDp(6)))
                                .background(appColors().thumbnailBackground, RoundedCornerShape(scaledDp(4))),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                // The fraction is scaled to a whole percent by truncation, so 0.456 shows as "45%"
                // and 1.0 shows as "100%".
                Text(
                    text = "${(progressState.floatValue * 100).toInt()}%",
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center),
                    color = Palette.label,
                    fontSize = scaledSp(26),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // The button is also hidden whenever AppFlags.isFooterHidden is set. Its callback hides it
        // again by clearing the spinner state.
        if (spinnerVisibleState.value && !AppFlags.isFooterHidden) {
            VerticalSpacer(scaledDp(8))
            ExportButton(context, { spinnerVisibleState.value = false })
        }
    }
}
