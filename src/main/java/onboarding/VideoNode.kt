/*
 * Plays an intro clip full-screen inside an Appyx leaf node, with a headline and subtitle over it
 * and a next button at the bottom. The outer Box stacks three layers in declaration order, so the
 * text column and the button are drawn on top of the video. The button's alignment argument comes
 * from the remote value Remotes.rewardVariant. Both the button and the system back action call the
 * onNextClick callback supplied by the parent.
 */
package onboarding

import analytics.events.ScreenViewEvents
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.net.toUri
import app.paywall8.showAlignedIcon
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntrosVideoPlayer
import app.remotes.Remotes
import dimens.sdp
import dimens.ssp
import app.ui.fonts.appFontFamily
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.ColorPalette
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppTheme

class VideoNode(
    nodeContext: NodeContext,
    context: Context,
    val onNextClick: () -> Unit,
) : LeafNode(nodeContext) {

    @Composable
    override fun Content(modifier: Modifier){
        ScreenViewEvents.logScreenView("Video 2")

        // This is evaluated on each composition: "r" gives CenterEnd, "l" gives CenterStart, and
        // any other value falls through to Center, so a variant of "x" yields Center. The result
        // is used only as the first argument to showAlignedIcon.
        val preVideoAlignment = when(Remotes.rewardVariant){
            "r" -> Alignment.CenterEnd
            "l" -> Alignment.CenterStart
            else -> Alignment.Center
        }
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(AppTheme.colors().background)
        ){
            // playing video
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ColorPalette.parseColor("#0B0B0B"))
            ){
                // layer 1
                Box(
                    modifier = Modifier.padding(bottom = 2.sdp).fillMaxWidth().align(Alignment.Center)
                ){
                    // The string is parsed into a Uri with the asset scheme and handed to
                    // IntrosVideoPlayer. Its holder spans the full width, keeps 2 sdp clear at the
                    // bottom and is centred in the background box.
                    IntrosVideoPlayer(
                        uri= "asset:///onboarding3.mp4".toUri()
                    )
                }
            }
            // layer 2
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(vertical = 5.sdp)
                    .align(Alignment.TopCenter)
                    .padding(12.sdp,5.sdp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ){
                // The column carries two vertical paddings of 5 sdp each, so the text starts 10
                // sdp below the top edge plus this 8 sdp spacer, with 12 sdp of space on each
                // side.
                VerticalSpacer(8.sdp)
                Text(
                    text = stringResource(R.string.onboard_less_than_a_minute),
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.textColor,
                    fontSize = 28.ssp,
                    fontFamily = appFontFamily(FontWeight.Black),
                    textAlign = TextAlign.Center,
                    lineHeight = 28.ssp,
                )
                // The subtitle sits directly under the headline with no spacer between them. Both
                // texts use ColorPalette.textColor, not the theme colour that the outer background
                // takes from AppTheme.
                Text(
                    text = stringResource(R.string.reward_pre_campaign_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.textColor,
                    fontSize = 16.ssp,
                    fontFamily = appFontFamily(FontWeight.Bold),
                    textAlign = TextAlign.Center,
                    lineHeight = 16.ssp,
                )
            }
            // layer 3
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(vertical = 3.sdp)
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center
            ){
                // Button
                showAlignedIcon(preVideoAlignment, onClick = { onNextClick() })
            }
        }
        // Back is consumed and forwarded to onNextClick, so the system back action advances the
        // flow just like the button instead of leaving this screen.
        BackHandler {
            onNextClick()
        }
    }
}
