/*
 * Lays out the help sheet body: a title, a feedback option, a haptics toggle and, when allowed, a
 * native ad card. The class keeps the SettingsViewModel, the Context and a shared showNativeAd
 * state, and content() runs in the caller's ColumnScope. The ad card clears showNativeAd when its
 * ad fails to load. The next recomposition then drops the card and takes the logging branch
 * instead.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import components.SheetOptionButton
import dimens.scaledDp
import dimens.scaledSp
import app.logging.LogUtils.logMessage
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.appColors

class SettingsBottomSheetContent(
   private val viewModel: SettingsViewModel,
   private val showNativeAd: MutableState<Boolean>,
   private val context: Context
) {
   @Composable
   fun ColumnScope.content() {
      // The options column is aligned to the top and the ad box to the bottom of this same Box, so
      // they share one layer rather than following each other.
      Box(
         modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.scaledDp)
      ) {
         Column(modifier = Modifier.align(Alignment.TopCenter)) {
            VerticalSpacer(6.scaledDp)
            Text(
               text = stringResource(2131952462),
               modifier = Modifier.align(Alignment.CenterHorizontally),
               color = appColors.titleText,
               fontSize = 16.scaledSp,
               fontWeight = FontWeight.Black
            )
            VerticalSpacer(8.scaledDp)
            // The feedback option passes the constructor's context to sendFeedback.
            SheetOptionButton(
               text = stringResource(2131953369),
               onClick = { sendFeedback(context) })
            SheetOptionButton(
               text = stringResource(2131953413),
               showDivider = false,
               onClick = { viewModel.toggleHaptics() })
         }
         if (showNativeAd.value) {
            VerticalSpacer(2.scaledDp)
            Box(
               modifier = Modifier
                  .padding(vertical = 2.scaledDp)
                  .height(230.scaledDp)
                  .fillMaxWidth()
                  .align(Alignment.BottomCenter)
            ) {
               HelpNativeAdCard(
                  context = context,
                  onAdFailedToLoad = { showNativeAd.value = false })
            }
            VerticalSpacer(2.scaledDp)
         } else {
            // Runs on every recomposition while the ad is off, not just once.
            logMessage("Native_AD_LOG", "native_ad_log help screen native is not called ")
         }

      }
   }

}
