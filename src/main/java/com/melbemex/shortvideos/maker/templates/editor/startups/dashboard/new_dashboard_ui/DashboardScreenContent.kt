/*
 * Lays out the dashboard: the root screen fills the height left over, and a fixed-height banner ad
 * may sit beneath it. Whether the banner shows depends on state read from the activity: the
 * isBannerNotUsed flag, an ad unit id for the dashboard placement, several hide flags and the
 * selected bottom tab. Startup timing steps are logged once when the root screen and the banner
 * are first composed.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner.BannerAd as BannerAdComposable
import dimens.scaledDp
import ads3.AdPlacements
import app.compose.lambdas.VerticalSpacer
import app.remotes.Remotes
import app.ui.theme.AppTheme

@Composable
fun DashboardScreenContent(activity: NewMainActivity, isBannerNotUsed : MutableState<Boolean>, disableAds : MutableState<Boolean>, selectedIndx : MutableIntState) {

    val dashVm = activity.dashboardViewModel

    Column {
        // weight(1f) gives this box whatever height the banner below does not take, so the root
        // screen shrinks when the banner appears.
        Box(Modifier.fillMaxSize().weight(1f)) {

            NewRootScreenNode( dashVm)

        }
        // remember runs its block only on first composition, so the step is logged once and not on
        // each recomposition; the 0 is just a value to store.
        remember {
            StartupTraceLog.logStep("NewRootScreenNode composed", false)
            0
        }
        if(!isBannerNotUsed.value) {
            // A null unit id means no banner is built for this placement.
            val adUnitId: String? = with(AdPlacements) { activity.bannerUnitId(Remotes.dashboardBanner) }
            if (adUnitId != null) {
                // Any one flag hides the banner; for example, bannerReady being false keeps it
                // hidden even on tab 0.
                val bannerHidden = activity.othersUiState.hideBanner
                        || disableAds.value
                        || activity.othersUiState.blockBanner
                        || !activity.othersUiState.bannerReady
                val tabIndex = activity.othersUiState.bottomNavIndex.intValue
                // Banner is shown only on the first three tabs
                if (tabIndex >= 0 && tabIndex < 3 && !bannerHidden) {
                    VerticalSpacer(scaledDp(2))
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(scaledDp(56))
                            .wrapContentHeight()
                            .padding(horizontal = scaledDp(2), vertical = scaledDp(2))
                            .background(AppTheme.colors().backgroundColor)
                    ) {
                        val bannerModifier = Modifier.fillMaxSize().clickable { }
                        Box {
                            // If the last lambda is invoked, isBannerNotUsed becomes true and the
                            // next recomposition skips this whole branch. The selection is passed
                            // both as a current value and as a lambda that reads it when called.
                            BannerAdComposable(
                                bannerModifier,
                                selectedIndx.intValue,
                                2131558430,
                                "dashboard",
                                adUnitId,
                                activity,
                                { selectedIndx.intValue },
                                { isBannerNotUsed.value = true },
                            )
                        }
                        remember {
                            StartupTraceLog.logStep("banner composed (AdView is created at apply)", false)
                        }
                    }
                    VerticalSpacer(scaledDp(1))
                }
            }
        }
    }

}
