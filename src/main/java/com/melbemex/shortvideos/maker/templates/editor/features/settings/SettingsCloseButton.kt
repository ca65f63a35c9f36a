/*
 * Shows the settings sheet body in a modal bottom sheet that opens fully expanded, because
 * skipPartiallyExpanded removes the half-open stop. Dismissing the sheet calls toggleWatermark on
 * the SettingsViewModel provided by Koin.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import dimens.scaledDp
import org.koin.androidx.compose.koinViewModel
import app.ui.theme.appColors

object SettingsCloseButton {
   @OptIn(ExperimentalMaterial3Api::class)
   @JvmStatic
   @Composable
   fun Content() {
      val viewModel: SettingsViewModel = koinViewModel()
      val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
      // remember(viewModel) keeps one lambda instance while the view model stays the same, so
      // recomposition does not hand the sheet a new callback.
      val onClose = remember(viewModel) {
         { viewModel.toggleWatermark() }

      }
      ModalBottomSheet(
         onDismissRequest = onClose,
         modifier = Modifier.padding(top = 32.scaledDp),
         sheetState = sheetState,
         containerColor = appColors.sheetBackground,
         contentColor = appColors.sheetBackground
      ) {
         SettingsSheetBody()
      }

   }

}
