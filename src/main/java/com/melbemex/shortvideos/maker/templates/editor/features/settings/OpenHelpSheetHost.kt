/*
 * Shows the help bottom sheet, whose only content is a native ad card. On first composition, a
 * LaunchedEffect logs a display event and then checks two things: a local preference and the
 * billing state. Only if both allow ads and AdIdHelper returns an id does it set a show flag,
 * start preloading and register a NativeAdListener that receives the same callback. That saved
 * flag decides whether HelpNativeAdCard is composed, and the card clears it when its ad fails to
 * load. Dismissing the sheet calls toggleNotifications on the view model.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import app.remotes.Remotes
import ads2.AdIdHelper
import analytics.events.EventLogger
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import dimens.scaledDp
import nativead.InnerNativeAd
import nativeads.NativeAdListener
import app.nativead.NativeAdPreloader
import nativeads.adCardStyle
import org.koin.androidx.compose.koinViewModel
import app.prefs.PreferenceUtils
import app.prefs.getBillingCapability
import app.ui.theme.appColors
import app.compose.lambdas.VerticalSpacer as VerticalSpace

@Composable
fun HelpNativeAdCard(context: Context, onAdFailedToLoad: () -> Unit) {
    // The card is given the same 230 height as the ad inside it, so the ad fills it.
    Card(
        modifier = Modifier.height(230.scaledDp).adCardStyle(),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.scaledDp),
    ) {
        Box(modifier = Modifier) {
            // "help_screen" matches the placement key used when preloading in OpenHelpSheet, and
            // the trailing lambda forwards a load failure to the caller.
            InnerNativeAd(
                context,
                Modifier
                    .fillMaxWidth()
                    .height(230.scaledDp)
                    .clickable { },
                "help_screen",
            ) { onAdFailedToLoad() }
        }
        VerticalSpace(20.scaledDp)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OpenHelpSheet() {
    val context = LocalContext.current
    val model: SettingsViewModel = koinViewModel()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the flag across configuration changes, even though the effect below
    // runs again after recreation and sets it again.
    val showNativeAd = rememberSaveable { mutableStateOf(false) }

    // Preloads the help screen native ad unless it is disabled or the user is ad-free
    LaunchedEffect(Unit) {
        EventLogger.logEvent("help_screen_displayed")

        // A single callback is shared by the direct calls below and by the listener, so every
        // result writes to the same flag.
        val onResult: (Boolean) -> Unit = { showNativeAd.value = it }

        // The preference defaults to true, so a missing key leaves the ad enabled.
        val adEnabled = PreferenceUtils.getBoolean(context, "enable_help_screen_native_ad", true)
        // Ad-free users skip the id check entirely and get null, which hides the card.
        val validNativeId = if (adEnabled && !context.getBillingCapability().isAdFree()) {
            AdIdHelper.checkAdId(Remotes.nativeThroughoutAppId, "native_id_5")
        } else null

        if (validNativeId != null) {
            // The flag is set before preloading starts, so the card is composed without waiting
            // for the ad.
            onResult(true)
            NativeAdPreloader.preloadAd(context, validNativeId, "help_screen")

            // The listener is assigned only after preloadAd has been called.
            NativeAdPreloader.listener = NativeAdListener(
                context, validNativeId, onResult
            )
        } else {
            onResult(false)
        }
    }


    ModalBottomSheet(
        onDismissRequest = { model.toggleNotifications() },
        modifier = Modifier.padding(top = 24.scaledDp),
        sheetState = sheetState,
        containerColor = appColors().background,
        contentColor = appColors().background,
    ) {
        // When the flag is false, the sheet opens with no content at all.
        if (showNativeAd.value) {
            HelpNativeAdCard(context = context, onAdFailedToLoad = { showNativeAd.value = false })
        }
    }
}
