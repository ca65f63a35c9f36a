/*
 * Shows an onboarding hold screen as an Appyx leaf node: a header, a spinning progress indicator
 * and a boxed pair of arrow images on the theme background. On composition it logs the screen once
 * and asks UiUtils.runDelayed to set a remembered flag after 2500 ms. The back handler consults
 * that flag. Pressing back does nothing before the flag is set; afterwards it calls the
 * onNextClick callback passed into the constructor.
 */
package app.onboarding

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import analytics.events.OnboardingEvents
import app.compose.lambdas.VerticalSpacer
import androidx.compose.ui.text.font.FontWeight
import app.talnedor.processors.scaledDp
import app.talnedor.processors.scaledSp
import app.ui.colors.ArrowBoxBackground
import app.ui.theme.AppTheme
import app.util.UiUtils
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.R

class OnHoldNode(
    nodeContext: NodeContext,
    context: Context,
    val onNextClick: ReceiverCallN
) : LeafNode(nodeContext) {

    @Composable
    override fun Content(modifier: Modifier) {
        // remember keeps the flag across recompositions of this node. Without it, each
        // recomposition would reset the flag to false and back would stay disabled.
        var isFinishedWaiting by remember { mutableStateOf(false) }

        // Keying the effect on Unit runs the logging once when Content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { OnboardingEvents.logOnboardingScreen("on_hold_screen") }
        // The hold period ends after 2.5 seconds
        UiUtils.runDelayed(2500) {
            // Only this write sets the flag; nothing here sets it back to false.
            isFinishedWaiting = true
        }

        val themeStyle = AppTheme.getThemeStyle()

        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(scaledDp(8))
                .background(themeStyle.background, RectangleShape),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.growth_on_hold_header),
                color = themeStyle.primary,
                fontSize = scaledSp(15),
                fontWeight = FontWeight.SemiBold,
                lineHeight = scaledSp(18)
            )

            // The box reserves a scaled height of 100 and centres itself horizontally, and the
            // 36-sized indicator is centred inside it.
            Box(
                modifier = Modifier
                    .height(scaledDp(100))
                    .align(Alignment.CenterHorizontally)
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(scaledDp(36))
                        .align(Alignment.Center),
                    color = themeStyle.primary,
                    strokeWidth = scaledDp(2)
                )
            }

            VerticalSpacer(scaledDp(6))

            // The arrow panel rounds only its top two corners by a scaled 4. Background is applied
            // before padding, so the colour fills the padded area too.
            Column(
                modifier = Modifier
                    .background(
                        ArrowBoxBackground,
                        RoundedCornerShape(topStart = scaledDp(4), topEnd = scaledDp(4))
                    )
                    .padding(scaledDp(4))
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_up_right),
                    contentDescription = ""
                )

                Image(
                    painter = painterResource(R.drawable.ic_arrow_up_left),
                    contentDescription = ""
                )
            }
        }

        // BackHandler intercepts the system back press while this node is composed. The check
        // means presses during the hold are consumed and ignored.
        BackHandler {
            if (isFinishedWaiting) onNextClick()
        }
    }
}
