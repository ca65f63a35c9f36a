/*
 * Shows a full-screen intro video, chosen by the remote config version, with a subtitle laid over
 * its bottom edge. A one-second timer swaps a splash logo for the next button, and the screen view
 * is logged when that timer starts. Both the button and the system back gesture call
 * `onNextClick`, so back advances the onboarding instead of leaving it.
 */
package app.onboarding.compose

import com.melbemex.shortvideos.maker.templates.editor.R
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.delay
import app.remotes.Remotes
import analytics.events.ScreenViewEvents
import app.ui.theme.ColorPalette
import app.ui.theme.appColors as appColorScheme
import dimens.scaledDp
import dimens.scaledSp
import app.ui.fonts.appFontFamily
import app.startup.SplashLogo
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntrosVideoPlayer
import app.functions.showLabeledButton

/**
 * The caller's modifier is extended with `fillMaxSize`, so any weight it carries still decides the
 * final height.
 */
@Composable
fun ShortNode(modifier: Modifier, onNextClick: () -> Unit) {
    var showAfterDelay by remember { mutableStateOf(false) }

    // The `Unit` key runs this once when the node enters composition; if the node leaves within
    // the second, the coroutine is cancelled and the button never appears.
    LaunchedEffect(Unit) {
        ScreenViewEvents.logScreenView("Onboarding Short")
        delay(1000)
        showAfterDelay = true
    }

    // Unknown versions fall back to the v1 asset; for example, "v5" plays onboarding_short.mp4.
    val videoUri = when (Remotes.configVersion) {
        "v1" -> Uri.parse("asset:///onboarding_short.mp4")
        "v2" -> Uri.parse("asset:///onboarding_new_startup.mp4")
        "v3" -> Uri.parse("asset:///onboarding1.mp4")
        "v4" -> Uri.parse("asset:///onboarding_last.mp4")
        else -> Uri.parse("asset:///onboarding_short.mp4")
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(appColorScheme().primary)
    ) {
        // The video is drawn first, so the bottom-aligned column paints over it.
        IntrosVideoPlayer(uri = videoUri)
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(bottom = scaledDp(8))
                .align(Alignment.BottomCenter)
                .wrapContentHeight()
                .padding(vertical = scaledDp(2)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Remote text carries literal backslash-n pairs, so "Make\\nvideos" becomes two lines
            // here.
            Text(
                text = Remotes.introSubtitle.replace("\\n", "\n"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(scaledDp(8)),
                color = ColorPalette.White,
                fontSize = scaledSp(22),
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily(FontWeight.Light),
                textAlign = TextAlign.Start,
                lineHeight = scaledSp(24)
            )
            // Both branches reserve a height of 30 scaled dp, so the subtitle does not shift when
            // the button replaces the logo.
            if (showAfterDelay) {
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(vertical = scaledDp(2)),
                    contentAlignment = Alignment.Center
                ) {
                    // Only an exact "Let's Go!" picks the lets_go resource, and any other remote
                    // value, including an empty one, shows continue_intro; the remote text itself
                    // is never displayed.
                    val defaultTitle = if (Remotes.introTitle == "Let's Go!") stringResource(R.string.lets_go) else stringResource(R.string.continue_intro)
                    showLabeledButton(scaledDp(200), scaledDp(30), defaultTitle) { onNextClick() }
                }
            } else {
                Box(
                    modifier = Modifier
                        .height(scaledDp(30))
                        .padding(vertical = scaledDp(2))
                ) {
                    SplashLogo()
                }
            }
        }
    }
    // While this node is composed, back presses are intercepted and treated the same as the
    // button.
    BackHandler { onNextClick() }
}
