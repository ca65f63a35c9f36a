/*
 * Lays out the dashboard as a column: the root screen fills the height that is left, and a
 * fixed-height banner strip sits below it while the banner has not failed and a unit id is
 * available. The two state holders are shared with the banner. Its failure callback sets
 * bannerFailed, which removes the strip on the next recomposition. bannerSlot is passed both as
 * its current value and as a reader lambda. The class is itself a (Composer, Int) function, so it
 * can be passed where a compiled composable is expected.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import ads3.AdPlacements
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner.BannerAd
import app.compose.lambdas.VerticalSpacer
import app.remotes.Remotes
import app.talnedor.processors.scaledDpInt
import app.ui.theme.AppTheme

class DashboardWithBanner(
    private val activity: MainActivity,
    private val bannerFailed: MutableState<Boolean>,
    private val bannerSlot: MutableIntState
) : (Composer, Int) -> Unit {
    @Composable
    private fun Content() {
        Column {
            // weight(1f, fill = true) gives the root screen all the height the banner block does
            // not use; with no banner it gets the whole column.
            Box(Modifier.fillMaxSize().weight(1.0f, true)) {
            RootScreenNode(activity.dashboardViewModel)
            }
            // Once bannerFailed is true this branch emits nothing. The banner path runs only while
            // it is false.
            if (!bannerFailed.value) {
                // A null unit id skips the strip and both spacers, so no empty gap is left under
                // the screen.
                val bannerUnitId = with(AdPlacements) { activity.bannerUnitId(Remotes.dashboardBanner) }
                if (bannerUnitId != null) {
                    VerticalSpacer(scaledDpInt(2))
                    // The strip is 56 scaled dp tall with 2 scaled dp of padding on every side.
                    // Together with the spacers above (2) and below (1), the banner reserves 59
                    // scaled dp.
                    Box(
                        Modifier.fillMaxWidth().height(scaledDpInt(56))
                            .padding(horizontal = scaledDpInt(2), vertical = scaledDpInt(2))
                            .background(AppTheme.colors().backgroundColor)
                    ) {
                    // Banner clicks are consumed by the empty click action. The click callback
                    // reads bannerSlot and the failure callback sets bannerFailed.
                        Box(Modifier.fillMaxSize().clickable { }) {
                            // Reading bannerSlot.intValue during composition makes a change to it
                            // recompose this block; the lambda reads the value only when the
                            // banner calls it.
                            BannerAd(
                                Modifier, bannerSlot.intValue, 2131558430, "dashboard", bannerUnitId, activity,
                                { bannerSlot.intValue }, { bannerFailed.value = true }
                            )
                        }
                    }
                    VerticalSpacer(scaledDpInt(1))
                }
            }
        }
    }

    // Called in its compiled form; a composable lambda runs as a Function2 of (composer, changed).
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        ((@Composable { Content() }) as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
