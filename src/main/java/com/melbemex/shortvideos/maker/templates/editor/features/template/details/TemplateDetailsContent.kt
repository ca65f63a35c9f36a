/*
 * Lays out the template details screen for the given activity. The activity's main content fills
 * the height left above an optional native banner, and a loading indicator and a visit prompt are
 * drawn over both when their conditions hold. Banner state is kept here: a saved closed flag that
 * hides the banner, and a reload counter that the banner's callback bumps and that is passed back
 * into the banner as an argument. The activity supplies the content, the view models and the visit
 * count.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner.NativeBannerAd
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner.bannerAdUnitId
import composables.LoadingIndicator
import composables.VerticalSpace
import composables.VisitPrompt
import dimens.responsiveDp
import prefs.visitCount
import theme.appColors

internal class TemplateDetailsContent(
    private val activity: TemplateDetailsActivity
) {

    @Composable
    operator fun invoke() {
        // ── Banner state — the closed flag survives configuration changes ────
        val bannerClosed    = rememberSaveable { mutableStateOf(false) }
        // Unlike the closed flag, this counter uses plain remember, so it starts again at 0 after
        // a configuration change.
        val bannerReloadKey = remember { mutableIntStateOf(0) }

        Box(modifier = Modifier.fillMaxSize()) {
            // Touches the lazily created view model so it exists from the first frame
            activity.dashboardViewModel

            Column {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                ) {
                    // weight(1f) inside the Column gives this box whatever height the banner and
                    // its spacers leave; with no banner it takes the full height.
                    activity.MainContent()
                }

                // ── Bottom banner ─────────────────────────────────────────────
                if (!bannerClosed.value) {
                    val bannerAdId = bannerAdUnitId(activity)
                    // A null unit id skips the banner and both spacers, so the content keeps the
                    // full height.
                    if (bannerAdId != null) {
                        VerticalSpace(responsiveDp(1))
                        // height(60) fixes the slot, then wrapContentHeight lets a shorter banner
                        // measure at its own height and sit centred in it; padding comes before
                        // background, so the colour fills only the area inside the inset.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(responsiveDp(60))
                                .wrapContentHeight()
                                .padding(horizontal = responsiveDp(2), vertical = responsiveDp(2))
                                .background(appColors().bannerBackground, RectangleShape)
                        ) {
                            // Swallows clicks so they don't reach the content behind the banner
                            val onBannerClick = remember<() -> Unit> { {} }
                            // Captures only the remembered counter, so one lambda instance serves
                            // every recomposition; each call raises the value passed to the banner
                            // by one.
                            val onReload = remember<() -> Unit> {
                                { bannerReloadKey.intValue++ }
                            }
                            // Keyed on the state holder, which is itself remembered, so the same
                            // callback is kept across recompositions; calling it hides the banner,
                            // and the saved flag keeps it hidden after rotation.
                            val onClose = remember<() -> Unit>(bannerClosed) {
                                { bannerClosed.value = true }
                            }
                            Box {
                                NativeBannerAd(
                                    Modifier
                                        .fillMaxSize()
                                        .clickable(onClick = onBannerClick),
                                    bannerReloadKey.intValue,
                                    R.layout.google_full_screen_banner_native_ad_layout,
                                    "full_screen_banner",
                                    bannerAdId,
                                    activity,
                                    onReload,
                                    onClose
                                )
                            }
                        }
                        VerticalSpace(responsiveDp(1))
                    }
                }
            }

            // ── Progress while the remaining content loads ────────────────────
            if (!activity.othersUIStateControlsViewModel.isLoaded.value) {
                // Declared after the Column in the same Box, so the indicator is drawn on top of
                // the content and banner until isLoaded turns true.
                Box(modifier = Modifier.padding(top = responsiveDp(32))) {
                    LoadingIndicator()
                }
            }

            // ── Shown on the first visit and every third one after it ─────────
            val count = visitCount(activity)
            // Counts 1, 4, 7 and 10 show the prompt because each leaves remainder 1 when divided
            // by 3; counts 2, 3, 5 and 6 do not.
            if (count == 1 || count % 3 == 1) {
                VisitPrompt()
            }
        }
    }
}
