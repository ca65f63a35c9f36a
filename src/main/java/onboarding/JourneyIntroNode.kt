/*
 * Holds no state and returns no result: its only output is the onNextClick callback. The screen is
 * an outer Box whose Column splits the height into two equal weighted halves, video on top and
 * text below. A button is laid over the bottom centre of that Box rather than taking space in the
 * Column.
 */
package onboarding

import com.melbemex.shortvideos.maker.templates.editor.R
import android.content.Context
import android.net.Uri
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
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntrosVideoPlayer
import analytics.events.ScreenViewEvents.logScreenView
import androidx.activity.compose.BackHandler
import androidx.compose.ui.text.font.FontWeight
import app.compose.lambdas.VerticalSpacer
import dimens.scaledDpInt
import dimens.scaledSp
import app.ui.theme.AppTheme
import app.util.UiUtils
import app.paywall8.showAlignedIcon

/**
 * Intro step that plays a bundled video above a headline and a caption. Two triggers advance it,
 * the on-screen button and the back press, and both call
 * onNextClick.
 */
class JourneyIntroNode(
    nodeContext: NodeContext,
    context: Context,
    val onNextClick: () -> Unit
) : LeafNode(nodeContext) {

    @Composable
    override fun Content(modifier: Modifier) {

        // Logs the screen view from the composable body under this fixed screen name.
        logScreenView("Creater Journey")

        // A Box is used so the button below can overlap the Column instead of being laid out after
        // it.
        Box(modifier = modifier.fillMaxSize()) {

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom
            ) {
                VerticalSpacer(24.scaledDpInt)

                // This weight and the one on the text Column are both 1f, so each takes half the
                // height left after the 24dp spacer.
                Box(modifier = Modifier.weight(1f)) {
                    IntrosVideoPlayer(
                        uri = Uri.parse("asset:///${"onboarding2.mp4"}"),
                    )
                }


                // wrapContentHeight after weight lets the text keep its natural height and sit
                // centred vertically inside its half.
                Column(
                    modifier = Modifier
                        .padding(vertical = 5.scaledDpInt)
                        .weight(1f)
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    VerticalSpacer(20.scaledDpInt)

                    Text(
                        text = stringResource(R.string.journey_intro_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors().textPrimary,
                        fontSize = 20.scaledSp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = UiUtils.getInterFont(FontWeight.Black),
                        textAlign = TextAlign.Center,
                        lineHeight = 20.scaledSp
                    )

                    Text(
                        text = stringResource(R.string.journey_intro_subtitle),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors().textSecondary,
                        fontSize = 12.scaledSp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = UiUtils.getInterFont(FontWeight.Bold),
                        textAlign = TextAlign.Center,
                        lineHeight = 12.scaledSp
                    )

                }
            }

            // align(BottomCenter) comes from the outer Box's scope and places the button over the
            // lower edge of the text half.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(vertical = 5.scaledDpInt)
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center
            ) {
                showAlignedIcon {
                    onNextClick()
                }
            }
        }

        // The same action is also bound to the back press, so either trigger advances the
        // flow the same way.
        BackHandler {
            // The handler replaces the default back behaviour, so back never leaves this step
            // without advancing.
            onNextClick()
        }
    }
}
