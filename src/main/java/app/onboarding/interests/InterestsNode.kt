/*
 * Hosts the interests onboarding screen: a list of selectable interests, with a top-end slot that
 * shows a small SplashLogo and then, two seconds after the screen appears, a done button that
 * calls onNextClick. The selections live in a SnapshotStateList seeded once from
 * OnBoardingState.interestItems and shared with interestsContent, which edits it in place.
 * Pressing back passes that list, onNextClick and the context to InterestLogger.
 */
package app.onboarding.interests

import com.melbemex.shortvideos.maker.templates.editor.R
import analytics.events.OnboardingEvents
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import android.content.Context
import app.inapp.models.OnBoardingState
import app.talnedor.processors.scaledDpInt
import app.startup.SplashLogo
import app.paywall8.showTextWithIcon
import kotlinx.coroutines.delay

@Composable
public fun InterestsNode(
    modifier: Modifier,
    context: Context,
    onNextClick: () -> Unit
): Unit {
    // Starts false so the logo is shown first; remember keeps the flag across recompositions.
    val showSplash = remember {
        mutableStateOf(value = false)
    }
    // Keyed on Unit, this runs once per entry into composition: it logs the screen, waits 2000 ms,
    // then sets the flag. If the node leaves composition before the delay ends, the coroutine is
    // cancelled and the flag is never set.
    LaunchedEffect(key1 = Unit) {
        OnboardingEvents.logOnboardingScreen(onBoardingName = "intro_paywall_interest")
        delay(timeMillis = 2000)
        showSplash.value = true
    }
    val interestItems = remember {
        // The spread builds a new state list once, so toggles replace elements only here, never in
        // OnBoardingState.interestItems.
        mutableStateListOf(*OnBoardingState.interestItems.toTypedArray())
    }
    // The corner Box is declared after the list, so it draws on top of it.
    Box(modifier = modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.padding(all = scaledDpInt(12)).fillMaxWidth(),
                   content = { interestsContent(snapshotList = interestItems) })
        Box(modifier = Modifier.align(Alignment.TopEnd).padding(top = scaledDpInt(12), end = scaledDpInt(6))) {
            // After a short delay the action replaces the loading indicator.
            if (showSplash.value) {
                showTextWithIcon(text = stringResource(id = R.string.btn_done),
                                 onClick = { onNextClick() })
            } else {
                Box(modifier = Modifier.height(scaledDpInt(18)).padding(top = scaledDpInt(2),
                                                                        end = scaledDpInt(8))) {
                    // The logo gets 18 by 1 inside an 18-tall box with 2 top and 8 end padding.
                    SplashLogo(width = scaledDpInt(dp = 18).value, height = scaledDpInt(dp = 1).value)
                }
            }
        }
    }
    // Back does not simply leave the screen. It passes the current selections and onNextClick to
    // InterestLogger.
    BackHandler(onBack = {
        InterestLogger(interestItems, onNextClick, context).invoke()
    })
}
