/*
 * Builds the saved-video preview activity's content, with the preview screen filling the column
 * and an optional fixed-height banner slot beneath it. The file URI comes from the activity, and
 * the back action finishes the activity. The banner slot appears only when a unit id comes back
 * for the remote preview-banner flag.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import ads3.AdPlacements
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner.BannerAd
import dimens.scaledDpInt
import app.remotes.Remotes
import app.ui.theme.appColors

class PreviewSavedVideoContent(
    private val activity: PreviewSavedVideoActivity,
    private val templateName: String?
) {
    @Composable
    operator fun invoke() {
        val file = activity.savedFileUri

        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // weight(1f) gives this box all the height left after the banner slot, and the whole
            // column when no slot is laid out.
            Box(modifier = Modifier
                .weight(1f),
                contentAlignment = Alignment.TopStart) {
                showPreviewScreen(
                    context = activity,
                    uri = file,
                    modifier = Modifier,
                    title = templateName,
                    onBackClicked = { activity.finish() }
                )
            }

            // Both flags are held in remember, so they keep their values across recompositions but
            // reset when this content leaves composition.
            val isAdLoaded = remember {mutableStateOf(false)}
            val canShowAd = remember {mutableStateOf(false)}

            // Runs once after the first composition, so the banner is composed from a later pass
            // rather than the first one.
            LaunchedEffect(Unit) {
                canShowAd.value = true
            }

            // Once the banner's load callback sets isAdLoaded, this branch stops composing, and
            // the slot and its banner leave the layout.
            if (!isAdLoaded.value) {
                val unitId = with(AdPlacements) { activity.bannerUnitId(Remotes.previewBannerEnabled) }
                // A null unit id means no slot is laid out at all.
                if (unitId != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(scaledDpInt(56))
                            .wrapContentSize()
                            .padding(horizontal = scaledDpInt(2), vertical = scaledDpInt(2))
                            .background(appColors().bannerBackground, RectangleShape)
                    ) {
                        if (canShowAd.value) {
                            BannerAd(
                                Modifier.fillMaxSize(),
                                0,
                                2131558430,
                                "preview_saved",
                                unitId,
                                activity,
                                null
                            ) { isAdLoaded.value = true }
                        }

                    }

                }

            }
        }

    }
}
