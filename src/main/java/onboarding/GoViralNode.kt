/*
 * Shows a full-screen onboarding step that plays a bundled video on a black background, with a
 * caption and a next icon near the bottom. The outer Box draws its three children in the order
 * they are declared. The caption column and the icon box therefore appear on top of the video
 * layer. Tapping the next icon or pressing back calls onNextClick directly. Nothing is selected or
 * logged here apart from the screen view.
 */
package onboarding

import app.ui.theme.ColorPalette
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.paywall8.showAlignedIcon
import app.ui.fonts.appFontFamily
import analytics.events.ScreenViewEvents
import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntrosVideoPlayer

/**
 * onNextClick is this node's only callback. The node keeps no state of its own.
 */
class GoViralNode(
    nodeContext: NodeContext, context: Context,
    val onNextClick: () -> Unit
) : LeafNode(nodeContext) {

    @Composable
    override fun Content(modifier: Modifier) {
        ScreenViewEvents.logScreenView("Creater Go Viral")

        Box(
            modifier = modifier.fillMaxSize()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ColorPalette.parseColor("#000000")),
            ) {
                // The box is centred, and its bottom padding of 40 scaled dp moves the player
                // about 20 up from true centre. That leaves more room for the caption below it.
                Box(
                    modifier = Modifier
                        .padding(bottom = 40.scaledDp)
                        .align(Alignment.Center)
                ) {
                    IntrosVideoPlayer(
                        uri = Uri.parse("asset:///onboarding3.mp4")
                    )
                }
            }
            // The column is bottom-aligned with 60 scaled dp of padding, which places the caption
            // above the icon box. The icon box shares the same alignment but has only 1 scaled dp
            // of padding.
            Column(
                modifier = Modifier
                    .padding(bottom = 60.scaledDp)
                    .align(Alignment.BottomCenter)
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                VerticalSpacer(20.scaledDp)
                Text(
                    text = stringResource(R.string.Boost_THELIkeness),
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.textColor,
                    fontSize = 20.scaledSp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily(FontWeight.Medium),
                    textAlign = TextAlign.Center,
                    lineHeight = 20.scaledSp
                )
            }

            // This box is declared last, so the icon is drawn above the video and the caption, and
            // it stays tappable where they overlap.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(vertical = 1.scaledDp)
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center
            ) {
                showAlignedIcon(
                    onClick = {
                        onNextClick.invoke()
                    }
                )
            }
        }

        // Back press advances the onboarding like the next button
        BackHandler { onNextClick.invoke() }

    }
}
