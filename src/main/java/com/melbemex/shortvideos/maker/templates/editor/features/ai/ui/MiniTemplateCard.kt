/*
 * Draws one template tile. A rounded card holds the preview image, a corner border icon, an
 * optional new badge, a bottom gradient strip with duration and clip count, and an optional crown
 * button. The card and the crown report clicks through the same onClickCallback, and the second
 * argument tells them apart: null for the card, 1 for the crown. Preview and thumbnail links are
 * resolved with UiUtils.resolveAssetUrl and logged, then handed to previewImage with the context.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.melbemex.shortvideos.maker.templates.editor.R
import app.remotes.Remotes
import dimens.scaledDpInt
import dimens.scaledSp
import app.media3.Palettes
import app.prefs.previewImage
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.remote.templates.MiniTemplate
import app.ui.theme.appColors
import app.util.DebugLog
import app.util.UiUtils

/**
 * The height defaults to scaledDpInt(220), so the tile scales like the other dimensions here. A
 * caller may pass any Dp instead.
 */
@Composable
@JvmName("MiniTemplateCard")
fun MiniTemplateCard(
    miniTemplate: MiniTemplate,
    showActionButton: Boolean,
    highlighted: Boolean,
    height: Dp = scaledDpInt(220),
    onClickCallback: (MiniTemplate, Any?) -> Unit
) {

    val previewLink = miniTemplate.previewLink

    val context: Context = LocalContext.current

    // Modifier order matters here. The 4-unit padding comes before the height, click handler and
    // background, so that outer margin is neither clickable nor painted. The given height applies
    // inside it, making the tile 8 units taller overall.
    val cardModifier = Modifier
        .fillMaxWidth()
        .padding(scaledDpInt(4))
        .height(height)
        .debouncedClickable {
            onClickCallback(
                miniTemplate,
                null
            )
        }
        .background(
            appColors().cardBackground,
            RoundedCornerShape(
                scaledDpInt(6)
            )
        )

    Box(cardModifier) {

        val thumbnailLink = miniTemplate.thumbnailLink

        val gifUrl =
            UiUtils.resolveAssetUrl(previewLink.toString())

        val thumbnailUrl =
            UiUtils.resolveAssetUrl(thumbnailLink.toString())

        // Logs the raw and resolved links side by side under one tag, so each raw value can be
        // compared with what it resolved to.
        DebugLog.log(
            "PREVIEW_LOG",
            "ai id=${miniTemplate.templateId} type=${miniTemplate.templateType} rawPreview=$previewLink" +
                " rawThumb=$thumbnailLink gifLink=$gifUrl thumbLink=$thumbnailUrl"
        )

        // When Remotes.gifEnabled is false, the resolved preview link is dropped, while
        // previewImage still receives the resolved thumbnail URL beside it.
        val imageUrl =
            if (!Remotes.gifEnabled) {
                ""
            } else {
                gifUrl
            }

        previewImage(
            null,
            imageUrl,
            thumbnailUrl,
            context
        )

        Image(
            painter = painterResource(
                R.drawable.ic_square_border
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(scaledDpInt(6))
                .size(scaledDpInt(14))
                .align(Alignment.TopEnd)
        )

        // The badge appears only when isNew is exactly true. Its padding is split around the
        // background: 3 units of space stay outside the accent pill, and 4 by 2 units stay inside
        // it around the text.
        if (miniTemplate.isNew == true) {
            Box(
                modifier = Modifier
                    .padding(scaledDpInt(3))
                    .wrapContentSize()
                    .background(
                        appColors().accent,
                        RoundedCornerShape(scaledDpInt(8))
                    )
                    .align(Alignment.TopStart)
                    .padding(
                        horizontal = scaledDpInt(4),
                        vertical = scaledDpInt(2)
                    )
            ) {
                Text(
                    stringResource(R.string.text_new),
                    color = appColors().white,
                    fontSize = scaledSp(9),
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // The background is drawn before the clip, so the clip shapes only what follows it. The
        // gradient already carries its own rounded bottom corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Palettes.bottomGradient,
                    RoundedCornerShape(
                        bottomEnd = scaledDpInt(6),
                        bottomStart = scaledDpInt(6)
                    )
                )
                .clip(
                    RoundedCornerShape(
                        bottomEnd = scaledDpInt(6),
                        bottomStart = scaledDpInt(6)
                    )
                )
                .padding(
                    horizontal = scaledDpInt(4),
                    vertical = scaledDpInt(8)
                )
                .align(Alignment.BottomCenter)
        ) {

            VerticalSpacer(scaledDpInt(12))

            // Example: duration 15 and totalClips 3 render as 15s · 3 followed directly by the
            // clips string, with no space added between them.
            val duration = miniTemplate.duration
            val totalClips = miniTemplate.totalClips

            Text(
                text =
                    "${duration}s · ${totalClips}${stringResource(
                        R.string.text_clips
                    )}",
                color = appColors().accent,
                fontSize = scaledSp(11),
                fontWeight = FontWeight.Medium
            )
        }

        // The crown has its own click handler, which passes 1 instead of null so the callback can
        // tell it from a tap on the card body.
        if (showActionButton) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomEnd)
                    .padding(scaledDpInt(6))
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_crown),
                    contentDescription = null,
                    modifier = Modifier
                        .size(scaledDpInt(18))
                        .debouncedClickable {
                            onClickCallback(
                                miniTemplate,
                                1
                            )
                        }
                )
            }
        }
    }
}
