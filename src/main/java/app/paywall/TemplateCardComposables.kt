/*
 * Draws one tappable preview tile for a MiniTemplate. The tile size comes from the category size
 * string, and a click runs an AiProjectTileAction remembered from the template, context, view
 * model and the latest moveNext. Inside the tile, previewImage receives a GIF link and a thumbnail
 * link, then a premium badge, a gradient info bar and an AI badge are layered over it.
 */
package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.remotes.Remotes
import app.prefs.previewImage
import app.media3.Palettes
import app.remote.templates.MiniTemplate
import app.compose.lambdas.VerticalSpacer as Spacing
import app.ui.theme.appColors
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import app.compose.lambdas.debouncedClickable
import dimens.scaledDpInt
import dimens.scaledSp
import app.ui.theme.ColorPalette
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun renderMiniTemplate(
    miniTemplate: MiniTemplate,
    categorySize: String,
    moveNext: (String) -> Unit
) {
    val context = LocalContext.current
    val templatesViewModel: OthersUIStateControlsViewModel = koinViewModel()
    // rememberUpdatedState keeps one State object across recompositions while its value follows
    // the newest moveNext, so the remembered action below is not rebuilt for a new lambda yet can
    // still read it.
    val moveNextState = rememberUpdatedState(moveNext)
    // Any size other than "large" or "medium", including an unknown string, gets the smallest 80
    // by 150 tile; all three share the same 4-unit side padding.
    val tileModifier = when (categorySize) {
        "large" -> Modifier
            .padding(horizontal = scaledDpInt(4))
            .width(scaledDpInt(130))
            .height(scaledDpInt(260))

        "medium" -> Modifier
            .padding(horizontal = scaledDpInt(4))
            .width(scaledDpInt(110))
            .height(scaledDpInt(200))

        else -> Modifier
            .padding(horizontal = scaledDpInt(4))
            .width(scaledDpInt(80))
            .height(scaledDpInt(150))
    }
    // The state holder is stable across recompositions, so a new moveNext alone does not create a
    // new action; a new template, context or view model does.
    val onTileClick = remember(miniTemplate, context, templatesViewModel, moveNextState) {
        AiProjectTileAction(miniTemplate, context, templatesViewModel, moveNextState)
    }

    // The click handler wraps the whole tile, so the badges and info bar share one click target.
    Box(
        modifier = tileModifier.debouncedClickable(
            onClick = onTileClick
        )
    ) {
        // When Remotes.gifEnabled is false the GIF link is empty; otherwise it is resolved again
        // on every recomposition, unlike the remembered thumbnail below.
        val gifLink =
            if (Remotes.gifEnabled) UiUtils.resolveAssetUrl(miniTemplate.previewLink.toString()) else ""
        // Keyed on the thumbnail link, so this URL is resolved again only when that link
        // changes.
        val thumLink = remember(miniTemplate.thumbnailLink) { UiUtils.resolveAssetUrl(miniTemplate.thumbnailLink.toString()) }
        val previewLog =
            "dash-ai id=${miniTemplate.templateId} type=${miniTemplate.templateType} rawPreview=${miniTemplate.previewLink} rawThumb=${miniTemplate.thumbnailLink} gifLink=$gifLink thumbLink=$thumLink"

        // Logs the raw and resolved links under the PREVIEW_LOG tag each time the tile recomposes.
        DebugLog.log("PREVIEW_LOG", previewLog)

        // Drawn first in the Box, so every later child is layered on top of the preview.
        previewImage(null, gifLink, thumLink, context)

        // Premium
        if (miniTemplate.isPremium == true) {
            // Padding before the background leaves a 3-unit gap from the tile edge; padding after
            // it sets the space between the rounded accent fill and the text.
            Box(
                modifier = Modifier
                    .padding(scaledDpInt(3))
                    .wrapContentSize()
                    .background(
                        color = appColors().accent,
                        shape = RoundedCornerShape(scaledDpInt(8))
                    )
                    .align(Alignment.TopStart)
                    .padding(
                        horizontal = scaledDpInt(4),
                        vertical = scaledDpInt(2)
                    )
            ) {
                Text(
                    text = stringResource(R.string.pro),
                    color = ColorPalette.Surface,
                    fontSize = scaledSp(9),
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Bottom Info
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Palettes.bottomGradient,
                    shape = RoundedCornerShape(bottomStart = scaledDpInt(6), bottomEnd = scaledDpInt(6))
                )
                .clip(RoundedCornerShape(bottomStart = scaledDpInt(6), bottomEnd = scaledDpInt(6)))
                .padding(
                    horizontal = scaledDpInt(4),
                    vertical = scaledDpInt(8)
                )
                .align(Alignment.BottomCenter)
        ) {
            Spacing(scaledDpInt(6))
            // Templates of type "ai-runpod" always show a fixed one-clip label; any other type
            // shows duration and clip count, e.g. 15 and 4 give "15s · 4clips".
            Text(
                text = if (miniTemplate.templateType == "ai-runpod") "1clip" else "${miniTemplate.duration}s · ${miniTemplate.totalClips}clips",
                color = appColors().accent,
                fontSize = scaledSp(10),
                fontWeight = FontWeight.Medium
            )
        }

        // A null contentDescription lets accessibility services skip this badge; it sits top-end,
        // opposite the premium badge at top-start.
        Image(
            painter = painterResource(R.drawable.img_ai_badge),
            contentDescription = null,
            modifier = Modifier
                .padding(scaledDpInt(6))
                .size(scaledDpInt(14))
                .align(Alignment.TopEnd)
        )
    }
}
