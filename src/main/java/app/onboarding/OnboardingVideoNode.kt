/*
 * Shows up to three intro pages, each a full-screen video with a title and a button at the bottom,
 * and keeps the visible page index in an int state. The page list is rebuilt from preference flags
 * on every composition. Each page change logs an analytics screen, and reaching the last page may
 * ask for an in-app review. Both the button and system back hand the page state and list to action
 * objects.
 */
package app.onboarding

import com.melbemex.shortvideos.maker.templates.editor.R
import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import analytics.events.OnboardingEvents
import app.components.ButtonLabelPrimary
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.inapp.models.InitialScreens
import app.prefs.PreferenceUtils
import app.remotes.Remotes
import app.util.UiUtils
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import com.bumble.appyx.navigation.modality.NodeContext
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntrosVideoPlayer

class OnboardingVideoNode(nodeContext: NodeContext, val context: Context, @JvmField val onNextClick: ReceiverCallJ) :
    LeafNode(nodeContext) {

    @Composable
    override fun Content(modifier: Modifier) {
        // Holds the index of the page shown, not a URL; it survives recompositions and indexes
        // into screens.
        val videoUrl = remember { mutableIntStateOf(0) }

        val reviewManager: ReviewManager = ReviewManagerFactory.create(context.applicationContext ?: context)
        val screens = ArrayList<InitialScreens>()

        // Each flag defaults to true, so a page is dropped only when its preference is stored as
        // false; page indices refer to this filtered list.
        if (PreferenceUtils.getBoolean(context, "screen_one", true)) {
            screens.add(InitialScreens(stringResource(R.string.onboarding_title_1), "asset:///onboarding1.mp4"))
        }
        if (PreferenceUtils.getBoolean(context, "screen_two", true)) {
            screens.add(InitialScreens(stringResource(R.string.onboarding_title_2), "asset:///onboarding2.mp4"))
        }
        if (PreferenceUtils.getBoolean(context, "screen_three", true)) {
            screens.add(InitialScreens(stringResource(R.string.onboarding_title_3), "asset:///onboarding3.mp4"))
        }

        // On the last intro page, ask for an in-app review after a short delay (the remote
        // setting of the onboarding's rating).
        if (videoUrl.intValue == screens.size - 1 && Remotes.onboardingRatingEnabled) {
            val review = remember(this, reviewManager) { RequestReviewAction(this, reviewManager) }
            // Starts once each time this branch enters composition, not on every recomposition,
            // and the review action runs 200 ms later through UiUtils.runDelayed.
            LaunchedEffect(Unit) { UiUtils.runDelayed(200L, review) }
        }

        val page = videoUrl.intValue
        // Keyed on the page, so each change logs once and an index above 2 logs nothing; names
        // follow position in the filtered list, so with screen_one off the second asset is logged
        // as intro_1.
        LaunchedEffect(page) {
            when (page) {
                0 -> OnboardingEvents.logOnboardingScreen("intro_1")
                1 -> OnboardingEvents.logOnboardingScreen("intro_2")
                2 -> OnboardingEvents.logOnboardingScreen("intro_3")
            }
        }

        // Full-size box holding the video player and the bottom column
        Box(modifier = modifier.then(Modifier.fillMaxSize())) {
            // Both the player and the title below read screens[page], so page must stay below
            // screens.size.
            IntrosVideoPlayer(Uri.parse(screens[page].videoUrl), 0)
            // This column holds the title and the next button.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = scaledDpInt(12), vertical = scaledDpInt(5)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = screens[page].title,
                    modifier = Modifier.fillMaxWidth(1.0f),
                    color = ColorPalette.titleColor,
                    fontSize = scaledSp(22),
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = TextStyles.fontFamily,
                    lineHeight = scaledSp(25),
                )
                // remember compares keys with equals, and ArrayList equality is by content, so the
                // action is kept while the same pages stay enabled even though screens is a new
                // list each time. The cast needs NextPageAction to implement a no-argument
                // function type, otherwise it throws ClassCastException.
                val next2 = remember(screens, this@OnboardingVideoNode) { NextPageAction(videoUrl, screens, this@OnboardingVideoNode) }
                @Suppress("UNCHECKED_CAST")
                ButtonLabelPrimary(onClick = next2 as () -> Unit)
            }
        }
        // System back runs outside both nodes and steps on as the button does.
        val next3 = remember(screens, this) { NextStepAction(videoUrl, screens, this) }
        // While this node is composed, BackHandler sends the back press to this action instead of
        // the default back handling; the same cast rule applies as for the button.
        @Suppress("UNCHECKED_CAST")
        BackHandler(onBack = next3 as () -> Unit)
    }
}
