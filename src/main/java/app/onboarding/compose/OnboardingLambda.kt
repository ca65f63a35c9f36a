/*
 * Builds the composable content for the short onboarding screen, with `ShortNode` taking the full
 * height except for a native ad slot pinned beneath it. The ad slot appears only while remote ads
 * are enabled, the local `showContent` flag is still false and the Koin-provided view model's
 * `showNativeAd` state is true. Two remote flags choose one of three ad layouts. Only the
 * alternate, non-compact layout reports a load failure, and that failure sets `showContent`, which
 * removes the slot. The next action forwards to the activity's `navigateNext` with the
 * composition's `Context`.
 */
package app.onboarding.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three.OnBoardingActivityShort
import org.koin.androidx.compose.koinViewModel
import app.remotes.Remotes
import app.nativead.NativeAdSection
import app.nativead.NativeAdWithState
import app.nativead.adFrame
import dimens.scaledDp

/** Screen content of [OnBoardingActivityShort]: the short onboarding page with a native ad slot below it. */
fun onboardingLambda(activity: OnBoardingActivityShort): @Composable () -> Unit = {
    // Once set, the ad slot stays hidden.
    var showContent by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val model: OthersUIStateControlsViewModel = koinViewModel()
    Column(modifier = Modifier.fillMaxSize()) {
        // `weight(1f)` gives `ShortNode` whatever height the ad slot leaves, so the ad always sits
        // at the bottom; with no ad it fills the column.
        ShortNode(
            modifier = Modifier.fillMaxSize().weight(1f),
            onNextClick = { activity.navigateNext(context) }
        )
        // Example: ads enabled, alternate on, compact off, and the ad fails; the callback sets
        // `showContent`, and on recomposition this whole branch is skipped.
        if (Remotes.adsEnabled && !showContent && model.showNativeAd.value) {
            // Alternate plus compact gives a 56-high `NativeAdSection`, alternate alone gives an
            // 88-high `NativeAdWithState`, and no alternate gives an `adFrame`-wrapped 56-high
            // `NativeAdSection`.
            if (Remotes.onboardingAdAlternate) {
                if (Remotes.onboardingAdCompact) {
                    // Padding comes before the background, so the white rounded card is inset; the
                    // empty `clickable` gives the card a click handler that does nothing.
                    val adModifier = Modifier
                        .padding(horizontal = scaledDp(2), vertical = scaledDp(4))
                        .background(Color.White, RoundedCornerShape(scaledDp(6)))
                        .height(scaledDp(56))
                        .shadow(1.dp, RoundedCornerShape(scaledDp(6)), clip = false)
                        .fillMaxWidth()
                        .clickable {}
                    Box {
                        NativeAdSection("on_boarding_short", adModifier)
                    }
                } else {
                    // This taller variant has no padding and applies `adFrame` on both sides of
                    // the background and height.
                    val adModifier = Modifier
                        .adFrame()
                        .background(Color.White, RoundedCornerShape(scaledDp(6)))
                        .height(scaledDp(88))
                        .adFrame()
                        .shadow(1.dp, RoundedCornerShape(scaledDp(4)), clip = false)
                        .fillMaxWidth()
                        .clickable {}
                    Box {
                        // This is the only variant that can hide itself, because the other two
                        // pass no failure callback.
                        NativeAdWithState(
                            adModifier,
                            adCalledFrom = "on_boarding_short",
                            isAdFailsToLoad = { showContent = true }
                        )
                    }
                }
            } else {
                // This variant matches the compact one except for the leading `adFrame`, and it
                // stays visible for as long as the outer condition holds.
                val adModifier = Modifier
                    .adFrame()
                    .padding(horizontal = scaledDp(2), vertical = scaledDp(4))
                    .background(Color.White, RoundedCornerShape(scaledDp(6)))
                    .height(scaledDp(56))
                    .shadow(1.dp, RoundedCornerShape(scaledDp(6)), clip = false)
                    .fillMaxWidth()
                    .clickable {}
                Box {
                    NativeAdSection("on_boarding_short", adModifier)
                }
            }
        }
    }
}
