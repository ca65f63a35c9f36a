/*
 * Draws one mini-template card as a single Box whose children are drawn in order, so later layers
 * sit over the preview image. Over the preview come an optional Free pill at the top end, an
 * optional New pill at the top start, a bottom strip with duration and clip count, and a centered
 * play icon while the template modal is open. Taps on the card and on the icon both reach
 * onClickCallback, with a Boolean flag telling them apart.
 */
package app.preview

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
import app.R
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.HorizontalSpacer
import uikit.clickableWithoutRipple as noRippleClickable
import app.media3.Palettes
import app.prefs.PurchasePrefs
import app.prefs.previewImage
import app.remote.templates.MiniTemplate
import app.remotes.Remotes
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import app.util.DebugLog
import app.util.UiUtils.resolveAssetUrl

/**
 * isPremium is used only as the card height, 220 scaled dp by default.
 */
@Composable
fun renderMiniTemplate(miniTemplate: MiniTemplate, isTemplateModalOpen: Boolean, isCameraPermissionGranted: Boolean, isPremium: Dp = scaledDp(220),
                       onClickCallback: (MiniTemplate, Boolean) -> Unit,){
    val context = LocalContext.current
    // Padding comes before height, so the 4 dp gap sits outside the sized area: with the default
    // 220, the card takes 228 scaled dp in total, and the click area and rounded background cover
    // only the inner 220.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(scaledDp(4))
            .height(isPremium)
            .noRippleClickable { onClickCallback(miniTemplate, false) }
            .background(AppTheme.colors().cardBackground, RoundedCornerShape(scaledDp(6)))
    ) {
        // Both links go through toString before resolving, and the raw and resolved values are
        // logged together so they can be compared.
        val gifUrl = resolveAssetUrl(miniTemplate.previewLink.toString())
        val thumbUrl = resolveAssetUrl(miniTemplate.thumbnailLink.toString())
        DebugLog.write("PREVIEW_LOG", "simple id=${miniTemplate.templateId} type=${miniTemplate.templateType} rawPreview=${miniTemplate.previewLink} rawThumb=${miniTemplate.thumbnailLink} gifLink=$gifUrl thumbLink=$thumbUrl")

        // When Remotes.rewardedAdUnitId is blank, the resolved preview URL is replaced by an empty
        // string and only thumbUrl is passed on.
        previewImage(null, if (Remotes.rewardedAdUnitId.isNotBlank()) gifUrl else "", thumbUrl, context)

        // Label for templates without a price, shown only to users who have not purchased
        val price = miniTemplate.price
        // A null price and a price of 0.0 both count as free: a template priced 0.0 can show the
        // pill, while one priced 1.99 never does.
        if (price == null || price == 0.0) {
            // The purchase flag is read straight from PurchasePrefs while composing, so a
            // purchased user never sees the Free pill on any card.
            if (!PurchasePrefs.getInstance(context).isPurchased()) {
                // The outer padding keeps the pill 3 dp from the card corner, and the inner
                // padding pads the text inside the white rounded background.
                Box(
                    modifier = Modifier
                        .padding(scaledDp(3))
                        .wrapContentSize()
                        .background(ColorPalette.White, RoundedCornerShape(scaledDp(8)))
                        .align(Alignment.TopEnd)
                        .padding(vertical = scaledDp(2), horizontal = scaledDp(4))
                ) {
                    Text(
                        text = stringResource(R.string.label_free),
                        color = Palettes.labelText,
                        fontSize = scaledSp(9),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

        // Comparing with true makes a null isNew behave like false, so the New pill appears only
        // when the flag is set.
        if (miniTemplate.isNew == true) {
            Box(
                modifier = Modifier
                    .padding(scaledDp(3))
                    .wrapContentSize()
                    .background(ColorPalette.White, RoundedCornerShape(scaledDp(8)))
                    .align(Alignment.TopStart)
                    .padding(vertical = scaledDp(2), horizontal = scaledDp(4))
            ) {
                Text(
                    text = stringResource(R.string.label_new),
                    color = Palettes.labelText,
                    fontSize = scaledSp(9),
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Aligned to the bottom and drawn after the preview and pills, this strip overlays the
        // lower part of the image with the gradient.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Palettes.bottomGradient, RoundedCornerShape(bottomStart = scaledDp(6), bottomEnd = scaledDp(6)))
                .clip(RoundedCornerShape(bottomStart = scaledDp(6), bottomEnd = scaledDp(6)))
                .padding(horizontal = scaledDp(4), vertical = scaledDp(8))
                .align(Alignment.BottomCenter)
        ) {
            HorizontalSpacer(scaledDp(12))
            // Builds text such as "15s · 4" followed by the clips suffix when duration is 15 and
            // totalClips is 4.
            Text(
                text = "${miniTemplate.duration}s · ${miniTemplate.totalClips}${stringResource(R.string.clips_suffix)}",
                color = ColorPalette.White,
                fontSize = scaledSp(11),
                fontWeight = FontWeight.Medium
            )
        }
        // The play icon exists only while the modal is open; otherwise every tap on the card
        // reports false.
        if (isTemplateModalOpen) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center)
                    .padding(scaledDp(6))
            ) {
                // The icon has its own clickable, so a tap on it reports true instead of the
                // card's false.
                Image(
                    painter = painterResource(R.drawable.ic_play_premium),
                    contentDescription = null,
                    modifier = Modifier
                        .size(scaledDp(18))
                        .noRippleClickable { onClickCallback(miniTemplate, true) }
                )
            }
        }

    }
}
