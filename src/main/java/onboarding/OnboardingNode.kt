/*
 * Shows the onboarding screen as an Appyx leaf node: a full-screen intro video behind two centered
 * lines of text, with a splash logo at the bottom. Half a second after the screen appears, a next
 * button replaces the logo. A LaunchedEffect logs the screen view and then flips a remembered
 * flag, which switches what the bottom slot shows. A remote variant sets where the button sits,
 * and what moving on means is left to whoever supplies onNextClick.
 */
package onboarding

import analytics.events.ScreenViewEvents
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.paywall8.showAlignedIcon
import androidx.activity.compose.BackHandler
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntrosVideoPlayer
import dimens.scaledDp
import dimens.scaledSp
import app.ui.fonts.appFontFamily
import kotlinx.coroutines.delay
import app.remotes.Remotes
import app.startup.SplashLogo
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette

/**
 * Leaf node for the onboarding screen. Both the bottom button and the back press advance
 * through the same onNextClick.
 */
class OnboardingNode(
    nodeContext: NodeContext,
    context: Context,
    val onNextClick: () -> Unit
) : LeafNode(nodeContext) {

    @Composable
    override fun Content(modifier: Modifier) {
        // Remembered so it survives recomposition; false shows the splash logo and true shows the
        // next button, and it starts false each time Content enters composition.
        var showImage by remember { mutableStateOf(false) }

        // Delay showing the button
        LaunchedEffect(Unit) {
            // The effect is keyed on Unit, so it runs once when Content enters composition, and
            // the screen view is logged once per entry, not on every recomposition.
            ScreenViewEvents.logScreenView("Onboarding New")
            delay(500) // 0.5 seconds
            // Setting the state recomposes the screen and swaps the logo for the button; if
            // Content leaves composition before the delay ends, the effect is cancelled and this
            // line never runs.
            showImage = true
        }

        Box(
            modifier = modifier
                .fillMaxSize()
                .background(AppTheme.colors().background),
        ) {
            // A dark backdrop is drawn over the theme background and fills the whole screen behind
            // the video.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(ColorPalette.parseColor("#0B0B0B")),
            ) {
                // The aspect ratio is width over height, so 0.56 gives a portrait frame: a width
                // of 360 dp gives a height of about 643 dp. The 40 scaled dp of bottom padding
                // lifts the frame slightly above center.
                Box(
                    modifier = Modifier
                        .padding(bottom = scaledDp(40))
                        .aspectRatio(0.56f)
                        .align(Alignment.Center),
                ) {
                    IntrosVideoPlayer(Uri.parse("asset:///onboarding_new_startup.mp4"))
                }
            }

            // The text sits at the bottom center, 60 scaled dp up plus 2 of vertical padding, so
            // it stays above the button or logo that shares the same bottom-center alignment.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(bottom = scaledDp(60))
                    .align(Alignment.BottomCenter)
                    .wrapContentHeight()
                    .padding(vertical = scaledDp(2)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Line height equals font size here and in the next text, so each line is set
                // tight with no extra leading.
                Text(
                    stringResource(R.string.your_personal_trainer_in_your_pocket),
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.textColor,
                    fontSize = scaledSp(16),
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily(FontWeight.Light),
                    textAlign = TextAlign.Center,
                    lineHeight = scaledSp(16),
                )

                Text(
                    stringResource(R.string.carbon_app_in_5mins),
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.textColor,
                    fontSize = scaledSp(28),
                    fontFamily = appFontFamily(FontWeight.Medium),
                    textAlign = TextAlign.Center,
                    lineHeight = scaledSp(28),
                )
            }

            // Only one of the two bottom-center boxes is composed at a time, and showImage picks
            // which one.
            if (showImage) {
                // The remote value places the button at the end ("r"), the start ("l") or the center
                val buttonAlignment = when (Remotes.introVariant) {
                    "r" -> Alignment.CenterEnd
                    "l" -> Alignment.CenterStart
                    else -> Alignment.Center
                }
                // wrapContentSize makes the box only as big as the button, and the computed
                // alignment is handed to showAlignedIcon instead of being used on this box.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.BottomCenter)
                        .padding(vertical = scaledDp(2)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The click only forwards to onNextClick; this node does not navigate by
                    // itself.
                    showAlignedIcon(buttonAlignment) { onNextClick.invoke() }
                }
            } else {
                // Until the delay ends, the splash logo fills this slot, 24 scaled dp above the
                // bottom edge.
                Box(
                    modifier = Modifier
                        .padding(bottom = scaledDp(24))
                        .align(Alignment.BottomCenter),
                ) {
                    SplashLogo()
                }
            }
        }
        // The back handler is active whenever Content is composed, so a back press calls
        // onNextClick even during the logo phase instead of using the default back handling.
        BackHandler { onNextClick.invoke() }
    }
}
