/*
 * Fills a card with a native ad banner that takes up the whole box, sharing the caller's toggle
 * state with the banner. The banner gets isEnabled true only when the remote page-2 ad type is 2;
 * for any other value it is still composed, with isEnabled false.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.remotes.Remotes
import app.util.DebugLog
import nativead.NativeAdBanner

class OnBoardingCardContent(
    private val context: Context,
    private val toggleState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        val isEnabled = Remotes.page2NativeAdType == 2
        Box(modifier = Modifier.fillMaxSize()) {
            NativeAdBanner(
                toggleState = toggleState,
                isEnabled = isEnabled,
                context = context,
                modifier = Modifier.fillMaxSize(),
                onShow = remember {
                    {
                        DebugLog.write("ads_log", "Native ads: Show")
                    }
                }
            )
        }
    }
}
