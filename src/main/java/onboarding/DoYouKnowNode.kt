/*
 * Draws one onboarding screen as an Appyx leaf node. A headline, a rocket image and a sentence
 * with two bold figures sit in a column at the top of a full-size Box, while a caption and a
 * forward icon are pinned to its bottom centre. The constructor Context is used only to build the
 * image painter. The screen never advances by itself: both the icon's click and the system back
 * gesture call onNextClick, so the host decides what comes next.
 */
package onboarding

import analytics.events.ScreenViewEvents
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.R
import app.paywall8.showAlignedIcon
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import dimens.scaledDp
import dimens.scaledSp
import app.prefs.createTransformedImage
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.AppTheme
import app.ui.theme.TextStyles
import app.util.UiUtils

/**
 * onNextClick is the screen's only exit and is run from two places in Content, so the host must
 * accept being called from either one.
 */
class DoYouKnowNode(nodeContext: NodeContext,
    private val context: Context,
val onNextClick: () -> Unit,
) : LeafNode(nodeContext) {
    @Composable
    override fun Content(modifier: Modifier) {
        ScreenViewEvents.logScreenView("Creater DoyouKnow")
        // Both columns are children of this Box and share its whole area. The first column keeps
        // the Box's default top-start placement, and the second is moved to bottom centre by its
        // own align modifier.
        Box(modifier = modifier.fillMaxSize()) {
            // No width is set here, but the fillMaxWidth children stretch the column to full
            // width, so CenterHorizontally only affects the fixed-width image.
            Column(
                modifier = Modifier.padding(vertical = 5.scaledDp).wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VerticalSpacer(20.scaledDp)
                Text(
                    text = stringResource(R.string.create_brand_story_videos),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 20.scaledSp,
                    color = AppTheme.getThemeStyle().textColor,
                    lineHeight = 20.scaledSp,
                    fontFamily = UiUtils.getInterFont(FontWeight.Black),
                    textAlign = TextAlign.Center
                )
                // The 240 by 190 scaled-dp bounds lose 4 dp at top and bottom to the padding that
                // follows them, leaving 240 by 182 to draw in. FillWidth scales the picture to
                // that 240 width and lets its height follow the aspect ratio.
                Image(
                    painter = createTransformedImage(UiUtils.resolveAssetUrl("file:///android_asset/new_onboarding/obn_increasing_rocket.webp"),
                        context),
                    contentDescription = null,
                    modifier = Modifier
                        .height(190.scaledDp)
                        .width(240.scaledDp)
                        .padding(vertical = 4.scaledDp),
                    contentScale = ContentScale.FillWidth
                )
                VerticalSpacer(24.scaledDp)

                // One sentence built from five string resources appended in this order with no
                // separators, so any spacing must live inside the resources themselves. The two
                // figures get FontWeight.Bold over the FontWeight.Normal base.
                val annotatedString =
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontFamily = UiUtils.getInterFont(FontWeight.Normal))) {

                            append(stringResource(R.string.do_you_know_create_brand_story_videos_on_sell))

                            // The nested withStyle pushes a second SpanStyle whose Bold family
                            // replaces the outer Normal one for this figure only. The outer style
                            // resumes when the block closes.
                            withStyle(SpanStyle(fontFamily = UiUtils.getInterFont(FontWeight.Bold))) {
                                append(
                                    stringResource(R.string.millions_of_videos))
                            }

                            append(
                                stringResource(R.string.every_day))

                            withStyle(SpanStyle(fontFamily = UiUtils.getInterFont(FontWeight.Bold))) {
                                append(
                                    stringResource(R.string.number_48_billion))
                            }

                            append(stringResource(R.string.the_videos_in_the_marketplace))
                        }
                    }

                Text(
                    text = annotatedString,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.scaledDp, vertical = 6.scaledDp),
                    fontSize = 16.scaledSp,
                    color = AppTheme.getThemeStyle().textColor,
                    lineHeight = 20.scaledSp,
                    fontFamily = UiUtils.getInterFont(FontWeight.Normal),
                    textAlign = TextAlign.Center,
                )
            }

            // This column is drawn after the top column in the same Box, so wherever the two
            // overlap on a short screen, this one is painted on top.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(vertical = 5.scaledDp)
                    .align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Styled with TextStyles.RegularFont and an explicit Normal weight, instead of the
                // Inter family used by the other texts on this screen.
                Text(
                    text = stringResource(R.string.earn_up_to),
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.scaledDp),
                    fontSize = 12.scaledSp,
                    color = AppTheme.getThemeStyle().textColor,
                    lineHeight = 12.scaledSp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = TextStyles.RegularFont,
                    textAlign = TextAlign.Center,
                )
                VerticalSpacer(8.scaledDp)

                // The icon's click does exactly what the back gesture below does.
                showAlignedIcon(onClick = {
                    onNextClick.invoke()
                })
            }
        }
        // While Content is in composition, a back press is caught here and calls onNextClick in
        // place of the default back behaviour.
        BackHandler {
            onNextClick.invoke()
        }
    }
}
