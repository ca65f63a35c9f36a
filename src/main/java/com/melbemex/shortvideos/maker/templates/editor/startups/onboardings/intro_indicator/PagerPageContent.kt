/*
 * Renders one pager page: the page's content fills the remaining height, with either a native ad
 * card or a plain spacer below it. The page index, the remote ad type for that page and one of two
 * show flags decide which bottom area appears. The flags arrive as State, so flipping them
 * recomposes the page. Both ad cards share the same visibility state, context and card styling.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.remotes.Remotes
import app.talnedor.processors.ScreenDimensions
import modifiers.adContainer
import nativead.NativeAdBanner
import app.inapp.models.ScreenContent
import spacing.VerticalSpacer
import app.ui.theme.AppColors

class PagerPageContent(
    private val pages: List<ScreenContent.Content2>,
    private val colors: AppColors,
    private val showFirst: State<Boolean>,
    private val visible: MutableState<Boolean>,
    private val context: Context,
    private val showSecond: State<Boolean>
) {

    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // weight(1f) gives the page content all the height left over after the bottom card or
            // spacer, so a taller ad card shrinks the content area.
            Box(modifier = Modifier.weight(1f)) {
                PageDots(
                    content = pages[page],
                )
            }
            // Second and third pages may show a native ad card; type 2 is the tall variant
            if (page == 1 && (Remotes.page2NativeAdType == 1 || Remotes.page2NativeAdType == 2) && showFirst.value) {
                VerticalSpacer(ScreenDimensions.grid(2))
                Card(
                    modifier = Modifier
                        .padding(horizontal = ScreenDimensions.grid(2))
                        .height(
                            if (Remotes.page2NativeAdType == 2) ScreenDimensions.grid(160)
                            else ScreenDimensions.grid(53)
                        )
                        .adContainer(),
                    elevation = CardDefaults.cardElevation(defaultElevation = ScreenDimensions.grid(4)),
                    colors = CardDefaults.cardColors(containerColor = colors.cardBackground)
                ) {
                    // Delegates to OnBoardingCardContent, which passes isEnabled true only for ad
                    // type 2, so the type-1 card composes its banner with isEnabled false.
                    OnBoardingCardContent(context, visible)(this)
                }
                VerticalSpacer(ScreenDimensions.grid(12))
            } else if (page == 2 && (Remotes.page3NativeAdType == 1 || Remotes.page3NativeAdType == 2) && showSecond.value) {
                VerticalSpacer(ScreenDimensions.grid(2))
                Card(
                    modifier = Modifier
                        .padding(horizontal = ScreenDimensions.grid(2))
                        .height(
                            if (Remotes.page3NativeAdType == 2) ScreenDimensions.grid(160)
                            else ScreenDimensions.grid(53)
                        )
                        .adContainer(),
                    elevation = CardDefaults.cardElevation(defaultElevation = ScreenDimensions.grid(4)),
                    colors = CardDefaults.cardColors(containerColor = colors.cardBackground)
                ) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Unlike the page-1 card, this banner is built inline with an empty
                        // onShow, so nothing is logged when it shows.
                        NativeAdBanner(
                            toggleState = visible,
                            isEnabled = Remotes.page3NativeAdType == 2,
                            context = context,
                            modifier = Modifier.fillMaxSize(),
                            onShow = remember { {} }
                        )
                    }
                }
                VerticalSpacer(ScreenDimensions.grid(12))
            } else {
                VerticalSpacer(ScreenDimensions.grid(15))
            }
        }
    }
}
