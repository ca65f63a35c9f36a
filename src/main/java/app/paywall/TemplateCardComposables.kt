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
import app.images.previewImage
import app.media3.Palettes
import app.remote.templates.MiniTemplate
import app.ui.brushes.Border
import app.ui.common.Spacing
import app.compose.lambdas.debouncedClickable
import dimens.scaledDpInt
import dimens.scaledSp
import app.ui.theme.ColorPalette
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import i1.D_2
import org.koin.androidx.compose.koinViewModel

@Composable
fun renderMiniTemplate(
    miniTemplate: MiniTemplate,
    categorySize: String,
    moveNext: (String) -> Unit
) {
    val context = LocalContext.current
    val templatesViewModel: OthersUIStateControlsViewModel = koinViewModel()
    // Lets the remembered click action call the latest moveNext without being rebuilt when only
    // the lambda changes.
    val moveNextState = rememberUpdatedState(moveNext)
    // Any size other than "large" or "medium", including an unknown one, gets the smallest 80 by
    // 150 tile.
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
    // Keyed on its inputs, so the click action is rebuilt only when the template, context or view
    // model changes.
    val onTileClick = remember(miniTemplate, context, templatesViewModel, moveNextState) {
        AiProjectTileAction(miniTemplate, context, templatesViewModel, moveNextState)
    }

    Box(
        modifier = tileModifier.debouncedClickable(
            onClick = onTileClick
        )
    ) {
        val gifLink =
            if (Remotes.gifPreviewEnabled) UiUtils.resolveAssetUrl(miniTemplate.preview.toString()) else ""
        // Remembered without keys, so this URL is resolved only the first time the tile is
        // composed.
        val thumLink = remember { UiUtils.resolveAssetUrl(miniTemplate.thumbnail.toString()) }
        val previewLog =
            "dash-ai id=${miniTemplate.id} type=${miniTemplate.type} rawPreview=${miniTemplate.preview} rawThumb=${miniTemplate.thumbnail} gifLink=$gifLink thumbLink=$thumLink"

        // Runs on every recomposition, so one tile can log many times.
        DebugLog.log("PREVIEW_LOG", previewLog)

        previewImage(null, gifLink, thumLink, context)

        // Premium
        if (miniTemplate.isPremium == true) {
            // The first padding spaces the badge from the tile edge; the one after the background
            // pads the text inside it.
            Box(
                modifier = Modifier
                    .padding(scaledDpInt(3))
                    .wrapContentSize()
                    .background(
                        color = Palettes.FabInTranslationBg,
                        shape = RoundedCornerShape(scaledDpInt(8))
                    )
                    .align(w0.a_2.a)
                    .padding(
                        horizontal = scaledDpInt(4),
                        vertical = scaledDpInt(2)
                    )
            ) {
                Text(
                    text = stringResource(R.string.pro),
                    color = ColorPalette.Surface,
                    fontSize = scaledSp(9),
                    fontWeight = D_2.l
                )
            }
        }

        // Bottom Info
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Border.T15,
                    shape = RoundedCornerShape(bottomStart = scaledDpInt(6), bottomEnd = scaledDpInt(6))
                )
                .clip(RoundedCornerShape(bottomStart = scaledDpInt(6), bottomEnd = scaledDpInt(6)))
                .padding(
                    horizontal = scaledDpInt(4),
                    vertical = scaledDpInt(8)
                )
                .align(w0.a_2.c)
        ) {
            Spacing(scaledDpInt(6))
            Text(
                text = if (miniTemplate.type == "ai-runpod") "1clip" else "${miniTemplate.duration}s · ${miniTemplate.clipsCount}clips",
                color = Palettes.FabInTranslationBg,
                fontSize = scaledSp(10),
                fontWeight = D_2.i
            )
        }

        // Declared last so the Box draws it above the preview and the overlays.
        Image(
            painter = painterResource(2131231288),
            contentDescription = null,
            modifier = Modifier
                .padding(scaledDpInt(6))
                .size(scaledDpInt(14))
                .align(w0.d_2.a_2.c)
        )
    }
}
