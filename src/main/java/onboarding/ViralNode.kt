/*
 * Shows a static onboarding screen about going viral: a headline, a graph image and two feature
 * rows built from bundled asset images, with a next button pinned to the bottom. Nothing on the
 * screen holds state. The next button and system back both call onNextClick, so back advances
 * rather than returning. The screen view is logged from the composable body, so it fires whenever
 * Content composes.
 */
package onboarding

import analytics.events.ScreenViewEvents
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.paywall8.showAlignedIcon
import app.prefs.createTransformedImage
import dimens.sdp
import dimens.ssp
import app.ui.theme.appColors
import app.ui.fonts.appFontFamily
import app.util.UiUtils.resolveAssetUrl
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode

/**
 * Unlike the context, onNextClick is public; the caller supplies it to move past this step.
 */
class ViralNode(
    nodeContext: NodeContext,
    private val context: Context,
    val onNextClick: () -> Unit,
) : LeafNode(nodeContext) {
    @Composable
    override fun Content(modifier: Modifier) {
        ScreenViewEvents.logScreenView("Creater ViralView")
        // The Box stacks the scrolling column underneath the button row, which is aligned to the
        // bottom.
        Box(modifier = modifier.fillMaxSize()) {
            // The 60 sdp bottom padding keeps the last feature row from ending under the pinned
            // button when the column is scrolled to its end.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 6.sdp)
                    .padding(bottom = 60.sdp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(20.sdp))
                Text(
                    text = stringResource(R.string.new_boarding_contetn_headline_viral),
                    color = appColors().textColor,
                    fontSize = 20.ssp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily(FontWeight.Medium),
                    textAlign = TextAlign.Center,
                    lineHeight = 20.ssp
                )
                Spacer(Modifier.height(12.sdp))
                // Height is fixed before padding is applied. With 20 sdp above and below, the
                // picture is drawn in 275 − 40 = 235 sdp, and FillBounds stretches it to that box
                // regardless of its aspect ratio.
                Image(
                    painter = createTransformedImage(
                        resolveAssetUrl("file:///android_asset/new_onboarding/obn_viral_graph.webp"),
                        context
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(275.sdp)
                        .padding(vertical = 20.sdp),
                    contentScale = ContentScale.FillBounds
                )
                Spacer(Modifier.height(25.sdp))
                // Each row is passed an asset path, its caption text and the context.
                ViralFeatureRow(
                    "file:///android_asset/new_onboarding/obn_viral_1.webp",
                    stringResource(R.string.viral_feature_one),
                    context
                )
                Spacer(Modifier.height(16.sdp))
                ViralFeatureRow(
                    "file:///android_asset/new_onboarding/obn_viral_2.webp",
                    stringResource(R.string.viral_feature_two),
                    context
                )
            }
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(bottom = 12.sdp),
                contentAlignment = Alignment.Center
            ) {
                // Same action as the back handler below.
                showAlignedIcon(onClick = { onNextClick() })
            }
        }
        // Back is routed to onNextClick, so pressing back moves forward in the onboarding flow.
        BackHandler { onNextClick() }
    }

}
