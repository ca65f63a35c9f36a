/*
 * Builds the dashboard's "Create Reel" card: a full-width clickable box, 112 scaled units high,
 * with a stretched background image, a title, a subtitle, a badge row and an icon that depends on
 * the theme. Two remembered state holders, the warning flag and the pending frame size, are handed
 * as objects to the click action together with the context and a fixed 9:16 reel FrameSize, so
 * that action can change them and trigger recomposition. While the view model's
 * isNotificationsEnabled state is true, the AiCreate flow is also composed, with a handler built
 * from the view model.
 */
@file:JvmName("DashboardCreateReelScreen")

package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.AiCreate
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.CreateReelClickAction
import app.ui.theme.appColors
import app.compose.lambdas.HorizontalSpacer
import app.compose.lambdas.debouncedClickable
import dimens.scaledDpInt
import dimens.scaledSp
import app.models.FrameSize
import org.koin.androidx.compose.koinViewModel
import app.dispatch.ViewModelTask3
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import app.lambdas.MediaPermissionDialog

/**
 * Full-width "Create Reel" card, together with its media/audio warning and
 * the AI create flow it can open.
 */
@Composable
fun CreateReelContent(
    context: Context,
    modifier: Modifier,
    onFilesPicked: (FrameSize) -> Unit
) {
    // Starts false and is read before the card is drawn; because the click action receives the
    // state object itself, any value it writes recomposes this function.
    val showMediaAudioWarning = remember { mutableStateOf(false) }
    // Starts null and is not read here; only the click action gets it, as a holder it can fill in
    // later.
    val pendingReelFormat = remember { mutableStateOf<FrameSize?>(null) }
    // koinViewModel resolves the instance for the current ViewModelStoreOwner, so other
    // composables under the same owner share it.
    val others: OthersUIStateControlsViewModel = koinViewModel()
    // Built again on each recomposition, not remembered, and used as a key of the click handler's
    // remember below, so whether that handler survives depends on FrameSize's equality.
    val reelFormat = FrameSize("Reel", "Portrait", 9, 16, 1920, 1080, 0.56, "file:///android_asset/dashboard/frames/ic_frame_reel.png")

    if (showMediaAudioWarning.value) {
        // val onMediaAudioWarningDismiss = remember(others) {
        //     CreateReelClickAction(showMediaAudioWarning, others)
        // }
        // MediaPermissionDialog(onMediaAudioWarningDismiss)
        throw UnsupportedOperationException("waits for the media-audio warning's result handler (showMediaAudioWarning, others): in no file of the build")
    }

    // Read through .value, so switching the flag on or off recomposes and adds or removes the
    // AiCreate flow.
    if (others.isNotificationsEnabled.value) {
        // Keyed only on the view model; since remember is positional, the handler is dropped
        // whenever this branch leaves composition and is built again when it returns.
        val onReelHarmfulChecksCompleted = remember(others) {
            ViewModelTask3(others, 1) as () -> Unit
        }
        AiCreate("createAiReel", onReelHarmfulChecksCompleted)
    }

    // Keyed on context and reelFormat; the two state holders are left out of the keys because they
    // are remembered objects that keep the same identity.
    val onCreateReelClick = remember(context, reelFormat) {
        CreateReelClickAction(context, pendingReelFormat, reelFormat, showMediaAudioWarning) as () -> Unit
    }
    // Starts from a fresh Modifier, not the caller's; debouncedClickable comes before padding, so
    // the 8 top and 6 side padding still take clicks.
    Box(
        modifier = Modifier.fillMaxWidth(1f)
            .height(scaledDpInt(112))
            .debouncedClickable(onClick = onCreateReelClick)
            .padding(top = scaledDpInt(8), start = scaledDpInt(6), end = scaledDpInt(6)),
        contentAlignment = Alignment.Center
    ) {
        // Declared first, so it is drawn under the Row; FillBounds stretches it to the box without
        // keeping its aspect ratio.
        Image(
            painter = painterResource(2131231294),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column whatever width the trailing 60-unit icon leaves.
            Column(Modifier.weight(1f).padding(horizontal = scaledDpInt(12), vertical = scaledDpInt(8))) {
                Text(text = stringResource(R.string.create_reel), color = ColorPalette.White, fontSize = scaledSp(16), fontWeight = FontWeight.Bold)
                // lineHeight equals the 11 font size, which keeps a wrapped subtitle tight.
                Text(text = stringResource(R.string.exports_for_shorts_reels), color = ColorPalette.White, fontSize = scaledSp(11), fontWeight = FontWeight.Normal, lineHeight = scaledSp(11))

                // Badge shown under the card text
                Row(
                    Modifier.padding(vertical = scaledDpInt(3))
                        .background(appColors.badgeBackground, RoundedCornerShape(scaledDpInt(12)))
                        .padding(horizontal = scaledDpInt(8), vertical = scaledDpInt(3)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 14-unit box with 2 padding on every side leaves 14 - 2 - 2 = 10 units for
                    // the drawn image.
                    Image(
                        painter = painterResource(2131231297),
                        contentDescription = null,
                        modifier = Modifier.size(scaledDpInt(14)).padding(scaledDpInt(2)),
                        contentScale = ContentScale.FillBounds
                    )
                    HorizontalSpacer(scaledDpInt(2))
                    Text(
                        text = stringResource(R.string.new_feature),
                        color = ColorPalette.White,
                        fontSize = scaledSp(11),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            // The caller's modifier is applied only here, so it changes this icon and not the
            // card; the resource is chosen from AppTheme.isDarkTheme on each composition.
            Image(
                painter = painterResource(if (AppTheme.isDarkTheme) 2131231291 else 2131231290),
                contentDescription = null,
                modifier = modifier.size(scaledDpInt(60)).padding(end = scaledDpInt(12))
            )
        }
    }
}
